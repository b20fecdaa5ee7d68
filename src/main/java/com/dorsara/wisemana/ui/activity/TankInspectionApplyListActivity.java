/*
 * Shows a paged, searchable list of tank annual inspection applications and opens a detail screen
 * for a tapped entry. PageInfo drives paging through nextPageListener, which posts the
 * plate-number search text with a fixed status and turns each returned record into a summary
 * TemplateWindow. A tap chains two requests, first the full record and then its approval schedule,
 * before it starts TemplateDetailActivity with both as JSON extras. The views, adapter and
 * pageinfo fields come from MyTemplateActivity, and onCreate sets the layout before initDate
 * configures them.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.TankInspectionApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TankInspectionApplyListActivity extends MyTemplateActivity {

    /**
     * PageInfo calls this with the page number and size it wants; the search text is read fresh on
     * every call, so a new search takes effect on the next load.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer pagenum, Integer pagesize) {
            JSONObject param = new JSONObject();
            param.put("pageSize", pagesize);
            param.put("currentPage", pagenum);
            param.put("carNumber", searchContent.getText().toString());
            // Every page request uses status 2, whatever the search text is.
            param.put("status", 2);

            RequestBase.create().post("tankInspectionApply/listByPage", param).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // Expects a body with data.list; a null body or missing keys reports a failed
                    // load through loadFail.
                    JSONObject body = response.body();
                    JSONObject data = body == null ? null : body.getJSONObject("data");
                    JSONArray respList = data == null ? null : data.getJSONArray("list");
                    if (respList == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    // The list is serialized back to a string and then parsed into
                    // TankInspectionApply beans; a JSON list that is present but empty still
                    // reaches loadSuccess with no windows.
                    List<TankInspectionApply> applys = JSON.parseArray(respList.toJSONString(),TankInspectionApply.class);
                    List<TemplateWindow> windows = new ArrayList<>();
                    for (TankInspectionApply apply : applys) {
                        // rawData keeps the bean on the window so that the item click can recover
                        // its id; the summary card uses the plate number as its title and leaves
                        // the time empty.
                        TemplateWindow window = TemplateWindow.builder().title(apply.getCarNumber()).time("").rawData(apply).build();
                        window.addItem(Item.builder().name("车牌号").value(apply.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("驾驶员姓名").value(apply.getDriverUserName()).valueType(0).build())
                                .addItem(Item.builder().name("车队长").value(apply.getCaptainUserName()).valueType(0).build())
                                .addItem(Item.builder().name("上次罐检日期").value(StringUtil.DateFormat(apply.getLastCheckDt())).valueType(0).build())
                                .addItem(Item.builder().name("本次罐检日期").value(StringUtil.DateFormat(apply.getCheckDt())).valueType(0).build())
                                ;
                        windows.add(window);
                    }
                    // An error body that still carries data.list shows as a loaded page.
                    pageinfo.loadSuccess(windows);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // Transport failures end the load the same way a missing data.list does.
                    pageinfo.loadFail();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be in place before initDate, which sets up the title, search bar, swipe
        // layout and list from it.
        initContentView(R.layout.activity_template);
        initDate();
    }


    private void initDate() {
        title.setText("罐体年度检测查询");
        searchLayout.setVisibility(View.VISIBLE);
        searchContent.setHint("车牌号");
        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is the TemplateWindow built in nextPageListener; only the id of its raw
                // bean is used, so the detail view always shows freshly fetched data.
                TemplateWindow item = (TemplateWindow) adapter.getItem(position);
                TankInspectionApply rawData = (TankInspectionApply) item.getRawData();
                // The intent is created now but started only when the approval-schedule request
                // answers, whether it succeeds or fails.
                Intent intent = new Intent(mContext, TemplateDetailActivity.class);
                RequestBase.create().post("tankInspectionApply/querySingle", new JSONObject() {{
                    put("id", rawData.getId());
                }}).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject json = response.body();
                        // A null body, or a body whose data does not parse to a record, drops the
                        // tap without opening anything.
                        if (json == null) {
                            return;
                        }
                        TankInspectionApply apply = json.getObject("data", TankInspectionApply.class);
                        if (apply == null) {
                            return;
                        }

                        // The detail window lists the whole record, including address, rejection
                        // reason, check factory, judge and expiry dates, report number and level;
                        // the attached files use valueType 6 with editing disabled.
                        TemplateWindow t = new TemplateWindow();
                        t.addItem(Item.builder().name("发起人姓名").value(apply.getRealName()).valueType(0).build())
                                .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(apply.getCreateDt())).valueType(0).build())
                                .addItem(Item.builder().name("车牌号").value(apply.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("驾驶员姓名").value(apply.getDriverUserName()).valueType(0).build())
                                .addItem(Item.builder().name("车队长").value(apply.getCaptainUserName()).valueType(0).build())
                                .addItem(Item.builder().name("上次罐检日期").value(StringUtil.DateFormat(apply.getLastCheckDt())).valueType(0).build())
                                .addItem(Item.builder().name("本次罐检日期").value(StringUtil.DateFormat(apply.getCheckDt())).valueType(0).build())
                                .addItem(Item.builder().name("地点").value(apply.getAddress()).valueType(0).build())
                                .addItem(Item.builder().name("拒绝理由").value(apply.getRejectReason()).valueType(0).build())
                                .addItem(Item.builder().name("检测/评定单位").value(apply.getCheckFactory()).valueType(0).build())
                                .addItem(Item.builder().name("检测/评定日期").value(StringUtil.DateFormat(apply.getJudgeDt())).valueType(0).build())
                                .addItem(Item.builder().name("截止日期").value(StringUtil.DateFormat(apply.getExpireDt())).valueType(0).build())
                                .addItem(Item.builder().name("报告编号").value(apply.getReportNumber()).valueType(0).build())
                                .addItem(Item.builder().notice(true).name("等级评定").valueType(0).value(new HashMap<Integer, String>() {{
                                    // Only levels 1 and 2 map to text; any other level, or null,
                                    // leaves the 等级评定 value null.
                                    put(1, "一级");
                                    put(2, "二级");
                                }}.get(apply.getLevel())).build())
                                .addItem(Item.builder().name("罐体检测报告附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(apply.getFileList())).build())
                        ;
                        //添加每个步骤的状态
                        ProjectUtil.setStatusTag(t,apply.getStatus());
                        intent.putExtra("title", "详情");
                        // The detail is passed under the "data" key as a JSON string.
                        intent.putExtra("data", JSONObject.toJSONString(t));

                        // The second argument is fixed at 11 for this screen, and the record's own
                        // id selects the schedule.
                        RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(apply.getId(), 11).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                            @Override
                            public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response1) {
                                // listdata is added only when the response carries data, so a
                                // schedule error still opens the detail screen without the list.
                                if(response1.body() != null && response1.body().getData() != null){
                                    intent.putExtra("listdata", JSONObject.toJSONString(response1.body().getData()));
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                // A failed schedule request still opens the detail screen, with
                                // only the record.
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }

                });
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo ties the listener, swipe layout and adapter together; flushPage starts the
        // first load as soon as the screen is set up.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
    }

    /**
     * The matching _ViewBinding class routes clicks on back and search_button here.
     */
    @OnClick({R.id.back, R.id.search_button})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.search_button:
                // Search reloads through flushPage, so nextPageListener sends the current text in
                // place of appending to the old results.
                pageinfo.flushPage();
                break;
        }
    }

}
