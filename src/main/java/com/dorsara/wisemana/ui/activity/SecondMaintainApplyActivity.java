/*
 * Runs the second-level maintenance screen: one tab holds a form for a new or draft application,
 * the other a paged list of existing ones. A background thread fetches drivers and cars into two
 * maps that the form's picker fields hand to DataSelectActivity. The pickers, the location link
 * and draft loading all write into the shared insertObject, which the draft and submit buttons
 * send through ProjectUtil.apply. Tapping a list row or finishing a submit calls detail, which
 * either refills the form with an editable record of status 0 or 5 or opens TemplateDetailActivity
 * with the record and its approval schedule.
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
import com.alibaba.fastjson2.JSONReader;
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
import com.dorsara.wisemana.bean.SecondMaintainApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.SecondMaintainApplyHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.BdLocationUtil;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondMaintainApplyActivity extends MyTemplateActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDate configures the views of this layout, so it has to run after initContentView.
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * Builds the whole screen in order: tabs, list paging, photo viewer, the driver and car
     * prefetch, the form template and the location link. The picker and location callbacks set up
     * here only run on later user actions, by which time dynamicUtil has been assigned further
     * down.
     */
    private void initDate() {
        title.setText("二级维护");

        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");

        QMUITabBuilder builder = this.tabSegment.tabBuilder();
        builder.setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // The listener is added after this selection, so it isn't called for tab 0 at start; the
        // form's visibility is set directly above instead.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Tab 0 shows the form and its draft and submit buttons; tab 1 swaps them for the
                // list and calls flushPage on every selection, so the list reloads each time it is
                // opened.
                switch (position) {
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
                        //加载页面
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
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each row's raw data is the SecondMaintainApply put there by nextPageListener,
                // which is why the cast holds; editAble true lets a status 0 or 5 record load back
                // into the form.
                TemplateWindow window = (TemplateWindow) adapter.getItem(position);
                SecondMaintainApply secondMaintainApply = (SecondMaintainApply) window.getRawData();
                detail(secondMaintainApply.getId(), true);
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo calls nextPageListener for pages and feeds the results into the adapter and
        // swipe layout; this flushPage loads the list once at start even though the list tab is
        // hidden.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
        this.photoView.enable();
        this.photoView.setAnimaDuring(1);//动画时长
        // Tapping the enlarged photo hides it again.
        this.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });

        //提前准备两个数据源
        final LinkedHashMap queryDriverMap = new LinkedHashMap<>();
        // The maps are keyed by driver realName and by carNumber, keep the server's order, and are
        // read by the picker dataCallbacks when a picker opens; a repeated name or plate replaces
        // the earlier entry's value.
        final LinkedHashMap queryCarMap = new LinkedHashMap<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // These are blocking execute() calls, which is why they run off the main
                    // thread. A body that is null, or lacks "data", leaves its map empty.
                    Response<JSONObject> driverResponse = RequestBase.create().post("secondMaintainApply/queryDriverList", new JSONObject()).execute();
                    // The car request only starts after the driver request returns, and an
                    // IOException from either skips all parsing below, so both maps stay empty.
                    Response<JSONObject> carResponse = RequestBase.create().post("secondMaintainApply/queryCarList", new JSONObject()).execute();
                    JSONObject driverResponseBody = driverResponse.body();
                    JSONArray driverResponseBodyArray = driverResponseBody == null ? null : driverResponseBody.getJSONArray("data");
                    if (driverResponseBodyArray != null)
                    for (Object o : driverResponseBodyArray) {
                        // JSON.toJSON turns each array element into a JSONObject so it can be cast
                        // and its key field read.
                        JSONObject driverObject = (JSONObject) JSON.toJSON(o);
                        queryDriverMap.put(driverObject.getString("realName"), driverObject);
                    }

                    JSONObject carResponseBody = carResponse.body();
                    JSONArray carResponseBodyArray = carResponseBody == null ? null : carResponseBody.getJSONArray("data");
                    if (carResponseBodyArray != null)
                    for (Object o : carResponseBodyArray) {
                        JSONObject carObject = (JSONObject) JSON.toJSON(o);
                        queryCarMap.put(carObject.getString("carNumber"), carObject);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        //设置模板样式和填充数据
        TemplateWindow templateWindow = TemplateWindow.builder().rawData("会议主题").build();
        // The car picker passes DataSelectActivity the car map plus the key name carNumber as one
        // JSON string. On RESULT_OK it fills the plate and vehicle type fields and carId,
        // carNumber and carType in insertObject, then blanks the driver field because the driver
        // list is narrowed to the new car.
        templateWindow.addItem(Item.builder().notice(true).name("车牌号").valueType(12).cls(DataSelectActivity.class)
                        .dataCallback(() -> {
                            return JSONObject.of("dataMap", queryCarMap, "key", "carNumber").toJSONString();
                        })
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    Intent data = result.getData();
                                    String carString = data.getStringExtra("data");
                                    JSONObject carObject = JSONObject.parseObject(carString);
                                    dynamicUtil.setEditText("车辆类型", carObject.getString("type"));
                                    insertObject.put("carId", carObject.getInteger("id"));
                                    insertObject.put("carNumber", carObject.getString("carNumber"));
                                    insertObject.put("carType", carObject.getString("type"));
                                    dynamicUtil.setEditText("车牌号", carObject.getString("carNumber"));
                                    dynamicUtil.setEditText("驾驶员姓名", "");
                                    //根据车辆id过滤相关联的驾驶员
                                    ProjectUtil.queryDriverList(queryDriverMap, carObject.getInteger("id"));
                                }
                            }
                        }).notice(true).build())
                .addItem(Item.builder().notice(true).name("驾驶员姓名").valueType(12).cls(DataSelectActivity.class)
                        .dataCallback(() -> {
                            return JSONObject.of("dataMap", queryDriverMap, "key", "realName").toJSONString();
                        })
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    Intent data = result.getData();
                                    String driverString = data.getStringExtra("data");
                                    JSONObject driverObject = JSONObject.parseObject(driverString);
                                    dynamicUtil.setEditText("驾驶员姓名", driverObject.getString("realName"));
                                    insertObject.put("driverUserName", driverObject.getString("realName"));
                                    insertObject.put("driverUserId", driverObject.getInteger("id"));
                                    //在这里获取部门车队长
                                    JSONObject param = new JSONObject();
                                    param.put("userId", driverObject.getIntValue("id"));
                                    // enqueue returns at once; on Android, Retrofit runs these
                                    // callbacks on the main thread, which lets them update the
                                    // form. A failed request is ignored and the captain field
                                    // stays as it was.
                                    RequestBase.create().post("secondMaintainApply/queryDeptLeader", param).enqueue(new Callback<JSONObject>() {
                                        @Override
                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                            // A null body here, for example on an HTTP error
                                            // status, leaves the captain as it was.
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
                .addItem(Item.builder().name("车队长").valueType(5).editDisable(true).build())
                .addItem(Item.builder().name("车辆类型").valueType(5).editDisable(true).notice(true).build())
                .addItem(Item.builder().name("维护日期").valueType(9).notice(true).build())
                .addItem(Item.builder().name("维护地点").valueType(5).notice(true).build());
        //绑定模板和数据
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
        // The location row's value_text view is turned into a right-aligned link reading 定位 that
        // starts a location request.
        TextView textView = (TextView) dynamicUtil.getItemView("维护地点").findViewById(R.id.value_text);
        textView.setGravity(Gravity.END);
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.buttonselect));
        textView.setText("定位");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始获取地理位置
                ProjectUtil.getLocation(mContext, new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation bdLocation) {
                        // The lat and lon in insertObject and the place text come from the same
                        // fix; the text is province, city, district, street and location
                        // description joined with no separator.
                        String countryName = bdLocation.getCountry();    //获取国家
                        String province = bdLocation.getProvince();    //获取省份
                        String city = bdLocation.getCity();    //获取城市
                        String district = bdLocation.getDistrict();    //获取区县
                        String street = bdLocation.getStreet();    //获取街道信息
                        String addr = bdLocation.getLocationDescribe();
                        Double Latitude = bdLocation.getLatitude();
                        Double Longitude = bdLocation.getLongitude();
                        insertObject.put("lat", Latitude);
                        insertObject.put("lon", Longitude);
                        dynamicUtil.setEditText("维护地点", province + city + district + street + addr);
                    }
                });

            }
        });
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                insertObject.put("maintainDt", dynamicUtil.getEditText("维护日期"));
                insertObject.put("address", dynamicUtil.getEditText("维护地点"));
                ProjectUtil.apply(view, "secondMaintainApply/", insertObject, dynamicUtil, tipDialog, resultData -> {
                    Integer id = resultData.getInteger("id");
                    //直接跳转到详情页面
                    detail(id, false);
                    finish();
                });
        }
    }

    /**
     * PageInfo calls this with the page number and size it wants. Each record becomes one row
     * titled with the applicant's realName, dated by its creation time and showing plate, driver
     * and maintenance date, plus a status tag only when status is non-null. A missing body or
     * data, or a failed call, reports loadFail instead.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer pageNum, Integer pageSize) {
            RequestBase.create(SecondMaintainApplyHttpService.class)
                    .listByPage(null, null, null, pageNum, pageSize).enqueue(new Callback<RestResponse<com.dorsara.wisemana.bean.PageInfo<SecondMaintainApply>>>() {
                @Override
                public void onResponse(Call<RestResponse<com.dorsara.wisemana.bean.PageInfo<SecondMaintainApply>>> call, Response<RestResponse<com.dorsara.wisemana.bean.PageInfo<SecondMaintainApply>>> response) {
                    RestResponse<com.dorsara.wisemana.bean.PageInfo<SecondMaintainApply>> restResponse = response.body();
                    if (restResponse == null || restResponse.getData() == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    List<SecondMaintainApply> viglations = restResponse.getData().getList();
                    ArrayList<TemplateWindow> data = new ArrayList<>();
                    for (SecondMaintainApply viglation : viglations) {
                        TemplateWindow templateWindow = TemplateWindow.builder()
                                .title(viglation.getRealName() + "发起的二级维护")
                                .time(StringUtil.DateFormat(viglation.getCreateDt()))
                                .rawData(viglation).build();
                        templateWindow
                                .addItem(Item.builder().name("车牌号").value(viglation.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("驾驶员").value(viglation.getDriverUserName()).valueType(0).build())
                                .addItem(Item.builder().name("时间").value(StringUtil.DateFormat(viglation.getMaintainDt())).valueType(0).build());
                        if (viglation.getStatus() != null) {
                            ProjectUtil.setStatusTag(templateWindow, viglation.getStatus());
                        }
                        data.add(templateWindow);
                    }
                    pageinfo.loadSuccess(data);
                }

                @Override
                public void onFailure(Call<RestResponse<com.dorsara.wisemana.bean.PageInfo<SecondMaintainApply>>> call, Throwable t) {
                    pageinfo.loadFail();
                }
            });
        }
    };


    /**
     * The request body shared by the pickers, the location link, draft loading and both buttons.
     * It lives as long as the activity, so values stay across tab switches; in this class an id is
     * put into it only when a draft is loaded.
     */
    JSONObject insertObject = new JSONObject();

    /**
     * Loads one record by id through secondMaintainApply/querySingle and, once it arrives, either
     * loads it into the form or opens it in TemplateDetailActivity. A missing record does nothing.
     */
    private void detail(Integer id, boolean editAble) {
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        // The anonymous JSONObject subclass puts the id into the request body as it is built.
        RequestBase.create().post("secondMaintainApply/querySingle", new JSONObject() {{
            put("id", id);
        }}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject body = response.body();
                SecondMaintainApply apply = body == null ? null : body.getObject("data", SecondMaintainApply.class, new JSONReader.Feature[0]);
                if (apply == null) return;
                // A null status opens the read-only detail.
                if (editAble && apply.getStatus() != null && (apply.getStatus() == 0 || apply.getStatus() == 5)) {
                    //草稿进入编辑状态
                    insertObject.put("id", apply.getId());
                    // The id stored just before makes the next button press send this record's id
                    // along with the form.
                    dynamicUtil.setEditText("驾驶员姓名", apply.getDriverUserName());
                    dynamicUtil.setEditText("车牌号", apply.getCarNumber());
                    dynamicUtil.setEditText("车队长", apply.getCaptainUserName());
                    dynamicUtil.setEditText("车辆类型", apply.getCarType());
                    dynamicUtil.setEditText("维护日期", StringUtil.DateFormat(apply.getMaintainDt()));
                    dynamicUtil.setEditText("维护地点", apply.getAddress());
                    // Selecting tab 0 now goes through the registered listener, which shows the
                    // form when the list tab was open.
                    tabSegment.selectTab(0);
                } else {
                    // The read-only view lists every stored field, including cost, mileage, repair
                    // content, certificate data and attachments, followed by a coloured status
                    // row.
                    TemplateWindow window = new TemplateWindow();
                    window.addItem(Item.builder().name("发起人姓名").value(apply.getRealName()).valueType(0).build())
                            .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(apply.getCreateDt())).valueType(0).build())
                            .addItem(Item.builder().name("车牌号").value(apply.getCarNumber()).valueType(0).build())
                            .addItem(Item.builder().name("驾驶员").value(apply.getDriverUserName()).valueType(0).build())
                            .addItem(Item.builder().name("车队长").value(apply.getCaptainUserName()).valueType(0).build())
                            .addItem(Item.builder().name("费用").valueObj(apply.getCost()).valueType(0).build())
                            .addItem(Item.builder().name("维护地点").value(apply.getAddress()).valueType(0).build())
                            .addItem(Item.builder().name("累计行驶里程数").value(apply.getMileage() + "").valueType(0).build())
                            .addItem(Item.builder().name("修理内容").value(apply.getRepairContent()).valueType(0).build())
                            .addItem(Item.builder().name("机动车维修竣工出厂合格证编码").value(apply.getCertificateNumber()).valueType(0).build())
                            .addItem(Item.builder().name("维护日期").value(StringUtil.DateFormat(apply.getMaintainDt())).valueType(0).build())
                            .addItem(Item.builder().name("拒绝理由").value(apply.getRejectReason()).valueType(0).build())
                            .addItem(Item.builder().name("机动车维修竣工出厂合格证附件").value(ProjectUtil.getFilePath(apply.getFileList())).valueType(6).editDisable(true).build())
                            .addItem(Item.builder().name("接车日期").value(StringUtil.DateFormat(apply.getCertificateDt())).valueType(0).build());
                    // Statuses other than 0 to 3 (5 included), and a null status, get no status row.
                    switch (apply.getStatus() == null ? -1 : apply.getStatus()) {
                        case 1:
                            window.addItem(Item.builder().name("状态").value("办理中").valueType(4).textColor(R.color.buttonTextLan).bgColor(R.color.buttonqueren).build());
                            break;
                        case 0:
                            window.addItem(Item.builder().name("状态").value("草稿").valueType(4).textColor(R.color.buttonTextCheng).bgColor(R.color.buttondaiqueren).build());
                            break;
                        case 2:
                            window.addItem(Item.builder().name("状态").value("已完成").valueType(4).textColor(R.color.buttonTextLv).bgColor(R.color.buttontongyi).build());
                            break;
                        case 3:
                            window.addItem(Item.builder().name("状态").value("已退回").valueType(4).textColor(R.color.buttonTextHui).bgColor(R.color.buttonhuise).build());
                            break;
                    }
                    intent.putExtra("title", "详情");
                    intent.putExtra("data", JSONObject.toJSONString(window));
                    //查询审批进度
                    RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(apply.getId(), 7).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                        @Override
                        public void onResponse(Call<RestResponse<List<ApproveUser>>> jobCall, Response<RestResponse<List<ApproveUser>>> jobResponse) {
                            // jobResponse.body() is null on an HTTP error; the detail then opens
                            // without the steps.
                            if (jobResponse.body() != null && jobResponse.body().getData() != null) {
                                intent.putExtra("listdata", JSONObject.toJSONString(jobResponse.body().getData()));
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

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
