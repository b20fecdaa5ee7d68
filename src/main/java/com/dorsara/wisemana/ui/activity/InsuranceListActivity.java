/*
 * Builds a searchable, paged list of insureApply records and shows a detail view when one is
 * tapped. Each page request sends the car number from the search box with status fixed at 2, and
 * each record becomes a card whose rawData is the record's JSON. Tapping a card reads the id from
 * that JSON, loads the record again by id, and shows a detail card with the launch time and a
 * status tag. The back button closes the screen, and the search button reloads the list through
 * the same listener.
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
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 车保记录: the completed car insurance applications (insureApply, approval type 15 in
 * TemplateApproveDetailActivity), searched by car number. The insurance kinds are the ones
 * MessageListAdapter shows for that type.
 */
public class InsuranceListActivity extends MyTemplateActivity {

    /**
     * Maps the type code to its display name. A code outside 0 to 2, or a missing type
     * (get(null)), gives a null value on the card.
     */
    Map<Integer, String> insuranceMap = new HashMap<Integer, String>() {{
        put(0, "交强险");
        put(1, "商业险");
        put(2, "承运人责任险");
    }};

    /**
     * The parameter supplier is a lambda, so searchContent is read each time a page is requested,
     * not when this field is built. That is why clicking search and then calling flushPage picks
     * up the new text.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "insureApply", JSONObject.class, () -> JSONObject.of("carNumber", searchContent.getText().toString(), "status", 2), apply -> {
        // The card has an empty time string. The whole JSON is kept as rawData so the click
        // handler can read its id.
        TemplateWindow window = TemplateWindow.builder().title(apply.getString("carNumber")).time("").rawData(apply).build();
        window.addItem(Item.builder().name("车牌号").value(apply.getString("carNumber")).valueType(0).build())
                .addItem(Item.builder().name("保险类别").value(insuranceMap.get(apply.getInteger("type"))).valueType(0).build())
                .addItem(Item.builder().name("申请人").value(apply.getString("realName")).valueType(0).build())
                .addItem(Item.builder().name("车队长").value(apply.getString("captainUserName")).valueType(0).build());
        return window;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("车保记录");
        searchLayout.setVisibility(View.VISIBLE);
        searchContent.setHint("车牌号");
        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The cast holds because every list card is built with a JSONObject as rawData.
            JSONObject rawData = (JSONObject) ((TemplateWindow) adapter1.getItem(position)).getRawData();
            // The detail view is filled from a fresh query, not from the list row. It adds the
            // launch time (createDt) and a status tag, neither of which the list card shows.
            querySingle("insureApply", rawData.getInteger("id"), JSONObject.class, apply -> {
                TemplateWindow t = new TemplateWindow();
                t.addItem(Item.builder().name("申请人").value(apply.getString("realName")).valueType(0).build())
                        .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(apply.getDate("createDt"))).valueType(0).build())
                        .addItem(Item.builder().name("车牌号").value(apply.getString("carNumber")).valueType(0).build())
                        .addItem(Item.builder().name("保险类别").value(insuranceMap.get(apply.getInteger("type"))).valueType(0).build())
                        .addItem(Item.builder().name("车队长").value(apply.getString("captainUserName")).valueType(0).build());
                ProjectUtil.setStatusTag(t, apply.getInteger("status"));
                showDetail(t, apply.getInteger("id"), 15);
            });
        });
        detailList.setAdapter(adapter);
        // PageInfo links the page listener, the swipe layout and the adapter. The first flushPage
        // happens only after the adapter is attached.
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
                // Runs flushPage again, which queries with the current search box text.
                pageinfo.flushPage();
                break;
        }
    }
}
