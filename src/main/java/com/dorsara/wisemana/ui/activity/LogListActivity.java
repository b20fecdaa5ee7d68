/*
 * Shows a paged list of trips, searchable by car number. NextPage posts the page number, page size
 * and search text to departApply/queryDepartLogList, turns each returned row into a card, and
 * reports the result to pageinfo through loadSuccess or loadFail. Tapping a card opens LogActivity
 * with a JSON string extra, "data", that holds the trip id and jobId. The search button and the
 * first load both go through flushPage, which calls NextPage again.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.DepartApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 行车日志：出车后的运输记录列表，点开进入该次行车的日志（LogActivity，data 携带 id 与 jobId）
 */
public class LogListActivity extends MyTemplateActivity {

    /**
     * Maps departState to a label. A state outside 0 to 5, or a missing state, shows as null.
     */
    HashMap<Integer, String> departStateMap = new HashMap<Integer, String>() {{
        put(0, "未发车");
        put(1, "行车中");
        put(2, "休息中");
        put(3, "回场中");
        put(4, "已结束");
        put(5, "维修中");
    }};

    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer pagenum, Integer pagesize) {
            // PageInfo supplies pagenum and pagesize. They are sent as currentPage and pageSize.
            JSONObject param = new JSONObject();
            param.put("pageSize", pagesize);
            param.put("currentPage", pagenum);
            // An empty search box sends an empty string, not an absent key.
            param.put("carNumber", searchContent.getText().toString());

            RequestBase.create().post("departApply/queryDepartLogList", param).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A missing body or a missing "data" object counts as a failed load, the same
                    // as a network error.
                    if (response.body() == null || response.body().getJSONObject("data") == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    JSONArray respList = response.body().getJSONObject("data").getJSONArray("list");
                    List<TemplateWindow> windows = new ArrayList<>();
                    for (int i = 0; i < respList.size(); i++) {
                        // The row is kept whole as rawData: besides the apply it carries the
                        // jobId of the trip's log, which the bean has no field for.
                        JSONObject row = respList.getJSONObject(i);
                        // row.to copies the JSON fields onto a DepartApply bean for display.
                        DepartApply apply = row.to(DepartApply.class);
                        TemplateWindow window = TemplateWindow.builder().title(apply.getCarNumber())
                                .time(StringUtil.DateFormat(apply.getCreateDt())).rawData(row).build();
                        window.addItem(Item.builder().name("驾驶员姓名").value(apply.getDriverUserName()).valueType(0).build())
                                .addItem(Item.builder().name("押运员姓名").value(apply.getEscortUserName()).valueType(0).build())
                                .addItem(Item.builder().name("装货点").value(apply.getLoadPoint()).valueType(0).build())
                                .addItem(Item.builder().name("卸货点").value(apply.getUnloadPoint()).valueType(0).build())
                                .addItem(Item.builder().name("行车状态").value(departStateMap.get(apply.getDepartState())).valueType(0).build());
                        windows.add(window);
                    }
                    // The whole page is handed over at once. An empty "list" gives an empty window
                    // list, not a failure.
                    pageinfo.loadSuccess(windows);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // A transport failure is reported as a failed load.
                    pageinfo.loadFail();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("行车日志");
        searchLayout.setVisibility(View.VISIBLE);
        searchContent.setHint("车牌号");
        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because NextPage stores each JSONObject row as rawData.
                JSONObject row = (JSONObject) ((TemplateWindow) adapter.getItem(position)).getRawData();
                // A trip with no open log job comes with jobId 0, which LogActivity shows read-only.
                Intent intent = new Intent(mContext, LogActivity.class);
                // getIntValue turns a missing or null jobId into 0, while id is read with
                // getInteger and is passed on as is. The extra is the JSON text under the key
                // "data".
                intent.putExtra("data", JSONObject.of("id", row.getInteger("id"), "jobId", row.getIntValue("jobId")).toString());
                startActivity(intent);
            }
        });
        detailList.setAdapter(adapter);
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
                // Reloads through NextPage, which reads the current search box text.
                pageinfo.flushPage();
                break;
        }
    }
}
