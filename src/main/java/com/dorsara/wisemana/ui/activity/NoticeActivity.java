/*
 * Screen for writing notices and browsing the notices already sent, with a form on the first tab
 * and a paged list on the second. PageInfo asks nextPageListener for each page of
 * notice/listByMyPage, and each Notice becomes a TemplateWindow card. Tapping a card calls detail,
 * which either refills the form with a draft or opens TemplateDetailActivity. insertObject is the
 * request body the whole screen shares. The pickers, the recipient-selector result and detail
 * write into it, and OnClick adds title and content before uploading attachments and submitting
 * through ProjectUtil.
 */
package com.dorsara.wisemana.ui.activity;

import android.app.Activity;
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
import com.dorsara.wisemana.bean.Notice;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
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
 * Views and helpers used here are not declared in this class and come from MyTemplateActivity:
 * title, tabSegment, content, swipeLayout, detailList, button1, button2, photoView, adapter,
 * pageinfo, dynamicUtil and tipDialog.
 */
public class NoticeActivity extends MyTemplateActivity {

    /**
     * Recipients currently chosen for a partial-audience notice. It is replaced as a whole by the
     * selector result or by a draft's user list. dataCallback hands it back to the selector as
     * selectUser.
     */
    List<User> users = new ArrayList<>();

    /**
     * Built up over the screen's life rather than at submit time. type comes from the audience
     * picker, userIds from the selector result, id from a loaded draft, and title and content from
     * OnClick. Nothing in this class removes keys, so values from an earlier edit stay until
     * overwritten.
     */
    JSONObject insertObject = new JSONObject();


    /**
     * PageInfo calls this with the page number and size to fetch. The result is reported back only
     * through loadSuccess or loadFail, after the request completes.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize_b) {
            JSONObject requestParam = new JSONObject();
            requestParam.put("pageSize", pageSize_b);
            requestParam.put("currentPage", currentPage);
            RequestBase.create().post("notice/listByMyPage", requestParam).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // Expects a response body with data.list. A missing body or list is reported
                    // through loadFail.
                    JSONObject body = response.body();
                    JSONObject data = body == null ? null : body.getJSONObject("data");
                    JSONArray dataArr = data == null ? null : data.getJSONArray("list");
                    if (dataArr == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    // The list is written back to a JSON string and parsed again as Notice beans.
                    List<Notice> list = JSON.parseArray(dataArr.toJSONString(), Notice.class);
                    List<TemplateWindow> templateWindowList = new ArrayList<>();
                    for (Notice notice : list) {
                        // rawData keeps the whole Notice on the card, so the item click can
                        // recover its id without another lookup.
                        TemplateWindow templateWindow = TemplateWindow.builder()
                                .title(notice.getTitle())
                                .time(StringUtil.DateFormat(notice.getCreateDt()))
                                .rawData(notice)
                                .build();
                        templateWindow
                                .addItem(Item.builder().name("发起人").value(notice.getApplyUserName()).valueType(0).build())
                                .addItem(Item.builder().name("类型").value(new HashMap<Integer, String>() {{
                                    put(0, "全员");
                                    put(1, "部分人员");
                                }}.get(notice.getType())).valueType(0).build())
                                .addItem(Item.builder().name("状态").value(new HashMap<Integer, String>() {{
                                    put(0, "草稿");
                                    put(1, "已发布");
                                }}.get(notice.getState())).valueType(0).build())
                        ;
                        templateWindowList.add(templateWindow);
                    }
                    pageinfo.loadSuccess(templateWindowList);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable throwable) {
                    pageinfo.loadFail();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initDate, because initDate uses the views this layout provides.
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("下发通知");
        // Starts in the tab 0 layout. button1 (save as draft) and button2 (submit) both go to
        // OnClick.
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        QMUITabBuilder builder = tabSegment.tabBuilder()
                .setGravity(Gravity.CENTER);
        //两者发起申请 查看数据
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        // The tabs are added first, then selection moves to tab 0 before the listener is attached.
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab 0 shows the form and both buttons and hides the list. Tab 1 does the
                // opposite and reloads the list through pageinfo.flushPage each time it is
                // selected.
                switch (index) {
                    case 0:
                        //修改页面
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
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The card's raw data is the Notice stored in nextPageListener. toEdit is true, so
                // a draft reopens in the form rather than in the detail screen.
                TemplateWindow templateWindow = (TemplateWindow) adapter.getItem(position);
                Notice notice = (Notice) templateWindow.getRawData();
                detail(notice.getId(), true);
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo ties the page loader, the swipe layout and the adapter together. The first
        // flush loads data even though the list tab is still hidden.
        pageinfo = new PageInfo(nextPageListener, swipeLayout, adapter);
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


        // Form definition. dynamicUtil later reads and writes each item by its name string, so the
        // names here must match exactly those used in OnClick and detail.
        TemplateWindow templateWindow = TemplateWindow.builder().build();
        templateWindow.addItem(Item.builder().name("通知标题").valueType(5).notice(true).build())
                .addItem(Item.builder().name("通知对象").valueType(8).notice(true).textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                    put("全员", new JSONObject() {{
                        put("type", 0);
                    }});
                    put("部分人员", new JSONObject() {{
                        put("type", 1);
                    }});
                }}).onPickedListener(new DynamicUtil.OnPickedListener() {
                    @Override
                    public void onPicked(TextView view, int position, Object value, JSONObject tag) {
                        view.setText(value.toString());
                        // Choosing 部分人员 gives tag type 1, which reveals the 通知人员 row. Choosing 全员
                        // gives type 0 and hides it again, but any userIds already in insertObject
                        // remain.
                        insertObject.put("type", tag.getIntValue("type"));
                        if (tag.getIntValue("type") == 0) {
                            dynamicUtil.setDisplay("通知人员", false);
                        } else {
                            dynamicUtil.setDisplay("通知人员", true);
                        }
                    }
                }).build())
                .addItem(Item.builder().name("通知人员").valueType(12).cls(DeptUserSelectActivity.class).data(
                        JSONObject.of(
                                "selectDeptFlag", false,
                                "selectUserFlag", true
                        ).toString()).dataCallback(new DynamicUtil.DataCallback() {
                    @Override
                    public String data() {
                        return JSONObject.of(
                                "selectDeptFlag", false,
                                "selectUserFlag", true,
                                "selectDept", null,
                                "selectUser", users
                        ).toString();
                    }
                }).callback(new DynamicUtil.ResultCallback() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only a RESULT_OK return is handled. The data extra's user array replaces
                        // users, the names are shown joined by commas, and the ids are stored the
                        // same way. For example, ids 3 and 7 become userIds "3,7".
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            String data = intent.getStringExtra("data");
                            List<String> builder = new ArrayList<>();
                            List<String> builderName = new ArrayList<>();
                            users = JSONObject.parse(data).getJSONArray("user").toJavaList(User.class);
                            for (User user : users) {
                                builder.add(user.getId().toString());
                                builderName.add(user.getRealName());
                            }
                            dynamicUtil.setEditText("通知人员", String.join(",", builderName));
                            insertObject.put("userIds", String.join(",", builder));
                        }
                    }
                }).notice(true).visibility(View.GONE).build())
                .addItem(Item.builder().name("通知内容").valueType(10).notice(true).build())
                .addItem(Item.builder().name("附件").valueType(6).build())
        ;
        // Builds the form views inside content. The returned helper is the only handle used
        // afterwards for reading, filling, checking and showing items.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
    }


    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        // Both action buttons share one path. The clicked view is passed to ProjectUtil.apply
        // together with the insert, update and release endpoint names, so the choice among them is
        // made there.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // Validation runs before the progress dialog is shown, so a failed check leaves no
                // dialog open.
                if (!dynamicUtil.check()) {
                    return;
                }
                tipDialog.show();
                insertObject.put("title", dynamicUtil.getEditText("通知标题"));
                insertObject.put("content", dynamicUtil.getEditText("通知内容"));
                // Attachments are uploaded first, with the key enclosure, and the notice is
                // submitted only from the upload's completion callback.
                ProjectUtil.upFile(activity, dynamicUtil.getSelectFilePath("附件"), insertObject, "enclosure", () -> {
                    ProjectUtil.apply(view, "notice/", "insert", "update", "release", insertObject, dynamicUtil, tipDialog, data -> {
                        // On success, detail is called with toEdit false to show the saved notice
                        // read-only, and this screen finishes.
                        detail(data.getInteger("id"), false);
                        finish();
                    });
                });
                break;
        }
    }

    //草稿且需编辑时回填表单，否则跳转到详情页
    private void detail(Integer id, boolean toEdit) {
        // The intent is used only by the read-only branch.
        Intent detailIntent = new Intent(NoticeActivity.this, TemplateDetailActivity.class);
        RequestBase.create().post("notice/querySingle", new JSONObject() {{
            put("id", id);
        }}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject result = response.body();
                // A missing body or missing data returns silently, and a failed request does
                // nothing either.
                Notice notice = result == null ? null : result.getObject("data", Notice.class);
                if (notice == null) {
                    return;
                }
                if (toEdit && notice.getState() == 0) {
                    //草稿
                    insertObject.put("id", notice.getId());
                    dynamicUtil.setEditText("通知标题", notice.getTitle());
                    dynamicUtil.setEditText("通知对象", new HashMap<Integer, String>() {
                        {
                            put(0, "全员");
                            put(1, "部分人员");

                        }
                    }.get(notice.getType()));
                    dynamicUtil.setEditText("通知内容", notice.getContent());
                    dynamicUtil.setSelectFile("附件", ProjectUtil.getFilePathList(notice.getEnclosures()));
                    insertObject.put("type", notice.getType());
                    // Comparing through Integer.valueOf avoids unboxing when type is null.
                    if (Integer.valueOf(1).equals(notice.getType())) {
                        dynamicUtil.setDisplay("通知人员", true);
                        if (notice.getUserList() != null) {
                            // Replacing users here means reopening the selector passes the draft's
                            // recipients to it.
                            users = notice.getUserList();
                            List<String> idList = new ArrayList<>();
                            List<String> userNameList = new ArrayList<>();
                            for (User user : users) {
                                idList.add(user.getId().toString());
                                userNameList.add(user.getRealName());
                            }
                            dynamicUtil.setEditText("通知人员", String.join(",", userNameList));
                            insertObject.put("userIds", String.join(",", idList));
                        }
                    }
                    // Switching to tab 0 triggers the tab listener, which shows the form and
                    // buttons.
                    tabSegment.selectTab(0);
                } else {
                    List<String> nameList = new ArrayList<>();
                    for (User user : notice.getUserList()) {
                        nameList.add(user.getRealName());
                    }
                    // Read-only view: text items plus a disabled attachment item, serialized to
                    // JSON and passed as the data extra, with 详情 as the title.
                    TemplateWindow templateWindow = new TemplateWindow();
                    templateWindow.addItem(Item.builder().name("发起人").value(notice.getApplyUserName()).valueType(0).build())
                            .addItem(Item.builder().name("通知标题").valueType(0).value(notice.getTitle()).build())
                            .addItem(Item.builder().name("通知内容").valueType(0).value(notice.getContent()).build())
                            .addItem(Item.builder().name("通知对象").valueType(0).value(new HashMap<Integer, String>() {
                                {
                                    put(0, "全员");
                                    put(1, "部分人员");

                                }
                            }.get(notice.getType())).build())
                            .addItem(Item.builder().name("通知用户").valueType(0).value(String.join(",", nameList)).build())

                            .addItem(Item.builder().name("附件").valueType(6).value(String.join(",", ProjectUtil.getFilePathList(notice.getEnclosures()))).editDisable(true).build())
                    ;
                    detailIntent.putExtra("title", "详情");
                    detailIntent.putExtra("data", JSONObject.toJSONString(templateWindow)
                    );
                    startActivity(detailIntent);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {

            }
        });
    }
}
