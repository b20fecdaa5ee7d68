/*
 * Runs a two-tab screen for annual vehicle review applications. The first tab is a form that
 * DynamicUtil builds from a TemplateWindow. The second is a paged list that PageInfo loads from
 * annualReviewApply/listByPage. insertObject is the shared request body: the car and driver
 * pickers, the list's edit path and the two buttons all write into it, and both buttons submit it
 * through ProjectUtil.apply. Car and driver lookup maps are filled once by a background thread and
 * handed to DataSelectActivity when a picker opens, while tapping a list card either reloads that
 * record into the form or opens its detail view.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.AnnualReviewApply;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnualReviewApplyActivity extends MyTemplateActivity {

    /**
     * Shared request body: the pickers and the list's edit path put fields here, the buttons add
     * the two dates, and the whole object is passed to ProjectUtil.apply.
     */
    JSONObject insertObject = new JSONObject();
    /**
     * PageInfo calls this with the page to load. The method turns each returned AnnualReviewApply
     * into a list card and hands the cards back through loadSuccess, or reports loadFail.
     */
    PageInfo.NextPageListener nextPageListener=new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject jo = new JSONObject();
            jo.put("pageSize", pageSize);
            jo.put("currentPage", currentPage);
            RequestBase.create().post("annualReviewApply/listByPage", jo).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A null body or a missing data key is reported through loadFail.
                    if (response.body() == null || response.body().getJSONObject("data") == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    // data.list is parsed into beans, and each card keeps its bean as rawData so
                    // that the item click handler can cast it back.
                    JSONArray jsonArray = response.body().getJSONObject("data").getJSONArray("list");
                    List<AnnualReviewApply> list = JSON.parseArray(jsonArray.toJSONString(), AnnualReviewApply.class);
                    List<TemplateWindow> templateWindowList = new ArrayList<>();
                    for (AnnualReviewApply apply : list) {
                        // The title appends a fixed label to the applicant's real name, and the
                        // time is the creation date formatted by StringUtil.DateFormat.
                        TemplateWindow templateWindow = TemplateWindow.builder().title(apply.getRealName()+"发起的年审申请").time(StringUtil.DateFormat(apply.getCreateDt())).rawData(apply).build();
                        templateWindow
                                .addItem(Item.builder().name("车牌号").value(apply.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("驾驶员姓名").value(apply.getDriverUserName()).valueType(0).build())
                                .addItem(Item.builder().name("车队长").value(apply.getCaptainUserName()).valueType(0).build());
                        // A status tag is added only when a status is present, unlike detail,
                        // which calls setStatusTag unconditionally.
                        if (apply.getStatus() != null) ProjectUtil.setStatusTag(templateWindow, apply.getStatus());
                        templateWindowList.add(templateWindow);
                    }
                    pageinfo.loadSuccess(templateWindowList);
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
        // initDate uses views inherited from MyTemplateActivity, so it runs only after the layout
        // has been set.
        initDate();
    }

    private void initDate()
    {
        title.setText("年审任务");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        // One builder is reused for both tabs, and setText replaces the text before each build.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // Tab 0 is selected before the listener is added, so the starting visibility comes from
        // the calls above rather than from onTabSelected.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override public void onTabSelected(int index) {
                switch (index){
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
                        // Each switch to the data tab reloads the list through flushPage, so
                        // records saved meanwhile appear.
                        pageinfo.flushPage();
                        break;
                }
            }
            @Override public void onTabUnselected(int i) {}
            @Override public void onTabReselected(int i) {}
            @Override public void onDoubleTap(int i) {}
        });
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Cards built in the paging listener carry an AnnualReviewApply as rawData, which
                // is what makes this cast hold.
                TemplateWindow item = (TemplateWindow) adapter.getItem(position);
                AnnualReviewApply apply = (AnnualReviewApply) item.getRawData();
                // Only status 0 or 5 reopens the record in the form for editing; any other status
                // opens the read-only detail, as does a null status.
                if (apply.getStatus()!=null&&(apply.getStatus()==0||apply.getStatus()==5)){
                    // With the id present, the next submission refers to this existing record
                    // instead of creating a new one.
                    insertObject.put("id", apply.getId());
                    dynamicUtil.setEditText("车牌号",apply.getCarNumber());
                    dynamicUtil.setEditText("驾驶员姓名",apply.getDriverUserName());
                    dynamicUtil.setEditText("上次年审日期",StringUtil.DateFormat(apply.getLastReviewDt()));
                    dynamicUtil.setEditText("本次年审日期",StringUtil.DateFormat(apply.getReviewDt()));

                    // These are the same hidden fields the car and driver pickers set, so an
                    // edited record submits the same shape as a freshly picked one.
                    insertObject.put("carId", apply.getCarId());
                    insertObject.put("carNumber", apply.getCarNumber());
                    insertObject.put("carType", apply.getCarType());
                    insertObject.put("driverUserName", apply.getDriverUserName());
                    insertObject.put("driverUserId", apply.getDriverUserId());
                    insertObject.put("captainUserName",apply.getCaptainUserName());
                    // Switches back to the form tab so the user sees the reloaded values.
                    tabSegment.selectTab(0);
                } else {
                    detail(apply.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        // The list loads once at startup even though the form tab is shown first.
        pageinfo=new PageInfo(nextPageListener,swipeLayout,adapter);
        pageinfo.flushPage();

        // Tapping the enlarged photo simply hides it again.
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });

        // The keys are realName and carNumber, and LinkedHashMap keeps the server's order; a
        // duplicate name or number replaces the earlier entry.
        LinkedHashMap<String, JSONObject> queryDriverMap = new LinkedHashMap<>();
        LinkedHashMap<String, JSONObject> queryCarMap = new LinkedHashMap<>();
        // Both requests run synchronously on a worker thread and finish before either map is
        // filled, so an IOException from either leaves both maps empty. A picker opened earlier
        // gets whatever the maps hold at that moment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<JSONObject> queryDriver = RequestBase.create().post("secondMaintainApply/queryDriverList", new JSONObject()).execute();
                    Response<JSONObject> queryCar = RequestBase.create().post("secondMaintainApply/queryCarList", new JSONObject()).execute();
                    JSONArray drivers = queryDriver.body() == null ? null : queryDriver.body().getJSONArray("data");
                    if (drivers != null) for (Object obj : drivers) {
                        // JSON.toJSON converts each array element so that its fields can be read
                        // as a JSONObject.
                        JSONObject jo = (JSONObject) JSON.toJSON(obj);
                        queryDriverMap.put(jo.getString("realName"), jo);
                    }
                    JSONArray cars = queryCar.body() == null ? null : queryCar.body().getJSONArray("data");
                    if (cars != null) for (Object obj : cars) {
                        JSONObject jo = (JSONObject) JSON.toJSON(obj);
                        queryCarMap.put(jo.getString("carNumber"), jo);
                    }
                } catch (IOException e) {e.printStackTrace();}
            }
        }).start();

        TemplateWindow templateWindow = TemplateWindow.builder().build();
        // When the car picker opens, dataCallback serializes the car map as it is at that moment,
        // together with the key field name.
        templateWindow.addItem(Item.builder().notice(true).name("车牌号").valueType(12).cls(DataSelectActivity.class).dataCallback(()->{
            return JSONObject.of("dataMap", queryCarMap, "key", "carNumber").toJSONString();
        }).callback(new DynamicUtil.ResultCallback() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A chosen car stores its id, number and type, clears the displayed driver name,
                // refills the driver map for that car, and asks the server for the car's last
                // review date.
                if (result.getResultCode() == RESULT_OK) {
                    String data = result.getData().getStringExtra("data");
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    insertObject.put("carId", jsonObject.getInteger("id"));
                    insertObject.put("carNumber", jsonObject.getString("carNumber"));
                    insertObject.put("carType", jsonObject.getString("type"));
                    dynamicUtil.setEditText("车牌号", jsonObject.getString("carNumber"));
                    dynamicUtil.setEditText("驾驶员姓名", "");
                    ProjectUtil.queryDriverList(queryDriverMap, jsonObject.getInteger("id"));
                    // A double-brace anonymous JSONObject carries the single carId parameter.
                    RequestBase.create().post("annualReviewApply/queryLastDt", new JSONObject() {{put("carId", jsonObject.getInteger("id"));}}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            dynamicUtil.setEditText("上次年审日期", response.body().getString("data"));
                        }
                        @Override public void onFailure(Call<JSONObject> call, Throwable t) {}
                    });
                }}
        }).notice(true).build())
                .addItem(Item.builder().notice(true).name("驾驶员姓名").valueType(12).cls(DataSelectActivity.class).dataCallback(()->{
                    return JSONObject.of("dataMap", queryDriverMap, "key", "realName").toJSONString();
                }).callback(new DynamicUtil.ResultCallback() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            // Once a driver is picked, that driver's department leader is fetched
                            // and written to both the 车队长 field and insertObject. A null body
                            // leaves both unchanged.
                            JSONObject jsonObject = JSONObject.parseObject(result.getData().getStringExtra("data"));
                            dynamicUtil.setEditText("驾驶员姓名", jsonObject.getString("realName"));
                            insertObject.put("driverUserName", jsonObject.getString("realName"));
                            insertObject.put("driverUserId",  jsonObject.getInteger("id"));
                            JSONObject jo = new JSONObject();
                            jo.put("userId", jsonObject.getIntValue("id"));
                            RequestBase.create().post("secondMaintainApply/queryDeptLeader", jo).enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    if (response.body() == null) return;
                                    dynamicUtil.setEditText("车队长", response.body().getString("data"));
                                    insertObject.put("captainUserName", response.body().getString("data"));
                                }
                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {

                                }
                            });
                        }
                    }
                }).notice(true).build())
                .addItem(Item.builder().name("上次年审日期").valueType(5).build())
                .addItem(Item.builder().name("本次年审日期").valueType(9).notice(true).build());
        // The picker callbacks read dynamicUtil only when they fire, which is after this
        // assignment has run.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View v)
    {
        // Draft and submit share this path; the clicked view passed to ProjectUtil.apply is the
        // only thing that differs between them.
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // The dates are read at click time, unlike the car and driver fields, which are
                // stored when picked.
                insertObject.put("lastReviewDt",dynamicUtil.getEditText("上次年审日期"));
                insertObject.put("reviewDt",dynamicUtil.getEditText("本次年审日期"));
                // On success, the saved record's detail is requested and this screen is closed.
                ProjectUtil.apply(v, "annualReviewApply/", insertObject, dynamicUtil, tipDialog, jsonObject -> {
                    detail(jsonObject.getInteger("id"));
                    finish();
                });
                break;
        }
    }

    /**
     * Two chained requests are made: the record, then its approval schedule. The detail screen
     * opens only after the second one returns, and a failure, a null body or missing data on the
     * first opens nothing.
     */
    private void detail(Integer id)
    {
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        RequestBase.create().post("annualReviewApply/querySingle", new JSONObject() {{ put("id", id); }}).enqueue(new Callback<JSONObject>() {
            @Override public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() == null) return;
                AnnualReviewApply apply = response.body().getObject("data", AnnualReviewApply.class);
                if (apply == null) return;
                TemplateWindow templateWindow = new TemplateWindow();
                // The detail card lists the applicant, the creation time, car, driver, captain,
                // check results, level, both review dates, the rejection reason and two attachment
                // lists.
                templateWindow.addItem(Item.builder().name("发起人姓名").value(apply.getRealName()).valueType(0).build())
                        .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(apply.getCreateDt())).valueType(0).build())
                        .addItem(Item.builder().name("车牌号").value(apply.getCarNumber()).valueType(0).build())
                        .addItem(Item.builder().name("驾驶员姓名").value(apply.getDriverUserName()).valueType(0).build())
                        .addItem(Item.builder().name("车队长").value(apply.getCaptainUserName()).valueType(0).build())
                        .addItem(Item.builder().name("检测/评定单位").value(apply.getCheckFactory()).valueType(0).build())
                        .addItem(Item.builder().name("检测/评定日期").value(StringUtil.DateFormat(apply.getCheckDt())).valueType(0).build())
                        .addItem(Item.builder().name("报告编号").value(apply.getReportNumber()).valueType(0).build())
                        .addItem(Item.builder().name("车辆等级评定").value(new HashMap<Integer, String>(){{put(1, "一级"); put(2, "二级");}}.get(apply.getLevel())).valueType(0).build())
                        .addItem(Item.builder().name("上次年审日期").value(StringUtil.DateFormat(apply.getLastReviewDt())).valueType(0).build())
                        .addItem(Item.builder().name("本次年审日期").value(StringUtil.DateFormat(apply.getReviewDt())).valueType(0).build())
                        .addItem(Item.builder().name("拒绝理由").value(apply.getRejectReason()).valueType(0).build())
                        .addItem(Item.builder().name("行驶证附件").valueType(6).value(ProjectUtil.getFilePath(apply.getLicenseFileList())).editDisable(true).build())
                        .addItem(Item.builder().name("检测报告附件").valueType(6).value(ProjectUtil.getFilePath(apply.getCheckReport())).editDisable(true).build());
                // The card is serialized to JSON and passed as an extra.
                ProjectUtil.setStatusTag(templateWindow, apply.getStatus());
                intent.putExtra("title", "详情");
                intent.putExtra("data", JSONObject.toJSONString(templateWindow));

                // listdata is added only when the response carries data, and the detail screen
                // opens whether the call succeeds or fails.
                RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(apply.getId(), 10).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                    @Override public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                        if (response.body()!=null&&response.body().getData()!=null) intent.putExtra("listdata", JSONObject.toJSONString(response.body().getData()));
                        startActivity(intent);
                    }
                    @Override public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                        startActivity(intent);
                    }
                });
            }
            @Override public void onFailure(Call<JSONObject> call, Throwable t) {}
        });
    }
}
