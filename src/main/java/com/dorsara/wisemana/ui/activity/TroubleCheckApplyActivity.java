/*
 * Runs a two-tab screen for trouble-check applications: the first tab is a form built by
 * DynamicUtil, the second is a paged list loaded from troubleCheckApply/listByPage through
 * PageInfo. The shared insertObject collects the form's hidden fields from picker results, the
 * location lookup and list-item edits. OnClick then adds the typed address and date before handing
 * it to ProjectUtil.apply. A background thread fills the car and driver maps that the two picker
 * items read when opened. detail fetches one record, turns it into a read-only TemplateWindow,
 * adds the approver list and opens TemplateDetailActivity.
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
import com.dorsara.wisemana.bean.TroubleCheckApply;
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
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses views and helpers inherited from MyTemplateActivity (title, tabSegment, content,
 * swipeLayout, the two buttons, detailList, photoView, adapter, pageinfo, dynamicUtil, tipDialog,
 * mContext). Each is used only after initContentView has set the layout.
 */
public class TroubleCheckApplyActivity extends MyTemplateActivity {
    /**
     * 插入至服务器的数据
     */
    JSONObject insertObject = new JSONObject();
    /**
     * 分页设置
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        // Receives the page number and size from the PageInfo this listener is handed to at
        // construction, and reports back through pageinfo.loadSuccess or pageinfo.loadFail.
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            // The server receives the paging values as the JSON fields pageSize and currentPage,
            // with whatever numbering base PageInfo passes in.
            JSONObject params = new JSONObject();
            params.put("pageSize", pageSize);
            params.put("currentPage", currentPage);
            // Asynchronous; the page is filled in from the callbacks below.
            RequestBase.create().post("troubleCheckApply/listByPage", params).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A null body or a missing data.list key calls loadFail.
                    JSONObject body = response.body();
                    JSONObject dataObject = body != null ? body.getJSONObject("data") : null;
                    JSONArray data = dataObject != null ? dataObject.getJSONArray("list") : null;
                    if (data == null) {
                        pageinfo.loadFail();
                        // Returning here keeps an absent list apart from an empty one: an empty
                        // list still reaches loadSuccess with no windows.
                        return;
                    }
                    // Round-trips the array through JSON text so fastjson2 can bind each element
                    // to a TroubleCheckApply by field name.
                    List<TroubleCheckApply> troubleCheckApplyList = JSON.parseArray(data.toJSONString(), TroubleCheckApply.class);
                    // One window per record, in server order, so adapter positions follow the
                    // order of the page.
                    List<TemplateWindow> windowList = new ArrayList<>();
                    for (TroubleCheckApply apply : troubleCheckApplyList) {
                        // The title is the applicant's name plus a fixed suffix; Java string
                        // concatenation writes a null name as the text null. rawData keeps the
                        // bean so the click handler can recover it without another request.
                        TemplateWindow window = TemplateWindow.builder()
                                .title(apply.getRealName() + "发起的隐患排查申请")
                                .time(StringUtil.DateFormat(apply.getCreateDt()))
                                .rawData(apply)
                                .build();
                        // Four summary rows. checkMode 0 shows 静态排查, any other non-null value such
                        // as 1 shows 动态排查, and null shows an empty string. The same mapping is
                        // repeated in the click handler and in detail, so a new mode has to be
                        // added in all three places.
                        window
                                .addItem(Item.builder()
                                        .name("车牌号")
                                        .value(apply.getCarNumber())
                                        .valueType(0)
                                        .build())
                                .addItem(Item.builder()
                                        .name("驾驶员姓名")
                                        .value(apply.getDriverUserName())
                                        .valueType(0)
                                        .build())
                                .addItem(Item.builder()
                                        .name("排查日期")
                                        .value(StringUtil.DateFormat(apply.getCheckDt()))
                                        .valueType(0)
                                        .build())
                                .addItem(Item.builder()
                                        .name("排查方式")
                                        .value(apply.getCheckMode() != null ? (apply.getCheckMode() == 0 ? "静态排查" : "动态排查") : "")
                                        .valueType(0)
                                        .build())
                        ;
                        //设置状态标签
                        if(apply.getStatus() != null) {
                            // Records with no status get no tag, but the card is still added
                            // below.
                            ProjectUtil.setStatusTag(window, apply.getStatus());
                        }
                        windowList.add(window);
                    }
                    // Hands the whole page to PageInfo at once.
                    pageinfo.loadSuccess(windowList);
                }
                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // Network or conversion failures are reported the same way as a missing list.
                    pageinfo.loadFail();
                }
            });
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initContentView sets the shared template layout, and initDate then
        // configures the views inside it.
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * Sets up the whole screen in one pass: the tabs, the history list and its click handling, the
     * photo viewer, the background load of car and driver choices, the form and the location
     * button. The form is built last, so dynamicUtil is assigned only near the end of this method.
     */
    private void initDate() {
        title.setText("隐患排查申请");
        //默认切换到发起申请界面
        tabSegment.setVisibility(View.VISIBLE);
        // The form tab starts active, so the form and both buttons are shown by hand here. The tab
        // listener is registered only after selectTab(0), so it never sees this first selection.
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        // One builder is reused, and each setText followed by build yields a separate tab: index 0
        // for the form and index 1 for the list.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        // Refreshes the segment after the tabs are added and before one is selected.
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Only indices 0 and 1 exist. The form and the list swap visibility, and the two
                // buttons are visible only with the form.
                switch (index){
                    case 0 : {
                        content.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.GONE);
                        button1.setVisibility(View.VISIBLE);
                        button2.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1 : {
                        content.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        // Refreshes the list each time the list tab is chosen, so it reflects the
                        // server on every visit.
                        pageinfo.flushPage();
                        break;
                    }
                }
            }

            // Left empty; the screen reacts only to onTabSelected.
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
        // Vertical list for the history cards.
        detailList.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter数据与操作监听
        adapter = new TemplateListAdapter();
        // Clicking a card decides between reloading it into the form for editing and viewing it
        // read-only.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every item in this adapter is a TemplateWindow built in NextPage, whose rawData
                // is the TroubleCheckApply, so both casts hold for items added by this activity.
                TemplateWindow window = (TemplateWindow) adapter.getItem(position);
                TroubleCheckApply apply = (TroubleCheckApply) window.getRawData();
                // Only status 0 or 5 reloads the record into the form for editing; every other
                // status, or none, opens the read-only detail screen, as the list builder allows a
                // null status.
                if(apply.getStatus() != null && (apply.getStatus() == 0 || apply.getStatus() == 5)) {
                    // The id stays in insertObject, so the next draft or submit carries it along
                    // with the reloaded fields.
                    insertObject.put("id", apply.getId());
                    // Text fields are found by item name, so these names must match exactly the
                    // names given to the form items built below.
                    dynamicUtil.setEditText("车牌号", apply.getCarNumber());
                    dynamicUtil.setEditText("驾驶员姓名", apply.getDriverUserName());
                    dynamicUtil.setEditText("排查方式", apply.getCheckMode() != null ? (apply.getCheckMode() == 0 ? "静态排查" : "动态排查") : "");
                    dynamicUtil.setEditText("排查日期", StringUtil.DateFormat(apply.getCheckDt()));
                    dynamicUtil.setEditText("地点", apply.getAddress());
                    // The picker callbacks normally fill these hidden values. Copying them here
                    // lets a reloaded record be saved without picking the car and driver again.
                    // Address and date are not copied because OnClick reads them from the fields.
                    insertObject.put("carId", apply.getCarId());
                    insertObject.put("carNumber", apply.getCarNumber());
                    insertObject.put("driverUserName", apply.getDriverUserName());
                    insertObject.put("driverUserId", apply.getDriverUserId());
                    insertObject.put("checkMode", apply.getCheckMode());
                    // Selecting tab 0 fires the listener, which shows the form and hides the list.
                    tabSegment.selectTab(0);
                }else {
                    // The detail is fetched again by id rather than built from the cached bean, so
                    // it can show every field the list card omits.
                    detail(apply.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo is given the listener, the swipe layout and the adapter; NextPage reports its
        // results back through this same pageinfo.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        // Loads the list at start even though the list tab is hidden, so it already has data the
        // first time the tab is shown.
        pageinfo.flushPage();
        photoView.enable();
        photoView.setAnimaDuring(1);
        // A tap on the enlarged photo hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });
        // 子线程请求车辆和司机数据
        LinkedHashMap<String, JSONObject> queryDriverMap = new LinkedHashMap<>();
        // Both maps are keyed by display name (realName for drivers, carNumber for cars) and keep
        // server order. A repeated name replaces the earlier entry's value but keeps its first
        // position.
        LinkedHashMap<String, JSONObject> queryCarMap = new LinkedHashMap<>();
        // Retrofit's execute() blocks, so both requests run on this worker thread rather than on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<JSONObject> driverResponse = RequestBase.create()
                            .post("troubleCheckApply/queryDriverList", new JSONObject()).execute();
                    // Both requests complete before either map is filled, so an IOException from
                    // either call leaves both maps empty.
                    Response<JSONObject> carResponse = RequestBase.create()
                            .post("troubleCheckApply/queryCarList", new JSONObject()).execute();
                    // Each response's data field is read as an array of records.
                    JSONArray drivers = driverResponse.body().getJSONArray("data");
                    for(Object obj : drivers) {
                        // JSON.toJSON turns each element into a JSONObject so its fields can be
                        // read by name. The whole object is stored, giving the picker the id as
                        // well as the name.
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(obj);
                        queryDriverMap.put(jsonObject.getString("realName"), jsonObject);
                    }
                    JSONArray cars = carResponse.body().getJSONArray("data");
                    for(Object obj : cars) {
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(obj);
                        queryCarMap.put(jsonObject.getString("carNumber"), jsonObject);
                    }
                } catch (IOException e) {
                    // The exception is only printed; the pickers then open with whatever the maps
                    // hold.
                    e.printStackTrace();
                }
            }
        }).start();
        // The entry form: car, driver, check mode, date and location, each built with
        // notice(true).
        TemplateWindow window = TemplateWindow.builder()
                .build();
        window
                .addItem(Item.builder()
                        .notice(true)
                        .name("车牌号")
                        .valueType(12)
                        .cls(DataSelectActivity.class)
                        .dataCallback(() -> {
                            // Built from the live map on each call, so a picker opened after the
                            // background load sees its entries. The key value names the same field
                            // the map is keyed by.
                            return JSONObject.of("dataMap", queryCarMap, "key", "carNumber").toJSONString();
                        })
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // -1 is the value of Activity.RESULT_OK. Any other result, such as
                                // backing out with RESULT_CANCELED, changes nothing.
                                if(result.getResultCode() == -1) {
                                    Intent data = result.getData();
                                    // The chosen record comes back as JSON text in the data extra,
                                    // and its id and carNumber are read from it.
                                    String backData = data.getStringExtra("data");
                                    JSONObject jsonObject = JSONObject.parseObject(backData);
                                    insertObject.put("carId", jsonObject.getInteger("id"));
                                    insertObject.put("carNumber", jsonObject.getString("carNumber"));
                                    dynamicUtil.setEditText("车辆类型", jsonObject.getString("type"));
                                    dynamicUtil.setEditText("车牌号", jsonObject.getString("carNumber"));
                                    // Changing the car clears the shown driver name, and
                                    // queryDriverList is handed the driver map and the new car id.
                                    dynamicUtil.setEditText("驾驶员姓名", "");
                                    ProjectUtil.queryDriverList(queryDriverMap, jsonObject.getInteger("id"));
                                }
                            }
                        })
                        .notice(true)
                        .build())
                .addItem(Item.builder()
                        .notice(true)
                        .name("驾驶员姓名")
                        .valueType(12)
                        .cls(DataSelectActivity.class)
                        .dataCallback(() -> {
                            // Same shape as the car picker, keyed by realName.
                            return JSONObject.of("dataMap", queryDriverMap, "key", "realName").toJSONString();
                        })
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // Same RESULT_OK check as the car picker.
                                if(result.getResultCode() == -1) {
                                    Intent data = result.getData();
                                    String backData = data.getStringExtra("data");
                                    JSONObject jsonObject = JSONObject.parseObject(backData);
                                    // Only the name is shown in the form; the id goes into
                                    // insertObject alone.
                                    dynamicUtil.setEditText("驾驶员姓名", jsonObject.getString("realName"));
                                    insertObject.put("driverUserName", jsonObject.getString("realName"));
                                    insertObject.put("driverUserId",jsonObject.getInteger("id"));
                                }
                            }
                        })
                        .notice(true)
                        .build())
                .addItem(Item.builder()
                        .name("排查方式")
                        .valueType(8)
                        .textSelectMap(new LinkedHashMap<String, JSONObject>(){{
                            // Keyed by the label shown to the user. Each entry carries the number
                            // to save: 0 for 静态排查 and 1 for 动态排查, matching the display mapping
                            // used in the list and detail.
                            put("静态排查", new JSONObject(){{
                                put("name", "静态排查");
                                put("value", 0);
                            }});
                            put("动态排查", new JSONObject(){{
                                put("name", "动态排查");
                                put("value", 1);
                            }});
                        }})
                        .notice(true)
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView itemView, int position, Object value, JSONObject pickedData) {
                                // Shows the picked label and stores its number; picking 动态排查 sets
                                // checkMode to 1.
                                itemView.setText(value.toString());
                                insertObject.put("checkMode", pickedData.getInteger("value"));
                            }
                        })
                        .build())
                .addItem(Item.builder()
                        .name("排查日期")
                        .valueType(9)
                        .notice(true)
                        .build())
                .addItem(Item.builder()
                        .name("地点")
                        .valueType(5)
                        .notice(true)
                        .build())
        ;
        // Creates the form's views inside content from the window and returns the helper used
        // everywhere else to read and write fields by name. The getItemView call below depends on
        // this having run first.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
        //地点定位
        TextView locationView = dynamicUtil.getItemView("地点").findViewById(R.id.value_text);
        locationView.setGravity(Gravity.END);
        locationView.setVisibility(View.VISIBLE);
        locationView.setTextColor(getResources().getColor(R.color.buttonselect));
        locationView.setText("定位");
        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location arrives asynchronously through MyLocationListener.
                ProjectUtil.getLocation(TroubleCheckApplyActivity.this.mContext, new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation bdLocation) {
                        bdLocation.getCountry();
                        String province = bdLocation.getProvince();
                        String city = bdLocation.getCity();
                        String district = bdLocation.getDistrict();
                        String street = bdLocation.getStreet();
                        String locationDescribe = bdLocation.getLocationDescribe();
                        // The coordinates go straight into insertObject and are not shown in the
                        // form.
                        Double lat = bdLocation.getLatitude();
                        Double lon = bdLocation.getLongitude();
                        insertObject.put("lat", lat);
                        insertObject.put("lon", lon);
                        // The address text is the parts joined with no separator, and string
                        // concatenation writes any null part as null. When saving, OnClick reads
                        // this field, not these parts.
                        dynamicUtil.setEditText("地点", province + city + district + street + locationDescribe);
                    }
                });
            }
        });
    }

    /**
     * Butterknife binds one handler to the back arrow and to both bottom buttons.
     */
    @OnClick({R.id.back, R.id.button2, R.id.button1})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back : {
                finish();
                break;
            }
            // Draft and submit collect the same data. The clicked view is passed to
            // ProjectUtil.apply, and it is the only thing here that tells the two apart.
            case R.id.button1 :
            case R.id.button2 : { //存为草稿和提交提取数据都是一样的
                // Address and date are read from the form at click time, so the current field text
                // is what gets saved, whatever the location lookup or a reloaded record put there
                // earlier.
                insertObject.put("address", dynamicUtil.getEditText("地点"));
                insertObject.put("checkDt", dynamicUtil.getEditText("排查日期"));
                // On success the callback gets the saved record and opens the detail for its id,
                // then closes this screen. Because detail's request is asynchronous, finish runs
                // before the detail screen starts.
                ProjectUtil.apply(view, "troubleCheckApply/", insertObject, dynamicUtil, tipDialog, jsonObject -> {
                    detail(jsonObject.getInteger("id"));
                    finish();
                });
                break;
            }
        }
    }

    /**
     * Loads one application by id and opens it read-only: first querySingle, then the approver
     * list, then TemplateDetailActivity. The intent is created up front and filled in by the
     * nested callbacks.
     */
    private void detail(Integer id) {
        final Intent intent = new Intent(TroubleCheckApplyActivity.this, TemplateDetailActivity.class);
        // The request body is a JSON object holding only the id.
        RequestBase.create().post("troubleCheckApply/querySingle", new JSONObject(){{
            put("id", id);
        }}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject result = response.body();
                // A null body, or an empty data field, opens nothing. The failure callback below
                // does nothing either, so a failed load shows nothing to the user.
                TroubleCheckApply apply = result == null ? null : result.getObject("data", TroubleCheckApply.class, new JSONReader.Feature[0]);
                if (apply == null) return;
                // Unlike the list cards, this window has no title or time. The applicant's name
                // and creation time are rows instead, and the dates use DateTimeFormat rather than
                // DateFormat.
                TemplateWindow window = new TemplateWindow();
                // Each inspected part shows 正常 for 0, 异常 for any other non-null value and an empty
                // string for null, followed by its free-text reason. Attachment rows use valueType
                // 6 with editDisable(true) and a path from ProjectUtil.getFilePath. Mileage and
                // cost use toString, and isComplete maps 0 to 否 and any other non-null value to 是.
                window
                        .addItem(Item.builder()
                                .name("发起人姓名")
                                .value(apply.getRealName())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("发起时间")
                                .value(StringUtil.DateTimeFormat(apply.getCreateDt()))
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("车牌号")
                                .value(apply.getCarNumber())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("驾驶员姓名")
                                .value(apply.getDriverUserName())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("排查日期")
                                .value(StringUtil.DateTimeFormat(apply.getCheckDt()))
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("排查方式")
                                .value(apply.getCheckMode() != null ? (apply.getCheckMode() == 0 ? "静态排查" : "动态排查") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("地点")
                                .value(apply.getAddress())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("发动机")
                                .value(apply.getEngine() != null ? (apply.getEngine() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("发动机异常描述")
                                .value(apply.getEngineReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("罐体阀门")
                                .value(apply.getValve() != null ? (apply.getValve() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("罐体阀门异常描述")
                                .value(apply.getValveReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("传动系")
                                .value(apply.getDriveline() != null ? (apply.getDriveline() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("传动系异常描述")
                                .value(apply.getDrivelineReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("防护用品")
                                .value(apply.getProtectiveEquipment() != null ? (apply.getProtectiveEquipment() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("防护用品异常描述")
                                .value(apply.getProtectiveEquipmentReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("转向系")
                                .value(apply.getTeeringSystem() != null ? (apply.getTeeringSystem() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("转向系异常描述")
                                .value(apply.getTeeringSystemReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("安全设施")
                                .value(apply.getSafetyEquipment() != null ? (apply.getSafetyEquipment() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("安全设施异常描述")
                                .value(apply.getSafetyEquipmentReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("制动系")
                                .value(apply.getBrakingSystem() != null ? (apply.getBrakingSystem() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("制动系异常描述")
                                .value(apply.getBrakingSystemReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("车载终端")
                                .value(apply.getVehicleTerminal() != null ? (apply.getVehicleTerminal() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("车载终端异常描述")
                                .value(apply.getVehicleTerminalReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("灯光仪表")
                                .value(apply.getLightMeter() != null ? (apply.getLightMeter() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("灯光仪表异常描述")
                                .value(apply.getLightMeterReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("轮胎")
                                .value(apply.getTyre() != null ? (apply.getTyre() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("轮胎异常描述")
                                .value(apply.getTyreReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("随车证件")
                                .value(apply.getCertificate() != null ? (apply.getCertificate() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("随车证件异常描述")
                                .value(apply.getCertificateReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("车容车况")
                                .value(apply.getVehicleAppearance() != null ? (apply.getVehicleAppearance() == 0 ? "正常" : "异常") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("车容车况异常描述")
                                .value(apply.getVehicleAppearanceReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("当前里程数")
                                .value(apply.getMileage() != null ? apply.getMileage().toString() : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("车辆劳动防护用品是否齐全")
                                .value(apply.getIsComplete() != null ? (apply.getIsComplete() == 0 ? "否" : "是") : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("劳动防护用品附件")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getDefendFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("费用")
                                .value(apply.getCost() != null ? apply.getCost().toString() : "")
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("拒绝理由")
                                .value(apply.getRejectReason())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("现场照片/视频")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getVideoFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("整改前附件")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getRectifyFrontFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("整改附件")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getRectifyFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("票据附件")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getBillFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("检查人签字附件")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getCheckSignFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("驾驶员签字附件")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getDriverSignFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("机务科签字附件")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getMaintenanceSignFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("车队长签字附件")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getCaptainSignFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("财务签字附件")
                                .valueType(6)
                                .value(ProjectUtil.getFilePath(apply.getFinanceSignFileList()))
                                .editDisable(true)
                                .build())
                        .addItem(Item.builder()
                                .name("票据号码")
                                .value(apply.getBillNumber())
                                .valueType(0)
                                .build())
                        .addItem(Item.builder()
                                .name("票据日期")
                                .value(StringUtil.DateFormat(apply.getBillDt()))
                                .valueType(0)
                                .build());
                //设置状态标签
                ProjectUtil.setStatusTag(window, apply.getStatus());
                // The whole window travels as JSON text in the data extra, titled 详情.
                intent.putExtra("title", "详情");
                intent.putExtra("data", JSONObject.toJSONString(window));
                // Fetches the approval schedule for this record. Both callbacks start the
                // activity, so the detail opens whether or not the approver list loads.
                RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(apply.getId(), 6).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                    @Override
                    public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                        // An error response with no body opens the detail screen without
                        // "listdata".
                        if(response.body() != null && response.body().getData() != null) {
                            // Added only when present, as JSON text under listdata.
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
