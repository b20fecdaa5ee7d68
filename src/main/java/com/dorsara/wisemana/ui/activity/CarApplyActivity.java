/*
 * Drives a two-tab screen for vehicle addition requests: the first tab holds a form built by
 * DynamicUtil, the second a paged list of earlier requests loaded from carApply/listByPage through
 * PageInfo. initDate fills the picker maps from three blocking requests on a background thread. It
 * then chains the transport medium and province requests and builds the form only after both have
 * answered, so dynamicUtil stays null until then. insertObject is shared state: clicks on editable
 * list records and the form pickers write into it, and the submit click adds the user fields and
 * posts it. Records that can't be edited open TemplateDetailActivity instead.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONReader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.CarApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * title, tabSegment, content, swipeLayout, detailList, photoView, button1, button2, adapter,
 * pageinfo, dynamicUtil, tipDialog and mContext are not declared here, so they are inherited
 * through MyTemplateActivity.
 */
public class CarApplyActivity extends MyTemplateActivity {
    /**
     * Maps a business scope id to its name. The background thread fills it from
     * carApply/queryBusinessList, and list clicks and detail use it to turn a record's integer
     * businessScope into text. An id that is not in the map gives null.
     */
    LinkedHashMap<Integer,String> queryBusinessMap = new LinkedHashMap<>();
    /**
     * Request body shared across the screen. Opening an editable record writes id and
     * businessScope, the pickers write businessScope and area, and the submit click fills the
     * rest. This class only adds or overwrites keys in it, so a value put earlier stays until it
     * is replaced.
     */
    JSONObject insertObject = new JSONObject();
    /**
     * PageInfo calls this for each page it wants. The page number and size are posted, and each
     * returned CarApply becomes one list card.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("currentPage", currentPage);
            RequestBase.create().post("carApply/listByPage", jsonObject).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    List<TemplateWindow> newData = new ArrayList<>();
                    // With a null body, neither loadSuccess nor loadFail is called for this page.
                    if (response.body() != null) {
                        // A missing "data" or "list" is treated as an empty page.
                        JSONObject pageData = response.body().getJSONObject("data");
                        List<CarApply> carApplies = pageData == null || pageData.getJSONArray("list") == null ? null : pageData.getJSONArray("list").toList(CarApply.class);
                        if (carApplies != null && carApplies.size() > 0) {
                            for (CarApply data : carApplies) {
                                // The card title is the applicant name followed by a fixed suffix,
                                // and its time is the formatted apply date. The CarApply is kept
                                // as rawData so the item click can read it back.
                                TemplateWindow item = TemplateWindow.builder().title(data.getApplyUserName() + "发起的车辆新增").time(StringUtil.DateFormat(data.getApplyDt()))
                                        .rawData(data).build();
                                item
                                        .addItem(Item.builder().name("申请人").value(data.getApplyUserName()).valueType(0).build())
                                        .addItem(Item.builder().name("车辆类型").value(data.getCarType()).valueType(0).build())
                                        .addItem(Item.builder().name("所属车队").value(data.getApplyDeptName()).valueType(0).build());
                                // ProjectUtil derives the card's status tag from the record's
                                // status value.
                                ProjectUtil.setStatusTag(item,data.getStatus());
                                newData.add(item);
                            }
                        }
                        // A page with no records still goes through loadSuccess, with an empty
                        // list.
                        pageinfo.loadSuccess(newData);
                    }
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
        // initDate works on the inherited views, so it runs after initContentView has set the
        // layout.
        initContentView(R.layout.activity_template);
        initDate();
    }


    private void initDate() {
        title.setText("车辆新增");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);button2.setText("提交");
        button1.setVisibility(View.VISIBLE);button1.setText("存为草稿");
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i) {
                // Tab 0 shows the form and both buttons. Tab 1 hides them, shows the list and
                // calls flushPage on each selection to reload it.
                switch (i){
                    case 0:
                        content.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.GONE);
                        button1.setVisibility(View.VISIBLE);button2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        content.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);button2.setVisibility(View.GONE);
                        pageinfo.flushPage();
                        break;
                }
            }
            @Override
            public void onTabUnselected(int i) {
            }
            @Override
            public void onTabReselected(int i) {
            }
            @Override
            public void onDoubleTap(int i) {
            }
        });
        // Each map keys a JSON record by its display name, so a form picker can hand back the
        // whole record for the chosen name. A repeated name keeps its first position but holds the
        // last record.
        LinkedHashMap<String,JSONObject> carTypeMap = new LinkedHashMap<>();
        LinkedHashMap<String,JSONObject> deptMap = new LinkedHashMap<>();
        LinkedHashMap<String,JSONObject> transportMediumMap = new LinkedHashMap<>();
        LinkedHashMap<String,JSONObject> queryBusinessListMap = new LinkedHashMap<>();
        List<String> transportMediumList = new ArrayList<>(); //车辆运输介质列表。需要在下面进行远程查询。
        List<String> queryProviceList = new ArrayList<>();
        List<String> businessList = new ArrayList<>();
        // 加载一些数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute blocks until each answer arrives, which is why these three requests
                    // run in sequence on this thread and not on the main thread.
                    Response<JSONObject> response = RequestBase.create().post("carApply/queryCarTypeList", new JSONObject()).execute();
                    Response<JSONObject> response1 = RequestBase.create().post("carApply/queryDeptList", new JSONObject()).execute();
                    Response<JSONObject> response2 = RequestBase.create().post("carApply/queryBusinessList", new JSONObject()).execute();
                    // If any body or data array is null, the NullPointerException is caught and
                    // the maps keep whatever was added before it.
                    for (Object o : response.body().getJSONArray("data")) {
                        // JSON.toJSON turns each element into a JSONObject so its fields can be
                        // read by name.
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(o);
                        carTypeMap.put(jsonObject.getString("name"),jsonObject);
                    }
                    for (Object o : response1.body().getJSONArray("data")) {
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(o);
                        deptMap.put(jsonObject.getString("deptName"),jsonObject);
                    }
                    for (Object o : response2.body().getJSONArray("data")) {
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(o);
                        queryBusinessListMap.put(jsonObject.getString("name"),jsonObject);
                        // Besides the name-keyed map used by the picker, the id-to-name map is
                        // filled here for showing stored records.
                        queryBusinessMap.put(jsonObject.getInteger("id"),jsonObject.getString("name"));
                        businessList.add(jsonObject.getString("name"));
                    }
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // rawData is the CarApply stored when the card was built in nextPageListener.
                CarApply data = (CarApply) ((TemplateWindow)adapter.getItem(position)).getRawData();
                // Only status 0 or 5 loads the record back into the form. Any other status,
                // including null, opens the read-only detail.
                if(data.getStatus()!=null && (data.getStatus()==0 || data.getStatus() ==5)){
                    // With the id stored, the next submit carries this record's id.
                    insertObject.put("id",data.getId());
                    dynamicUtil.setEditText("申请人",data.getApplyUserName());
                    dynamicUtil.setEditText("所属车队",data.getApplyDeptName());
                    dynamicUtil.setEditText("申请日期",StringUtil.DateFormat(data.getApplyDt()));
                    dynamicUtil.setEditText("车辆类型",data.getCarType());
                    dynamicUtil.setEditText("品牌型号",data.getBrand());
                    // The comma-joined area string is split back into label selections. A null
                    // area selects nothing.
                    dynamicUtil.setSelectLabelDatas("营运区域",data.getArea() == null ? new ArrayList<String>() : Arrays.asList(data.getArea().split(",")));
                    dynamicUtil.setEditText("费用",String.valueOf(data.getMoney()));
                    // The scope is shown by name but kept by id, so the text field is set from
                    // queryBusinessMap and the id goes straight into insertObject.
                    dynamicUtil.setEditText("运营范围",queryBusinessMap.get(data.getBusinessScope()));
                    insertObject.put("businessScope",data.getBusinessScope());
                    // Brings the form tab forward so the loaded values can be edited.
                    tabSegment.selectTab(0);
                }else{
                    detail(data);
                }
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo ties the listener, swipe layout and adapter together. flushPage starts the
        // first load at once, even though tab 1 is still hidden.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the enlarged photo hides it again.
                photoView.setVisibility(View.GONE);
            }
        });
        // The province request is sent only from this callback. Both lists are therefore complete
        // before the form below is built.
        RequestBase.create().post("carApply/queryTransportMediumList", JSONObject.of()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The province request is sent even when this body is null or has no data, or the
                // request failed, so the form is still built, just with an empty transport medium
                // list.
                if (response.body() != null && response.body().getJSONArray("data") != null) {
                    for (Object o : response.body().getJSONArray("data")) {
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(o);
                        transportMediumMap.put(jsonObject.getString("name"), jsonObject);
                        transportMediumList.add(jsonObject.getString("name"));
                    }
                }
                //获取省份数据
                RequestBase.create().post("car/queryProvice",JSONObject.of()).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call1, Response<JSONObject> response1) {
                        if (response1.body() != null && response1.body().getJSONArray("data") != null) {
                            // getList converts the data array to strings. They are appended to
                            // queryProviceList, which the area field uses as its options.
                            List<String> data = response1.body().getList("data", String.class);
                            for (String s : data) {
                                queryProviceList.add(s);
                            }
                        }
                        // The form is built here, after both requests have ended, whether they
                        // succeeded or not.
                        TemplateWindow templateWindow = new TemplateWindow();
                        // The applicant is prefilled from the logged-in user and can't be edited.
                        // The team and the date are prefilled as well but stay editable.
                        templateWindow.addItem(Item.builder().name("申请人").value(MyApplication.getUser_2().getRealName()).valueType(5).editDisable(true).notice(true).build())
                                .addItem(Item.builder().name("所属车队").value(MyApplication.getUser_2().getDeptName()).valueType(8).textSelectMap(deptMap).notice(true).build())
                                .addItem(Item.builder().name("申请日期").valueType(9).value(StringUtil.DateFormat(new Date())).notice(true).build())
                                .addItem(Item.builder().name("车辆类型").valueType(8).textSelectMap(carTypeMap).notice(true).build())
                                .addItem(Item.builder().name("品牌型号").valueType(5).notice(true).build())
                                .addItem(Item.builder().name("运营范围").valueType(8).textSelectMap(queryBusinessListMap).notice(true).onPickedListener(new DynamicUtil.OnPickedListener() {
                                    @Override
                                    public void onPicked(TextView textView, int position, Object item, JSONObject data) {
                                        // Picking a scope shows its name and stores the id of the
                                        // picked record in insertObject.
                                        textView.setText(item.toString());
                                        insertObject.put("businessScope",data.getInteger("id"));
                                    }
                                }).build())
                                .addItem(Item.builder().notice(true).name("营运区域").valueType(11).selectType(LabelsView.SelectType.MULTI).options(queryProviceList).listener(new LabelsView.OnLabelSelectChangeListener() {
                                    @Override
                                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                        // Each selection change rewrites area as every currently
                                        // selected label joined by commas. For example, picking A
                                        // and then B gives "A,B", and deselecting A leaves "B".
                                        insertObject.put("area",String.join(",",dynamicUtil.getSelectText("营运区域")));
                                    }
                                }).build())
                                .addItem(Item.builder().name("费用").valueType(5).notice(true).build());
                        // Until this assignment dynamicUtil is null, and the submit buttons do
                        // nothing.
                        dynamicUtil =  DynamicUtil.setTemplateViewAndData(content,templateWindow );
                    }
                    // A failed request is read as a null body, so the form is still built.
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        onResponse(call, Response.success((JSONObject) null));
                    }
                });
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                onResponse(call, Response.success((JSONObject) null));
            }
        });

    }

    /**
     * Builds a read-only list of the record's fields and stores it as JSON in the intent. It then
     * fetches the approval schedule and starts TemplateDetailActivity whether that fetch succeeds
     * or fails.
     */
    private void detail(CarApply data) {
        Intent intent = new Intent(this,TemplateDetailActivity.class);
        TemplateWindow detailTemplate = new TemplateWindow();
        detailTemplate
                .addItem(Item.builder().name("申请人").value(data.getApplyUserName()).valueType(0).build())
                .addItem(Item.builder().name("所属车队名称").value(data.getApplyDeptName()).valueType(0).build())
                .addItem(Item.builder().name("申请日期").value(StringUtil.DateFormat(data.getApplyDt())).valueType(0).build())
                .addItem(Item.builder().name("车辆类型").value(data.getCarType()).valueType(0).build())
                .addItem(Item.builder().name("品牌型号").value(data.getBrand()).valueType(0).build())
                .addItem(Item.builder().name("营运区域").value(data.getArea()).valueType(0).build())
                .addItem(Item.builder().name("车辆运输介质").value(data.getTransportMedium()).valueType(0).build())
                .addItem(Item.builder().name("运营范围").value(queryBusinessMap.get(data.getBusinessScope())).valueType(0).build())
                .addItem(Item.builder().name("费用").valueObj(data.getMoney()).valueType(0).build())
                .addItem(Item.builder().name("拒绝理由").value(data.getRejectReason()).valueType(0).build());

        ProjectUtil.setStatusTag(detailTemplate,data.getStatus());
        intent.putExtra("title","详情");
        intent.putExtra("data", JSONObject.toJSONString(detailTemplate));
        // The schedule is looked up by the record id. The detail screen starts only from these
        // callbacks, so it opens after this request ends.
        RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(data.getId(),4).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
            @Override
            public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                // A null body opens the screen without the schedule.
                if(response.body() != null && response.body().getData()!=null){
                    intent.putExtra("listdata",JSONObject.toJSONString(response.body().getData()));
                }
                startActivity(intent);
            }
            @Override
            public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                // On failure the detail still opens, only without the listdata extra.
                startActivity(intent);
            }
        });
    }

    /**
     * Butter Knife routes clicks on these three ids here through CarApplyActivity_ViewBinding.
     */
    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // Clicks can come before the form exists, and then dynamicUtil is still null and
                // the click is ignored. Both buttons run the same path, and ProjectUtil.apply tells them
                // apart by the view.
                if(dynamicUtil == null || !dynamicUtil.check()){
                    return;//如果不符合必填，直接拒绝下一步
                }
                // applyDt is set to the time of the click, not to the date shown in the form.
                insertObject.put("applyDt", StringUtil.DateFormat(new Date()));
                insertObject.put("applyUserId",MyApplication.getUser_2().getId());
                insertObject.put("applyUserName",MyApplication.getUser_2().getUserName());
                insertObject.put("applyDeptId", MyApplication.getUser_2().getDeptId());
                insertObject.put("applyDeptName",MyApplication.getUser_2().getDeptName());
                // These form values are read as text. area and businessScope are already in
                // insertObject, put there by the listeners.
                insertObject.put("carType",dynamicUtil.getEditText("车辆类型"));
                insertObject.put("brand",dynamicUtil.getEditText("品牌型号"));
                insertObject.put("money",dynamicUtil.getEditText("费用"));
                // status is set back to 0 on every submit, including when an existing record is
                // being edited.
                insertObject.put("status", 0);
                insertObject.put("companyId", MyApplication.getUser_2().getCompanyId());
                insertObject.put("userId", MyApplication.getUser_2().getId());
                insertObject.put("userName", MyApplication.getUser_2().getUserName());
                // The lambda gets res, turns it into a CarApply and uses its id to reload the full
                // record.
                ProjectUtil.apply(view,"carApply/",insertObject,dynamicUtil,tipDialog,(res)->{
                    // Puts the user's real name back into the applicant field.
                    dynamicUtil.setEditText("申请人",MyApplication.getUser_2().getRealName());
                    CarApply carApply = res.to(CarApply.class);
                    RequestBase.create().post("carApply/querySingle",JSONObject.of("id",carApply.getId())).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response2) {
                            // If the reload returns no data, the detail is skipped. Either way the
                            // screen then finishes.
                            CarApply carApply = response2.body() == null ? null : response2.body().getObject("data", CarApply.class);
                            if (carApply != null) {
                                detail(carApply);
                            }
                            finish();
                        }
                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                });
                break;
        }
    }
}
