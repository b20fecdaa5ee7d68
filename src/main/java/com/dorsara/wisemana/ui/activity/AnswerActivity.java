/*
 * Builds a two-tab screen on the shared template layout. The first tab shows a form that
 * DynamicUtil renders from a TemplateWindow of three items, with draft and submit buttons; the
 * second shows a swipe-refreshed, paged list of TemplateWindow entries. onCreate passes the layout
 * to initContentView before initDate touches the inherited view fields. The list is fed through
 * PageInfo, which is given nextPageListener to append entries to adapter. Tapping an entry opens
 * TemplateDetailActivity with that entry as JSON.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;

public class AnswerActivity extends MyTemplateActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("二级维护");
        // The screen starts in the state of tab 0, with the form and both buttons visible. The
        // listener below is added only after selectTab(0), so it does not run for this first
        // selection, and these lines must match its case 0.
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");


        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));

        // Applies the two added tabs to the segment. The order in which they were added fixes the
        // indexes the switch tests: 0 for the form and 1 for the list.
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Only indexes 0 and 1 exist. content and swipeLayout are swapped so that one is
                // visible at a time, and the two buttons show only with the form.
                switch (index) {
                    case 0:
                        content.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.GONE);
                        button1.setVisibility(View.VISIBLE);
                        button2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        content.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        // pageinfo is assigned later in initDate, but this only runs on a user tab
                        // change after initDate has returned, so it is set by then.
                        pageinfo.flushPage();
                        break;
                }
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });

        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(AnswerActivity.this, TemplateDetailActivity.class);
                // The only data this class adds to the adapter is TemplateWindow, from
                // nextPageListener, so the cast matches it.
                TemplateWindow templateWindow = (TemplateWindow) adapter.getItem(position);
                intent.putExtra("title", "详情");
                // The tapped entry travels as a fastjson2 JSON string under "data", with
                // "listdata" set to an empty JSON array.
                intent.putExtra("data", JSONObject.toJSONString(templateWindow));
                intent.putExtra("listdata", "[]");
                startActivity(intent);
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo receives the listener, the refresh layout and the adapter together. The adapter
        // is already attached to detailList at this point, and flushPage then starts the first
        // load.
        pageinfo = new PageInfo<TemplateWindow>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();

        photoView.enable();
        photoView.setAnimaDuring(1);
        // Tapping photoView hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);

            }
        });

        // All three form items use valueType 5 with notice set. The DynamicUtil returned after
        // rendering them into content is kept in the inherited dynamicUtil field.
        TemplateWindow tw = TemplateWindow.builder().rawData("会议主题").build()
                .addItem(Item.builder().name("驾驶员姓名").valueType(5).notice(true).build())
                .addItem(Item.builder().name("车牌号").valueType(5).notice(true).build())
                .addItem(Item.builder().name("维护日期").valueType(5).notice(true).build());
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, tw);


    }

    /**
     * AnswerActivity_ViewBinding wires only the back view to this method, and that case finishes
     * the activity.
     */
    @OnClick(R.id.back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Ignores start and number. Each call appends one new TemplateWindow of five items to adapter;
     * the last item uses valueType 4 with its own text and background colour resources.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer start, Integer number) {
            TemplateWindow tw = TemplateWindow.builder().title("赵小明发起的隐患排查").time("2022/07/01").rawData("会议主题").build()
                    .addItem(Item.builder().name("车牌号").value("浙AE3423").valueType(0).build())
                    .addItem(Item.builder().name("驾驶员").value("张三").valueType(0).build())
                    .addItem(Item.builder().name("时间").value("2022/07/01").valueType(0).build())
                    .addItem(Item.builder().name("排查方式").value("静态排查").valueType(0).build())
                    .addItem(Item.builder().name("状态").value("待确认").valueType(4).textColor(R.color.buttonTextCheng).bgColor(R.color.buttondaiqueren).build());
            adapter.addData(tw);
        }

    };


}
