/*
 * Runs a resignation-application screen with two tabs: a form built from a TemplateWindow through
 * DynamicUtil, and a paged list of existing applications that PageInfo loads into
 * TemplateListAdapter. insertObject is the request body shared across the screen. The user picker
 * and list-item edits put userId and id into it, and the submit and draft buttons add lastDt and
 * reason before ProjectUtil.apply posts it under the "quitApply/" prefix. A background thread
 * fills the map of selectable users that the picker receives. detail fetches one record and then
 * its approval schedule before opening TemplateDetailActivity.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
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
import com.dorsara.wisemana.bean.QuitApply;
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
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuitApplyActivity extends MyTemplateActivity {

    /**
     * Never replaced or cleared, so an id put here while editing an existing record stays in every
     * later submission from this activity.
     */
    JSONObject insertObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // initDate reads the inherited view fields and the tab segment, so it runs after the
        // layout is set.
        initDate();
    }

    private void initDate() {
        title.setText("离职申请");
        // tab
        tabSegment.setVisibility(View.VISIBLE);
        // 模板
        content.setVisibility(View.VISIBLE);
        // 按钮
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        // tab
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(tabBuilder.setText("发起申请").build(mContext));
        tabSegment.addTab(tabBuilder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // The initial selection happens before the listener below is added, so it does not run
        // onTabSelected; the visibility calls above set the starting state directly.
        tabSegment.selectTab(0);
        // 点击事件
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Index 0 shows the form and both buttons and hides the list; index 1 does the
                // reverse and calls flushPage each time the tab is chosen.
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
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }

            @Override
            public void onDoubleTap(int position) {
            }
        });
        // 详情列表
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TemplateWindow templateWindow = (TemplateWindow) adapter.getItem(position);
                // rawData holds the QuitApply set when NextPage built the list page, which is why
                // this cast holds.
                QuitApply data = (QuitApply) templateWindow.getRawData();
                // Records with status 0 or 5 are loaded back into the form for editing, with their
                // id and userId put into insertObject; any other status, or none, opens the
                // read-only detail instead. For example, a status of 5 fills the five form items
                // and switches to tab 0, while a status of 2 calls detail with the record's id.
                if (data.getStatus() != null && (data.getStatus() == 0 || data.getStatus() == 5)) {
                    insertObject.put("id", data.getId());
                    // Form items are addressed by their display names, which must match the names
                    // given to Item.builder at the end of initDate.
                    dynamicUtil.setEditText("离职人姓名", data.getRealName());
                    dynamicUtil.setEditText("所属部门/车队", data.getDeptName());
                    dynamicUtil.setEditText("入职日期", StringUtil.DateFormat(data.getJoinDt()));
                    dynamicUtil.setEditText("最后工作日", StringUtil.DateFormat(data.getLastDt()));
                    dynamicUtil.setEditText("离职原因", data.getReason());
                    insertObject.put("userId", data.getUserId());
                    // The listener is registered by now, so this selection runs onTabSelected and
                    // makes the form and buttons visible.
                    tabSegment.selectTab(0);
                } else {
                    detail(data.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        // The list is loaded once at creation even though it stays hidden until the second tab is
        // chosen.
        pageinfo.flushPage();
        // 图片查看
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoView.setVisibility(View.GONE);
            }
        });
        // 模板
        LinkedHashMap<String, JSONObject> queryUserListMap = new LinkedHashMap<>();
        // queryUserListMap is keyed by realName and filled on this thread, so two users with the
        // same name leave only the later entry. The picker's dataCallback serialises the map when
        // it is invoked, so it sees only the users loaded by then. execute blocks until the
        // response arrives, which is why the call runs off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Call<JSONObject> queryUserListCall = RequestBase.create().post("quitApply/queryUserList", new JSONObject());
                    // Only IOException is caught; a missing body or a missing data array leaves
                    // the map empty.
                    JSONObject responseBody = queryUserListCall.execute().body();
                    JSONArray body = responseBody == null ? null : responseBody.getJSONArray("data");
                    if (body == null) {
                        return;
                    }
                    JSONObject jsonObject;
                    for (Object datum : body) {
                        // JSON.toJSON turns each array element into a JSONObject so its realName
                        // can be read.
                        jsonObject = (JSONObject) JSON.toJSON(datum);
                        queryUserListMap.put(jsonObject.getString("realName"), jsonObject);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        TemplateWindow window = TemplateWindow.builder().build();
        // The name item opens DataSelectActivity with the user map and the key "realName". Its
        // result fills the name, the department and the join date, and stores the chosen user's id
        // as userId. Department and join date are built below as non-editable items, so they are
        // filled only from this picker or from an edited record.
        window.addItem(Item.builder().notice(true).name("离职人姓名").valueType(12)
                        .cls(DataSelectActivity.class).dataCallback(() -> JSONObject.of("dataMap",queryUserListMap,"key", "realName").toJSONString())
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // A cancelled pick leaves the form and insertObject unchanged.
                                if (result.getResultCode() == RESULT_OK) {
                                    JSONObject jsonObject = JSONObject.parseObject(result.getData().getStringExtra("data"));
                                    dynamicUtil.setEditText("离职人姓名", jsonObject.getString("realName"));
                                    insertObject.put("userId", jsonObject.getInteger("id"));
                                    dynamicUtil.setEditText("所属部门/车队", jsonObject.getString("deptName"));
                                    dynamicUtil.setEditText("入职日期", StringUtil.DateFormat(jsonObject.getDate("joinDt")));
                                }
                            }
                        })
                        .notice(true).build())
                .addItem(Item.builder().name("所属部门/车队").valueType(5).editDisable(true).notice(true).build())
                .addItem(Item.builder().name("入职日期").valueType(5).editDisable(true).notice(true).build())
                .addItem(Item.builder().name("最后工作日").valueType(9).notice(true).build())
                .addItem(Item.builder().name("离职原因").valueType(10).notice(true).build());
        // dynamicUtil is assigned only here, after the window is built; the callbacks above use it
        // later, when the user acts, so it is set by then.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
    }

    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer pageStart, Integer pageSize) {
            // PageInfo supplies pageStart, which is sent as currentPage together with pageSize.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("currentPage", pageStart);
            Call<JSONObject> call = RequestBase.create().post("quitApply/listByPage", jsonObject);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A response without a body or without data.list is reported through loadFail.
                    JSONObject body = response.body();
                    JSONObject data = body == null ? null : body.getJSONObject("data");
                    JSONArray list = data == null ? null : data.getJSONArray("list");
                    if (list == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    // The list is serialised and parsed again so that each element becomes a
                    // QuitApply bean.
                    List<QuitApply> quitApplies = JSON.parseArray(list.toJSONString(), QuitApply.class);
                    List<TemplateWindow> templateWindows = new ArrayList<>();
                    for (QuitApply quitApply : quitApplies) {
                        // rawData keeps the bean so the item click handler can recover it.
                        TemplateWindow templateWindow = TemplateWindow.builder()
                                .title(quitApply.getApplyUserName() + "发起的离职申请")
                                .time(StringUtil.DateFormat(quitApply.getCreateDt()))
                                .rawData(quitApply).build();
                        templateWindow
                                .addItem(Item.builder().name("离职人").value(quitApply.getRealName()).valueType(0).build())
                                .addItem(Item.builder().name("所属部门").value(quitApply.getDeptName()).valueType(0).build())
                                .addItem(Item.builder().name("入职日期").value(StringUtil.DateFormat(quitApply.getJoinDt())).valueType(0).build())
                                .addItem(Item.builder().name("最后工作日").value(StringUtil.DateFormat(quitApply.getLastDt())).valueType(0).build());
                        // The status tag is added only when a status is present.
                        if (quitApply.getStatus() != null)
                            ProjectUtil.setStatusTag(templateWindow, quitApply.getStatus());
                        templateWindows.add(templateWindow);
                    }
                    pageinfo.loadSuccess(templateWindows);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    pageinfo.loadFail();
                }
            });
        }
    };

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // lastDt and reason are read from the form at click time, while userId and id were
                // put in earlier by the picker or by an edited list item.
                insertObject.put("lastDt", dynamicUtil.getEditText("最后工作日"));
                insertObject.put("reason", dynamicUtil.getEditText("离职原因"));
                // ProjectUtil.apply receives the clicked view, which is the only difference
                // between the draft and submit paths here; its callback gets the saved record's
                // JSON, and that record's id opens the detail.
                ProjectUtil.apply(v, "quitApply/", insertObject, dynamicUtil, tipDialog, jsonObject -> {
                    detail(jsonObject.getInteger("id"));
                    // finish runs straight away; the detail screen is started later, from the
                    // callbacks inside detail, once its requests have completed.
                    finish();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the detail intent in steps across two chained requests. The single record fills the
     * "title" and "data" extras, then the approval schedule for its id and jobType fills
     * "listdata". The intent is started whether or not the schedule request succeeds; a failed or
     * empty first request opens nothing.
     */
    private void detail(Integer id) {
        Intent intent = new Intent(mContext, TemplateDetailActivity.class);
        // The request body is an anonymous JSONObject whose initializer block puts the id.
        Call<JSONObject> call = RequestBase.create().post("quitApply/querySingle", new JSONObject() {{
            put("id", id);
        }});
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject body = response.body();
                QuitApply quitApply = body == null ? null : body.getObject("data", QuitApply.class);
                if (quitApply == null) {
                    return;
                }
                TemplateWindow templateWindow = new TemplateWindow();
                templateWindow
                        .addItem(Item.builder().name("提交人名称").value(quitApply.getApplyUserName()).valueType(0).build())
                        .addItem(Item.builder().name("离职人员姓名").value(quitApply.getRealName()).valueType(0).build())
                        .addItem(Item.builder().name("从业类型").value(quitApply.getSmallType()).valueType(0).build())
                        .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(quitApply.getCreateDt())).valueType(0).build())
                        .addItem(Item.builder().name("离职人员部门名称").value(quitApply.getDeptName()).valueType(0).build())
                        .addItem(Item.builder().name("入职日期").value(StringUtil.DateFormat(quitApply.getJoinDt())).valueType(0).build())
                        .addItem(Item.builder().name("最后工作日").value(StringUtil.DateFormat(quitApply.getLastDt())).valueType(0).build())
                        .addItem(Item.builder().name("离职原因").value(quitApply.getReason()).valueType(0).build())
                        .addItem(Item.builder().name("拒绝原因").value(quitApply.getRejectReason()).valueType(0).build())
                        .addItem(Item.builder().name("附件").valueType(6).value(ProjectUtil.getFilePath(quitApply.getFileList())).editDisable(true).build());

                ProjectUtil.setStatusTag(templateWindow, quitApply.getStatus());
                intent.putExtra("title", "详情");
                // The whole window is serialised to a JSON string, so it crosses to the detail
                // screen as text rather than as an object.
                intent.putExtra("data", JSONObject.toJSONString(templateWindow));

                Call<RestResponse<List<ApproveUser>>> listCall = RequestBase.create(JobHttpService.class)
                        .queryApproveScheduleListByBusinessId(quitApply.getId(), quitApply.getJobType());
                listCall.enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                    @Override
                    public void onResponse(Call<RestResponse<List<ApproveUser>>> call1, Response<RestResponse<List<ApproveUser>>> response1) {
                        // listdata is added only when the schedule is present.
                        if (response1.body()!=null&&response1.body().getData()!=null){
                            intent.putExtra("listdata", JSONObject.toJSONString(response1.body().getData()));
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Call<RestResponse<List<ApproveUser>>> call1, Throwable t) {
                        // A failed schedule request still opens the detail, only without listdata.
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
