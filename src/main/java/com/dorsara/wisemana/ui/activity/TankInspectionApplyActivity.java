/*
 * Runs a two-tab screen for annual tank inspection applications: tab 0 is an input form for
 * starting or editing an application, and tab 1 is a paged list of existing applications. The list
 * is loaded through nextPageListener, which PageInfo calls, and each row becomes a TemplateWindow
 * card. The form is built by DynamicUtil. Choosing a car fills in its type, clears the driver, and
 * loads the driver list and the last inspection date. Choosing a driver fetches the team leader,
 * and the location link fills in the address and coordinates. All of these write into the shared
 * insertObject, which OnClick sends, while detail() either refills the form from a record or opens
 * a read-only detail screen.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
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
import com.dorsara.wisemana.utils.BdLocationUtil;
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

/**
 * Fields such as title, tabSegment, content, swipeLayout, detailList, adapter, pageinfo,
 * dynamicUtil, photoView and tipDialog are not declared here, so they come from
 * MyTemplateActivity.
 */
public class TankInspectionApplyActivity extends MyTemplateActivity {

    /**
     * PageInfo calls NextPage with the page number and size to load. Those two values are posted
     * as the request body, and the returned rows are turned into TemplateWindow cards for the
     * adapter.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(final Integer currentPage, Integer pageSize) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("currentPage", currentPage);
            // query 获取列表
            RequestBase.create().post("tankInspectionApply/listByPage", jsonObject).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A response without a body is reported to PageInfo through loadFail instead
                    // of being parsed.
                    if (response.body() == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    JSONArray list = response.body().getJSONObject("data").getJSONArray("list");
                    // The array is serialized back to a string so fastjson can bind each element
                    // to TankInspectionApply.
                    List<TankInspectionApply> checkApplyList = JSON.parseArray(list.toJSONString(), TankInspectionApply.class);
                    List<TemplateWindow> listData = new ArrayList<>();
                    for (TankInspectionApply tankInspectionApply : checkApplyList) {
                        // 设置 标题、时间、以及 原始对象
                        TemplateWindow tt = TemplateWindow.builder().title(tankInspectionApply.getRealName() + "发起的罐体年度检测")
                                .time(StringUtil.DateFormat(tankInspectionApply.getCreateDt())).rawData(tankInspectionApply).build();
                        // Each card shows car number, car type and check date as plain rows.
                        // rawData keeps the bean so the item click handler can read its id later.
                        tt.addItem(Item.builder().name("车牌号").value(tankInspectionApply.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("车辆类型").value(tankInspectionApply.getCarType()).valueType(0).build())
                                .addItem(Item.builder().name("本次罐检日期").value(StringUtil.DateFormat(tankInspectionApply.getCheckDt())).valueType(0).build());
                        // A status tag is added only when the record has a status; records with a
                        // null status get no tag.
                        if (tankInspectionApply.getStatus() != null){
                            ProjectUtil.setStatusTag(tt,tankInspectionApply.getStatus());
                        }
                        listData.add(tt);
                    }
                    // The whole page of cards is handed to PageInfo at once.
                    pageinfo.loadSuccess(listData);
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
        // initDate touches title, tabSegment and the other view fields, so the layout must be set
        // up first.
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("罐体年度检测");
        // These visibility settings match tab 0, which is selected below.
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(tabBuilder.setText("发起申请").build(mContext));
        tabSegment.addTab(tabBuilder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // The listener is registered only after this call, so this first selection does not go
        // through it; the visibility set above already covers tab 0.
        tabSegment.selectTab(0);

        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab 0 shows the form and both buttons and hides the list. Tab 1 does the reverse
                // and reloads the list each time it is opened, so records saved in the meantime
                // show up.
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
                        pageinfo.flushPage();
                        break;
                }
            }

            @Override
            public void onDoubleTap(int index) {
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }
        });


        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        // rawData was set to the TankInspectionApply bean in nextPageListener, so this cast
        // matches how the cards are built; only the id is passed on to detail.
        adapter.setOnItemClickListener((adapter1, views, position) -> {
            // 点击单个列表进入详情
            TemplateWindow templateWindow = (TemplateWindow) adapter1.getItem(position);
            TankInspectionApply tankInspectionApply = (TankInspectionApply) templateWindow.getRawData();
            // 跳转详情界面
            detail(tankInspectionApply.getId());
        });
        detailList.setAdapter(adapter);
        // 分页
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
        // Tapping the enlarged photo hides it again.
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });

        // Both maps are read lazily by the pickers' dataCallback. queryCarMap is filled by the
        // thread below and keyed by carNumber, so a duplicate car number keeps only the last row.
        // queryDriverMap is refilled by ProjectUtil.queryDriverList whenever a car is chosen.
        final LinkedHashMap<String,JSONObject> queryDriverMap = new LinkedHashMap<>();
        final LinkedHashMap<String, JSONObject> queryCarMap = new LinkedHashMap<>();

        //首先 先给出来查询 车辆数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute() is a blocking call, so it runs on a worker thread; Android does
                    // not allow network calls on the main thread. If the car picker opens before
                    // this finishes, it sees only the entries added so far.
                    JSONObject jsonObject = RequestBase.create().post("secondMaintainApply/queryCarList", new JSONObject()).execute().body();
                    if (jsonObject == null) {
                        return;
                    }
                    // 获取JSON对象中的数组
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (Object datum : data) {
                        // JSON.toJSON turns each element into a JSONObject whatever its parsed
                        // type, so getString can be used.
                        JSONObject jsonObject1 = (JSONObject) JSON.toJSON(datum);
                        queryCarMap.put(jsonObject1.getString("carNumber"), jsonObject1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Item names double as keys for setEditText and getEditText throughout this class, so
        // renaming an item means changing every lookup that uses it.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content,
                TemplateWindow.builder()
                        .build()
                        .addItem(Item.builder().notice(true).name("车牌号").valueType(12).cls(DataSelectActivity.class).dataCallback(() -> {
                            return JSONObject.of("dataMap", queryCarMap, "key", "carNumber").toJSONString();
                        }).callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // 选择成功后回填车辆信息
                                if (result.getResultCode() == -1) {
                                    JSONObject ApplyCarInfo = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                    insertObject.put("carId", ApplyCarInfo.getInteger("id"));
                                    insertObject.put("carNumber", ApplyCarInfo.getString("carNumber"));
                                    // 车辆类型通过车牌号查询自动带出
                                    insertObject.put("carType", ApplyCarInfo.getString("type"));
                                    dynamicUtil.setEditText("车辆类型", ApplyCarInfo.getString("type"));
                                    dynamicUtil.setEditText("车牌号", ApplyCarInfo.getString("carNumber"));
                                    // 选择完车牌号后，需要根据当前车牌号重置 驾驶员信息
                                    dynamicUtil.setEditText("驾驶员姓名", "");
                                    ProjectUtil.queryDriverList("tankCheckApply/queryDriverList",queryDriverMap, ApplyCarInfo.getInteger("id"));
                                    // 填充上次罐体检测日期
                                    RequestBase.create().post("tankInspectionApply/queryLastDt", new JSONObject() {{
                                        put("carId", ApplyCarInfo.getInteger("id"));
                                    }}).enqueue(new Callback<JSONObject>() {
                                        @Override
                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                            dynamicUtil.setEditText("上次罐体检测日期", (String) response.body().getString("data"));
                                        }
                                        @Override
                                        public void onFailure(Call<JSONObject> call, Throwable t) {

                                        }
                                    });
                                }
                            }
                        }).notice(true).build())
                        // 驾驶员选择后，从接口获取车队长
                        .addItem(Item.builder().notice(true).name("驾驶员姓名").valueType(12).cls(DataSelectActivity.class).dataCallback(() -> {
                            return JSONObject.of("dataMap", queryDriverMap, "key", "realName").toJSONString();
                        }).callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // On RESULT_OK, the driver's name and id are recorded, and the
                                // team leader is then fetched by that user id.
                                if (result.getResultCode() == -1) {
                                    JSONObject data = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                    dynamicUtil.setEditText("驾驶员姓名", data.getString("realName"));
                                    insertObject.put("driverUserName", data.getString("realName"));
                                    insertObject.put("driverUserId", data.getInteger("id"));
                                    // 设置车队长信息
                                    final JSONObject getTeamLeaderReqBody = new JSONObject();
                                    // getIntValue yields 0 when "id" is missing, whereas
                                    // getInteger above would give null.
                                    getTeamLeaderReqBody.put("userId", data.getIntValue("id"));


                                    RequestBase.create().post("secondMaintainApply/queryDeptLeader",getTeamLeaderReqBody).enqueue(new Callback<JSONObject>() {
                                        @Override
                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                            // The same "data" string fills both the read-only team
                                            // leader field and captainUserName in the request
                                            // body.
                                            dynamicUtil.setEditText("车队长", (String) response.body().getString("data"));
                                            insertObject.put("captainUserName", (String) response.body().getString("data"));
                                        }

                                        @Override
                                        public void onFailure(Call<JSONObject> call, Throwable t) {

                                        }
                                    });
                                }
                            }
                        }).notice(true).build())
                        .addItem(Item.builder().name("地点").valueType(5).notice(true).build())
                        .addItem(Item.builder().name("车队长").valueType(5).editDisable(true).build())
                        .addItem(Item.builder().name("车辆类型").valueType(5).editDisable(true).notice(true).build())
                        .addItem(Item.builder().name("上次罐体检测日期").valueType(5).editDisable(true).build())
                        .addItem(Item.builder().name("本次罐体检测日期").valueType(9).notice(true).build())

        );

        // The address item's value_text view is reused as a right-aligned "定位" link that starts a
        // location lookup.
        final TextView textView = (TextView) dynamicUtil.getItemView("地点").findViewById(R.id.value_text);
        textView.setGravity(Gravity.END);
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.buttonselect));
        textView.setText("定位");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a fix, latitude and longitude go into the request body. The address text is
                // built by joining province, city, district, street and location description with
                // no separators.
                ProjectUtil.getLocation(mContext, new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation bdLocation) {
                        bdLocation.getCountry();
                        String province = bdLocation.getProvince();
                        String city = bdLocation.getCity();
                        String district = bdLocation.getDistrict();
                        String street = bdLocation.getStreet();
                        String locationDescribe = bdLocation.getLocationDescribe();
                        Double latitude = bdLocation.getLatitude();
                        Double longitude = bdLocation.getLongitude();
                        insertObject.put("lat", latitude);
                        insertObject.put("lon", longitude);
                        dynamicUtil.setEditText("地点", province + city + district + street + locationDescribe);
                    }
                });
            }
        });
    }

    /**
     * This is the shared request body. Pickers, location, detail() and OnClick all write into it,
     * and it is never cleared, so keys from earlier choices or from a refilled record, including
     * "id", remain until overwritten.
     */
    JSONObject insertObject = new JSONObject();

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        // Back closes the screen, and both buttons share one path. The clicked view is passed to
        // ProjectUtil.apply, which is the only place in this file where the two buttons are told
        // apart.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // 判断本次罐检时间不早于上次时间
                if (StringUtil.isNotBlank(dynamicUtil.getEditText("本次罐体检测日期")) &&
                        StringUtil.isNotBlank(dynamicUtil.getEditText("上次罐体检测日期")) &&
                        StringUtil.str2Date(dynamicUtil.getEditText("本次罐体检测日期")).compareTo(StringUtil.str2Date(dynamicUtil.getEditText("上次罐体检测日期"))) < 0) {
                    Toast("本次罐体检测日期不能小于上次罐体检测日期");
                    return;
                }

                // Text field values are read at submit time. The car type ends up under both
                // "carType" (set by the picker) and "type" (set here).
                insertObject.put("address", dynamicUtil.getEditText("地点"));
                insertObject.put("checkDt", dynamicUtil.getEditText("本次罐体检测日期"));
                insertObject.put("lastCheckDt", dynamicUtil.getEditText("上次罐体检测日期"));
                insertObject.put("type", dynamicUtil.getEditText("车辆类型"));

                // On success the callback receives the saved record's id, opens its detail and
                // closes this screen.
                ProjectUtil.apply(view, "tankInspectionApply/", insertObject, dynamicUtil, tipDialog, (id) -> {
                    detail(id.getInteger("id"));
                    finish();
                });
                break;
        }
    }

    /*查询单条记录并展示详情或回填表单*/
    private void detail(Integer id) {
        // The intent is created up front so the nested callbacks below can add extras to it and
        // start it.
        Intent intent = new Intent(TankInspectionApplyActivity.this, TemplateDetailActivity.class);
        RequestBase.create().post("tankInspectionApply/querySingle",  new JSONObject() {{
            put("id", id);
        }}).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject body = response.body();
                        TankInspectionApply tankInspectionApply = body.getObject("data", TankInspectionApply.class);
                        // 状态为 0 或 5 时回填表单，允许修改并提交
                        if (tankInspectionApply.getStatus() != null && (tankInspectionApply.getStatus() == 0 || tankInspectionApply.getStatus() == 5)) {
                            insertObject.put("id", tankInspectionApply.getId());
                            dynamicUtil.setEditText("车牌号", tankInspectionApply.getCarNumber());
                            dynamicUtil.setEditText("驾驶员姓名", tankInspectionApply.getDriverUserName());
                            dynamicUtil.setEditText("车队长", tankInspectionApply.getCaptainUserName());
                            dynamicUtil.setEditText("车辆类型", tankInspectionApply.getCarType());
                            dynamicUtil.setEditText("上次罐体检测日期", StringUtil.DateFormat(tankInspectionApply.getLastCheckDt()));
                            dynamicUtil.setEditText("本次罐体检测日期", StringUtil.DateFormat(tankInspectionApply.getCheckDt()));
                            dynamicUtil.setEditText("地点", tankInspectionApply.getAddress());
                            insertObject.put("carId", tankInspectionApply.getCarId());
                            insertObject.put("carNumber", tankInspectionApply.getCarNumber());
                            insertObject.put("carType", tankInspectionApply.getCarType());
                            insertObject.put("driverUserName", tankInspectionApply.getDriverUserName());
                            insertObject.put("driverUserId", tankInspectionApply.getDriverUserId());
                            insertObject.put("captainUserName", tankInspectionApply.getCaptainUserName());

                            tabSegment.selectTab(0);
                        } else {
                            // Any other status, including null, builds a read-only card listing
                            // every stored field for TemplateDetailActivity.
                            TemplateWindow data = new TemplateWindow();
                            data.addItem(Item.builder().name("发起人姓名").value(tankInspectionApply.getRealName()).valueType(0).build())
                                    .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(tankInspectionApply.getCreateDt())).valueType(0).build())
                                    .addItem(Item.builder().name("车牌号").value(tankInspectionApply.getCarNumber()).valueType(0).build())
                                    .addItem(Item.builder().name("驾驶员姓名").value(tankInspectionApply.getDriverUserName()).valueType(0).build())
                                    .addItem(Item.builder().name("车队长").value(tankInspectionApply.getCaptainUserName()).valueType(0).build())
                                    .addItem(Item.builder().name("上次罐检日期").value(StringUtil.DateFormat(tankInspectionApply.getLastCheckDt())).valueType(0).build())
                                    .addItem(Item.builder().name("本次罐检日期").value(StringUtil.DateFormat(tankInspectionApply.getCheckDt())).valueType(0).build())
                                    .addItem(Item.builder().name("地点").value(tankInspectionApply.getAddress()).valueType(0).build())
                                    .addItem(Item.builder().name("费用").valueObj(tankInspectionApply.getMoney()).valueType(0).build())
                                    .addItem(Item.builder().name("上传打款截图").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(tankInspectionApply.getBillFileUuids())).build())
                                    .addItem(Item.builder().name("检测/评定单位").value(tankInspectionApply.getCheckFactory()).valueType(0).build())
                                    .addItem(Item.builder().name("检测/评定日期").value(StringUtil.DateFormat(tankInspectionApply.getJudgeDt())).valueType(0).build())
                                    .addItem(Item.builder().name("截止日期").value(StringUtil.DateFormat(tankInspectionApply.getExpireDt())).valueType(0).build())
                                    .addItem(Item.builder().name("报告编号").value(tankInspectionApply.getReportNumber()).valueType(0).build())
                                    .addItem(Item.builder().notice(true).name("等级评定").valueType(0).value(new HashMap<Integer, String>() {{
                                        put(1, "一级");
                                        put(2, "二级");
                                    }}.get(tankInspectionApply.getLevel())).build())
                                    .addItem(Item.builder().name("罐体检测报告附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(tankInspectionApply.getFileList())).build())
                                    .addItem(Item.builder().name("拒绝理由").value(tankInspectionApply.getRejectReason()).valueType(0).build());

                            ProjectUtil.setStatusTag(data, tankInspectionApply.getStatus());
                            intent.putExtra("title", "详情");
                            intent.putExtra("data", JSONObject.toJSONString(data));
                            // 查询审批流程后打开详情
                            RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(tankInspectionApply.getId(),11).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                @Override
                                public void onResponse(Call<RestResponse<List<ApproveUser>>> call2, Response<RestResponse<List<ApproveUser>>> response2) {
                                    if (response2.body() != null && response2.body().getData() != null) {
                                        // 生成流程列表
                                        intent.putExtra("listdata", JSONObject.toJSONString(response2.body().getData()));
                                    }
                                    startActivity(intent);
                                }

                                @Override
                                public void onFailure(Call<RestResponse<List<ApproveUser>>> call2, Throwable t) {
                                    // If the approval query fails, the detail screen still opens,
                                    // just without the approval list.
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    // If querySingle fails, nothing is shown and the form stays as it was.
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }


}
