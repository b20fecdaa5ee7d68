/*
 * Screen for entering a vehicle maintenance application and browsing past ones, built on the
 * inherited template views: a tab bar, a form container, a paged list and two buttons. onCreate
 * calls initDate once, which wires everything. The first tab shows a dynamic form described by a
 * TemplateWindow, and the second shows a list that nextPageListener loads page by page. Values
 * picked or typed in the form go into the shared insertObject, which the button handler completes
 * from the form and passes to ProjectUtil.apply. Tapping a list entry either loads an editable
 * record back into the form or opens a read-only detail screen through detail().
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
import com.dorsara.wisemana.bean.MaintainApply;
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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintainApplyActivity extends MyTemplateActivity {
    /**
     * Request payload shared by the item-click handler, both picker callbacks, the location
     * listener and OnClick. Keys are only added or overwritten, and the whole object is sent on
     * save, so an "id" put when a record is reopened goes out with the next save.
     */
    JSONObject insertObject = new JSONObject();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // initContentView is called before initDate, which configures the inherited views.
        initDate();
    }

    private void initDate() {
        title.setText("保养任务");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        // Both tabs are built from one builder, changed only by setText. notifyDataChanged applies
        // the added tabs before selectTab(0) makes the form tab current, and the selection
        // listener is registered only after that.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Index 0 shows the form and its two buttons and hides the list. Index 1 does the
                // reverse and calls flushPage, so the list is refreshed each time that tab is
                // chosen.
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
                        pageinfo.flushPage();
                        break;
                }
            }
            @Override
            public void onTabUnselected(int index) {}
            @Override
            public void onTabReselected(int index) {}
            @Override
            public void onDoubleTap(int index) {}
        });
        detailList.setLayoutManager(new LinearLayoutManager(MaintainApplyActivity.this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each row's rawData is the MaintainApply object that nextPageListener stored, so
                // the cast holds for rows this adapter receives from that listener.
                Object obj = ((TemplateWindow)adapter.getItem(position)).getRawData();
                MaintainApply application = (MaintainApply)obj;
                // Only records with status 0 or 5 are loaded back into the form. A null or any
                // other status opens the read-only detail instead. For example, status 5 fills the
                // form and switches to tab 0, while status 1 calls detail(id). The car and driver
                // ids are copied into insertObject because the form rows show only names.
                if (application.getStatus() != null && (application.getStatus() == 0||application.getStatus()==5)){
                    insertObject.put("id",application.getId());
                    dynamicUtil.setEditText("车牌号",application.getCarNumber());
                    dynamicUtil.setEditText("车辆类型",application.getCarType());
                    dynamicUtil.setEditText("驾驶员姓名",application.getDriverUserName());
                    dynamicUtil.setEditText("当前里程数（公里）",application.getCurrentMileage()+"");
                    dynamicUtil.setEditText("下次保养里程数（公里）",application.getNextMileage()+"");
                    dynamicUtil.setEditText("上次保养日期",StringUtil.DateFormat(application.getMaintainDt()));
                    dynamicUtil.setEditText("地点",application.getAddress());
                    insertObject.put("carId",application.getCarId());
                    insertObject.put("carNumber",application.getCarNumber());
                    insertObject.put("carType",application.getCarType());
                    insertObject.put("driverUserId",application.getDriverUserId());
                    insertObject.put("driverUserName",application.getDriverUserName());
                    // Selecting tab 0 runs the listener above, which reveals the form and both
                    // buttons.
                    tabSegment.selectTab(0);
                }else {
                    detail(application.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo is given nextPageListener, swipeLayout and the adapter; the listener reports
        // each page back to it through loadSuccess or loadFail.
        pageinfo = new PageInfo(nextPageListener,swipeLayout,adapter);
        pageinfo.flushPage();
        photoView.enable();
        photoView.setAnimaDuring(1);
        // A tap on photoView hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });
        // Lookup tables for the two picker rows, keyed by driver realName and by carNumber. A
        // later entry with the same key replaces the value but keeps that key's first position.
        // The background thread below fills them, and each picker's dataCallback reads them.
        LinkedHashMap<String, JSONObject> queryDriverMap = new LinkedHashMap<>();
        LinkedHashMap<String, JSONObject> queryCarMap = new LinkedHashMap<>();
        // The blocking execute() calls must stay off the main thread. A null body or missing "data"
        // array is caught along with IOException, leaving the maps with whatever was filled.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The two lists are fetched one after the other on this thread, drivers
                        // first, and are only iterated once both calls have returned.
                        try {
                            Response<JSONObject> driverList = RequestBase.create()
                                    .post("secondMaintainApply/queryDriverList", new JSONObject()).execute();
                            Response<JSONObject> carList = RequestBase.create()
                                    .post("secondMaintainApply/queryCarList", new JSONObject()).execute();
                            for (Object o:driverList.body().getJSONArray("data")
                            ) {
                                // JSON.toJSON turns each array element into a JSONObject so its
                                // fields can be read by name before it is keyed.
                                JSONObject obj = ((JSONObject) JSON.toJSON(o));
                                queryDriverMap.put(obj.getString("realName"),obj);
                            }
                            for (Object o:carList.body().getJSONArray("data")
                            ) {
                                JSONObject obj = ((JSONObject) JSON.toJSON(o));
                                queryCarMap.put(obj.getString("carNumber"),obj);
                            }
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).start();
        // Both picker rows get DataSelectActivity as cls, plus a dataCallback that builds its
        // payload only when it is called. That payload reflects whatever the maps hold at that
        // moment, for example {"dataMap":{...},"key":"carNumber"}.
        TemplateWindow window = TemplateWindow.builder()
                .build()
                .addItem(Item.builder().notice(true).name("车牌号").valueType(12).cls(DataSelectActivity.class).dataCallback(
                        () -> JSONObject.of("dataMap",queryCarMap,"key","carNumber").toJSONString())
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // -1 is Activity.RESULT_OK, so a cancelled pick changes nothing.
                                // Otherwise the car's id, number and type from the "data" extra go
                                // into insertObject, both mileage rows are filled from the pick,
                                // the driver name is cleared, and queryDriverMap is passed with
                                // the car id to ProjectUtil.queryDriverList.
                                if (result.getResultCode() == -1){
                                    JSONObject jsonObject = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                    insertObject.put("carId",jsonObject.getInteger("id"));
                                    insertObject.put("carNumber",jsonObject.getString("carNumber"));
                                    insertObject.put("carType",jsonObject.getString("type"));
                                    dynamicUtil.setEditText("车牌号",jsonObject.getString("carNumber"));
                                    dynamicUtil.setEditText("车辆类型",jsonObject.getString("type"));
                                    dynamicUtil.setEditText("当前里程数（公里）",jsonObject.getString("mileage"));
                                    dynamicUtil.setEditText("下次保养里程数（公里）",jsonObject.getString("maintainMileage"));
                                    dynamicUtil.setEditText("驾驶员姓名","");
                                    ProjectUtil.queryDriverList(queryDriverMap,jsonObject.getInteger("id"));
                                    // queryCarInfo then overwrites both mileage rows and fills the
                                    // last maintenance date. A missing body or missing data keeps
                                    // the values set from the pick, and a failed call is ignored.
                                    RequestBase.create().post("maintainApply/queryCarInfo",
                                            new JSONObject(){{
                                                put("carId",jsonObject.getInteger("id"));
                                            }}).enqueue(new Callback<JSONObject>() {
                                        @Override
                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                            JSONObject body = response.body();
                                            JSONObject data = body == null ? null : body.getJSONObject("data");
                                            if (data == null) {
                                                return;
                                            }
                                            dynamicUtil.setEditText("当前里程数（公里）",data.getString("mileage"));
                                            dynamicUtil.setEditText("下次保养里程数（公里）",data.getString("maintainMileage"));
                                            dynamicUtil.setEditText("上次保养日期",data.getString("maintainDt"));
                                        }
                                        @Override
                                        public void onFailure(Call<JSONObject> call, Throwable t) {
                                        }
                                    });
                                }
                            }
                        }).notice(true).build())
                .addItem(Item.builder().notice(true).name("驾驶员姓名").valueType(12).cls(DataSelectActivity.class).dataCallback(
                        ()-> JSONObject.of("dataMap",queryDriverMap,"key","realName").toJSONString()
                        ).callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // Same RESULT_OK check. The driver's name is shown in the row, and
                                // both the name and the id are stored, because the row holds only
                                // the name.
                                if (result.getResultCode()==-1){
                                    JSONObject data = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                    dynamicUtil.setEditText("驾驶员姓名",data.getString("realName"));
                                    insertObject.put("driverUserName",data.getString("realName"));
                                    insertObject.put("driverUserId",data.getInteger("id"));
                                }
                            }
                        }).notice(true).build())
                .addItem(Item.builder().name("车辆类型").valueType(5).editDisable(true).notice(true).build())
                .addItem(Item.builder().name("地点").valueType(5).notice(true).build())
                .addItem(Item.builder().name("当前里程数（公里）").valueType(5).build())
                .addItem(Item.builder().name("下次保养里程数（公里）").valueType(5).build())
                .addItem(Item.builder().name("上次保养日期").valueType(5).editDisable(true).build())
                .addItem(Item.builder().name("本次保养日期").value(StringUtil.DateFormat(new Date())).valueType(9).notice(true).build());

        // dynamicUtil is assigned only here. The handlers that use it all run later, in response
        // to clicks, picker results or network replies.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
        // The location row's value_text becomes a right-aligned "定位" action. A tap asks
        // ProjectUtil.getLocation for a position, stores lat and lon in insertObject, and writes
        // province, city, district, street and the location description joined together into the
        // field.
        TextView textView = dynamicUtil.getItemView("地点").findViewById(R.id.value_text);
        textView.setGravity(Gravity.END);
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.buttonselect));
        textView.setText("定位");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectUtil.getLocation(mContext, new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation location) {
                        String country = location.getCountry();
                        String province = location.getProvince();
                        String city = location.getCity();
                        String district = location.getDistrict();
                        String street = location.getStreet();
                        String locationDescribe = location.getLocationDescribe();
                        Double latitude = location.getLatitude();    //获取纬度信息
                        Double longitude = location.getLongitude();    //获取经度信息

                        insertObject.put("lat",latitude);
                        insertObject.put("lon",longitude);
                        dynamicUtil.setEditText("地点",province+city+district+street+locationDescribe);
                    }
                });
            }
        });
    }

    @OnClick({R.id.button1,R.id.back,R.id.button2})
    public void OnClick(View v){
        // back simply finishes the screen. button1 and button2 share one path: the address, this
        // date and both mileages are read from the form into insertObject at click time. The
        // clicked view is then passed to ProjectUtil.apply, so any difference between saving a
        // draft and submitting is handled there. The success callback opens detail for the id in
        // the returned object and finishes this screen.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button2:
            case R.id.button1:
                insertObject.put("address",dynamicUtil.getEditText("地点"));
                insertObject.put("thisMaintainDt",dynamicUtil.getEditText("本次保养日期"));
                insertObject.put("currentMileage",dynamicUtil.getEditText("当前里程数（公里）"));
                insertObject.put("nextMileage",dynamicUtil.getEditText("下次保养里程数（公里）"));
                ProjectUtil.apply(v,"maintainApply/",insertObject,dynamicUtil,tipDialog,(obj)->{
                    detail(obj.getInteger("id"));
                    finish();
                });
                break;
        }

    }

    /**
     * Requests one page from maintainApply/listByPage with the currentPage and pageSize that
     * PageInfo supplies.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject parameter = new JSONObject();
            parameter.put("pageSize",pageSize);
            parameter.put("currentPage", currentPage);
            RequestBase.create().post("maintainApply/listByPage",parameter)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // A response without a body, or without data.list, is treated as a
                            // failed load.
                            JSONObject body = response.body();
                            JSONObject dataObj = body == null ? null : body.getJSONObject("data");
                            JSONArray data = dataObj == null ? null : dataObj.getJSONArray("list");
                            if (data == null) {
                                pageinfo.loadFail();
                                return;
                            }
                            // Each record becomes a card titled with the initiator's realName and
                            // timed by createDt, showing car number, driver and vehicle type. The
                            // record itself is kept as rawData for the item-click handler.
                            List<MaintainApply> list = JSON.parseArray(data.toJSONString(),MaintainApply.class);
                            List<TemplateWindow> datalist = new ArrayList<>();
                            for (MaintainApply object: list){
                                TemplateWindow templateWindow = TemplateWindow.builder()
                                        .title(object.getRealName()+"发起的保养申请")
                                        .time(StringUtil.DateFormat(object.getCreateDt()))
                                        .rawData(object)
                                        .build()
                                        .addItem(Item.builder().name("车牌号").value(object.getCarNumber()).valueType(0).build())
                                        .addItem(Item.builder().name("驾驶员").value(object.getDriverUserName()).valueType(0).build())
                                        .addItem(Item.builder().name("车辆类型").value(object.getCarType()).valueType(0).build());
                                // A status tag is added only when the status is non-null.
                                if(object.getStatus()!=null){
                                    ProjectUtil.setStatusTag(templateWindow,object.getStatus());
                                }
                                datalist.add(templateWindow);
                            }
                            pageinfo.loadSuccess(datalist);
                        }
                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            pageinfo.loadFail();
                        }
                    });}
    };

    /**
     * Loads one record by id and opens TemplateDetailActivity with it serialized into the "data"
     * extra under the title "详情". The activity starts only after the approval schedule request
     * ends; "listdata" is added only when that reply carries data. If querySingle fails or returns
     * no data, nothing opens.
     */
    private void detail(Integer id) {
        Intent intent = new Intent(this,TemplateDetailActivity.class);
        RequestBase.create().post("maintainApply/querySingle", new JSONObject() {
            {
                put("id", id);
            }
        }).enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject body = response.body();
                MaintainApply maintainApply = body == null ? null : body.getObject("data", MaintainApply.class);
                if (maintainApply == null) {
                    return;
                }
                TemplateWindow data = new TemplateWindow();
                data.addItem(Item.builder().name("发起人姓名").value(maintainApply.getRealName()).valueType(0).build())
                        .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(maintainApply.getCreateDt())).valueType(0).build())
                        .addItem(Item.builder().name("驾驶员姓名").value(maintainApply.getDriverUserName()).valueType(0).build())
                        .addItem(Item.builder().name("车牌号").value(maintainApply.getCarNumber()).valueType(0).build())
                        .addItem(Item.builder().name("车辆类型").value(maintainApply.getCarType()).valueType(0).build())
                        .addItem(Item.builder().name("当前里程数（公里）").value(maintainApply.getCurrentMileage()+"").valueType(0).build())
                        .addItem(Item.builder().name("下次保养里程数（公里）").value(maintainApply.getNextMileage()+"").valueType(0).build())
                        .addItem(Item.builder().name("上次保养日期").value(StringUtil.DateFormat(maintainApply.getMaintainDt())).valueType(0).build())
                        .addItem(Item.builder().name("本次保养日期").value(StringUtil.DateFormat(maintainApply.getThisMaintainDt())).valueType(0).build())
                        .addItem(Item.builder().name("地点").value(maintainApply.getAddress()).valueType(0).build())
                        .addItem(Item.builder().name("金额（元）").valueObj(maintainApply.getMoney()).valueType(0).build())
                        .addItem(Item.builder().name("拒绝理由").value(maintainApply.getRejectReason()).valueType(0).build())
                        .addItem(Item.builder().name("保养单据").valueType(6).value(ProjectUtil.getFilePath(maintainApply.getFileList())).editDisable(true).build());
                // Unlike the list cards, the tag is set here whatever the status is.
                ProjectUtil.setStatusTag(data,maintainApply.getStatus());
                intent.putExtra("title","详情");
                intent.putExtra("data", JSONObject.toJSONString(data));
                // The approval schedule is queried with the record's id and the constant 9 as
                // arguments.
                RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(maintainApply.getId(),9)
                        .enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                            @Override
                            public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                if (response.body()!=null && response.body().getData()!=null){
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

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

}
