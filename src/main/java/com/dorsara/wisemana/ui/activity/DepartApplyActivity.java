/*
 * Runs a two-tab screen for departure applications linked to a dispatch waybill. The first tab is
 * a dynamic form built from a TemplateWindow, and the second is a paged history list loaded from
 * departApply/listByPage. Pickers, the draft loader and the submit handler all write into the
 * shared insertObject. OnClick completes that object with the form's text values and passes it to
 * ProjectUtil.apply, which saves it as a draft or submits it. Tapping a listed draft copies it
 * back into the form, while tapping any other record calls detail, which chains three requests
 * before opening TemplateDetailActivity. Every part of the class addresses form fields by their
 * label strings.
 */
package com.dorsara.wisemana.ui.activity;

import android.app.Activity;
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
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.DepartApply;
import com.dorsara.wisemana.bean.DepartApplyWaybill;
import com.dorsara.wisemana.bean.DepartLog;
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
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that combines the application form, the history list and the detail launcher. The view
 * and helper fields it uses are not declared here, so they come from MyTemplateActivity: title,
 * tabSegment, content, swipeLayout, detailList, adapter, pageinfo, photoView, dynamicUtil and
 * tipDialog.
 */
public class DepartApplyActivity extends MyTemplateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The template layout is set before initDate runs, because initDate configures the views
        // of that layout.
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * Request body shared by the pickers, the draft loader and OnClick. This class only ever puts
     * keys and never removes them, so a loaded draft's "id" and earlier picks stay in the body for
     * later saves or submits from the same screen.
     */
    JSONObject insertObject = new JSONObject();

    /**
     * Builds the whole screen in one pass: the header and buttons, the two tabs, the history list
     * with its click handling and paging, the background load of picker data, and finally the form
     * template.
     */
    private void initDate() {
        title.setText("关联派单");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");

        // Tab 0 holds the application form and tab 1 the submitted data. The screen starts on the
        // form.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder()
                .setGravity(Gravity.CENTER);
        tabSegment.addTab(tabBuilder.setText("发起申请").build(mContext));
        tabSegment.addTab(tabBuilder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Switching tabs swaps which container is visible, and shows the draft and submit
                // buttons only on the form tab.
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
                        // The list is reloaded through nextPageListener every time its tab is
                        // selected, so records saved since the last visit show up.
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

        // The history list shows one card per DepartApply, and each card is built in
        // nextPageListener.
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each entry's rawData is the DepartApply stored there by nextPageListener, which
                // is what makes these two casts hold.
                TemplateWindow itemData = (TemplateWindow)adapter.getItem(position);
                DepartApply departApply = (DepartApply)itemData.getRawData();
                // Status 0 marks a draft, which is reloaded into the form for editing. Any other
                // status, including null, opens the read-only detail screen instead.
                if(departApply.getStatus()!=null && departApply.getStatus()==0){ //表示草稿
                    // The draft's id goes into the request body so that the later save or submit
                    // carries it along with the edited values.
                    DepartApplyActivity.this.insertObject.put("id",departApply.getId());
                    dynamicUtil.setEditText("车牌号",departApply.getCarNumber());
                    dynamicUtil.setEditText("驾驶员姓名",departApply.getDriverUserName());
                    dynamicUtil.setEditText("押运员姓名",departApply.getEscortUserName());
                    // The departure time is formatted with DateTimeFormat, so it comes back into
                    // the datetime field as text.
                    dynamicUtil.setEditText("发车时间",StringUtil.DateTimeFormat(departApply.getDepartDt()));
                    dynamicUtil.setEditText("装货点", departApply.getLoadPoint());
                    dynamicUtil.setEditText("卸货点", departApply.getUnloadPoint());
                    dynamicUtil.setEditText("运输介质", departApply.getTransportMedium());
                    // These numeric fields are concatenated with an empty string to turn them into
                    // text for the form.
                    dynamicUtil.setEditText("本次运单任务的里程数（公里）", departApply.getMileage() + "");
                    dynamicUtil.setEditText("起步价（元）", departApply.getStartPrice() + "");
                    dynamicUtil.setEditText("每公里价格（元）", departApply.getPrice() + "");
                    dynamicUtil.setEditText("货物重量（吨）", departApply.getWeight() + "");

                    // The ids and names that the form only shows as text are copied into the body
                    // here. This matches what the pickers would have set if the user had chosen
                    // these values.
                    DepartApplyActivity.this.insertObject.put("carId",departApply.getCarId());
                    DepartApplyActivity.this.insertObject.put("carNumber",departApply.getCarNumber());
                    DepartApplyActivity.this.insertObject.put("driverUserName",departApply.getDriverUserName());
                    DepartApplyActivity.this.insertObject.put("driverUserId",departApply.getDriverUserId());
                    DepartApplyActivity.this.insertObject.put("escortUserName",departApply.getEscortUserName());
                    DepartApplyActivity.this.insertObject.put("escortUserId",departApply.getEscortUserId());
                    DepartApplyActivity.this.insertObject.put("transportMedium",departApply.getTransportMedium());
                    // The waybill id is kept, so a save from this draft stays linked to the same
                    // dispatch.
                    DepartApplyActivity.this.insertObject.put("departApplyWaybillId",departApply.getDepartApplyWaybillId());
                    // Switches back to the form tab so the loaded draft is visible.
                    tabSegment.selectTab(0);
                    // Asks whether the draft's car has a linked rear unit. A failed call leaves
                    // the rear plate and approved-load fields as they were.
                    RequestBase.create().post("departApply/queryCarIsRearInfo", JSONObject.of("carId",departApply.getCarId())).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject data = response.body().getJSONObject("data");
                            // Flag 1 shows both fields and fills them from the response. Any other
                            // flag hides them.
                            if(data.getInteger("flag")==1){
                                dynamicUtil.setDisplay("关联车尾",true);
                                dynamicUtil.setDisplay("核定载质量",true);
                                dynamicUtil.setEditText("关联车尾",data.getString("carNumber"));
                                dynamicUtil.setEditText("核定载质量",data.getString("approvedQuality"));
                            }else{
                                dynamicUtil.setDisplay("关联车尾",false);
                                dynamicUtil.setDisplay("核定载质量",false);
                            }
                        }
                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                    // Fetches the linked waybill only to rebuild its display label, because the
                    // draft holds just the waybill id.
                    RequestBase.create().post("departApplyWaybill/querySingle", JSONObject.of("id",departApply.getDepartApplyWaybillId())).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject data = response.body().getJSONObject("data");
                            // The label is the formatted creation date, then the creator name, a
                            // fixed phrase, the plate, and a fixed ending. For example, name X and
                            // plate P give that date followed by X发起的P车辆运输任务派单.
                            String name = StringUtil.DateFormat(data.getDate("createDt"))
                                    +data.getString("realName")
                                    +"发起的"+data.getString("carNumber")+"车辆运输任务派单";
                            dynamicUtil.setEditText("关联派单",name);
                        }
                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                }else{
                    // Non-draft records open the same detail chain that runs after a save.
                    DepartApplyActivity.this.detail(departApply.getId());
                }
            }
        });
        detailList.setAdapter(adapter);

        // PageInfo calls nextPageListener with the page number and page size to load, and feeds
        // the results into swipeLayout and adapter. flushPage starts the first load.
        pageinfo = new PageInfo<TemplateWindow>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();

        photoView.enable();
        photoView.setAnimaDuring(1);
        // The photo viewer hides itself on any tap.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });

        // 司机姓名map
        LinkedHashMap<String, JSONObject> queryDriverMap = new LinkedHashMap<>();
        // 车牌map
        Map<String, JSONObject> queryCarMap = new LinkedHashMap<>();
        // 押运员姓名map
        Map<String, JSONObject> queryEscortListMap = new LinkedHashMap<>();

        // 使用线程，以获取下拉框数据
        new Thread(new Runnable() {
            // The execute() calls block, so the three picker lists load on this background thread
            // one after another. Each map is keyed by the text that its picker displays.
            @Override
            public void run() {
                try {
                    Response<JSONObject> queryDriverRes = RequestBase.create().post("departApply/queryDriverList", new JSONObject()).execute();
                    Response<JSONObject> queryCarRes = RequestBase.create().post("departApply/queryCarList", new JSONObject()).execute();
                    Response<JSONObject> queryEscortListRes = RequestBase.create().post("departApply/queryEscortList", new JSONObject()).execute();
                    // Drivers are keyed by realName. A later driver with the same name replaces
                    // the earlier value but keeps the key's original position in the
                    // LinkedHashMap.
                    for (Object queryDriver : queryDriverRes.body().getJSONArray("data")) {
                        // JSON.toJSON turns each array element into a JSONObject so that getString
                        // can read its fields.
                        JSONObject tag = (JSONObject)JSON.toJSON((Object) queryDriver);
                        queryDriverMap.put(tag.getString("realName")	, tag);
                    }
                    for (Object queryCar : queryCarRes.body().getJSONArray("data")) {
                        JSONObject tag = (JSONObject)JSON.toJSON((Object) queryCar);
                        // Cars are keyed by plate number, so when plates repeat, only the last
                        // record is kept.
                        queryCarMap.put(tag.getString("carNumber"), tag);
                    }
                    for (Object queryEscort : queryEscortListRes.body().getJSONArray("data")) {
                        JSONObject tag = (JSONObject)JSON.toJSON((Object) queryEscort);
                        // Escorts are keyed by realName in the same way as drivers.
                        queryEscortListMap.put(tag.getString("realName"), tag);
                    }

                } catch (IOException e) {
                    // An IOException from any call stops the remaining loads. The maps keep
                    // whatever was added before it, and the pickers then offer only that.
                    e.printStackTrace();
                }
            }
        }) .start();

        // Each Item's name in this template is also the key that dynamicUtil.setEditText,
        // setDisplay and getEditText use. Renaming a label here means changing every call that
        // uses it.
        TemplateWindow window = TemplateWindow.builder().build();
        // The linked-dispatch field opens DispatchListSelectActivity. Its callback receives the
        // chosen waybill as a JSON string in the "data" extra.
        window.addItem(
                    Item.builder()
                            .notice(true)
                            .name("关联派单")
                            .valueType(12)
                            .cls(DispatchListSelectActivity.class)
                            .callback(new DynamicUtil.ResultCallback() {
                                @Override
                                public void onActivityResult(ActivityResult result) {
                                    // A cancelled picker returns a different result code and
                                    // changes nothing.
                                    if(result.getResultCode()== Activity.RESULT_OK) {
                                        // The chosen waybill fills in the dispatch label, plate,
                                        // driver, escort, load and unload points and medium, plus
                                        // any numbers that are present. Its ids go into the body.
                                        DepartApplyWaybill departApplyWaybill = JSONObject.parseObject(result.getData().getStringExtra("data")).to(DepartApplyWaybill.class);
                                        dynamicUtil.setEditText("关联派单",departApplyWaybill.getOptionName());
                                        // Storing the waybill id is what links the application to
                                        // this dispatch when it is saved.
                                        insertObject.put("departApplyWaybillId",departApplyWaybill.getId());

                                        dynamicUtil.setEditText("车牌号",departApplyWaybill.getCarNumber());
                                        dynamicUtil.setEditText("驾驶员姓名",departApplyWaybill.getDriverUserName());
                                        dynamicUtil.setEditText("押运员姓名",departApplyWaybill.getEscortUserName());

                                        dynamicUtil.setEditText("装货点",departApplyWaybill.getLoadPoint());
                                        dynamicUtil.setEditText("卸货点", departApplyWaybill.getUnloadPoint());
                                        dynamicUtil.setEditText("运输介质", departApplyWaybill.getTransportMedium());
                                        // Numeric fields are written only when the waybill has a
                                        // value. A null keeps whatever the field already shows
                                        // instead of becoming the text "null".
                                        if(departApplyWaybill.getMileage() != null){
                                            dynamicUtil.setEditText("本次运单任务的里程数（公里）", departApplyWaybill.getMileage()+"");
                                        }
                                        if(departApplyWaybill.getStartPrice() != null){
                                            dynamicUtil.setEditText("起步价（元）",departApplyWaybill.getStartPrice()+"");
                                        }
                                        if(departApplyWaybill.getPrice() != null) {
                                            dynamicUtil.setEditText("每公里价格（元）",departApplyWaybill.getPrice()+"");
                                        }
                                        if(departApplyWaybill.getWeight() != null) {
                                            dynamicUtil.setEditText("货物重量（吨）",departApplyWaybill.getWeight() + "");
                                        }

                                        // Only insertObject carries the car, driver and escort
                                        // ids. The form shows just their names.
                                        insertObject.put("carId", departApplyWaybill.getCarId());
                                        insertObject.put("carNumber", departApplyWaybill.getCarNumber());

                                        insertObject.put("driverUserName",departApplyWaybill.getDriverUserName());
                                        insertObject.put("driverUserId",departApplyWaybill.getDriverUserId());
                                        insertObject.put("escortUserName",departApplyWaybill.getEscortUserName());
                                        insertObject.put("escortUserId",departApplyWaybill.getEscortUserId());
                                        insertObject.put("transportMedium",departApplyWaybill.getTransportMedium());
                                        // Runs the same rear-unit check as for drafts, this time
                                        // for the waybill's car.
                                        RequestBase.create().post("departApply/queryCarIsRearInfo", JSONObject.of("carId",departApplyWaybill.getCarId())).enqueue(new Callback<JSONObject>() {
                                            @Override
                                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                JSONObject data = response.body().getJSONObject("data");
                                                if(data.getInteger("flag")==1){
                                                    dynamicUtil.setDisplay("关联车尾",true);
                                                    dynamicUtil.setDisplay("核定载质量",true);
                                                    dynamicUtil.setEditText("关联车尾",data.getString("carNumber"));
                                                    dynamicUtil.setEditText("核定载质量",data.getString("approvedQuality"));
                                                }else{
                                                    dynamicUtil.setDisplay("关联车尾",false);
                                                    dynamicUtil.setDisplay("核定载质量",false);
                                                }
                                            }
                                            @Override
                                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                            }
                                        });
                                    }
                                }
                            })
                            .notice(true)
                            .build()
                )
                .addItem(
                        Item.builder()
                                .notice(true)
                                .name("发车时间")
                                .dateType(DynamicUtil.DateType.DATETIME)
                                .valueType(9)
                                .build()
                )
                .addItem(
                         Item.builder()
                                 .notice(true)
                                 .name("车牌号")
                                 .valueType(12)
                                 .cls(DataSelectActivity.class)
                                 .dataCallback(() -> {
                                     // Builds the picker's input when the picker opens: the car
                                     // map, the field to display, and a select flag key and value
                                     // for DataSelectActivity. It reads queryCarMap at that
                                     // moment, so it sees only what the background thread has
                                     // loaded so far.
                                     return JSONObject.of("dataMap",
                                             queryCarMap,
                                             "key","carNumber",
                                             "selectFlagKey","isDepartApply",
                                             "selectFlag","1.0").toJSONString();
                                 })
                                 .callback(new DynamicUtil.ResultCallback(){
                                     @Override
                                     public void onActivityResult(ActivityResult result) {
                                         if(result.getResultCode()== Activity.RESULT_OK){
                                             // The picked car's id and plate replace the ones in
                                             // the body. The form shows the plate and its type.
                                             JSONObject data = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                             DepartApplyActivity.this.insertObject
                                                     .put("carId",data.getInteger("id"));
                                             DepartApplyActivity.this.insertObject
                                                     .put("carNumber",data.getString("carNumber"));
                                             dynamicUtil.setEditText("车牌号",data.getString("carNumber"));
                                             dynamicUtil.setEditText("车辆类型",data.getString("type"));
                                             // The displayed driver name is cleared so that a
                                             // driver is chosen again for this car. The driver id
                                             // and name already in insertObject are not changed
                                             // here.
                                             dynamicUtil.setEditText("驾驶员姓名","");
                                             // Passes the driver map and the new car id to
                                             // ProjectUtil.queryDriverList.
                                             ProjectUtil.queryDriverList(queryDriverMap, data.getInteger("id"));
                                             //查看车是否为车尾车
                                             RequestBase.create().post("departApply/queryCarIsRearInfo", JSONObject.of("carId",data.getInteger("id"))).enqueue(new Callback<JSONObject>() {
                                                 @Override
                                                 public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                     JSONObject data = response.body().getJSONObject("data");
                                                     if(data.getInteger("flag")==1){
                                                         dynamicUtil.setDisplay("关联车尾",true);
                                                         dynamicUtil.setDisplay("核定载质量",true);
                                                         dynamicUtil.setEditText("关联车尾",data.getString("carNumber"));
                                                         dynamicUtil.setEditText("核定载质量",data.getString("approvedQuality"));
                                                     }else{
                                                         dynamicUtil.setDisplay("关联车尾",false);
                                                         dynamicUtil.setDisplay("核定载质量",false);
                                                     }
                                                 }
                                                 @Override
                                                 public void onFailure(Call<JSONObject> call, Throwable t) {
                                                 }
                                             });
                                         }
                                     }
                                 })
                                 .notice(true)
                                 .build()
                )
                .addItem(
                        Item.builder()
                                .notice(true)
                                .name("驾驶员姓名")
                                .valueType(12)
                                .cls(DataSelectActivity.class)
                                .dataCallback(() -> {
                                    // The driver picker's input is the driver map keyed by
                                    // realName, read when the picker opens.
                                    return JSONObject.of("dataMap",
                                            queryDriverMap,
                                            "key","realName").toJSONString();
                                })
                                .callback(new DynamicUtil.ResultCallback(){
                                    @Override
                                    public void onActivityResult(ActivityResult result) {
                                        if(result.getResultCode()== Activity.RESULT_OK){
                                            JSONObject data = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                            dynamicUtil.setEditText("驾驶员姓名", data.getString("realName"));
                                            insertObject.put("driverUserName",data.getString("realName"));
                                            // getInteger leaves driverUserId null if the picked
                                            // record has no id.
                                            insertObject.put("driverUserId",data.getInteger("id"));
                                        }
                                    }
                                })
                                .notice(true)
                                .build()
                )
                .addItem(
                        Item.builder()
                                .notice(true)
                                .name("押运员姓名")
                                .valueType(12)
                                .cls(DataSelectActivity.class)
                                .dataCallback(()->{
                                    // The escort picker's input is built the same way from the
                                    // escort map.
                                    return JSONObject.of("dataMap",
                                            queryEscortListMap,
                                            "key","realName").toJSONString();
                                })
                                .callback(new DynamicUtil.ResultCallback(){
                                    @Override
                                    public void onActivityResult(ActivityResult result) {
                                        if (result.getResultCode() == Activity.RESULT_OK) {
                                            JSONObject data = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                            dynamicUtil.setEditText("押运员姓名", data.getString("realName"));
                                            insertObject.put("escortUserName",data.getString("realName"));
                                            // getIntValue gives 0 rather than null when the id is
                                            // missing, unlike the driver picker's getInteger.
                                            insertObject.put("escortUserId",data.getIntValue("id"));
                                        }
                                    }
                                })
                                .notice(true)
                                .build()
                )
                .addItem(
                        Item.builder().name("装货点").valueType(5).notice(true).build()
                )
                .addItem(
                        Item.builder().name("卸货点").valueType(5).notice(true).build()
                )
                .addItem(
                        Item.builder().name("运输介质").valueType(5).notice(true).build()
                )
                .addItem(
                        Item.builder().name("关联车尾").valueType(5).editDisable(true).build()
                )
                .addItem(
                        Item.builder().name("核定载质量").valueType(5).editDisable(true).build()
                )
                .addItem(
                       Item.builder().name("本次运单任务的里程数（公里）").valueType(5).build()
                )
                .addItem(
                       Item.builder().name("起步价（元）").valueType(5).build()
                )
                .addItem(
                        Item.builder().name("每公里价格（元）").valueType(5).build()
                )
                .addItem(
                        Item.builder().name("货物重量（吨）").valueType(5).build()
                )
        ;
        // Renders the template into content and returns the helper that every later field read and
        // write in this class goes through.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(
                content,
                window
        );
    }

    /**
     * Page loader driven by PageInfo. It posts the page number and size to departApply/listByPage
     * and reports the outcome through loadSuccess or loadFail.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject object = new JSONObject();
            object.put("pageSize", pageSize);
            object.put("currentPage", currentPage);
            RequestBase.create().post("departApply/listByPage", object).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A missing body or a missing data object counts as a failed load, just like a
                    // network failure.
                    if (response.body() == null || response.body().getJSONObject("data") == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    JSONArray templateResponseArray = response.body().getJSONObject("data").getJSONArray("list");
                    // The list is re-serialised and parsed into DepartApply objects, so each
                    // record serves both as card content and, through rawData, as the source that
                    // the item click reads.
                    List<DepartApply> departApplies =  JSON.parseArray(templateResponseArray.toJSONString(),DepartApply.class);
                    List<TemplateWindow> pageData = new ArrayList<>();
                    for (DepartApply departApply : departApplies) {
                        // A card's title is the creator's name followed by a fixed suffix. For
                        // example, name X gives X发起的关联派单.
                        TemplateWindow window = TemplateWindow.builder()
                                .title(departApply.getRealName() + "发起的关联派单")
                                .time(StringUtil.DateFormat(departApply.getCreateDt()))
                                .rawData(departApply)
                                .build();
                        // Cards show only plate, driver, escort and medium. The full record is
                        // shown by detail.
                        window.addItem(Item.builder().name("车牌号").value(departApply.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("驾驶员姓名").value(departApply.getDriverUserName()).valueType(0).build())
                                .addItem(Item.builder().name("押运员姓名").value(departApply.getEscortUserName()).valueType(0).build())
                                .addItem(Item.builder().name("运输介质").value(departApply.getTransportMedium()).valueType(0).build())
                                ;
                        // A status tag is added only when the record has a status.
                        if(departApply.getStatus()!=null){
                            ProjectUtil.setStatusTag(window,departApply.getStatus());
                        }
                        pageData.add(window);
                    }
                    pageinfo.loadSuccess(pageData);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // A network failure ends the load the same way as an empty response.
                    pageinfo.loadFail();
                }
            });
        }
    };

    /**
     * Back closes the screen. button1 saves a draft and button2 submits, and both first read the
     * free-text fields into insertObject.
     */
    @OnClick({R.id.back,R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // These values are read from the form as text at click time. They overwrite
                // earlier copies, such as a transportMedium set by a picker or a draft, so the
                // request sends what the user last saw in the fields.
                insertObject.put("departDt",dynamicUtil.getEditText("发车时间"));
                insertObject.put("loadPoint",dynamicUtil.getEditText("装货点"));
                insertObject.put("mileage",dynamicUtil.getEditText("本次运单任务的里程数（公里）"));
                insertObject.put("price",dynamicUtil.getEditText("每公里价格（元）"));
                insertObject.put("weight",dynamicUtil.getEditText("货物重量（吨）"));
                insertObject.put("startPrice",dynamicUtil.getEditText("起步价（元）"));
                insertObject.put("transportMedium",dynamicUtil.getEditText("运输介质"));
                insertObject.put("unloadPoint",dynamicUtil.getEditText("卸货点"));
                // The draft save uses the short apply overload with the departApply/ prefix.
                if(view.getId()==R.id.button1) {
                    // On success, the returned record's id opens its detail. detail only starts
                    // requests, so the detail screen opens from their callbacks after finish has
                    // already been called here.
                    ProjectUtil.apply(button1, "departApply/", insertObject, dynamicUtil, tipDialog, (t) -> {
                        DepartApplyActivity.this.detail(t.getInteger("id"));
                        finish();
                    });
                }else{
                    // The submit path also passes the endpoint names insertAndApply,
                    // updateAndApply and apply for ProjectUtil.apply to choose from, and then
                    // follows the same success path.
                    ProjectUtil.apply(button1, "departApply/","insertAndApply","updateAndApply","apply", insertObject, dynamicUtil, tipDialog, (t) -> {
                        DepartApplyActivity.this.detail(t.getInteger("id"));
                        finish();
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens TemplateDetailActivity for one record by chaining three requests: the record itself,
     * its car's rear-unit info, then the approval schedule. The intent is created first and filled
     * in along the way.
     */
    private void detail(Integer id) {
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        // A double-brace JSONObject subclass whose initializer puts the id, so the request body is
        // just the record id.
        RequestBase.create().post("departApply/querySingle", new JSONObject(){{this.put("id",id);}}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The record is parsed straight into DepartApply from the "data" field.
                DepartApply data = response.body().getObject("data", DepartApply.class);
                //查看车是否为车尾车
                RequestBase.create().post("departApply/queryCarIsRearInfo", JSONObject.of("carId",data.getCarId())).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // carAndQuality supplies the rear plate and approved-load rows whatever
                        // its flag value is.
                        JSONObject carAndQuality = response.body().getJSONObject("data");
                        TemplateWindow window = new TemplateWindow();
                        DepartLog departLog = data.getDepartLog();
                        // The driving-log link row comes first, and only when a log exists. It
                        // opens LogActivity with jobId 0 and this record's id as its data.
                        if(departLog!=null){
                            window.addItem(Item.builder()
                                    .name("").value("行车日志").valueType(12)
                                    .clsString("com.dorsara.wisemana.ui.activity.LogActivity")
                                    .data(JSONObject.of("jobId",0,"id", data.getId()).toString())
                                    .callback(null)
                                    .build());
                        }

                        // Maps checklist codes 0 and 1 to normal and abnormal text. Any other
                        // value, including null, gives a null row value.
                        Map<Integer, String> approvedMap = new HashMap<Integer, String>(){{
                            this.put(0,"正常");
                            this.put(1,"异常");
                        }};
                        // A missing log is replaced by an empty DepartLog so the checklist rows
                        // below can still call its getters.
                        departLog = data.getDepartLog() != null ? data.getDepartLog() : new DepartLog();
                        // For the health, drinking and waybill-written rows, a null shows as empty
                        // text, 0 picks the first wording and any other number picks the second;
                        // for example, isDrink 1 shows 是. The numeric rows use the empty-string
                        // concatenation, and the attachment rows convert each file list through
                        // ProjectUtil.getFilePath.
                        window.addItem(Item.builder().name("发起人姓名").value(data.getRealName()).valueType(0).build())
                                .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(data.getCreateDt())).valueType(0).build())
                                .addItem(Item.builder().name("车牌号").value(data.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("押运员姓名").value(data.getEscortUserName()).valueType(0).build())
                                .addItem(Item.builder().name("驾驶员姓名").value(data.getDriverUserName()).valueType(0).build())
                                .addItem(Item.builder().name("身体健康情况").value(data.getIsHealth()!=null ?
                                        (data.getIsHealth() ==0 ? "身体健康" : "亚健康(有明显发热、干咳、乏力等症状)") : "").valueType(0).build())
                                .addItem(Item.builder().name("驾驶员是否饮酒（24小时内）").value(data.getIsDrink() != null ?
                                        (data.getIsDrink() ==0 ? "否" : "是") : "").valueType(0).build())
                                .addItem(Item.builder().name("本次运单任务的里程数（公里）").value(data.getMileage() +"").valueType(0).build())
                                .addItem(Item.builder().name("发车时里程数表值").value(data.getPreAllMileage() +"").valueType(0).build())
                                .addItem(Item.builder().name("收车时里程数表值").value(data.getBehindAllMileage() +"").valueType(0).build())
                                .addItem(Item.builder().name("装货点").value(data.getLoadPoint()).valueType(0).build())
                                .addItem(Item.builder().name("卸货点").value(data.getUnloadPoint()).valueType(0).build())
                                .addItem(Item.builder().name("运输介质").value(data.getTransportMedium()).valueType(0).build())
                                .addItem(Item.builder().name("关联车尾").value(carAndQuality.getString("carNumber")).valueType(0).build())
                                .addItem(Item.builder().name("核定载质量").value(carAndQuality.getString("approvedQuality")).valueType(0).build())
                                .addItem(Item.builder().name("起步价").value(data.getStartPrice() +"").valueType(0).build())
                                .addItem(Item.builder().name("价格").value(data.getPrice() +"").valueType(0).build())
                                .addItem(Item.builder().name("货物重量（吨）").value(data.getWeight() +"").valueType(0).build())
                                .addItem(Item.builder().name("运单信息是否填写").value(data.getIsWrite() !=null ?
                                        (data.getIsWrite() ==0 ? "否" : "是") : "").valueType(0).build())
                                .addItem(Item.builder().name("发车时间").value(StringUtil.DateTimeFormat(data.getDepartDt())).valueType(0).build())
                                .addItem(Item.builder().name("检查视频").value(ProjectUtil.getFilePath(data.getCheckFileList())).valueType(6).editDisable(true).build())
                                .addItem(Item.builder().name("交安码附件").value(ProjectUtil.getFilePath(data.getSafeFileList())).valueType(6).editDisable(true).build())
                                .addItem(Item.builder().name("押运员签字附件").value(ProjectUtil.getFilePath(data.getSignFileList())).valueType(6).editDisable(true).build())
                                .addItem(Item.builder().name("驾驶员签字").value(ProjectUtil.getFilePath(data.getDriverSignFileList())).editDisable(true).valueType(6).build())
                                .addItem(Item.builder().name("轮胎：检查轮毂、胎压是否正常，胎面是否磨损过度或异常，轮胎螺母、螺栓是否完整、坚固。").value(approvedMap.get(departLog.getTyre())).valueType(5).editDisable(true).build())
                                .addItem(Item.builder().name("安全装置：检查车辆的安全装置是否完好，如安全带、安全锁、防盗装置、防火装置、防爆装置等。").value(approvedMap.get(departLog.getSafeDevice())).valueType(5).editDisable(true).build())
                                .addItem(Item.builder().name("车身情况：检查车辆外观、车厢和门窗有无损坏，各安全提示、安全标识是否完好清晰。").value(approvedMap.get(departLog.getCarBody())).valueType(5).editDisable(true).build())
                                .addItem(Item.builder().name("动力部分：发动机外表检查清洁，检视各类管路、线路连接情况，对燃油、冷却液、制动液等进行检视补给，检查发动机运行情况。").value(approvedMap.get(departLog.getPower())).valueType(5).editDisable(true).build())
                                .addItem(Item.builder().name("信号附件：检查灯光、仪表、刮水器、喇叭情况，调整后视镜。").value(approvedMap.get(departLog.getSignals())).valueType(5).editDisable(true).build())
                                .addItem(Item.builder().name("转向系统：检查方向盘自由行程及方向回转平顺情况。").value(approvedMap.get(departLog.getSteeringSystem())).valueType(5).editDisable(true).build())
                                .addItem(Item.builder().name("制动系统：检查制动路、驻车制动器的制动性。").value(approvedMap.get(departLog.getRetardation())).valueType(5).editDisable(true).build())
                                .addItem(Item.builder().name("行车前，车辆有无漏油、漏电、漏气、漏水情况").value(approvedMap.get(departLog.getOilFrontState())).valueType(5).editDisable(true).build())
                                ;



                        // After all rows are added, the status tag is set and the whole window is
                        // serialised into the data extra that the detail screen reads.
                        ProjectUtil.setStatusTag(window,data.getStatus());
                        intent.putExtra("title", "详情");
                        intent.putExtra("data", JSONObject.toJSONString(window));

                        // Fetches the approval schedule using the record id and the constant 5.
                        // Both outcomes open the detail screen.
                        RequestBase.create(JobHttpService.class)
                                .queryApproveScheduleListByBusinessId(data.getId(), 5)
                                .enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                    @Override
                                    public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> listResponse) {
                                        // The listdata extra is attached only when the response
                                        // has a body with data. Otherwise the detail screen opens
                                        // without it.
                                        if(listResponse.body()!=null&&listResponse.body().getData()!=null){
                                            intent.putExtra("listdata", JSONObject.toJSONString(listResponse.body().getData()));
                                        }
                                        DepartApplyActivity.this.startActivity(intent);
                                    }
                                    @Override
                                    public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                        // A failed schedule request still opens the detail screen,
                                        // without approval data.
                                        DepartApplyActivity.this.startActivity(intent);
                                    }
                                });
                    }
                    // If the rear-info request fails, the chain stops and no detail screen opens.
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) { }
                });
            }
            // A failure of the record request likewise ends the chain without opening anything.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) { }
        });
    }
}
