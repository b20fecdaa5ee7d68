/*
 * Runs a tank daily-check screen with two tabs: a form that creates or edits an application and a
 * paged list of past applications. Car and driver pickers, the location button and reopened list
 * entries all write into the shared insertObject, and the submit or draft button adds the typed
 * address and dates before handing it to ProjectUtil.apply. A background thread fills the driver
 * and car maps that the pickers serialize when opened. List entries with status 0 or 5 load back
 * into the form with their id. Other entries go through detail, which fetches the record and its
 * approval schedule before opening TemplateDetailActivity.
 */
package com.dorsara.wisemana.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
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
import com.dorsara.wisemana.bean.TankCheckApply;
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
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TankCheckApplyActivity extends MyTemplateActivity {
    /**
     * Request body shared by every step of the form: picker callbacks, the list-item click, the
     * location listener and the button handler all write into it. Nothing here clears it, so an
     * "id" put when a record is reopened stays in it for every later submit from this activity
     * instance.
     */
    JSONObject insertObject = new JSONObject();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // initDate reads the inherited views such as title, tabSegment and content, so it runs
        // only after the layout is set.
        initDate();
    }

    private void initDate() {
        title.setText("罐体日常检查");


        tabSegment.setVisibility(View.VISIBLE);

        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        // Tab 0 is the form and tab 1 is the list; the switch in the listener below relies on this
        // insertion order.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(tabBuilder.setText("发起申请").build(mContext));
        tabSegment.addTab(tabBuilder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // The listener is registered only after this call, so the initial selection's visibility
        // comes from the setVisibility calls above and not from case 0.
        tabSegment.selectTab(0);

        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Case 0 shows the form and both buttons. Case 1 hides them, shows the list and
                // flushes pageinfo, so the list is requested again from the start each time that
                // tab is chosen.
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
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
        Map<Integer, String> isTroubleMap = new HashMap<Integer, String>() {
            {
                put(0, "正常");
                put(1, "异常");
            }
        };
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // rawData is the TankCheckApply that NextPage stores in each TemplateWindow, which
                // is what makes this cast hold.
                TankCheckApply apply = (TankCheckApply) ((TemplateWindow) adapter.getItem(position)).getRawData();

                // A status of 0 or 5 reopens the record in the form for editing. Any other status,
                // and a null status, opens the read-only detail instead. For example, status 5
                // fills the form, while status 2 or null calls detail with the id.
                if (apply.getStatus() != null && (apply.getStatus() == 0 || apply.getStatus() == 5)) {
                    // With the record id in the body, the next submit or draft carries that id
                    // along with the form data.
                    insertObject.put("id", apply.getId());
                    dynamicUtil.setEditText("车牌号", apply.getCarNumber());
                    dynamicUtil.setEditText("驾驶员姓名", apply.getDriverUserName());
                    dynamicUtil.setEditText("车队长", apply.getCaptainUserName());

                    dynamicUtil.setEditText("车辆类型", apply.getCarType());
                    dynamicUtil.setEditText("上次罐体检查日期", StringUtil.DateFormat(apply.getLastCheckDt()));
                    dynamicUtil.setEditText("本次罐体检查日期", StringUtil.DateFormat(apply.getCheckDt()));

                    dynamicUtil.setEditText("地点", apply.getAddress());
                    // These are the same keys the car and driver pickers set, so a reopened record
                    // can be submitted without picking again. Address and dates are not copied
                    // here because the button handler reads them from the form at submit time.
                    insertObject.put("carId", apply.getCarId());
                    insertObject.put("carNumber", apply.getCarNumber());
                    insertObject.put("carType", apply.getCarType());
                    insertObject.put("driverUserName", apply.getDriverUserName());
                    insertObject.put("driverUserId", apply.getDriverUserId());
                    insertObject.put("captainUserName", apply.getCaptainUserName());


                    // Switching to tab 0 fires case 0 of the listener, which shows the form that
                    // was just filled.
                    tabSegment.selectTab(0);
                } else {
                    detail(apply.getId());
                }


            }
        });
        detailList.setAdapter(adapter);

        // PageInfo ties nextPageListener, swipeLayout and adapter together. The first flush
        // happens here, so the list is requested at startup even though the form tab is the one
        // shown.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();


        photoView.enable();
        photoView.setAnimaDuring(1);
        // Tapping the enlarged photo hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoView.setVisibility(View.GONE);
            }
        });
        // Keyed by realName and by carNumber, in server order. A duplicate name or plate
        // overwrites the earlier entry, so the last one in the response wins.
        LinkedHashMap<String, JSONObject> queryDriverMap = new LinkedHashMap<>();
        Map<String, JSONObject> queryCarMap = new LinkedHashMap<>();

        // execute() blocks, so both lists are fetched one after the other on a separate thread. A
        // picker opened before the thread finishes serializes whatever the map holds at that
        // moment, which may be nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only IOException is caught. A null body or a missing "data" array throws out
                    // of run and ends the thread, leaving the maps partly filled.
                    retrofit2.Response<JSONObject> response = RequestBase.create().post("secondMaintainApply/queryDriverList", new JSONObject()).execute();
                    retrofit2.Response<JSONObject> response2 = RequestBase.create().post("secondMaintainApply/queryCarList", new JSONObject()).execute();
                    for (Object object : response.body().getJSONArray("data")) {
                        JSONObject j = (JSONObject) JSON.toJSON(object);
                        queryDriverMap.put(j.getString("realName"), j);
                    }
                    for (Object object : response2.body().getJSONArray("data")) {
                        JSONObject j = (JSONObject) JSON.toJSON(object);
                        queryCarMap.put(j.getString("carNumber"), j);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        // Item names double as the keys for dynamicUtil.setEditText, getEditText and getItemView
        // across this class. Renaming a row means changing every string that refers to it.
        TemplateWindow window = TemplateWindow.builder().build();
        window.addItem(Item.builder()
                        .notice(true)
                        .name("车牌号")
                        .valueType(12)
                        .cls(DataSelectActivity.class)
                        .dataCallback(() -> JSONObject.of("dataMap", queryCarMap, "key", "carNumber").toJSONString())
                        .callback(
                                new DynamicUtil.ResultCallback() {
                                    @Override
                                    public void onActivityResult(@NonNull ActivityResult result) {
                                        if (result.getResultCode() == Activity.RESULT_OK) {
                                            // The picker returns the chosen entry as a JSON string
                                            // in the "data" extra. Its id, carNumber and type are
                                            // copied into both insertObject and the form.
                                            JSONObject jsonObject = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                            insertObject.put("carId", jsonObject.getInteger("id"));
                                            insertObject.put("carNumber", jsonObject.getString("carNumber"));
                                            insertObject.put("carType", jsonObject.getString("type"));
                                            dynamicUtil.setEditText("车辆类型", jsonObject.getString("type"));
                                            dynamicUtil.setEditText("车牌号", jsonObject.getString("carNumber"));
                                            // Choosing a car blanks the shown driver name.
                                            // queryDriverList is then called with the tank
                                            // endpoint, queryDriverMap and the new car id.
                                            // driverUserId and driverUserName stay in insertObject
                                            // until a driver is picked again.
                                            dynamicUtil.setEditText("驾驶员姓名", "");
                                            ProjectUtil.queryDriverList("tankCheckApply/queryDriverList", queryDriverMap, jsonObject.getInteger("id"));
                                            //追加上一次罐体检查日期
                                            RequestBase.create().post("tankCheckApply/queryLastDt", new JSONObject() {{
                                                // The previous check date is looked up per car. A
                                                // null result clears the date the field shows.
                                                put("carId", jsonObject.getInteger("id"));
                                            }}).enqueue(new Callback<JSONObject>() {
                                                @Override
                                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                    // The response body is read without a null check,
                                                    // unlike NextPage.
                                                    String data = response.body().getString("data");
                                                    if (data != null) {
                                                        dynamicUtil.setEditText("上次罐体检查日期", data);
                                                    } else {
                                                        // setEditText leaves a row unchanged on "", so the row is
                                                        // emptied directly.
                                                        dynamicUtil.getEditTextMap().get("上次罐体检查日期").setText("");
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<JSONObject> call, Throwable t) {

                                                }
                                            });
                                        }
                                    }
                                }
                        ).notice(true).build())
                .addItem(Item.builder().notice(true)
                        .name("驾驶员姓名")
                        .valueType(12)
                        .cls(DataSelectActivity.class)
                        .dataCallback(() -> JSONObject.of("dataMap", queryDriverMap, "key", "realName").toJSONString())
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(@NonNull ActivityResult result) {
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    // Shows the picked realName and stores both the name and the
                                    // id, so the body holds the id while the form shows only the
                                    // name.
                                    JSONObject jsonObject = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                    dynamicUtil.setEditText("驾驶员姓名", jsonObject.getString("realName"));
                                    insertObject.put("driverUserName", jsonObject.getString("realName"));
                                    insertObject.put("driverUserId", jsonObject.getInteger("id"));

                                    JSONObject params = new JSONObject();
                                    // getIntValue yields 0 when "id" is absent, whereas getInteger
                                    // above yields null.
                                    params.put("userId", jsonObject.getIntValue("id"));
                                    RequestBase.create().post("secondMaintainApply/queryDeptLeader", params).enqueue(new Callback<JSONObject>() {
                                        @Override
                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                            // The captain name from the leader lookup goes both
                                            // into the read-only 车队长 row and into the body under
                                            // captainUserName.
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
                .addItem(Item.builder().name("地点").valueType(5).notice(true).build())
                .addItem(Item.builder().name("车队长").valueType(5).editDisable(true).build())
                .addItem(Item.builder().name("车辆类型").valueType(5).editDisable(true).notice(true).build())
                .addItem(Item.builder().name("上次罐体检查日期").valueType(5).editDisable(true).build())
                .addItem(Item.builder().name("本次罐体检查日期").valueType(9).notice(true).build());


        // Builds the row views inside content from the window, so it must run after every addItem
        // and before getItemView below.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
        // The value_text of the 地点 row is turned into a tappable "定位" (locate) label,
        // right-aligned in the button colour.
        TextView r = dynamicUtil.getItemView("地点").findViewById(R.id.value_text);
        r.setGravity(Gravity.END);
        r.setVisibility(View.VISIBLE);
        r.setTextColor(getResources().getColor(R.color.buttonselect));
        r.setText("定位");
        r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a fix, latitude and longitude go only into insertObject, while the readable
                // address goes into the 地点 field, where it can still be edited before submit.
                ProjectUtil.getLocation(mContext, new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation bdLocation) {
                        String country = bdLocation.getCountry();          //国家
                        String province = bdLocation.getProvince();        //省份
                        String city = bdLocation.getCity();                //市区
                        String district = bdLocation.getDistrict();        //区县
                        String street = bdLocation.getStreet();            //街道
                        String locationDescribe = bdLocation.getLocationDescribe();    //位置描述信息
                        Double lat = bdLocation.getLatitude();             //纬度
                        Double lon = bdLocation.getLongitude();            //经度
                        insertObject.put("lat", lat);
                        insertObject.put("lon", lon);
                        // Parts are joined with no separator. Java string concatenation turns a
                        // null part into the text "null", so a null city with province "A" gives
                        // "Anull…".
                        dynamicUtil.setEditText("地点", province + city + district + street + locationDescribe);
                    }
                });
            }
        });


    }

    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            // Called by pageinfo with the page number and size to request. Each page of records is
            // turned into list cards.
            JSONObject object = new JSONObject();
            object.put("pageSize", pageSize);
            object.put("currentPage", currentPage);
            RequestBase.create()
                    .post("tankCheckApply/listByPage", object)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // A missing body or "data" object counts as a failed load, the same as
                            // a network failure.
                            if (response.body() == null || response.body().getJSONObject("data") == null) {
                                pageinfo.loadFail();
                                return;
                            }
                            JSONArray array = response.body().getJSONObject("data").getJSONArray("list");
                            List<TankCheckApply> tankCheckApplies = JSON.parseArray(array.toJSONString(), TankCheckApply.class);
                            List<TemplateWindow> templateWindows = new ArrayList<>();
                            tankCheckApplies.forEach(tankCheckApply -> {
                                // Each card's title is the applicant name followed by "发起的罐体日常检查",
                                // its time is the formatted creation date, and the raw record is
                                // kept for the item click.
                                TemplateWindow templateWindow = TemplateWindow.builder()
                                        .title(tankCheckApply.getRealName() + "发起的罐体日常检查")
                                        .time(StringUtil.DateFormat(tankCheckApply.getCreateDt()))
                                        .rawData(tankCheckApply)
                                        .build();
                                templateWindow
                                        .addItem(Item.builder().name("车牌号").value(tankCheckApply.getCarNumber()).valueType(0).build())
                                        .addItem(Item.builder().name("车队长").value(tankCheckApply.getCaptainUserName()).valueType(0).build())
                                        .addItem(Item.builder().name("罐检日期").value(StringUtil.DateFormat(tankCheckApply.getCheckDt())).valueType(0).build());
                                // The status tag is only set when a status exists, so records with
                                // a null status show no tag.
                                if (tankCheckApply.getStatus() != null) {
                                    ProjectUtil.setStatusTag(templateWindow, tankCheckApply.getStatus());
                                }
                                templateWindows.add(templateWindow);
                            });


                            pageinfo.loadSuccess(templateWindows);
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            pageinfo.loadFail();
                        }
                    });
        }
    };

    @OnClick({R.id.button2, R.id.button1, R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Both buttons go through the same checks and fields. The clicked view is passed to
            // ProjectUtil.apply, and it is the only thing that differs between them here.
            case R.id.button2:
            case R.id.button1:
                // The order check applies only when both dates are filled. When either one is
                // blank, submission goes ahead. A current date one day before the last date is
                // rejected with a toast. Equal dates pass, because compareTo returns 0, which is
                // not below 0.
                if (StringUtil.isNotBlank(dynamicUtil.getEditText("本次罐体检查日期")) && StringUtil.isNotBlank(dynamicUtil.getEditText("上次罐体检查日期"))
                        && StringUtil.str2Date(dynamicUtil.getEditText("本次罐体检查日期")).compareTo(StringUtil.str2Date(dynamicUtil.getEditText("上次罐体检查日期"))) < 0) {
                    Toast("本次罐体检查日期不能小于上次罐体检查日期");
                    return;
                }
                // Address and both dates are read from the form at this moment, so typed edits are
                // included. lat and lon come only from the location button.
                insertObject.put("address", dynamicUtil.getEditText("地点"));
                insertObject.put("checkDt", dynamicUtil.getEditText("本次罐体检查日期"));
                insertObject.put("lastCheckDt", dynamicUtil.getEditText("上次罐体检查日期"));
                // On success, the returned id is passed to detail and the activity finishes right
                // away. detail's requests keep running, and the detail screen opens when they
                // answer.
                ProjectUtil.apply(v, "tankCheckApply/", insertObject, dynamicUtil, tipDialog, data -> {
                    detail(data.getInteger("id"));
                    finish();
                });
                break;
            case R.id.back:
                finish();
                break;

        }

    }

    private void detail(Integer id) {
        // Maps 0 and 1 to 正常 and 异常 for the yes/no check fields. Any other value, or null, leaves
        // the row value null.
        Map<Integer, String> isTroubleMap = new HashMap<Integer, String>() {
            {
                put(0, "正常");
                put(1, "异常");
            }
        };
        // The intent is created up front and filled in the nested callbacks, because the title,
        // data and approval list arrive only after two requests.
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        RequestBase.create().post("tankCheckApply/querySingle", new JSONObject() {
            {
                put("id", id);
            }
        }).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The record is parsed from "data". The rows below read it without a null check.
                TankCheckApply tankCheckApply = response.body().getObject("data", TankCheckApply.class);

                TemplateWindow windows = new TemplateWindow();
                windows.addItem(Item.builder().name("发起人姓名").value(tankCheckApply.getRealName()).valueType(0).build())
                        .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(tankCheckApply.getCreateDt())).valueType(0).build())
                        .addItem(Item.builder().name("车牌号").value(tankCheckApply.getCarNumber()).valueType(0).build())
                        .addItem(Item.builder().name("车辆类型").value(tankCheckApply.getCarType()).valueType(0).build())
                        .addItem(Item.builder().name("驾驶员姓名").value(tankCheckApply.getDriverUserName()).valueType(0).build())
                        .addItem(Item.builder().name("车队长").value(tankCheckApply.getCaptainUserName()).valueType(0).build())
                        .addItem(Item.builder().name("地点").value(tankCheckApply.getAddress()).valueType(0).build())
                        .addItem(Item.builder().name("上次罐体检查日期").value(StringUtil.DateFormat(tankCheckApply.getLastCheckDt())).valueType(0).build())
                        .addItem(Item.builder().name("本次罐体检查日期").value(StringUtil.DateFormat(tankCheckApply.getCheckDt())).valueType(0).build())
                        .addItem(Item.builder().name("罐体有无破损").value(isTroubleMap.get(tankCheckApply.getIsBreak())).valueType(0).build())
                        .addItem(Item.builder().name("罐体破损原因").value(tankCheckApply.getBreakReason()).valueType(0).build())
                        .addItem(Item.builder().name("罐体整洁情况").value(isTroubleMap.get(tankCheckApply.getIsClean())).valueType(0).build())
                        .addItem(Item.builder().name("罐体整洁异常原因").value(tankCheckApply.getCleanReason()).valueType(0).build())
                        .addItem(Item.builder().name("罐体灯光情况").value(isTroubleMap.get(tankCheckApply.getLightIsBreak())).valueType(0).build())
                        .addItem(Item.builder().name("罐体灯光异常情况").value(tankCheckApply.getLightBreakReason()).valueType(0).build())
                        .addItem(Item.builder().name("车辆标志牌是否齐全有效").value(isTroubleMap.get(tankCheckApply.getIsSignBoard())).valueType(0).build())
                        .addItem(Item.builder().name("标志牌异常原因").value(tankCheckApply.getSignBoardReason()).valueType(0).build())
                        .addItem(Item.builder().name("反光条和标志是否完整").value(isTroubleMap.get(tankCheckApply.getIsReflectiveStripe())).valueType(0).build())
                        .addItem(Item.builder().name("反光条和标志异常原因").value(tankCheckApply.getReflectiveStripeReason()).valueType(0).build())
                        .addItem(Item.builder().name("是否有反光牌").value(isTroubleMap.get(tankCheckApply.getIsReflector())).valueType(0).build())
                        .addItem(Item.builder().name("反光牌异常").value(tankCheckApply.getReflector()).valueType(0).build())
                        .addItem(Item.builder().name("后保险杠是否合格").value(isTroubleMap.get(tankCheckApply.getIsBumper())).valueType(0).build())
                        .addItem(Item.builder().name("后保险杠异常").value(tankCheckApply.getBumperReason()).valueType(0).build())
                        .addItem(Item.builder().name("静电接地是否有效").value(isTroubleMap.get(tankCheckApply.getIsGrounding())).valueType(0).build())
                        .addItem(Item.builder().name("静电接地异常").value(tankCheckApply.getGroundingReason()).valueType(0).build())
                        .addItem(Item.builder().name("罐体两边防护网是否完整").value(isTroubleMap.get(tankCheckApply.getIsProtectiveNet())).valueType(0).build())
                        .addItem(Item.builder().name("防护网异常原因").value(tankCheckApply.getProtectiveNetReason()).valueType(0).build())
                        .addItem(Item.builder().name("轮胎是否符合行车安全要求").value(isTroubleMap.get(tankCheckApply.getIsDrivingSafety())).valueType(0).build())
                        .addItem(Item.builder().name("轮胎行车安全要求异常").value(tankCheckApply.getDrivingSafetyReason()).valueType(0).build())
                        .addItem(Item.builder().name("泄油阀是否安全有效").value(isTroubleMap.get(tankCheckApply.getIsDrainValve())).valueType(0).build())
                        .addItem(Item.builder().name("泄油阀异常").value(tankCheckApply.getDrainValveReason()).valueType(0).build())
                        .addItem(Item.builder().name("其他").value(tankCheckApply.getOther()).valueType(0).build())
                        .addItem(Item.builder().name("处理意见").value(tankCheckApply.getHandle()).valueType(0).build())
                        .addItem(Item.builder().name("整改结果").value(tankCheckApply.getResult()).valueType(0).build())
                        .addItem(Item.builder().name("是否有异常").value(new HashMap<Integer, String>() {
                            {
                                put(0, "无");
                                put(1, "有");
                            }
                        }.get(tankCheckApply.getIsTrouble())).valueType(0).build())
                        .addItem(Item.builder().name("拒绝原因").value(tankCheckApply.getRejectReason()).valueType(0).build());
                // The three attachment lists are each turned into a file-path value by
                // ProjectUtil.getFilePath and shown as non-editable rows.
                windows = windows.addItem(Item.builder().name("检查附件").value(
                                ProjectUtil.getFilePath(tankCheckApply.getFileList()))
                                .valueType(6).editDisable(true).build()
                        ).addItem(Item.builder().name("检查人签名附件").value(
                                ProjectUtil.getFilePath(tankCheckApply.getCheckApplyFileList()))
                                .valueType(6).editDisable(true).build()
                        ).addItem(Item.builder().name("复核人签名附件").value(
                                ProjectUtil.getFilePath(tankCheckApply.getCheckFileList()))
                                .valueType(6).editDisable(true).build()
                        );
                // Unlike the list cards, this call is made even when the status is null.
                ProjectUtil.setStatusTag(windows, tankCheckApply.getStatus());
                intent.putExtra("title", "详情");
                // The whole window is passed as a JSON string under "data" with the title "详情"
                // (details).
                intent.putExtra("data", JSONObject.toJSONString(windows));
                // The approval schedule is looked up by the record id with the type argument 12.
                // listdata is attached only when the body and its data are present.
                RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(tankCheckApply.getId(), 12).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                    @Override
                    public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            intent.putExtra("listdata", JSONObject.toJSONString(response.body().getData()));
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                        // The detail screen still opens when the approval lookup fails, just
                        // without listdata. So once querySingle answers, the screen always opens.
                        TankCheckApplyActivity.this.startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
