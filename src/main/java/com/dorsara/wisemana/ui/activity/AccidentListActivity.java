/*
 * Lists accident call records with status 2, filtered by the car number typed in the search box,
 * and opens a full view of a tapped record. nextPageListener tells the shared pages helper which
 * resource to page, how to build the query and how to turn a record into a list card. PageInfo
 * ties that listener to the swipe layout and the adapter. A tap fetches the whole record by id and
 * hands a longer field list, a status tag and approval type 13 to showDetail. Setup and the search
 * button both call flushPage on the same PageInfo.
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
import com.dorsara.wisemana.bean.AccidentCall;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

/**
 * 事故记录: the completed accident records (accidentCall, which AccidentActivity reports on),
 * searched by car number.
 */
public class AccidentListActivity extends MyTemplateActivity {

    /**
     * A field initializer, but its lambdas read searchContent only when the pager calls them,
     * which first happens at initDate's flushPage. The query is rebuilt on each call, so a search
     * uses the box's current text. Each card keeps the raw record, so that a tap can recover its
     * id.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "accidentCall", AccidentCall.class, () -> JSONObject.of("carNumber", searchContent.getText().toString(), "status", 2), call1 -> {
        // time is given an empty string rather than a date. The card holds four fields, and the
        // detail view holds ten.
        TemplateWindow window = TemplateWindow.builder().title(call1.getCarNumber()).time("").rawData(call1).build();
        window.addItem(Item.builder().name("车牌号").value(call1.getCarNumber()).valueType(0).build())
                .addItem(Item.builder().name("驾驶人").value(call1.getDriverUserName()).valueType(0).build())
                .addItem(Item.builder().name("发生时间").value(StringUtil.DateTimeFormat(call1.getHappenDt())).valueType(0).build())
                .addItem(Item.builder().name("事故地点").value(call1.getAddress()).valueType(0).build());
        return window;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initDate touches title, searchContent, swipeLayout and
        // detailList.
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * Order matters here. The adapter and its click listener exist before PageInfo is built around
     * them. flushPage comes last, so the first page loads into a list that is ready.
     */
    private void initDate() {
        title.setText("事故记录");
        searchLayout.setVisibility(View.VISIBLE);
        searchContent.setHint("车牌号");
        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        // A card holds only a summary, so the full record is fetched by id before the detail
        // opens. The cast holds because nextPageListener builds every card here with an
        // AccidentCall as rawData.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            AccidentCall rawData = (AccidentCall) ((TemplateWindow) adapter1.getItem(position)).getRawData();
            querySingle("accidentCall", rawData.getId(), AccidentCall.class, accident -> {
                TemplateWindow t = new TemplateWindow();
                t.addItem(Item.builder().name("报告人").value(accident.getReportUserName()).valueType(0).build())
                        .addItem(Item.builder().name("联系电话").value(accident.getPhone()).valueType(0).build())
                        .addItem(Item.builder().name("来电时间").value(StringUtil.DateTimeFormat(accident.getPhoneDt())).valueType(0).build())
                        .addItem(Item.builder().name("车牌号").value(accident.getCarNumber()).valueType(0).build())
                        .addItem(Item.builder().name("驾驶人").value(accident.getDriverUserName()).valueType(0).build())
                        .addItem(Item.builder().name("押运人").value(accident.getEscortUserName()).valueType(0).build())
                        .addItem(Item.builder().name("发生时间").value(StringUtil.DateTimeFormat(accident.getHappenDt())).valueType(0).build())
                        .addItem(Item.builder().name("事故地点").value(accident.getAddress()).valueType(0).build())
                        .addItem(Item.builder().name("事情经过及初步原因").value(accident.getReason()).valueType(0).build())
                        .addItem(Item.builder().name("已采取措施及发展趋势").value(accident.getHandle()).valueType(0).build());
                // The status tag is set on the detail window only. The list cards carry none.
                ProjectUtil.setStatusTag(t, accident.getStatus());
                // 13 is the accident call among the approval types (see MessageListAdapter).
                showDetail(t, accident.getId(), 13);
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
