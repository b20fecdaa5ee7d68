/*
 * Shows a two-tab screen for yearly vehicle inspection applications: a form for creating or
 * editing one, and a paged list of existing ones. The list tab loads pages through
 * nextPageListener and PageInfo, which turn server records into TemplateWindow cards. Tapping a
 * card with status 0 or 5 loads it back into the form; any other card goes through detail(), which
 * chains two requests before opening TemplateDetailActivity. The shared insertObject collects ids
 * and names from the pickers, the location lookup and edit loading. The draft and submit buttons
 * copy the form text into it and pass it to ProjectUtil.apply.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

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
import com.dorsara.wisemana.bean.YearInspect;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds on MyTemplateActivity, whose views (title, tabSegment, content, swipeLayout, detailList,
 * buttons, photoView) and helpers (pageinfo, adapter, dynamicUtil, tipDialog) are used here
 * without being declared.
 */
public class YearInspectActivity extends MyTemplateActivity {


    /**
     * Request body shared by the pickers, the location callback, edit loading and OnClick. Nothing
     * in this class clears it, so keys such as "id" set by an earlier edit load stay until the
     * activity ends.
     */
    JSONObject insertObject = new JSONObject();


    /**
     * Called by PageInfo with the page number and size to fetch. It must report back through
     * pageinfo.loadSuccess or pageinfo.loadFail on every path so the list stops waiting.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener()
    {

        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            // The request body carries only the paging values, with no filter, so every record the
            // endpoint returns is listed.
            com.alibaba.fastjson2.JSONObject param = new com.alibaba.fastjson2.JSONObject();
            param.put("pageSize", pageSize);
            param.put("currentPage", currentPage);
            RequestBase.create().post("yearInspect/listByPage", param).enqueue(new Callback<com.alibaba.fastjson2.JSONObject>() {

                @Override
                public void onResponse(Call<com.alibaba.fastjson2.JSONObject> call, Response<com.alibaba.fastjson2.JSONObject> response) {

                    // Assumes a body with data.list; a null body, a missing "data" object or a
                    // missing list goes to loadFail.
                    com.alibaba.fastjson2.JSONObject body = response.body();
                    com.alibaba.fastjson2.JSONObject data = body == null ? null : body.getJSONObject("data");
                    com.alibaba.fastjson2.JSONArray dataList = data == null ? null : data.getJSONArray("list");
                    if (dataList == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    // Serializes the list back to a string and parses it again to get typed
                    // YearInspect objects from the untyped JSON array.
                    List<YearInspect> annualInspectionApplies = com.alibaba.fastjson2.JSON.parseArray(dataList.toJSONString(), YearInspect.class);
                    Integer dataType = 0;
                    List<TemplateWindow> templateWindows = new ArrayList<>();

                    // Each record becomes one card whose title is the applicant's real name
                    // followed by a fixed suffix. The card shows three rows (plate, driver, last
                    // inspection date) and keeps the record itself as rawData for the click
                    // handler.
                    for (YearInspect annualInspectionApply : annualInspectionApplies) {
                        TemplateWindow templateWindow = TemplateWindow.builder()
                                .title(annualInspectionApply.getRealName() + "发起的年检/年审申请")
                                .time(StringUtil.DateFormat(annualInspectionApply.getCreateDt()))
                                .rawData(annualInspectionApply)
                                .build()
                                .addItem(Item.builder()
                                        .name("车牌号")
                                        .value(annualInspectionApply.getCarNumber())
                                        .valueType(dataType)
                                        .build())
                                .addItem(Item.builder()
                                        .name("驾驶员")
                                        .value(annualInspectionApply.getDriverUserName())
                                        .valueType(dataType)
                                        .build())
                                .addItem(Item.builder()
                                        .name("上次年检/年审日期")
                                        .value(StringUtil.DateFormat(annualInspectionApply.getLastInspectDt()))
                                        .valueType(dataType)
                                        .build());
                        //处理审批状态
                        if (annualInspectionApply.getStatus() != null) {
                            // The status tag is added only when a status exists, so records with
                            // no status show no tag.
                            ProjectUtil.setStatusTag(templateWindow, annualInspectionApply.getStatus());
                        }

                        templateWindows.add(templateWindow);
                    }
                    // An empty page reaches loadSuccess with an empty list; only a missing list or
                    // a network failure counts as a failure.
                    pageinfo.loadSuccess(templateWindows);

                }

                @Override
                public void onFailure(Call<com.alibaba.fastjson2.JSONObject> call, Throwable t) {
                    pageinfo.loadFail();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initDate, which touches the views it contains.
        this.initContentView(R.layout.activity_template);
        initDate();

    }

    /**
     * Sets up both tabs, the list and its adapter, the photo viewer, the picker data, the dynamic
     * form and the location button, in that order. The form rows must exist before the "地点" row is
     * looked up at the end.
     */
    private void initDate()
    {
        title.setText("年检/年审申请");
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
        // The first tab is selected before the listener is attached, so the listener does not run
        // here; the visibility set just above supplies the form tab's starting state instead.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index)
            {
                // Tab 0 shows the form and both action buttons. Tab 1 hides them, shows the swipe
                // list, and asks pageinfo for a fresh load each time it is chosen.
                switch (index)
                {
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
            public void onTabUnselected(int index)
            {

            }
            @Override
            public void onTabReselected(int index)
            {

            }

            @Override
            public void onDoubleTap(int index)
            {

            }
        });
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        // rawData holds the YearInspect set when the card was built in nextPageListener, so the
        // cast here depends on that builder.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TemplateWindow templateWindow = (TemplateWindow)adapter.getItem(position);
                YearInspect annualInspectionApply = (YearInspect) templateWindow.getRawData();
                // Only status 0 (draft) and 5 (rejected) are loaded back into the form for
                // editing; any other status, or none, opens the read-only detail screen.
                if(annualInspectionApply.getStatus() != null && (annualInspectionApply.getStatus() == 0 || annualInspectionApply.getStatus() == 5))
                {//待提交或者审批拒绝的可以继续修改
                    // Saving the record id into insertObject makes the next draft or submit send
                    // it along with the other fields.
                    insertObject.put("id", annualInspectionApply.getId());
                    // Form rows are addressed by the same name strings passed to
                    // Item.builder().name(...) in the form built below, so a label renamed in one
                    // place must be renamed in both.
                    dynamicUtil.setEditText("车牌号", annualInspectionApply.getCarNumber());
                    dynamicUtil.setEditText("驾驶员姓名", annualInspectionApply.getDriverUserName());
                    dynamicUtil.setEditText("车队长", annualInspectionApply.getCaptainUserName());
                    dynamicUtil.setEditText("上次年检/年审日期", StringUtil.DateFormat(annualInspectionApply.getLastInspectDt()));
                    dynamicUtil.setEditText("本次年检/年审日期", StringUtil.DateFormat(annualInspectionApply.getInspectDt()));
                    dynamicUtil.setEditText("地点", annualInspectionApply.getAddress());
                    // These ids and names go straight into insertObject because no picker callback
                    // runs when a record is loaded this way.
                    insertObject.put("carId", annualInspectionApply.getCarId());
                    insertObject.put("carNumber", annualInspectionApply.getCarNumber());
                    insertObject.put("driverUserName", annualInspectionApply.getDriverUserName());
                    insertObject.put("driverUserId", annualInspectionApply.getDriverUserId());
                    insertObject.put("captainUserName", annualInspectionApply.getCaptainUserName());

                    // Switching to tab 0 runs the listener's case 0, which hides the list and
                    // shows the filled-in form and its buttons.
                    tabSegment.selectTab(0);
                }
                else
                {
                    detail(annualInspectionApply.getId());
                }
            }

        });
        detailList.setAdapter(adapter);
        // pageinfo must be built here, before the first flushPage and before the list tab can be
        // selected, because both the tab listener and nextPageListener use it.
        pageinfo = new PageInfo(nextPageListener, swipeLayout, adapter);

        // Loads the list once at start even though the form tab is the one shown.
        pageinfo.flushPage();

        // A tap anywhere on the photo viewer hides it again.
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoView.setVisibility(View.GONE);
            }
        });

        //填写申请表单
        final LinkedHashMap<String, JSONObject> queryDriverMap = new LinkedHashMap<>();
        // Both maps are filled on a background thread and read later by the picker lambdas. They
        // are keyed by realName and carNumber, so a repeated name or plate replaces the earlier
        // entry's value.
        final LinkedHashMap<String, JSONObject> queryCarMap = new LinkedHashMap<>();
        // The two requests run one after the other with the blocking execute(). If the driver
        // request throws IOException, the car request never runs and both maps stay empty.
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                try {
                    Response<JSONObject> driverResponse = RequestBase.create().post("secondMaintainApply/queryDriverList", new JSONObject()).execute();
                    Response<JSONObject> carResponse = RequestBase.create().post("secondMaintainApply/queryCarList", new JSONObject()).execute();
                    com.alibaba.fastjson2.JSONArray driverList = driverResponse.body() == null ? null : driverResponse.body().getJSONArray("data");
                    // A missing body or "data" array becomes an empty array, so the loop runs zero
                    // times instead of failing.
                    for (Object o : driverList == null ? new com.alibaba.fastjson2.JSONArray() : driverList) {
                        com.alibaba.fastjson2.JSONObject object = (com.alibaba.fastjson2.JSONObject) com.alibaba.fastjson2.JSON.toJSON(o);
                        queryDriverMap.put(object.getString("realName"), object);
                    }
                    com.alibaba.fastjson2.JSONArray carList = carResponse.body() == null ? null : carResponse.body().getJSONArray("data");
                    for (Object o : carList == null ? new com.alibaba.fastjson2.JSONArray() : carList) {
                        com.alibaba.fastjson2.JSONObject object = (com.alibaba.fastjson2.JSONObject) com.alibaba.fastjson2.JSON.toJSON(o);
                        queryCarMap.put(object.getString("carNumber"), object);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        // The form rows in display order. The two rows of type 12 open DataSelectActivity, and
        // their callbacks fill both the visible text and insertObject.
        TemplateWindow modify = TemplateWindow.builder()
                .build()
                .addItem(Item.builder()
                        .notice(true)
                        .name("车牌号").valueType(12).cls(DataSelectActivity.class)
                        .dataCallback(() -> JSONObject.of("dataMap", queryCarMap, "key", "carNumber").toJSONString()).callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult activityResult) {
                                if (activityResult.getResultCode() == RESULT_OK) {
                                    // The picked car comes back as a JSON string in the "data"
                                    // extra, from which id, carNumber and type are read.
                                    JSONObject jsonObject = JSONObject.parseObject(activityResult.getData().getStringExtra("data"));
                                    insertObject.put("carId", jsonObject.getInteger("id"));
                                    insertObject.put("carNumber", jsonObject.getString("carNumber"));
                                    insertObject.put("carType", jsonObject.getString("type"));
                                    dynamicUtil.setEditText("车牌号", jsonObject.getString("carNumber"));
                                    // Picking a new car empties the driver name text, so a driver
                                    // chosen for the previous car is not shown with the new one.
                                    dynamicUtil.setEditText("驾驶员姓名", "");
                                    // The same driver map read by the driver picker is passed here
                                    // with the new car's id.
                                    ProjectUtil.queryDriverList(queryDriverMap, jsonObject.getInteger("id"));
                                    // Asks for the chosen car's last inspection date and writes
                                    // the returned "data" string into the read-only date row.
                                    RequestBase.create().post("yearInspect/queryLastDt", new JSONObject() {{
                                        put("carId", jsonObject.getInteger("id"));
                                    }}).enqueue(new Callback<com.alibaba.fastjson2.JSONObject>() {
                                        @Override
                                        public void onResponse(Call<com.alibaba.fastjson2.JSONObject> call, Response<com.alibaba.fastjson2.JSONObject> response) {
                                            dynamicUtil.setEditText("上次年检/年审日期", response.body().getString("data"));
                                        }

                                        @Override
                                        public void onFailure(Call<com.alibaba.fastjson2.JSONObject> call, Throwable t) {

                                        }
                                    });
                                }
                            }
                        })
                        .notice(true)
                        .build())
                .addItem(Item.builder()
                        .notice(true)
                        .name("驾驶员姓名")
                        .valueType(12).cls(DataSelectActivity.class)
                        .dataCallback(() -> JSONObject.of("dataMap", queryDriverMap, "key", "realName").toJSONString()).callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult activityResult) {
                                if (activityResult.getResultCode() == RESULT_OK) {
                                    JSONObject jsonObject = JSONObject.parseObject(activityResult.getData().getStringExtra("data"));
                                    dynamicUtil.setEditText("驾驶员姓名", jsonObject.getString("realName"));
                                    JSONObject params = new JSONObject();
                                    // getIntValue yields 0 when "id" is missing, so a picked entry
                                    // without an id sends userId 0 and stores driverUserId 0.
                                    params.put("userId", jsonObject.getIntValue("id"));
                                    insertObject.put("driverUserName", jsonObject.getString("realName"));
                                    insertObject.put("driverUserId", jsonObject.getIntValue("id"));
                                    // Looks up the chosen driver's leader and fills the read-only
                                    // "车队长" row and captainUserName with the returned "data"
                                    // string.
                                    RequestBase.create().post("secondMaintainApply/queryDeptLeader", params).enqueue(new Callback<com.alibaba.fastjson2.JSONObject>() {
                                        @Override
                                        public void onResponse(Call<com.alibaba.fastjson2.JSONObject> call, Response<com.alibaba.fastjson2.JSONObject> response) {
                                            dynamicUtil.setEditText("车队长", response.body().getString("data"));
                                            insertObject.put("captainUserName", response.body().getString("data"));
                                        }

                                        @Override
                                        public void onFailure(Call<com.alibaba.fastjson2.JSONObject> call, Throwable t) {
                                        }
                                    });

                                }
                            }
                        })
                        .notice(true)
                        .build())
                .addItem(Item.builder()
                        .name("地点")
                        .valueType(5)
                        .notice(true)
                        .build())
                .addItem(Item.builder()
                        .name("车队长")
                        .valueType(5)
                        .editDisable(true)
                        .build())
                .addItem(Item.builder()
                        .name("上次年检/年审日期")
                        .valueType(5)
                        .editDisable(true)
                        .build())
                .addItem(Item.builder()
                        .name("本次年检/年审日期")
                        .valueType(9)
                        .value(StringUtil.DateFormat(new Date()))
                        .notice(true)
                        .build());
        // The dynamic form is created from the template and drawn into content; every later
        // getEditText, setEditText and getItemView call goes through this object.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, modify);

        //年检右边的定位就在表单的右边，所以这里要自定义
        View addressItem = dynamicUtil.getItemView("地点");
        // Reuses the row's value_text view as a tap target labelled "定位", aligned to the end of
        // the row.
        TextView locationText = addressItem.findViewById(R.id.value_text);
        locationText.setGravity(Gravity.END);
        locationText.setVisibility(View.VISIBLE);
        locationText.setTextColor(getResources().getColor(R.color.buttonselect));
        locationText.setText("定位");
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // When a location arrives, latitude and longitude go into insertObject. The
                // address text is province, city, district, street and location description joined
                // with no separator.
                ProjectUtil.getLocation(mContext, new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation location)
                    {
                        location.getCountry();
                        String p = location.getProvince();
                        String c = location.getCity();
                        String dd = location.getDistrict();
                        String single = location.getStreet();
                        String info = location.getLocationDescribe();
                        Double latitude = location.getLatitude();
                        Double longitude = location.getLongitude();
                        insertObject.put("lat", latitude);
                        insertObject.put("lon", longitude);
                        dynamicUtil.setEditText("地点", p + c + dd + single + info);
                    }
                });
            }
        });
    }


    /**
     * Both action buttons copy the same form fields; which button was pressed reaches
     * ProjectUtil.apply through v.
     */
    @OnClick({R.id.back,R.id.button1,R.id.button2})
    public void OnClick(View v)
    {

        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // Text in the form wins over values stored earlier, so an edited driver or captain
                // name replaces what a picker put in insertObject. Ids such as carId and
                // driverUserId come only from pickers or edit loading.
                insertObject.put("address", dynamicUtil.getEditText("地点"));
                insertObject.put("driverUserName", dynamicUtil.getEditText("驾驶员姓名"));
                insertObject.put("captainUserName", dynamicUtil.getEditText("车队长"));
                insertObject.put("lastInspectDt", dynamicUtil.getEditText("上次年检/年审日期"));
                insertObject.put("inspectDt", dynamicUtil.getEditText("本次年检/年审日期"));

                //提交数据
                ProjectUtil.apply(v, "yearInspect/",insertObject, dynamicUtil, tipDialog, result -> {
                    // On success the returned id is used to open the detail screen for the saved
                    // record, and this screen is closed.
                    detail(result.getInteger("id"));
                    finish();
                });
                break;
        }
    }

    /**
     * Loads one record by id, builds a read-only TemplateWindow from it, then fetches its approval
     * schedule before starting the detail screen. If the first request fails, nothing opens.
     */
    private void detail(Integer id)
    {
        Intent detailIntent = new Intent(this, TemplateDetailActivity.class);
        JSONObject param = new JSONObject();
        param.put("id", id);
        RequestBase.create().post("yearInspect/querySingle", param).enqueue(new Callback<com.alibaba.fastjson2.JSONObject>() {
            @Override
            public void onResponse(Call<com.alibaba.fastjson2.JSONObject> call, Response<com.alibaba.fastjson2.JSONObject> response) {
                // The "data" object is bound straight onto YearInspect.
                YearInspect yearInspect = response.body().getObject("data", YearInspect.class);
                Integer textType = 0;
                Integer fileType = 6;
                TemplateWindow templateWindow = new TemplateWindow()
                        .addItem(Item.builder()
                                .name("姓名")
                                .value(yearInspect.getRealName())
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("车牌号")
                                .value(yearInspect.getCarNumber())
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("驾驶员")
                                .value(yearInspect.getDriverUserName())
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("车队长")
                                .value(yearInspect.getCaptainUserName())
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("上次年检/年审日期")
                                .value(StringUtil.DateFormat(yearInspect.getLastInspectDt()))
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("本次年检/年审日期")
                                .value(StringUtil.DateFormat(yearInspect.getInspectDt()))
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("地点")
                                .value(yearInspect.getAddress())
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("检测/评定单位")
                                .value(yearInspect.getCheckFactory())
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("检测/评定日期")
                                .value(StringUtil.DateFormat(yearInspect.getCheckDt()))
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("报告编号")
                                .value(yearInspect.getReportNumber())
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("等级评定")
                                .value(
                                        new HashMap<Integer, String>() {{
                                            put(1, "一级");
                                            put(2, "二级");
                                        }}.get(yearInspect.getLevel()))
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("拒绝原因")
                                .value(yearInspect.getRejectReason())
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("车辆综合性能检测报告和车辆检验证书")
                                .value(ProjectUtil.getFilePath(yearInspect.getCheckReport()))
                                .valueType(fileType)
                                .editDisable(true).build())
                        .addItem(Item.builder()
                                .name("车辆综合性能检测报告和车辆检验证书有效期（至）")
                                .value(StringUtil.DateFormat(yearInspect.getCarEndDt()))
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("车辆道路运输证附件")
                                .value(ProjectUtil.getFilePath(yearInspect.getLicenseFileList()))
                                .valueType(fileType)
                                .editDisable(true).build())
                        .addItem(Item.builder()
                                .name("道路运输证编号")
                                .value(yearInspect.getLicenseNumber())
                                .valueType(textType).build())
                        .addItem(Item.builder()
                                .name("行驶证")
                                .value(ProjectUtil.getFilePath(yearInspect.getDrivingFileList()))
                                .valueType(fileType)
                                .editDisable(true).build())
                        .addItem(Item.builder()
                                .name("行驶证有效期（至）")
                                .value(StringUtil.DateFormat(yearInspect.getEndDt()))
                                .valueType(textType).build());

                // Unlike the list cards, the status tag is set here without a null check.
                ProjectUtil.setStatusTag(templateWindow, yearInspect.getStatus());
                detailIntent.putExtra("title", "详情");
                // The window travels to TemplateDetailActivity as a JSON string in the "data"
                // extra, with the title in "title".
                detailIntent.putExtra("data", JSONObject.toJSONString(templateWindow));


                // The record id and the constant 25 are sent to fetch the approval schedule. The
                // detail screen opens on both success and failure, and "listdata" is added only
                // when the response has a body with data.
                RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(yearInspect.getId(), 25).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                    @Override
                    public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            detailIntent.putExtra("listdata", JSONObject.toJSONString(response.body().getData()));
                        }
                        startActivity(detailIntent);
                    }

                    @Override
                    public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                        startActivity(detailIntent);
                    }
                });

            }

            @Override
            public void onFailure(Call<com.alibaba.fastjson2.JSONObject> call, Throwable t) {

            }
        });


    }
}
