/*
 * Runs a two-tab screen for scrap and transfer-out applications. The first tab is a form built
 * from a TemplateWindow and rendered by DynamicUtil; the second is a paged list that PageInfo
 * fills through nextPageListener. The picker callbacks, detail's edit branch and OnClick all write
 * request fields into the shared insertObject, which ProjectUtil.apply sends. Tapping a list row
 * calls detail, which either refills the form for editing or opens TemplateDetailActivity.
 * onCreate sets the layout before initDate configures the inherited view fields.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.ScrapApply;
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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrapApplyActivity  extends MyTemplateActivity {
    /**
     * Request body shared by the car picker, the type picker, detail's edit branch and OnClick. It
     * is never cleared here, so an id put by detail stays in every later submission from this
     * activity.
     */
    JSONObject insertObject = new JSONObject();
    /**
     * PageInfo calls NextPage with the page to load, and the callbacks report back through
     * pageinfo. This field is created before pageinfo is assigned, but it is only handed over at
     * the PageInfo construction in initDate.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject requestJson = new JSONObject();
            requestJson.put("pageSize", pageSize);
            requestJson.put("currentPage", currentPage);
            // Sends a body such as {"pageSize":10,"currentPage":1}, built from the two parameters.
            RequestBase.create().post("scrapApply/listByPage", requestJson).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // The list is read from data.list; an HTTP response whose body or data is
                    // missing calls loadFail.
                    JSONObject body = response.body();
                    if (body == null || body.getJSONObject("data") == null || body.getJSONObject("data").getJSONArray("list") == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    JSONArray jsonArray = body.getJSONObject("data").getJSONArray("list");
                    // Turns the array back into JSON text so fastjson can map each element onto
                    // ScrapApply.
                    List<ScrapApply> queryApplyList = JSON.parseArray(jsonArray.toJSONString(), ScrapApply.class);
                    List<TemplateWindow> list = new ArrayList<>();
                    for (ScrapApply apply : queryApplyList) {
                        // The title joins the applicant name with a fixed suffix. rawData keeps
                        // the ScrapApply so the row click handler can read its id.
                        TemplateWindow window = TemplateWindow.builder().title(apply.getRealName() + "发起的报废转出申请").time(StringUtil.DateFormat(apply.getCreateDt())).rawData(apply).build();
                        // Every summary row uses valueType 0.
                        Integer caption = 0;
                        // A null type shows as empty text, 0 shows as 报废, and any other value
                        // shows as 转让.
                        window.addItem(Item.builder().name("类型").value(apply.getType() != null ? apply.getType() == 0 ? "报废" : "转让" : "").valueType(caption).build())
                                .addItem(Item.builder().name("申请日期").value(StringUtil.DateFormat(apply.getScrapDt())).valueType(caption).build());
                            // The status tag is added only when a status exists.
                            if (apply.getStatus() != null) {
                            ProjectUtil.setStatusTag(window, apply.getStatus());
                        }
                        list.add(window);
                    }
                    // An empty list still goes to loadSuccess.
                    pageinfo.loadSuccess(list);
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
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * 初始化数据
     */
    private void initDate(){
        title.setText("报废转出");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        // The one builder is reused for both tabs, with only the text changed each time.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // Tab 0 is selected before the listener is attached, so this startup selection does not
        // run the switch below.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i) {

                // Tab 0 shows the form and its buttons. Tab 1 shows the list and reloads it from
                // the first page each time it is opened.
                switch (i) {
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
                    default:
                }
            }
            @Override
            public void onTabUnselected(int i) {
            }
            @Override
            public void onTabReselected(int i) {
                // do nothing
            }
            @Override
            public void onDoubleTap(int i) {

            }
        });

        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        // Opens detail in edit mode, so a row in status 0 or 5 returns to the form instead of a
        // detail screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ScrapApply apply = (ScrapApply) ((TemplateWindow)adapter.getItem(position)).getRawData();
                detail(apply.getId(), true);
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo links the paging listener, the swipe layout and the adapter. The flushPage call
        // after it loads the list at startup, even though the list tab is hidden.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();

        photoView.enable();
        photoView.setAnimaDuring(1);
        // Tapping the enlarged photo hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });

        // The driver map is keyed by realName and the car map by carNumber. A duplicate key keeps
        // the later JSON object at the earlier insertion position. Both maps are filled on a
        // worker thread and read only later, from callbacks.
        LinkedHashMap<String, JSONObject> queryDriverMap = new LinkedHashMap<>();
        LinkedHashMap<String, JSONObject> queryCarMap = new LinkedHashMap<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The calls run one after the other with execute, which blocks, so they are
                    // kept off the main thread. If the driver request throws IOException, the car
                    // request is never made.
                    Response<JSONObject> driverResponse = RequestBase.create().post("secondMaintainApply/queryDriverList", new JSONObject()).execute();
                    Response<JSONObject> carResponse = RequestBase.create().post("secondMaintainApply/queryCarList", new JSONObject()).execute();
                    if (driverResponse.body() != null && driverResponse.body().getJSONArray("data") != null) {
                        for (Object object : driverResponse.body().getJSONArray("data")) {
                            // Converts each element to a JSONObject before its key field is read.
                            JSONObject driver = (JSONObject)JSON.toJSON(object);
                            queryDriverMap.put(driver.getString("realName"), driver);
                        }
                    }
                    if (carResponse.body() != null && carResponse.body().getJSONArray("data") != null) {
                        for (Object object : carResponse.body().getJSONArray("data")) {
                            JSONObject car = (JSONObject)JSON.toJSON(object);
                            queryCarMap.put(car.getString("carNumber"), car);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        TemplateWindow window = TemplateWindow.builder().build();
        // The name comes from the logged-in user and the date defaults to today. All three rows
        // are marked with notice(true).
        window.addItem(Item.builder().name("姓名").valueType(5).value(MyApplication.getUser_2().getRealName()).notice(true).build())
                .addItem(Item.builder().name("申请日期").valueType(9).value(StringUtil.DateFormat(new Date())).notice(true).build())
                .addItem(Item.builder().notice(true).name("车牌号").valueType(12).cls(DataSelectActivity.class)
                        .dataCallback(() -> JSONObject.of("dataMap", queryCarMap, "key", "carNumber").toJSONString())
                        .callback(new DynamicUtil.ResultCallback() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any result other than RESULT_OK leaves the form and insertObject
                        // unchanged.
                        if (result.getResultCode() == RESULT_OK) {
                            // The picked car comes back as JSON in the "data" extra; its id,
                            // carNumber and type are copied into insertObject.
                            JSONObject data = JSONObject.parseObject(result.getData().getStringExtra("data"));
                            insertObject.put("carId", data.getInteger("id"));
                            insertObject.put("carNumber", data.getString("carNumber"));
                            insertObject.put("carType", data.getString("type"));
                            dynamicUtil.setEditText("车牌号", data.getString("carNumber"));
                            // After a car change, the driver name is cleared and
                            // ProjectUtil.queryDriverList is given the driver map and the new car
                            // id.
                            dynamicUtil.setEditText("驾驶员姓名", "");
                            ProjectUtil.queryDriverList(queryDriverMap, data.getInteger("id"));
                        }
                    }
                }).build());
        // The LinkedHashMap keeps 报废 before 转出 in the picker. Each option carries a display name
        // and a numeric value.
        window.addItem(Item.builder().name("类型").valueType(8).textSelectMap(new LinkedHashMap<String, JSONObject>(){{
                    put("报废", new JSONObject() {{
                        put("name", "报废");
                        put("value", 0);
                    }}); put("转出", new JSONObject() {{
                    put("name", "转出");
                    put("value", 1);
                }});}}).notice(true)
                .onPickedListener(new DynamicUtil.OnPickedListener() {
                    @Override
                    public void onPicked(TextView view, int position, Object value, JSONObject rawData) {
                        // The picked value is stored as type, and value 1 shows the unit name row.
                        // For example, picking 转出 stores 1 and shows the row; picking 报废 stores 0
                        // and hides it.
                        view.setText(value.toString());
                        insertObject.put("type", rawData.getInteger("value"));
                        if (rawData.getInteger("value") == 1) {
                            dynamicUtil.setDisplay("单位名称", true);
                        } else {
                            dynamicUtil.setDisplay("单位名称", false);
                        }
                    }
                }).build())
                .addItem(Item.builder().name("单位名称").valueType(5).build())
                .addItem(Item.builder().name("交接金额").valueType(5).notice(true).build())
                .addItem(Item.builder().name("原因").valueType(5).build())
                .addItem(Item.builder().name("交接事项").valueType(5).build());
        // dynamicUtil is assigned here. The callbacks above use it only on later user actions, so
        // it is set by then.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // If check() fails, nothing is sent.
                if (dynamicUtil.check()) {
                    tipDialog.show();
                    // Maps the shown type text back to its number; for example, "转出" gives 1. Text
                    // that is not one of the two options gives null.
                    insertObject.put("type", JSONObject.of("报废", 0, "转出", 1).getInteger(dynamicUtil.getEditText("类型")));
                    insertObject.put("scrapDt", dynamicUtil.getEditText("申请日期"));
                    insertObject.put("money", dynamicUtil.getEditText("交接金额"));
                    insertObject.put("unitName", dynamicUtil.getEditText("单位名称"));
                    // The 交接事项 field is sent as payment.
                    insertObject.put("payment", dynamicUtil.getEditText("交接事项"));
                    insertObject.put("reason", dynamicUtil.getEditText("原因"));
                    // On success, the saved record's read-only detail is opened by id and this
                    // screen is closed.
                    ProjectUtil.apply(view, "scrapApply/", insertObject, dynamicUtil, tipDialog, data -> {
                        detail(data.getInteger("id"), false);
                        finish();
                    });

                }
                break;
            default:
        }
    }

    /**
     * Fetches one application. When edit is true and the status is 0 or 5, the form is refilled
     * and the form tab reselected; otherwise a read-only detail screen is opened. A null status
     * opens the read-only screen.
     */
    private void detail(Integer id, boolean edit) {
        // The intent is built up front but used only in the read-only branch.
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        RequestBase.create().post("scrapApply/querySingle", new JSONObject(){{
                    put("id", id);}}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A missing body or missing data ends the call with no message, as does the empty
                // onFailure below.
                if (response.body() == null) {
                    return;
                }
                ScrapApply apply = response.body().getObject("data", ScrapApply.class);
                if (apply == null) {
                    return;
                }
                if (edit == true && apply.getStatus() != null && (apply.getStatus() == 0 || apply.getStatus() == 5)) {
                    // Keeping the id makes the next submit from the form refer to this existing
                    // record.
                    insertObject.put("id", apply.getId());
                    dynamicUtil.setEditText("姓名", apply.getRealName());
                    dynamicUtil.setEditText("申请日期", StringUtil.DateFormat(apply.getScrapDt()));
                    // must match the picker options so the submit lookup finds the type
                    dynamicUtil.setEditText("类型", apply.getType() != null ? apply.getType() == 0 ? "报废" : "转出" : "");
                    dynamicUtil.setEditText("车牌号",apply.getCarNumber());
                    // A null type hides the unit name row, like the null-safe check a few lines
                    // above.
                    if (apply.getType() != null && apply.getType() == 1) {
                        dynamicUtil.setDisplay("单位名称", true);
                    } else {
                        dynamicUtil.setDisplay("单位名称", false);

                    }
                    // The unit name is filled in even when its row is hidden.
                    dynamicUtil.setEditText("单位名称", apply.getUnitName());
                    // Concatenation turns the amount into text, so 120.5 becomes "120.5" and a
                    // null amount becomes "null".
                    dynamicUtil.setEditText("交接金额", apply.getMoney() + "");
                    dynamicUtil.setEditText("原因", apply.getReason());
                    dynamicUtil.setEditText("交接事项", apply.getPayment());
                    // Restores the values that the pickers would normally have put into
                    // insertObject.
                    insertObject.put("carId", apply.getCarId());
                    insertObject.put("carNumber", apply.getCarNumber());
                    insertObject.put("type", apply.getType());
                    // Switches back to the form tab so the refilled fields are visible.
                    tabSegment.selectTab(0);
                } else {
                    Integer caption = 0;
                    TemplateWindow window = new TemplateWindow();
                    window.addItem(Item.builder().name("申请人").value(apply.getRealName()).valueType(caption).build())
                            .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(apply.getCreateDt())).valueType(caption).build())
                            .addItem(Item.builder().name("车牌号").value(apply.getCarNumber()).valueType(caption).build())
                            .addItem(Item.builder().name("类型").value(apply.getType() != null ? apply.getType() == 0 ? "报废" : "转让" : "").valueType(caption).build());
                    // The unit name row is added only for type 1, the same rule the form's type
                    // picker uses.
                    if (apply.getType() != null && apply.getType() == 1) {
                        window.addItem(Item.builder().name("单位名称").value(apply.getUnitName()).valueType(caption).build());
                    }
                    window.addItem(Item.builder().name("申请日期").value(StringUtil.DateFormat(apply.getScrapDt())).valueType(caption).build())
                            .addItem(Item.builder().name("交接事项").value(apply.getPayment()).valueType(caption).build())
                            .addItem(Item.builder().name("交接金额（元）").valueObj(apply.getMoney()).valueType(caption).build())
                            .addItem(Item.builder().name("原因").value(apply.getReason()).valueType(caption).build())
                            .addItem(Item.builder().name("拒绝原因").value(apply.getRejectReason()).valueType(caption).build())
                            .addItem(Item.builder().name("移交人签名附件").valueType(6).value(ProjectUtil.getFilePath(apply.getApplySignFileList())).editDisable(true).build())
                            .addItem(Item.builder().name("机务科附件").valueType(6).value(ProjectUtil.getFilePath(apply.getMaintenanceSignFileList())).editDisable(true).build())
                            .addItem(Item.builder().name("财务科附件").valueType(6).value(ProjectUtil.getFilePath(apply.getFinanceSignSignFileList())).editDisable(true).build());
                    ProjectUtil.setStatusTag(window, apply.getStatus());
                    intent.putExtra("title", "详情");
                    // The window travels to TemplateDetailActivity as a JSON string in the "data"
                    // extra.
                    intent.putExtra("data", com.alibaba.fastjson2.JSONObject.toJSONString(window));
                    // Requests the approval schedule for this record, passing its id and business
                    // type 14.
                    RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(apply.getId(), 14).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                        @Override
                        public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                            if (response.body() != null && response.body().getData() != null) {
                                // The approver list is added only when data came back. The detail
                                // screen opens whether the request succeeds or fails.
                                intent.putExtra("listdata", com.alibaba.fastjson2.JSONObject.toJSONString(response.body().getData()));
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
