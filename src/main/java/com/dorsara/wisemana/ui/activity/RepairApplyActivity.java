/*
 * Runs a vehicle repair application screen with two tabs: a dynamic form for creating or editing
 * an application, and a paged list of existing ones. initDate builds both tabs, starts a
 * background fetch of cars and drivers for the selector fields, and wires location lookup into the
 * 地点 field. Picker callbacks, the submit handler and the edit path of detail all write into the
 * shared insertObject, which becomes the request body when the form is submitted. Tapping a list
 * row calls detail, which either opens a read-only detail screen or loads the record back into the
 * form for editing.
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
import com.dorsara.wisemana.bean.RepairApply;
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

public class RepairApplyActivity extends MyTemplateActivity {

    /**
     * Request body shared by the car, driver, leader, type and location callbacks, by the submit
     * handler and by the edit path of detail. Nothing in this class clears it, so keys written by
     * an earlier pick or an edited record stay until overwritten.
     */
    JSONObject insertObject=new JSONObject();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // Called after initContentView so the inherited views it configures belong to the layout
        // just set.
        initDate();
    }
    private void initDate(){
        title.setText("维修申请");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");

        // Tab 0 is the form (content plus both buttons) and tab 1 is the list (swipeLayout); the
        // listener below swaps visibility between them.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tabSegment.addTab(tabBuilder.setText("发起申请").build(mContext));
        tabSegment.addTab(tabBuilder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if(index == 0){
                    content.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                    button1.setVisibility(View.VISIBLE);
                    button2.setVisibility(View.VISIBLE);
                }else if(index == 1){
                    content.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    // Each switch to the list tab reloads from the first page, so new or edited
                    // applications appear without a manual refresh.
                    pageinfo.flushPage();
                }
            }

            @Override
            public void onTabUnselected(int index) {}

            @Override
            public void onTabReselected(int index) {}

            @Override
            public void onDoubleTap(int index) {}
        });

        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast to RepairApply works because NextPage stores each RepairApply as its
                // row's rawData. Rows open with edit=true, so drafts and records with status 5
                // come back into the form.
                TemplateWindow window = (TemplateWindow)adapter.getItem(position);
                RepairApply repairApply = (RepairApply) window.getRawData();
                detail(repairApply.getId(),true);
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo calls nextPageListener.NextPage with page number and size, and receives rows
        // through loadSuccess or loadFail; flushPage starts the first load at once.
        pageinfo=new PageInfo(nextPageListener,swipeLayout,adapter);
        pageinfo.flushPage();

        // The photo preview covers the screen and is dismissed by tapping it.
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });

        // Car and driver lookups keyed by display text, carNumber and realName, that the selector
        // fields hand to DataSelectActivity. They start empty and are filled by the thread below,
        // so a selector opened before both responses arrive sees only what has loaded so far.
        LinkedHashMap<String, JSONObject> queryDriverMap = new LinkedHashMap<>();
        LinkedHashMap<String, JSONObject> queryCarMap = new LinkedHashMap<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute() blocks, so both requests run one after the other on this worker
                    // thread instead of the UI thread. An IOException from either skips filling
                    // both maps.
                    Response<JSONObject> driverResponse = RequestBase.create().post("secondMaintainApply/queryDriverList", new JSONObject()).execute();
                    Response<JSONObject> carResponse = RequestBase.create().post("secondMaintainApply/queryCarList", new JSONObject()).execute();

                    for(Object object : driverResponse.body().getJSONArray("data")){
                        JSONObject jsonObject= (JSONObject)JSON.toJSON(object);
                        // Keys are display names, so two drivers with the same realName (or two
                        // cars with the same carNumber) collapse into one entry: the later row
                        // replaces the earlier value and keeps the earlier position.
                        queryDriverMap.put(jsonObject.getString("realName"),jsonObject);
                    }
                    for(Object object : carResponse.body().getJSONArray("data")){
                        JSONObject jsonObject= (JSONObject)JSON.toJSON(object);
                        queryCarMap.put(jsonObject.getString("carNumber"),jsonObject);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();

        TemplateWindow window=TemplateWindow.builder().
                rawData("会议主题").
                build();
        window.
            addItem(Item.builder().notice(true).name("车牌号").valueType(12).cls(DataSelectActivity.class).
                dataCallback(() -> {
                    // Builds the selector payload when the callback runs: the current map plus the
                    // field that DataSelectActivity should show as each row's label.
                    JSONObject jsonObject = JSONObject.of("dataMap", queryCarMap, "key", "carNumber");
                    return jsonObject.toJSONString();
                }).
                callback(new DynamicUtil.ResultCallback() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            // The selector returns the chosen row as a JSON string in the "data"
                            // extra; its id, carNumber and type are copied into the request body.
                            JSONObject selectRow = JSONObject.parseObject(result.getData().getStringExtra("data"));
                            insertObject.put("carId",selectRow.getInteger("id"));
                            insertObject.put("carNumber",selectRow.getString("carNumber"));
                            insertObject.put("carType",selectRow.getString("type"));
                            dynamicUtil.setEditText("车牌号",selectRow.getString("carNumber"));
                            // A new car clears the driver name, since a driver chosen for the
                            // previous car may no longer apply.
                            dynamicUtil.setEditText("驾驶员姓名","");
                            // Passes the driver map and the new car id to
                            // ProjectUtil.queryDriverList.
                            ProjectUtil.queryDriverList(queryDriverMap,selectRow.getInteger("id"));
                        }
                    }
                }).
                notice(true).
                build()).
            addItem(Item.builder().notice(true).name("驾驶员姓名").valueType(12).cls(DataSelectActivity.class).
                dataCallback(() -> {
                    JSONObject jsonObject = JSONObject.of("dataMap", queryDriverMap, "key", "realName");
                    return jsonObject.toJSONString();
                }).
                callback(new DynamicUtil.ResultCallback() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            JSONObject selectRow = JSONObject.parseObject(result.getData().getStringExtra("data"));
                            dynamicUtil.setEditText("驾驶员姓名",selectRow.getString("realName"));

                            insertObject.put("driverUserName",selectRow.getString("realName"));
                            insertObject.put("driverUserId",selectRow.getInteger("id"));
                            //查询车队长
                            JSONObject requestJson = new JSONObject();
                            // getIntValue yields 0 when the row has no id, so the leader query
                            // still runs with userId 0.
                            requestJson.put("userId",selectRow.getIntValue("id"));
                            RequestBase.create().
                                    post("secondMaintainApply/queryDeptLeader", requestJson).
                                    enqueue(new Callback<JSONObject>() {
                                        @Override
                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                            // The leader's name arrives as a plain string in
                                            // "data"; it fills the read-only 车队长 field and
                                            // captainUserName. A failed request changes nothing,
                                            // so the field keeps its old value.
                                            dynamicUtil.setEditText("车队长", response.body().getString("data"));
                                            insertObject.put("captainUserName",response.body().getString("data"));
                                        }

                                        @Override
                                        public void onFailure(Call<JSONObject> call, Throwable t) {
                                        }
                                    });
                        }
                    }
                }).
                notice(true).
                build()).
        addItem(Item.builder().name("车队长").valueType(5).build()).
        addItem(Item.builder().name("维修日期").valueType(9).notice(true).build()).
        addItem(Item.builder().name("地点").valueType(5).notice(true).build()).
        addItem(Item.builder().name("需维修部件位置（照片/视频）").valueType(6).selectFileType(DynamicUtil.SelectFileType.SHOOTVIDEOANDIMAGE).build()).
        addItem(Item.builder().name("维修类型").valueType(8).textSelectMap(new LinkedHashMap<String, JSONObject>() {{
            put("主要部件",  JSONObject.of("value", 0));
            put("零部件", JSONObject.of("value", 1));
        }}).notice(true).onPickedListener(new DynamicUtil.OnPickedListener() {
            @Override
            public void onPicked(TextView view, int position, Object text, JSONObject jsonObject) {
                view.setText(text.toString());
                insertObject.put("type",jsonObject.getInteger("value"));
                // The five component fields are shown only for type 0. Picking 零部件 stores type 1
                // and hides all five; picking 主要部件 stores 0 and shows them.
                dynamicUtil.setDisplay("部件名称",jsonObject.getInteger("value")==0);
                dynamicUtil.setDisplay("生产厂名称",jsonObject.getInteger("value")==0);
                dynamicUtil.setDisplay("维修单位",jsonObject.getInteger("value")==0);
                dynamicUtil.setDisplay("型号规格",jsonObject.getInteger("value")==0);
                dynamicUtil.setDisplay("部件编号",jsonObject.getInteger("value")==0);
            }
        }).build()).
        addItem(Item.builder().name("部件名称").valueType(5).notice(true).visibility(View.GONE).build()).
        addItem(Item.builder().name("生产厂名称").valueType(5).notice(true).visibility(View.GONE).build()).
        addItem(Item.builder().name("维修单位").valueType(5).notice(true).visibility(View.GONE).build()).
        addItem(Item.builder().name("型号规格").valueType(5).notice(true).visibility(View.GONE).build()).
        addItem(Item.builder().name("部件编号").valueType(5).notice(true).visibility(View.GONE).build()).
        addItem(Item.builder().name("问题描述").valueType(5).notice(true).build());
        // Renders the window into content; getItemView, setEditText and the other dynamicUtil
        // lookups below need this to have run first.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);

        // Turns the 地点 row's value_text view into a right-aligned "定位" link that fills the address
        // from a location fix.
        View dynamicItem = dynamicUtil.getItemView("地点");
        TextView option = dynamicItem.findViewById(R.id.value_text);
        option.setGravity(Gravity.END);//设置输入框内容输入靠右
        option.setVisibility(View.VISIBLE);
        option.setTextColor(getResources().getColor(R.color.buttonselect));
        option.setText("定位");
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectUtil.getLocation(mContext, new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation location) {
                        location.getCountry();
                        String Provinces = location.getProvince();
                        String City = location.getCity();
                        String area = location.getDistrict();
                        String town = location.getStreet();
                        String weizhimiaoshu = location.getLocationDescribe();
                        Double lat = location.getLatitude();
                        Double lon = location.getLongitude();
                        // Coordinates go only into the request body; the visible field gets the
                        // address text made by joining province, city, district, street and
                        // location description with no separators.
                        insertObject.put("lat",lat);
                        insertObject.put("lon",lon);
                        dynamicUtil.setEditText("地点",Provinces+City+area+town+weizhimiaoshu);
                    }
                });
            }
        });
    }

    /**
     * Loads one page of the list tab: it posts page number and size to repairApply/listByPage and
     * turns each returned record into a TemplateWindow row for the adapter.
     */
    PageInfo.NextPageListener nextPageListener=new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentpage,Integer pageSize) {
            JSONObject request=new JSONObject();
            request.put("pageSize",pageSize);
            request.put("currentPage",currentpage);
            RequestBase.create().
                    post("repairApply/listByPage",request).
                    enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // A missing body or "data" object counts as a failed page, so PageInfo
                            // can end its loading state.
                            if (response.body() == null || response.body().getJSONObject("data") == null) {
                                pageinfo.loadFail();
                                return;
                            }
                            JSONArray list=response.body().getJSONObject("data").getJSONArray("list");
                            // The records are read from data.list and turned into RepairApply
                            // objects by fastjson.
                            List<RepairApply> repairApplyList = JSON.parseArray(list.toJSONString(), RepairApply.class);
                            List<TemplateWindow> windowList=new ArrayList<>();
                            for(RepairApply repairApply : repairApplyList){
                                TemplateWindow windowadd = TemplateWindow.builder().
                                        title(repairApply.getUserName()+"发起的维修申请").
                                        time(StringUtil.DateFormat(repairApply.getCreateDt())).
                                        rawData(repairApply).
                                        build();
                                // Records with jobType 35 get the "（内嵌）" suffix in their title; a
                                // null jobType is checked first because comparing the Integer with
                                // 35 would otherwise unbox null.
                                if(repairApply.getJobType()!=null&&repairApply.getJobType()==35){
                                    windowadd.setTitle(repairApply.getUserName()+"发起的维修申请（内嵌）");
                                }
                                windowadd.addItem(Item.builder().name("车牌号").value(repairApply.getCarNumber()).valueType(0).build()).
                                addItem(Item.builder().name("驾驶员").value(repairApply.getDriverUserName()).valueType(0).build()).
                                addItem(Item.builder().name("维修日期").value(StringUtil.DateFormat(repairApply.getRepairDt())).valueType(0).build());
                                // Records with no status get no status tag.
                                if(repairApply.getStatus()!=null){
                                    ProjectUtil.setStatusTag(windowadd,repairApply.getStatus());
                                }
                                windowList.add(windowadd);
                            }
                            pageinfo.loadSuccess(windowList);
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            pageinfo.loadFail();
                        }
                    });
        }
    };

    /**
     * Back closes the screen. Both button1 (存为草稿) and button2 (提交) run the same code here; the
     * clicked view is handed on to ProjectUtil.apply.
     */
    @OnClick({R.id.back,R.id.button1,R.id.button2})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // dynamicUtil.check() returning false stops the submit before anything is copied
                // or uploaded.
                if(!dynamicUtil.check()) return;

                // Free-text fields are copied into the request body only at submit time, while
                // ids, type and coordinates were stored earlier by their pickers.
                insertObject.put("component",dynamicUtil.getEditText("部件名称"));
                insertObject.put("produceFactory",dynamicUtil.getEditText("生产厂名称"));
                insertObject.put("repairFactory",dynamicUtil.getEditText("维修单位"));
                insertObject.put("repairDt",dynamicUtil.getEditText("维修日期"));
                insertObject.put("model",dynamicUtil.getEditText("型号规格"));
                insertObject.put("componentNumber",dynamicUtil.getEditText("部件编号"));
                insertObject.put("cost",dynamicUtil.getEditText("费用（元）"));
                insertObject.put("questionDesc",dynamicUtil.getEditText("问题描述"));
                insertObject.put("address",dynamicUtil.getEditText("地点"));

                // The selected photos and videos are uploaded first; ProjectUtil.upFile is given
                // insertObject and the key "videoFileUuids", and the application itself is sent
                // only in the completion callback.
                ProjectUtil.upFile(activity,dynamicUtil.getSelectFilePath("需维修部件位置（照片/视频）"),insertObject,"videoFileUuids",() -> {
                    ProjectUtil.apply(
                            view,
                            "repairApply/",
                            insertObject,
                            dynamicUtil,
                            tipDialog,
                            (responseBody) -> {
                                // After a successful save, the new record opens read-only
                                // (edit=false) and this form closes.
                                detail(responseBody.getInteger("id"),false);
                                finish();
                            }
                    );
                });
                break;
        }
    }

    /**
     * Loads one application by id and picks a view for it. edit is true for list taps and false
     * after a submit. A read-only detail page opens unless edit is true and the status is 0 or 5,
     * in which case the record is loaded back into the form for editing.
     */
    private void detail(Integer id,boolean edit){
        Intent intent = new Intent(this, TemplateDetailActivity.class);

        RequestBase.create().
                post("repairApply/querySingle", new JSONObject() {{
                    put("id", id);
                }}).
                enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Parses the "data" object of the querySingle response into a RepairApply.
                        RepairApply repairApply = response.body().getObject("data", RepairApply.class);

                        // && binds tighter than ||, so this reads !edit || status==null ||
                        // (status!=0 && status!=5). Example: a list tap on status 2 opens the
                        // detail page; a list tap on status 0 or 5 takes the else branch and
                        // refills the form; after a submit (edit=false) the detail page always
                        // opens.
                        if(!edit||repairApply.getStatus()==null||repairApply.getStatus()!=0&&repairApply.getStatus()!=5){
                            TemplateWindow window=new TemplateWindow();
                            window.addItem(Item.builder().name("发起人姓名").value(repairApply.getUserName()).valueType(0).build()).
                                    addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(repairApply.getCreateDt())).valueType(0).build()).
                                    addItem(Item.builder().name("车牌号").value(repairApply.getCarNumber()).valueType(0).build()).
                                    addItem(Item.builder().name("驾驶员").value(repairApply.getDriverUserName()).valueType(0).build()).
                                    addItem(Item.builder().name("维修日期").value(StringUtil.DateFormat(repairApply.getRepairDt())).valueType(0).build()).
                                    addItem(Item.builder().name("车队长").value(repairApply.getCaptainUserName()).valueType(0).build()).
                                    addItem(Item.builder().name("所属车队").value(repairApply.getCaptainDeptName()).valueType(0).build()).
                                    addItem(Item.builder().name("地点").value(repairApply.getAddress()).valueType(0).build()).
                                    addItem(Item.builder().name("问题描述").valueObj(repairApply.getQuestionDesc()).valueType(0).build()).
                                    addItem(Item.builder().name("部件名称").value(repairApply.getComponent()).valueType(0).build()).
                                    addItem(Item.builder().name("维修类型").value(new HashMap<Integer,String>(){{
                                        put(0,"主要部件");
                                        put(1,"零部件");
                                    }}.get(repairApply.getType())).valueType(0).build()).
                                    addItem(Item.builder().name("部件编号").value(repairApply.getComponentNumber()).valueType(0).build()).
                                    addItem(Item.builder().name("型号规格").value(repairApply.getModel()).valueType(0).build()).
                                    addItem(Item.builder().name("生产厂名称").value(repairApply.getProduceFactory()).valueType(0).build()).
                                    addItem(Item.builder().name("维修单位").value(repairApply.getRepairFactory()).valueType(0).build()).
                                    addItem(Item.builder().name("费用（元）").valueObj(repairApply.getCost()).valueType(0).build()).
                                    addItem(Item.builder().name("拒绝理由").value(repairApply.getRejectReason()).valueType(0).build()).
                                    addItem(Item.builder().name("需维修附件").valueType(6).value(ProjectUtil.getFilePath(repairApply.getVideoFileList())).editDisable(true).build()).
                                    addItem(Item.builder().name("维修后附件").valueType(6).value(ProjectUtil.getFilePath(repairApply.getRepairFileList())).editDisable(true).build()).
                                    addItem(Item.builder().name("维修单据").valueType(6).value(ProjectUtil.getFilePath(repairApply.getBillFileList())).editDisable(true).build()).
                                    addItem(Item.builder().name("车队长签字").valueType(6).value(ProjectUtil.getFilePath(repairApply.getCaptainSignFileList())).editDisable(true).build()).
                                    addItem(Item.builder().name("机务科签字").valueType(6).value(ProjectUtil.getFilePath(repairApply.getDriverSignFileList())).editDisable(true).build());
                            // The whole window is passed to TemplateDetailActivity as JSON in the
                            // "data" extra, with its status tag already set.
                            ProjectUtil.setStatusTag(window,repairApply.getStatus());

                            intent.putExtra("title", "详情");
                            intent.putExtra("data", JSONObject.toJSONString(window));

                            // Approval steps are looked up by record id and jobType. The detail
                            // page opens in both onResponse and onFailure, so a failed lookup only
                            // leaves out "listdata".
                            RequestBase.create(JobHttpService.class).
                                    queryApproveScheduleListByBusinessId(repairApply.getId(), repairApply.getJobType()).
                                    enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                        @Override
                                        public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                            if(response.body()!=null&&response.body().getData()!=null){
                                                intent.putExtra("listdata", JSONObject.toJSONString(response.body().getData()));
                                            }
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                            startActivity(intent);
                                        }
                                    });
                        }else{
                            // Storing the id in the request body makes a later submit refer to
                            // this existing record.
                            insertObject.put("id",repairApply.getId());

                            dynamicUtil.setEditText("驾驶员姓名", repairApply.getDriverUserName());
                            dynamicUtil.setEditText("车牌号", repairApply.getCarNumber());
                            dynamicUtil.setEditText("部件名称", repairApply.getComponent());
                            dynamicUtil.setEditText("车队长", repairApply.getCaptainUserName());
                            dynamicUtil.setEditText("维修日期", StringUtil.DateFormat(repairApply.getRepairDt()));
                            dynamicUtil.setSelectFile("需维修部件位置（照片/视频）", ProjectUtil.getFilePathLists(repairApply.getVideoFileList()));
                            dynamicUtil.setEditText("维修类型", new HashMap<Integer, String>() {{
                                put(0, "主要部件");
                                put(1, "零部件");
                            }}.get(repairApply.getType()));
                            dynamicUtil.setEditText("部件名称",repairApply.getComponent());
                            dynamicUtil.setEditText("生产厂名称",repairApply.getProduceFactory());
                            dynamicUtil.setEditText("维修单位",repairApply.getRepairFactory());
                            dynamicUtil.setEditText("型号规格",repairApply.getModel());
                            dynamicUtil.setEditText("部件编号",repairApply.getComponentNumber());
                            dynamicUtil.setEditText("费用（元）",""+repairApply.getCost());
                            dynamicUtil.setEditText("问题描述",repairApply.getQuestionDesc());
                            dynamicUtil.setEditText("地点",repairApply.getAddress());

                            // Fields the form cannot rebuild from text, such as carId,
                            // driverUserId and type, are copied straight from the record so a
                            // submit without re-picking still sends them.
                            insertObject.put("component", repairApply.getComponent());
                            insertObject.put("produceFactory", repairApply.getProduceFactory());
                            insertObject.put("repairFactory", repairApply.getRepairFactory());
                            insertObject.put("model", repairApply.getModel());
                            insertObject.put("componentNumber", repairApply.getComponentNumber());
                            insertObject.put("cost", repairApply.getCost());
                            insertObject.put("type", repairApply.getType());
                            insertObject.put("driverUserName", repairApply.getDriverUserName());
                            insertObject.put("driverUserId", repairApply.getDriverUserId());
                            insertObject.put("captainUserName", repairApply.getCaptainUserName());
                            insertObject.put("carId", repairApply.getCarId());
                            insertObject.put("carNumber", repairApply.getCarNumber());

                            // Returns to the form tab; the tab listener then shows content and
                            // both buttons.
                            tabSegment.selectTab(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }
}
