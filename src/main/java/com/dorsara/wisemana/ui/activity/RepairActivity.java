/*
 * Shows a repair-application form, fills a shared JSON request body from pickers, location and
 * text fields, and posts it. initDate first loads driver and car lists into maps on a worker
 * thread; those maps feed the selection screens. It then builds the form through DynamicUtil and,
 * when the launching intent carries a "data" JSON string, prefills car, driver and team leader.
 * OnClick validates the form, copies the text fields into insertObject, uploads the selected media
 * through ProjectUtil.upFile and only then posts the body. The detail method loads an existing
 * record and either refills this form for editing or opens TemplateDetailActivity with a read-only
 * template and the approval list.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baidu.location.BDLocation;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.RepairApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.BdLocationUtil;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form items are looked up by their display name everywhere (setEditText, getEditText, setDisplay,
 * getItemView), so a label changed in the template must be changed at every call site too.
 */
public class RepairActivity extends MyTemplateActivity {
    /**
     * Request body shared by the pickers, the location callback, the prefill path, detail and
     * submit; each writes its own keys, and the last write to a key wins.
     */
    JSONObject insertObject = new JSONObject();
    /**
     * Sent as "id" on submit; getIntExtra yields 0 when the launching intent has no "jobId" extra.
     */
    Integer jobId;
    /**
     * Endpoint path for submit; when null, OnClick falls back to "departApply/drvingRepair".
     */
    String url;
    /**
     * Optional JSON string read by initDate for prefill, with keys carId, carNumber, carType,
     * realName and driverUserId.
     */
    String data;
    // 页面初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the extras are read and before initDate builds the form into
        // it.
        initContentView(R.layout.activity_template);
        jobId = getIntent().getIntExtra("jobId", 0);
        url = getIntent().getStringExtra("url");
        data = getIntent().getStringExtra("data");
        // 数据初始化
        initDate();
    }

    /**
     * Configures the header and buttons, starts the list loads, builds the form, wires the
     * location button and applies any prefill, in that order; the form must exist before
     * dynamicUtil is used below.
     */
    private void initDate() {
        title.setText("维修申请（内嵌）");
        content.setVisibility(View.VISIBLE);
        // Only button2 (submit) is shown; button1 is labelled but hidden, and OnClick sends both
        // down the same submit path.
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.GONE);
        button1.setText("存为草稿");
        photoView.enable();//开始使用
        photoView.setAnimaDuring(1);
        // Tapping the enlarged photo view hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });
        // Keyed by realName and carNumber so the selection screen can show names. A repeated key
        // keeps its first position but takes the later object; for example, two drivers with the
        // same name leave only the second one selectable.
        LinkedHashMap<String, JSONObject> queryDriverMap = new LinkedHashMap<String, JSONObject>();
        LinkedHashMap<String, JSONObject> queryCarMap = new LinkedHashMap<String, JSONObject>();
        // Retrofit's synchronous execute() is not allowed on Android's main thread, so both lists
        // load here, one after the other. The form is built without waiting, so a picker opened
        // before this finishes sees a partial or empty map.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<JSONObject> queryDriverListResponse = RequestBase.create().post("secondMaintainApply/queryDriverList", new JSONObject()).execute();
                    Response<JSONObject> queryCarListResponse = RequestBase.create().post("secondMaintainApply/queryCarList", new JSONObject()).execute();
                    // A null body, which Retrofit gives for a non-2xx reply, leaves the matching
                    // map empty.
                    if (queryDriverListResponse.body() != null) {
                        for (Object o : queryDriverListResponse.body().getJSONArray("data")) {
                            // JSON.toJSON turns each array element into a JSONObject so that
                            // fields can be read by name.
                            JSONObject jsonObject = (JSONObject) JSON.toJSON(o);
                            queryDriverMap.put(jsonObject.getString("realName"), jsonObject);
                        }
                    }
                    if (queryCarListResponse.body() != null) {
                        for (Object o : queryCarListResponse.body().getJSONArray("data")) {
                            JSONObject jsonObject = (JSONObject) JSON.toJSON(o);
                            queryCarMap.put(jsonObject.getString("carNumber"), jsonObject);
                        }
                    }
                } catch (IOException e) {
                    // An I/O failure is only logged; the maps keep whatever was added before it.
                    e.printStackTrace();
                }
            }
        }).start();

        // Each Item's name is the key DynamicUtil uses for later reads and writes. Items with
        // notice(true) are the ones flagged by the template; the numeric valueType values select
        // widget kinds inside DynamicUtil.
        TemplateWindow templateWindow = TemplateWindow.builder()
                .rawData("会议主题")
                .build()
                .addItem(Item.builder()//选择车辆
                        .notice(true)
                        .name("车牌号")
                        .valueType(12)
                        .cls(DataSelectActivity.class)
                        .dataCallback(() -> JSONObject.of("dataMap", queryCarMap, "key", "carNumber").toJSONString())
                        .callback(new DynamicUtil.ResultCallback(){
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // Only a RESULT_OK return is used; the picked entry comes back as
                                // a JSON string in the "data" extra.
                                if (result.getResultCode() == RESULT_OK) {
                                    JSONObject jsonObject = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                    // The car entry's "type" field is stored as carType, next to
                                    // its id and number.
                                    insertObject.put("carId",jsonObject.getInteger("id"));
                                    insertObject.put("carNumber",jsonObject.getString("carNumber"));
                                    insertObject.put("carType",jsonObject.getString("type"));
                                    dynamicUtil.setEditText("车牌号",jsonObject.getString("carNumber"));
                                    // The driver name shown is blanked because the previous driver
                                    // may not belong to the new car.
                                    dynamicUtil.setEditText("驾驶员姓名","");
                                    // Hands the shared driver map and the new car id to
                                    // ProjectUtil.queryDriverList, so the driver picker works on
                                    // that same map.
                                    ProjectUtil.queryDriverList(queryDriverMap, jsonObject.getInteger("id"));
                                }
                            }
                        })
                        .build())
                .addItem(Item.builder()//选择驾驶员
                        .notice(true)
                        .name("驾驶员姓名")
                        .valueType(12)
                        .cls(DataSelectActivity.class)
                        .dataCallback(() -> JSONObject.of("dataMap", queryDriverMap,"key","realName").toJSONString())
                        .callback(new DynamicUtil.ResultCallback(){
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // Picking a driver also triggers the team-leader lookup below, so
                                // leader and driver stay paired.
                                if (result.getResultCode() == RESULT_OK) {
                                    JSONObject jsonObject = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                    dynamicUtil.setEditText("驾驶员姓名",jsonObject.getString("realName"));
                                    insertObject.put("driverUserName",jsonObject.getString("realName"));
                                    insertObject.put("driverUserId",jsonObject.getInteger("id"));
                                    JSONObject jsonObject2 = new JSONObject();
                                    // getIntValue gives 0 for a missing id instead of null, so the
                                    // request always has a numeric userId.
                                    jsonObject2.put("userId",jsonObject.getIntValue("id"));
                                    // enqueue runs asynchronously, and Retrofit on Android
                                    // delivers the callback on the main thread, where updating the
                                    // form is allowed.
                                    RequestBase.create().post("secondMaintainApply/queryDeptLeader",jsonObject2).enqueue(new Callback<JSONObject>() {
                                        @Override
                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                            // With no body the leader field keeps its previous
                                            // value; a failure is ignored.
                                            if (response.body() == null) {return;}
                                            // The reply's "data" field is the leader name as a
                                            // plain string; it is shown and also stored as
                                            // captainUserName.
                                            dynamicUtil.setEditText("车队长",response.body().getString("data"));
                                            insertObject.put("captainUserName",response.body().getString("data"));
                                        }

                                        @Override
                                        public void onFailure(Call<JSONObject> call, Throwable t) {

                                        }
                                    });
                                }
                            }
                        })
                        .build()
                )
                .addItem(Item.builder()//车队长
                        .name("车队长")
                        .valueType(5)
                        .build()
                )
                .addItem(Item.builder()//维修日期
                        .name("维修日期")
                        .valueType(9)
                        .notice(true)
                        .build()
                )
                .addItem(Item.builder()//需维修部件位置（照片/视频）
                        .name("需维修部件位置（照片/视频）")
                        .valueType(6)
                        .selectFileType(DynamicUtil.SelectFileType.SHOOTVIDEOANDIMAGE)
                        .build()
                )
                .addItem(Item.builder()//类型选择
                        .name("维修类型")
                        .valueType(8)
                        .textSelectMap(new LinkedHashMap<String, JSONObject>(){{put("主要部件", JSONObject.of("value",0));put("零部件",JSONObject.of("value",1));}})
                        .notice(true)
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView textView, int p, Object data, JSONObject jsonObject) {
                                // The picker supplies the label as data and the mapped object as
                                // jsonObject; the label is shown and the number goes into
                                // insertObject under "type".
                                textView.setText(data.toString());
                                insertObject.put("type",jsonObject.getInteger("value"));
                                // Value 0 shows the five component detail items and any other
                                // value hides them. For example, picking the second label gives
                                // value 1, so setDisplay(..., false) runs for all five.
                                dynamicUtil.setDisplay("部件名称",jsonObject.getInteger("value") == 0);
                                dynamicUtil.setDisplay("生产厂名称",jsonObject.getInteger("value") == 0);
                                dynamicUtil.setDisplay("维修单位",jsonObject.getInteger("value") == 0);
                                dynamicUtil.setDisplay("型号规格",jsonObject.getInteger("value") == 0);
                                dynamicUtil.setDisplay("部件编号",jsonObject.getInteger("value") == 0);
                            }
                        })
                        .build()
                )
                .addItem(Item.builder()//部件名称
                        .name("部件名称")
                        .valueType(5)
                        .notice(true)
                        .visibility(View.GONE)
                        .build()
                )
                .addItem(Item.builder()//生产厂名称
                        .name("生产厂名称")
                        .valueType(5)
                        .notice(true)
                        .visibility(View.GONE)
                        .build()
                )
                .addItem(Item.builder()//维修单位
                        .name("维修单位")
                        .valueType(5)
                        .notice(true)
                        .visibility(View.GONE)
                        .build()
                )
                .addItem(Item.builder()//型号规格
                        .name("型号规格")
                        .valueType(5)
                        .notice(true)
                        .visibility(View.GONE)
                        .build()
                )
                .addItem(Item.builder()//部件编号
                        .name("部件编号")
                        .valueType(5)
                        .notice(true)
                        .visibility(View.GONE)
                        .build()
                )
                .addItem(Item.builder()//问题描述
                        .name("问题描述")
                        .valueType(5)
                        .notice(true)
                        .build()
                )
                .addItem(Item.builder()//维修地址
                        .name("维修地址")
                        .valueType(5)
                        .notice(true)
                        .build()
                );
        // Inflates the template into content and returns the helper used for every later item
        // lookup, so nothing above may touch dynamicUtil before this line runs.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
        // The value_text view of the address item becomes a right-aligned "定位" button that
        // triggers a location lookup.
        TextView location = (TextView) dynamicUtil.getItemView("维修地址").findViewById(R.id.value_text);
        location.setGravity(Gravity.END);
        location.setVisibility(View.VISIBLE);
        location.setTextColor(getResources().getColor(R.color.buttonselect));
        location.setText("定位");
        // ProjectUtil.getLocation is given a listener; its callback writes the coordinates and a
        // readable address.
        location.setOnClickListener(v -> ProjectUtil.getLocation(mContext, new BdLocationUtil.MyLocationListener() {//百度定位
            @Override
            public void myLocation(BDLocation myLocation) {
                // The country is read but not used.
                myLocation.getCountry();                           /* 国家***/
                String province =myLocation.getProvince();               /* 省    **/
                String city =myLocation.getCity();                    /* 市    **/
                String district =myLocation.getDistrict();               /* 县    **/
                String street =myLocation.getStreet();                 /* 街道 **/
                String locationDescribe =myLocation.getLocationDescribe();       /* 位置描述 **/
                Double latitude =myLocation.getLatitude();               /* 纬度***/
                Double longitude =myLocation.getLongitude();              /* 经度 */
                // Latitude and longitude are stored as Doubles under lat and lon alongside the
                // text address.
                insertObject.put("lat",latitude);
                insertObject.put("lon",longitude);
                // The parts are joined with no separator, and Java string concatenation writes any
                // null part as the text "null".
                dynamicUtil.setEditText("维修地址", province+city+district+street+locationDescribe);

            }
        }));
        // Prefill mirrors the two picker callbacks: car first, then that car's driver list, then
        // the driver, then the leader lookup.
        if (data != null) {
            JSONObject jsonObject = JSONObject.parseObject(data);
            insertObject.put("carId",jsonObject.getInteger("carId"));
            insertObject.put("carNumber",jsonObject.getString("carNumber"));
            // carType is added only when the passed data has it, so no null carType key is
            // written.
            if (jsonObject.getString("carType") != null) {
                insertObject.put("carType",jsonObject.getString("carType"));
            }
            dynamicUtil.setEditText("车牌号",jsonObject.getString("carNumber"));
            // Same hand-off to ProjectUtil.queryDriverList as the car picker, using the passed car
            // id.
            ProjectUtil.queryDriverList(queryDriverMap, jsonObject.getInteger("carId"));
            dynamicUtil.setEditText("驾驶员姓名",jsonObject.getString("realName"));
            insertObject.put("driverUserName",jsonObject.getString("realName"));
            insertObject.put("driverUserId",jsonObject.getInteger("driverUserId"));
            JSONObject jsonObject2 = new JSONObject();
            // A missing driverUserId becomes 0 through getIntValue.
            jsonObject2.put("userId",jsonObject.getIntValue("driverUserId"));
            // Same leader lookup as the driver picker; the reply's "data" string fills the leader
            // item and captainUserName, and a failure is ignored.
            RequestBase.create().post("secondMaintainApply/queryDeptLeader", jsonObject2).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    dynamicUtil.setEditText("车队长",response.body().getString("data"));
                    insertObject.put("captainUserName",response.body().getString("data"));
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {

                }
            });
        }

    }

    /**
     * One handler covers the back button and both action buttons; button1 falls through to the
     * button2 case.
     */
    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.button1://存草稿
            case R.id.button2://提交
                // If dynamicUtil.check() returns false, the method returns before the dialog opens
                // or any request is made.
                if (!dynamicUtil.check()){return;}
                // The dialog stays up through the upload and the POST, and each response branch
                // below dismisses it.
                tipDialog.show();
                // Text fields are read only at submit time; picker values (car, driver, type,
                // leader) and coordinates are already in insertObject from their callbacks.
                insertObject.put("component", dynamicUtil.getEditText("部件名称"));
                insertObject.put("produceFactory", dynamicUtil.getEditText("生产厂名称"));
                insertObject.put("repairFactory", dynamicUtil.getEditText("维修单位"));
                insertObject.put("repairDt", dynamicUtil.getEditText("维修日期"));
                insertObject.put("model", dynamicUtil.getEditText("型号规格"));
                insertObject.put("componentNumber", dynamicUtil.getEditText("部件编号"));
                insertObject.put("questionDesc", dynamicUtil.getEditText("问题描述"));
                insertObject.put("address", dynamicUtil.getEditText("维修地址"));
                // Uses jobId, which is 0 when the launching intent gave none.
                insertObject.put("id", jobId);
                // The POST is built inside the upFile callback, so it is sent only after
                // ProjectUtil.upFile has handled the selected paths; "videoFileUuids" is the key
                // name passed to it with insertObject.
                ProjectUtil.upFile(activity, dynamicUtil.getSelectFilePath("需维修部件位置（照片/视频）"), insertObject,"videoFileUuids",() -> {
                    // Posts to the intent-supplied url, or "departApply/drvingRepair" when none
                    // was given.
                    RequestBase.create().post(url == null ? "departApply/drvingRepair" : url, insertObject).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // Success needs both a body and code 200 inside it; an HTTP success
                            // whose body holds another code takes the else branch.
                            if (response.body() != null && response.body().getIntValue("code") == 200) {
                                Toast("提交成功");
                                tipDialog.dismiss();
                                // The form is cleared before finish so its values are not kept.
                                dynamicUtil.clear();
                                finish();
                            } else {
                                // Shows the server's message when a body exists, otherwise a
                                // generic failure text.
                                Toast(response.body() == null ? "提交失败" : response.body().getString("message"));
                                tipDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            // Network or conversion failure: logged, dialog closed, failure toast
                            // shown.
                            t.printStackTrace();
                            tipDialog.dismiss();
                            Toast("提交失败");
                        }
                    });
                });


                break;
            case R.id.back://返回
                // Back closes the screen without saving anything.
                finish();
                break;
            default:;
        }
    }

    /**
     * 查看
     * @param dataId 单据id
     * @param isChange 单据状态是否可修改（状态为 0 或 5 时可修改）
     */
    private void detail(Integer dataId, boolean isChange) {
        // The intent is created up front so the nested callbacks can add extras and start it once
        // the data arrives.
        Intent intent = new Intent(this,TemplateDetailActivity.class);
        // Double-brace JSONObject whose only key is the record id.
        RequestBase.create().post("repairApply/querySingle",new JSONObject(){{put("id",dataId);}}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The body's "data" object is bound to RepairApply.
                JSONObject jsonObject = response.body();
                RepairApply data = jsonObject.getObject("data", RepairApply.class);
                // Refills this form only when isChange is true and status is 0 or 5; a null status
                // goes to the read-only branch. For example, isChange true with status 3 opens the
                // detail screen.
                if (isChange && data.getStatus() != null && (data.getStatus() == 0 || data.getStatus() == 5)) {
                    // The record's id and the values below are written into insertObject, so
                    // fields that have no form item, such as cost, go out with the next submit.
                    insertObject.put("id", data.getId());
                    dynamicUtil.setEditText("驾驶员姓名",data.getDriverUserName());
                    dynamicUtil.setEditText("车牌号",data.getCarNumber());
                    dynamicUtil.setEditText("部件名称",data.getComponent());
                    dynamicUtil.setEditText("车队长",data.getCaptainUserName());
                    dynamicUtil.setEditText("维修日期", StringUtil.DateFormat(data.getRepairDt()));
                    dynamicUtil.setSelectFile("需维修部件位置（照片/视频）", ProjectUtil.getFilePathLists(data.getVideoFileList()));
                    // Reverses the type mapping: 0 gives the first label, 1 the second, and any
                    // other value, null included, gives null.
                    dynamicUtil.setEditText("维修类型", new HashMap<Integer, String>(){{put(0,"主要部件");put(1,"零部件");}}.get(data.getType()));
                    dynamicUtil.setEditText("部件名称",data.getComponent());
                    dynamicUtil.setEditText("生产厂名称",data.getProduceFactory());
                    dynamicUtil.setEditText("维修单位",data.getRepairFactory());
                    dynamicUtil.setEditText("型号规格", data.getModel());
                    dynamicUtil.setEditText("部件编号",data.getComponentNumber());
                    dynamicUtil.setEditText("问题描述", data.getQuestionDesc());
                    dynamicUtil.setEditText("维修地址", data.getAddress());
                    insertObject.put("component", data.getComponent());
                    insertObject.put("produceFactory", data.getProduceFactory());
                    insertObject.put("repairFactory", data.getRepairFactory());
                    insertObject.put("model", data.getModel());
                    insertObject.put("componentNumber", data.getComponentNumber());
                    insertObject.put("cost", data.getCost());
                    insertObject.put("type", data.getType());
                    insertObject.put("driverUserName", data.getDriverUserName());
                    insertObject.put("driverUserId", data.getDriverUserId());
                    insertObject.put("captainUserName", data.getCaptainUserName());
                    insertObject.put("carId", data.getCarId());
                    insertObject.put("carNumber", data.getCarNumber());
                    // Switches tabSegment to its first tab after the form has been filled.
                    tabSegment.selectTab(0);
                } else {
                    // Read-only view: text rows use valueType 0, and the attachment rows use 6
                    // with editDisable(true).
                    TemplateWindow window = new TemplateWindow();
                    window.addItem(Item.builder()//发起人姓名
                            .name("发起人姓名")
                            .value(data.getUserName())
                            .valueType(0)
                            .build())
                            .addItem(Item.builder()//发起时间
                                    .name("发起时间")
                                    .value(StringUtil.DateTimeFormat(data.getCreateDt()))
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//车牌号
                                    .name("车牌号")
                                    .value(data.getCarNumber())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//驾驶员
                                    .name("驾驶员")
                                    .value(data.getDriverUserName())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//维修日期
                                    .name("维修日期")
                                    .value(StringUtil.DateFormat(data.getRepairDt()))
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//车队长
                                    .name("车队长")
                                    .value(data.getCaptainUserName())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//所属车队
                                    .name("所属车队")
                                    .value(data.getCaptainDeptName())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//地点
                                    .name("地点")
                                    .value(data.getAddress())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//问题描述
                                    .name("问题描述")
                                    .valueObj(data.getQuestionDesc())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//部件名称
                                    .name("部件名称")
                                    .value(data.getComponent())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//维修类型
                                    .name("维修类型")
                                    .value(new HashMap<Integer, String>(){{put(0,"主要部件");put(1,"零部件");}}.get(data.getType()))
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//部件编号
                                    .name("部件编号")
                                    .value(data.getComponentNumber())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//型号规格
                                    .name("型号规格")
                                    .value(data.getModel())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//生产厂名称
                                    .name("生产厂名称")
                                    .value(data.getProduceFactory())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//维修单位
                                    .name("维修单位")
                                    .value(data.getRepairFactory())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//费用（元）
                                    .name("费用（元）")
                                    .valueObj(data.getCost())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//拒绝理由
                                    .name("拒绝理由")
                                    .value(data.getRejectReason())
                                    .valueType(0)
                                    .build())
                            .addItem(Item.builder()//需维修附件
                                    .name("需维修附件")
                                    .valueType(6)
                                    .value(ProjectUtil.getFilePath(data.getVideoFileList()))
                                    .editDisable(true)
                                    .build())
                            .addItem(Item.builder()//维修后附件
                                    .name("维修后附件")
                                    .valueType(6)
                                    .value(ProjectUtil.getFilePath(data.getRepairFileList()))
                                    .editDisable(true)
                                    .build())
                            .addItem(Item.builder()//凭证附件
                                    .name("凭证附件")
                                    .valueType(6)
                                    .value(ProjectUtil.getFilePath(data.getBillFileList()))
                                    .editDisable(true)
                                    .build())
                            .addItem(Item.builder()//车队长签字
                                    .name("车队长签字")
                                    .valueType(6)
                                    .value(ProjectUtil.getFilePath(data.getCaptainSignFileList()))
                                    .editDisable(true)
                                    .build())
                            .addItem(Item.builder()//机务科签字
                                    .name("机务科签字")
                                    .valueType(6)
                                    .value(ProjectUtil.getFilePath(data.getDriverSignFileList()))
                                    .editDisable(true)
                                    .build());
                    // ProjectUtil.setStatusTag is given the window and the record status before
                    // the window is serialized.
                    ProjectUtil.setStatusTag(window, data.getStatus());
                    intent.putExtra("title", "详情");
                    // The whole window is passed as a JSON string in the "data" extra, with "详情"
                    // as the title.
                    intent.putExtra("data", JSONObject.toJSONString(window));
                    // Loads the approval schedule for this record id with type argument 8. The
                    // detail screen opens in every case: listdata is added only when the reply has
                    // data, and a failure opens it without that extra.
                    RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(data.getId(),8).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                        @Override
                        public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                            if (response.body() != null && response.body().getData() != null) {
                                intent.putExtra("listdata", JSONObject.toJSONString(response.body().getData()));
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                            startActivity(intent);
                        }
                    });

                }

            }

            // If loading the record fails, nothing is shown and no screen opens.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });


    }
}
