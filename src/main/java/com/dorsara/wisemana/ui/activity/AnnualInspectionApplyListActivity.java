/*
 * Lists annual inspection applications with status 2, filtered by the car number in the search
 * box, and shows a full record on tap. nextPageListener gives the shared pages helper the
 * yearInspect resource, a query supplier and a card builder, and PageInfo ties these to the swipe
 * layout and the adapter. A tap fetches the record by id and passes eleven fields, a status tag
 * and approval type 25 to showDetail. Setup and the search button both call flushPage on the same
 * PageInfo.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.bean.YearInspect;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

/**
 * 年检年审记录: the completed annual inspections (YearInspectActivity's records), searched by car
 * number.
 */
public class AnnualInspectionApplyListActivity extends MyTemplateActivity {

    /**
     * Status 2 is completed in YearInspect's status codes, so only finished applications appear.
     * The supplier reads searchContent only when the pager calls it, first at initDate's
     * flushPage. It therefore always uses the box's current text.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "yearInspect", YearInspect.class, () -> JSONObject.of("carNumber", searchContent.getText().toString(), "status", 2), apply -> {
        // The card keeps the whole record as rawData, and the click handler depends on that to
        // find the id.
        TemplateWindow window = TemplateWindow.builder().title(apply.getCarNumber()).time("").rawData(apply).build();
        window.addItem(Item.builder().name("车牌号").value(apply.getCarNumber()).valueType(0).build())
                .addItem(Item.builder().name("驾驶员姓名").value(apply.getDriverUserName()).valueType(0).build())
                .addItem(Item.builder().name("车队长").value(apply.getCaptainUserName()).valueType(0).build())
                .addItem(Item.builder().name("上次年检/年审日期").value(StringUtil.DateFormat(apply.getLastInspectDt())).valueType(0).build())
                .addItem(Item.builder().name("本次年检/年审日期").value(StringUtil.DateFormat(apply.getInspectDt())).valueType(0).build());
        return window;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initDate configures the title, search box and list.
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * The adapter and its listener exist before PageInfo wraps them. flushPage runs last, so the
     * first page fills a list that is already set up.
     */
    private void initDate() {
        title.setText("年检年审记录");
        searchLayout.setVisibility(View.VISIBLE);
        searchContent.setHint("车牌号");
        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The cast holds because every card in this list comes from nextPageListener with a
            // YearInspect attached.
            YearInspect rawData = (YearInspect) ((TemplateWindow) adapter1.getItem(position)).getRawData();
            querySingle("yearInspect", rawData.getId(), YearInspect.class, apply -> {
                TemplateWindow t = new TemplateWindow();
                // The detail opens with who raised the application and when. createDt carries
                // seconds, so it uses DateTimeFormat, while the inspection and check dates use
                // DateFormat.
                t.addItem(Item.builder().name("发起人姓名").value(apply.getRealName()).valueType(0).build())
                        .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(apply.getCreateDt())).valueType(0).build())
                        .addItem(Item.builder().name("车牌号").value(apply.getCarNumber()).valueType(0).build())
                        .addItem(Item.builder().name("驾驶员姓名").value(apply.getDriverUserName()).valueType(0).build())
                        .addItem(Item.builder().name("车队长").value(apply.getCaptainUserName()).valueType(0).build())
                        .addItem(Item.builder().name("上次年检/年审日期").value(StringUtil.DateFormat(apply.getLastInspectDt())).valueType(0).build())
                        .addItem(Item.builder().name("本次年检/年审日期").value(StringUtil.DateFormat(apply.getInspectDt())).valueType(0).build())
                        .addItem(Item.builder().name("地点").value(apply.getAddress()).valueType(0).build())
                        .addItem(Item.builder().name("检测/评定单位").value(apply.getCheckFactory()).valueType(0).build())
                        .addItem(Item.builder().name("检测/评定日期").value(StringUtil.DateFormat(apply.getCheckDt())).valueType(0).build())
                        .addItem(Item.builder().name("报告编号").value(apply.getReportNumber()).valueType(0).build());
                // The tag comes from the freshly fetched record's status, not the list row's.
                ProjectUtil.setStatusTag(t, apply.getStatus());
                // 25 is the approval type YearInspectActivity asks with.
                showDetail(t, apply.getId(), 25);
            });
        });
        detailList.setAdapter(adapter);
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
    }

    @OnClick({R.id.back, R.id.search_button})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.search_button:
                pageinfo.flushPage();
                break;
        }
    }
}
