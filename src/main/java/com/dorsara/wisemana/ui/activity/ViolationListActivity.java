/*
 * Shows a paged, searchable list of violations. Each page is requested under the name "violation"
 * with the search box text as carNumber, and each record becomes a short TemplateWindow card.
 * Tapping a card fetches the full record by its id and opens TemplateDetailActivity with a longer
 * card serialized as JSON. The first load and the search button both go through
 * pageinfo.flushPage, so they share one query path.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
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
import com.dorsara.wisemana.utils.StringUtil;

/**
 * 违章查询: the cars' traffic violations, searched by car number.
 */
public class ViolationListActivity extends MyTemplateActivity {

    /**
     * The supplier lambda reads searchContent when it is invoked, not when this field is
     * initialized, so each page request uses the box's current text; an empty box sends an empty
     * carNumber.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "violation", JSONObject.class, () -> JSONObject.of("carNumber", searchContent.getText().toString()), violation -> {
        // rawData keeps the whole record JSONObject on the card so the item click handler can read
        // its id; the time shown is an empty string.
        TemplateWindow window = TemplateWindow.builder().title(violation.getString("carNumber")).time("").rawData(violation).build();
        window.addItem(Item.builder().name("车牌号").value(violation.getString("carNumber")).valueType(0).build())
                .addItem(Item.builder().name("驾驶员").value(violation.getString("driverUserName")).valueType(0).build())
                .addItem(Item.builder().name("违章时间").value(StringUtil.DateTimeFormat(violation.getDate("violationDt"))).valueType(0).build())
                .addItem(Item.builder().name("违章内容").value(violation.getString("content")).valueType(0).build());
        return window;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // initDate uses views that initContentView has just set up, so these two calls must stay
        // in this order.
        initDate();
    }

    private void initDate() {
        title.setText("违章查询");
        searchLayout.setVisibility(View.VISIBLE);
        searchContent.setHint("车牌号");
        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The cards come from nextPageListener, whose rawData is the record's JSONObject, so
            // getInteger("id") reads that record's id for the single-item query.
            JSONObject rawData = (JSONObject) ((TemplateWindow) adapter1.getItem(position)).getRawData();
            querySingle("violation", rawData.getInteger("id"), JSONObject.class, violation -> {
                TemplateWindow t = new TemplateWindow();
                // The detail card adds address, money and score; money and score go through
                // valueObj with the raw values rather than as strings.
                t.addItem(Item.builder().name("车牌号").value(violation.getString("carNumber")).valueType(0).build())
                        .addItem(Item.builder().name("驾驶员").value(violation.getString("driverUserName")).valueType(0).build())
                        .addItem(Item.builder().name("违章时间").value(StringUtil.DateTimeFormat(violation.getDate("violationDt"))).valueType(0).build())
                        .addItem(Item.builder().name("违章地点").value(violation.getString("address")).valueType(0).build())
                        .addItem(Item.builder().name("违章内容").value(violation.getString("content")).valueType(0).build())
                        .addItem(Item.builder().name("罚款（元）").valueObj(violation.get("money")).valueType(0).build())
                        .addItem(Item.builder().name("扣分").valueObj(violation.get("score")).valueType(0).build());
                Intent intent = new Intent(mContext, TemplateDetailActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("data", JSONObject.toJSONString(t));
                startActivity(intent);
            });
        });
        detailList.setAdapter(adapter);
        // PageInfo is created only after the adapter is set on the list, and flushPage then
        // triggers the first load.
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
                // A search reuses flushPage; the new text takes effect because the supplier
                // re-reads searchContent.
                pageinfo.flushPage();
                break;
        }
    }
}
