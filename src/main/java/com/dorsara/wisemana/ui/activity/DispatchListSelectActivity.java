/*
 * Shows the transport dispatch orders page by page, with an optional car-number filter, and
 * returns the one the user taps. The page loader and row mapper are declared as a field and handed
 * to PageInfo in initDate. PageInfo then fills the shared TemplateListAdapter through swipeLayout.
 * Each row keeps its DepartApplyWaybill as raw data, so the click handler can return the full
 * object and not just the shown text.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.bean.DepartApplyWaybill;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.StringUtil;

/**
 * 选择运输任务派单：列出派单，点选后以 RESULT_OK 带回所选派单（"data"，含显示名 optionName）
 */
public class DispatchListSelectActivity extends MyTemplateActivity {

    /**
     * The query lambda reads searchContent only when it is invoked, not when the field is
     * initialized. That allows the field to be declared before the views are bound in onCreate.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "departApplyWaybill", DepartApplyWaybill.class, () -> JSONObject.of("carNumber", searchContent.getText().toString()), waybill -> {
        // rawData carries the original waybill, which the item click later recovers by casting.
        TemplateWindow window = TemplateWindow.builder().title(waybill.getRealName() + "发起的运输任务派单")
                .time(StringUtil.DateFormat(waybill.getCreateDt())).rawData(waybill).build();
        window.addItem(Item.builder().name("车牌号").value(waybill.getCarNumber()).valueType(0).build())
                .addItem(Item.builder().name("驾驶员姓名").value(waybill.getDriverUserName()).valueType(0).build())
                .addItem(Item.builder().name("押运员姓名").value(waybill.getEscortUserName()).valueType(0).build())
                .addItem(Item.builder().name("运输介质").value(waybill.getTransportMedium()).valueType(0).build());
        return window;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("选择派单");
        searchLayout.setVisibility(View.VISIBLE);
        searchContent.setHint("车牌号");
        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be set in the field before PageInfo is built from it below.
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener's adapter parameter shadows the field. Each item is a
                // TemplateWindow built by the mapper above, so both casts hold.
                DepartApplyWaybill waybill = (DepartApplyWaybill) ((TemplateWindow) adapter.getItem(position)).getRawData();
                // The same label DepartApplyActivity rebuilds for a draft: date, sender, car.
                waybill.setOptionName(StringUtil.DateFormat(waybill.getCreateDt()) + waybill.getRealName()
                        + "发起的" + waybill.getCarNumber() + "车辆运输任务派单");
                // The waybill, now carrying optionName, is serialized whole into "data" for the
                // caller.
                setResult(RESULT_OK, new Intent().putExtra("data", JSON.toJSONString(waybill)));
                finish();
            }
        });
        detailList.setAdapter(adapter);
        // The first flushPage loads with an empty search box, so it uses an empty carNumber.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
    }

    @OnClick({R.id.back, R.id.search_button})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_button:
                // Searching re-runs flushPage, and its requests pick up the current text of the
                // search box through the query lambda.
                pageinfo.flushPage();
                break;
        }
    }
}
