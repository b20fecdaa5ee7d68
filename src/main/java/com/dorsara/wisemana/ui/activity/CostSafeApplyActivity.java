/*
 * Runs a two-tab screen for safety-cost applications. Tab 0 is a form that DynamicUtil builds from
 * a TemplateWindow. Tab 1 is a paged list that PageInfo fills by calling nextPageListener.
 * insertObject holds the values sent to the server: the type picker, the list's edit path and the
 * two buttons all write into it before ProjectUtil.apply sends it. Tapping a listed apply either
 * loads it back into the form or calls detail. detail fetches the record and its approval
 * schedule, then opens TemplateDetailActivity with both.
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
import com.dorsara.wisemana.bean.CostSafeApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 安全费用申请
 */
public class CostSafeApplyActivity extends MyTemplateActivity {

    /**
     * 安全费用申请
     */
    JSONObject insertObject = new JSONObject();
    /**
     * PageInfo calls this with the page number and page size to fetch. It turns the response into
     * TemplateWindow rows and passes them to pageinfo.loadSuccess, or calls pageinfo.loadFail when
     * the body, its data or the list is absent, or the request fails.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("currentPage", currentPage);
            // The request is asynchronous, so pageinfo only hears back from inside one of the
            // callbacks below.
            RequestBase.create().post("costSafeApply/listByPage", jsonObject)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // Expects a body holding data.list; a missing key or an error body is
                            // reported through loadFail.
                            JSONObject body = response.body();
                            JSONObject data = body == null ? null : body.getJSONObject("data");
                            JSONArray jsonArray = data == null ? null : data.getJSONArray("list");
                            if (jsonArray == null) {
                                pageinfo.loadFail();
                                return;
                            }
                            // The JSON array is written back to text and parsed again to get typed
                            // CostSafeApply beans.
                            List<CostSafeApply> costSafeApplies = JSON.parseArray(jsonArray.toJSONString(), CostSafeApply.class);
                            List<TemplateWindow> res = new ArrayList<>();
                            // The same valueType of 0 is used for every item on a list card.
                            Integer valueType = 0;
                            for (CostSafeApply costSafeApply : costSafeApplies) {
                                // Each apply becomes one card. The title is the applicant name
                                // followed by a fixed suffix, and the time comes from createDt.
                                // The bean is kept as rawData so the click handler can cast it
                                // back.
                                TemplateWindow templateWindow = TemplateWindow.builder()
                                        .title(costSafeApply.getApplyUserName() + "发起的安全费用申请")
                                        .time(StringUtil.DateTimeFormat(costSafeApply.getCreateDt()))
                                        .rawData(costSafeApply)
                                        .build();
                                // A card shows three items: applicant, department or fleet, and
                                // amount. The amount is turned into text by concatenating it with
                                // an empty string.
                                templateWindow.addItem(Item.builder().name("申请人").value(costSafeApply.getApplyUserName()).valueType(valueType).build())
                                        .addItem(Item.builder().name("所属部门/车队").value(costSafeApply.getApplyDeptName()).valueType(valueType).build())
                                        .addItem(Item.builder().name("金额").value(costSafeApply.getMoney() + "").valueType(valueType).build());
                                // A status tag is added only when the record has a status.
                                if (costSafeApply.getStatus() != null) {
                                    ProjectUtil.setStatusTag(templateWindow, costSafeApply.getStatus());
                                }
                                res.add(templateWindow);
                            }
                            // An empty page still goes through loadSuccess, with an empty list.
                            pageinfo.loadSuccess(res);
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
        // The layout must be set before initDate, because initDate configures the inherited views
        // such as title, tabSegment and content.
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * 加载数据
     */
    private void initDate() {
        // These are the starting settings for tab 0: the form is visible, and "存为草稿" and "提交" are
        // both shown.
        title.setText("安全费用申请");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");

        // One builder is reused for both tabs. Calling setText before each build gives each tab
        // its own label.
        QMUITabBuilder qmuiTabBuilder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(qmuiTabBuilder.setText("发起申请").build(mContext));
        tabSegment.addTab(qmuiTabBuilder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();

        // Tab 0 is selected before the listener is added, so this first selection does not run the
        // switch below.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i) {
                // Tab 0 shows the form and both buttons and hides the list. Tab 1 does the reverse
                // and calls pageinfo.flushPage again on every switch. Any other index changes
                // nothing.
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

            }

            @Override
            public void onDoubleTap(int i) {

            }
        });
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Both casts hold because every row made in nextPageListener carries its
                // CostSafeApply as rawData.
                TemplateWindow templateWindow = (TemplateWindow) baseQuickAdapter.getItem(i);
                CostSafeApply costSafeApply = (CostSafeApply) templateWindow.getRawData();
                // Status 0 or 5 reopens the apply in the form for editing, and other statuses open
                // the read-only detail. A null status also opens the detail.
                if (costSafeApply.getStatus() != null && (costSafeApply.getStatus() == 0 || costSafeApply.getStatus() == 5)) {
                    // The record's id goes into insertObject so the next button press sends it
                    // along. It stays there for every later press in this activity, because
                    // nothing removes it.
                    insertObject.put("id", costSafeApply.getId());
                    // Fields are filled by the same labels used when the form template was built.
                    // A label that does not match leaves that field untouched.
                    dynamicUtil.setEditText("申请人", costSafeApply.getApplyUserName());
                    dynamicUtil.setEditText("所属部门/车队", costSafeApply.getApplyDeptName());
                    // This turns the stored type code back into the picker's label. For example,
                    // type 2 gives "gps服务费". A code outside 0 to 9, or a null type, gives null
                    // text.
                    dynamicUtil.setEditText("内容摘要", new HashMap<Integer, String>() {{
                        put(0, "车辆检测");
                        put(1, "罐体检测");
                        put(2, "gps服务费");
                        put(3, "gps设备更新维修费用");
                        put(4, "安全防护用品购买");
                        put(5, "劳动防护用品购买");
                        put(6, "安全培训");
                        put(7, "应急救援相关支出");
                        put(8, "重大危险源的评估整改");
                        put(9, "安全生产检查、评价、咨询和标准化建设支出");
                    }}.get(costSafeApply.getType()));
                    dynamicUtil.setEditText("金额（元）", ProjectUtil.toStr(costSafeApply.getMoney()));
                    dynamicUtil.setEditText("备注", costSafeApply.getDescription());
                    // The type is copied into insertObject because the submit path reads the type
                    // only from insertObject, never from the summary field's text.
                    insertObject.put("type", costSafeApply.getType());
                    // Selecting tab 0 brings the form, now filled in, back into view.
                    tabSegment.selectTab(0);
                } else {
                    // Any other status, including a null one, opens the read-only detail for this
                    // record's id.
                    detail(costSafeApply.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        // pageinfo is created after the adapter, because it is given that adapter to fill.
        // flushPage then loads the list at once, even though tab 0 is the one showing.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
        photoView.enable();
        photoView.setAnimaDuring(1);
        // Tapping the photo view hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoView.setVisibility(View.GONE);
            }
        });

        // This template defines the form. Applicant and department are filled from the current
        // user and cannot be edited. Each label also serves as the key that dynamicUtil's
        // setEditText and getEditText use.
        TemplateWindow templateWindow = TemplateWindow.builder().build();
        templateWindow.addItem(Item.builder().name("申请人").valueType(5).notice(true).value(MyApplication.getUser_2().getRealName()).editDisable(true).build())
                .addItem(Item.builder().name("所属部门/车队").valueType(5).notice(true).value(MyApplication.getUser_2().getDeptName()).editDisable(true).build())
                .addItem(Item.builder().name("内容摘要").valueType(8).textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                    // A LinkedHashMap keeps insertion order, so the picker lists the ten choices
                    // in order of type code. Each entry carries its code under "value".
                    put("车辆检测", new JSONObject() {{
                        put("value", 0);
                    }});
                    put("罐体检测", new JSONObject() {{
                        put("value", 1);
                    }});
                    put("gps服务费", new JSONObject() {{
                        put("value", 2);
                    }});
                    put("gps设备更新维修费用", new JSONObject() {{
                        put("value", 3);
                    }});
                    put("安全防护用品购买", new JSONObject() {{
                        put("value", 4);
                    }});
                    put("劳动防护用品购买", new JSONObject() {{
                        put("value", 5);
                    }});
                    put("安全培训", new JSONObject() {{
                        put("value", 6);
                    }});
                    put("应急救援相关支出", new JSONObject() {{
                        put("value", 7);
                    }});
                    put("重大危险源的评估整改", new JSONObject() {{
                        put("value", 8);
                    }});
                    put("安全生产检查、评价、咨询和标准化建设支出", new JSONObject() {{
                        put("value", 9);
                    }});
                }}).onPickedListener(new DynamicUtil.OnPickedListener() {
                    @Override
                    public void onPicked(TextView par, int pos, Object value, JSONObject slt) {
                        // The picked label is shown in the field, while the numeric code goes into
                        // insertObject as type. Only the code is sent.
                        par.setText(value.toString());
                        insertObject.put("type", slt.getInteger("value"));
                    }
                }).notice(true).build())
                .addItem(Item.builder().name("金额（元）").valueType(5).notice(true).build())
                .addItem(Item.builder().name("备注").valueType(10).build());
        // dynamicUtil is assigned here, at the end of initDate. The list click handler and OnClick
        // both need it, and both run only after onCreate has finished.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        // Back closes the screen. button1 and button2 share one path. Each passes the pressed view
        // to ProjectUtil.apply, which is the only place in this code where the two can act
        // differently.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // The applicant and department fields are rewritten from the current user on every
                // press. This replaces anything set while editing a record.
                insertObject.put("applyUserId", MyApplication.getUser_2().getId());
                insertObject.put("applyUserName", MyApplication.getUser_2().getRealName());
                insertObject.put("applyDeptId", MyApplication.getUser_2().getDeptId());
                insertObject.put("applyDeptName", MyApplication.getUser_2().getDeptName());
                // Amount and remark are read as text when the button is pressed. type is already
                // in insertObject if it was picked or loaded. id is present only if the edit path
                // has run.
                insertObject.put("money", dynamicUtil.getEditText("金额（元）"));
                insertObject.put("description", dynamicUtil.getEditText("备注"));
                // The success callback gets content holding the saved record's id. detail only
                // starts a request, so finish() runs before the detail screen is started.
                ProjectUtil.apply(view, "costSafeApply/", insertObject, dynamicUtil, tipDialog, content -> {
                    detail(content.getInteger("id"));
                    finish();
                });
                break;
        }
    }

    /**
     * 查询详情
     */
    private void detail(Integer id) {
        // The intent is built here and filled in later by the callbacks, since both requests
        // complete asynchronously.
        Intent intent = new Intent(mContext, TemplateDetailActivity.class);
        RequestBase.create().post("costSafeApply/querySingle", new JSONObject() {{
                    put("id", id);
                }})
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject data = response.body();
                        Integer valueType = 0;
                        // The record is read from the "data" field of the response body.
                        CostSafeApply costSafeApply = data.getObject("data", CostSafeApply.class);
                        TemplateWindow templateWindow = new TemplateWindow();
                        // The detail lists more fields than a list card: summary, payment and bill
                        // dates, bill number, rejection reason and attached files. The amount is
                        // passed as an object through valueObj rather than as text.
                        templateWindow.addItem(Item.builder().name("姓名").value(costSafeApply.getApplyUserName()).valueType(valueType).build())
                                .addItem(Item.builder().name("所属部门").value(costSafeApply.getApplyDeptName()).valueType(valueType).build())
                                .addItem(Item.builder().name("内容摘要").value(new HashMap<Integer, String>() {{
                                    put(0, "车辆检测");
                                    put(1, "罐体检测");
                                    put(2, "gps服务费");
                                    put(3, "gps设备更新维修费用");
                                    put(4, "安全防护用品购买");
                                    put(5, "劳动防护用品购买");
                                    put(6, "安全培训");
                                    put(7, "应急救援相关支出");
                                    put(8, "重大危险源的评估整改");
                                    put(9, "安全生产检查、评价、咨询和标准化建设支出");
                                }}.get(costSafeApply.getType())).valueType(valueType).build())
                                .addItem(Item.builder().name("金额").valueObj(costSafeApply.getMoney()).valueType(valueType).build())
                                .addItem(Item.builder().name("备注").value(costSafeApply.getDescription()).valueType(valueType).build())
                                .addItem(Item.builder().name("打款日期").value(StringUtil.DateFormat(costSafeApply.getPaymentDt())).valueType(valueType).build())
                                .addItem(Item.builder().name("开票日期").value(StringUtil.DateFormat(costSafeApply.getBillDt())).valueType(valueType).build())
                                .addItem(Item.builder().name("票据号码").value(costSafeApply.getBillNum()).valueType(valueType).build())
                                .addItem(Item.builder().name("拒绝原因").value(costSafeApply.getRejectReason()).valueType(valueType).build())
                                .addItem(Item.builder().name("票据凭证").valueType(6).value(ProjectUtil.getFilePath(costSafeApply.getFileList())).editDisable(true).build());
                        // Unlike the list, this sets the status tag even when status is null.
                        ProjectUtil.setStatusTag(templateWindow, costSafeApply.getStatus());
                        intent.putExtra("title", "详情");
                        // The TemplateWindow travels to the detail screen as a JSON string under
                        // "data".
                        intent.putExtra("data", JSONObject.toJSONString(templateWindow));
                        // A second request fetches the approval schedule for this record, passing
                        // its id together with 19.
                        RequestBase.create(JobHttpService.class)
                                .queryApproveScheduleListByBusinessId(costSafeApply.getId(), 19)
                                .enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                    @Override
                                    public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                        // "listdata" is added only when a schedule was returned.
                                        // The detail screen opens either way, and also when this
                                        // request fails.
                                        if (response.body() != null && response.body().getData() != null) {
                                            String applyListStr = JSONObject.toJSONString(response.body().getData());
                                            intent.putExtra("listdata", applyListStr);
                                        }
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                        startActivity(intent);
                                    }
                                });
                    }

                    // If the record request fails, nothing is opened.
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }
}
