/*
 * Lists the online meetings the current user takes part in, one page at a time, and opens a
 * meeting when its card is tapped. PageInfo drives the paging through nextPageListener. That
 * listener posts query/queryMyMeetingList with the requested page and size, turns each Meeting
 * into a TemplateWindow card, and reports the outcome to the shared pageinfo. initDate wires the
 * list, adapter and pageinfo during onCreate, but loading itself starts from onResume. So the list
 * is fetched when the screen first shows and again every time the user comes back to it.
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
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.Meeting;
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
 * 加入会议：我参加的线上会议（安全生产会议、教育培训会议、桌面演练），点击进入会议详情签到或入会。
 */
public class MyMeetingListActivity extends MyTemplateActivity {

    /**
     * Maps Meeting.businessType to the label shown on each card. A code that is not in the map, or
     * a null type, gives a null label rather than an error: 1 shows 教育培训会议, while 3 shows nothing.
     */
    HashMap<Integer, String> typeMap = new HashMap<Integer, String>() {{
        put(0, "安全生产会议");
        put(1, "教育培训会议");
        put(2, "应急演练");
    }};

    /**
     * PageInfo calls this with the page it wants. Each answer path ends in pageinfo.loadSuccess or
     * pageinfo.loadFail, so PageInfo learns the outcome of the page it asked for.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            RequestBase.create().post("query/queryMyMeetingList", JSONObject.of("pageSize", pageSize, "currentPage", currentPage)).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A missing body or a missing data object counts as a failed page.
                    if (response.body() == null || response.body().getJSONObject("data") == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    // Rows come from data.list. The raw Meeting is kept on each card as rawData so
                    // the click handler can recover it.
                    List<Meeting> meetings = JSON.parseArray(response.body().getJSONObject("data").getJSONArray("list").toJSONString(), Meeting.class);
                    List<TemplateWindow> list = new ArrayList<>();
                    for (Meeting meeting : meetings) {
                        TemplateWindow templateWindow = TemplateWindow.builder()
                                .title(meeting.getName())
                                .time(StringUtil.DateTimeFormat(meeting.getCreateDt()))
                                .rawData(meeting)
                                .build();
                        templateWindow.addItem(Item.builder().name("会议类型").value(typeMap.get(meeting.getBusinessType())).valueType(0).build())
                                .addItem(Item.builder().name("发起人").value(meeting.getApplyUserName()).valueType(0).build())
                                .addItem(Item.builder().name("开始时间").value(StringUtil.DateTimeFormat(meeting.getStartDt())).valueType(0).build())
                                .addItem(Item.builder().name("结束时间").value(StringUtil.DateTimeFormat(meeting.getEndDt())).valueType(0).build());
                        // Only an isEnd of exactly 1 marks the meeting as ended. A null, 0 or any
                        // other value shows 未结束 with the other colour pair.
                        if (meeting.getIsEnd() != null && meeting.getIsEnd() == 1) {
                            templateWindow.addItem(Item.builder().name("状态").value("已结束").valueType(4).textColor(R.color.buttonTextLv).bgColor(R.color.buttontongyi).build());
                        } else {
                            templateWindow.addItem(Item.builder().name("状态").value("未结束").valueType(4).textColor(R.color.buttonTextLan).bgColor(R.color.buttonqueren).build());
                        }
                        list.add(templateWindow);
                    }
                    // The whole converted page is handed over at once, and an empty list still
                    // reports success.
                    pageinfo.loadSuccess(list);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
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

    @Override
    protected void onResume() {
        // onResume runs after onCreate, so the pageinfo built in initDate already exists here.
        // This is also the screen's first load, because initDate never calls flushPage.
        super.onResume();
        // 从会议详情返回时重新加载，显示签到、结束后的状态
        pageinfo.flushPage();
    }

    private void initDate() {
        title.setText("加入会议");
        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Every card this adapter holds carries a Meeting as rawData, so the cast holds
                // for any row. MeetingActivity receives businessType as type, and under data a
                // JSON string with businessId rather than the meeting's own id, for example
                // {"id":12}.
                Meeting meeting = (Meeting) ((TemplateWindow) baseQuickAdapter.getItem(position)).getRawData();
                Intent intent = new Intent(mContext, MeetingActivity.class);
                intent.putExtra("type", meeting.getBusinessType());
                intent.putExtra("data", JSONObject.of("id", meeting.getBusinessId()).toString());
                startActivity(intent);
            }
        });
        detailList.setAdapter(adapter);
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
    }

    /**
     * Only the back button is bound, and it closes the screen.
     */
    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
