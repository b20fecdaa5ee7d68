/*
 * Runs the integrity-assessment screen, which has a form tab for creating or editing a record and
 * a list tab for paging through past records, using views from MyTemplateActivity. onCreate sets
 * the layout and calls initDate, which builds the tabs, the paged list driven by nextPageListener
 * and the dynamic form, then fetches the last assessment date. The completion picker, a draft
 * loaded for editing and the submit click all add values to insertObject. detail loads one record
 * by id and either refills the form or opens TemplateDetailActivity with a read-only view and the
 * approval schedule.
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
import com.dorsara.wisemana.bean.HonestExam;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HonestExamActivity extends MyTemplateActivity {
    /**
     * This request body is shared by picking, editing and submitting, and it is never reset. Keys
     * set earlier, including the id of an edited draft, are still present on later saves.
     */
    JSONObject insertObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("诚信考核");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        // Per their labels, button2 submits and button1 saves as a draft. Both still go through
        // the same click path below.
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");

        // Tab 0 is the form and tab 1 is the list; the switch in the listener relies on this
        // order.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(tabBuilder.setText("发起申请").build(mContext));
        tabSegment.addTab(tabBuilder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();//若增加显示了tab，必须显示通知数据改变
        // selectTab runs before the listener is attached, so setup fires no tab callback.
        // pageinfo, which the listener uses, is assigned further down, before any user tap can
        // occur.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab 0 shows the form and both buttons. Tab 1 hides them, shows the list and
                // reloads it through pageinfo.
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

        detailList.setLayoutManager(new LinearLayoutManager(HonestExamActivity.this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The casts assume each adapter item is a TemplateWindow whose raw data is a
                // HonestExam, as nextPageListener builds them. A list click asks detail to open
                // the record for possible editing.
                HonestExam honestExam = (HonestExam) ((TemplateWindow) baseQuickAdapter.getItem(i)).getRawData();
                detail(honestExam.getId(), true);
            }
        });
        detailList.setAdapter(adapter);
        // nextPageListener is an instance field initialised before onCreate runs, so it is
        // non-null here. flushPage starts the first load even though the form tab is the one
        // shown.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();

        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo view hides it again.
                photoView.setVisibility(View.GONE);
            }
        });

        // Other methods address these fields by their display names, so the names used in
        // getLastEducateDt, OnClick and detail must match these strings exactly. The current
        // assessment time starts as today's date, and the institution starts as a fixed name.
        TemplateWindow window = TemplateWindow.builder()
                .build()
                .addItem(Item.builder().name("上次诚信考核时间")
                        .valueType(5)
                        .editDisable(true)
                        .build())
                .addItem(Item.builder().name("本次诚信考核时间")
                        .valueType(9)//可编辑时间
                        .value(StringUtil.DateFormat(new Date()))
                        .notice(true)
                        .build())
                .addItem(Item.builder().name("诚信考核机构")
                        .valueType(5)
                        .value("杭州市道路运输管理局")
                        .notice(true)
                        .build())
                .addItem(Item.builder().name("完成情况")
                        .valueType(8)//picker
                        .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                            // A LinkedHashMap keeps the picker order A, AA, AAA, and each choice
                            // carries its integer code.
                            put("A", new JSONObject() {{
                                put("value", 0);
                            }});
                            put("AA", new JSONObject() {{
                                put("value", 1);
                            }});
                            put("AAA", new JSONObject() {{
                                put("value", 2);
                            }});
                        }})
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView itemView, int pos, Object text, JSONObject value) {
                                // The form keeps only the text. The code goes straight into
                                // insertObject, so choosing AA stores isComplete = 1.
                                itemView.setText(text.toString());
                                insertObject.put("isComplete", value.getIntValue("value"));
                            }
                        })
                        .notice(true)
                        .build())
                .addItem(Item.builder().name("附件")
                        .valueType(6)
                        .notice(true)
                        .build())
                ;

        // dynamicUtil must exist before getLastEducateDt runs, because that method's callback
        // writes into it.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
        getLastEducateDt();
    }

    private void getLastEducateDt() {
        RequestBase.create().post("honestExam/queryLastDt", JSONObject.of())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // A missing body or data object leaves the last-time field empty. A
                        // network failure is also ignored below.
                        JSONObject data = response.body() == null ? null : response.body().getJSONObject("data");
                        if (data != null) {
                            HonestExam honestExam = data.toJavaObject(HonestExam.class);
                            // The previous record's educateDt becomes this form's last-assessment
                            // time.
                            dynamicUtil.setEditText("上次诚信考核时间", StringUtil.DateFormat(honestExam.getEducateDt()));
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        // Both buttons take the same path. The clicked view is passed to ProjectUtil.apply, the
        // only point here where saving a draft and submitting can differ.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // Nothing is sent and no dialog is shown unless the form check passes.
                if (dynamicUtil.check()) {
                    tipDialog.show();
                    // The three text fields are read back by display name just before sending.
                    // isComplete is already set, either by the picker or by a loaded draft.
                    insertObject.put("lastExamDt", dynamicUtil.getEditText("上次诚信考核时间"));
                    insertObject.put("educateDt", dynamicUtil.getEditText("本次诚信考核时间"));
                    insertObject.put("way", dynamicUtil.getEditText("诚信考核机构"));
                    // apply runs only inside the upload callback, so whatever upFile writes under
                    // fileUuids is in insertObject before the record is sent. On success, the new
                    // id opens its detail and this screen closes.
                    ProjectUtil.upFile(activity, dynamicUtil.getSelectFilePath("附件"), insertObject, "fileUuids", () -> {
                        ProjectUtil.apply(view, "honestExam/", insertObject, dynamicUtil, tipDialog, object -> {
                            detail(object.getInteger("id"), false);
                            finish();
                        });
                    });
                }
                break;
        }
    }
    /**
     * PageInfo calls this with the page number and page size to load. Each path below ends in
     * either loadSuccess or loadFail.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer page, Integer size) {
            JSONObject jsonParams = new JSONObject(){{
                put("pageSize", size);
                put("currentPage", page);
            }};
            RequestBase.create().post("honestExam/listByPage", jsonParams)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // Reads data.list from the body. A missing body or data object ends
                            // the paging load as failed.
                            JSONObject body = response.body();
                            JSONObject pageData = body == null ? null : body.getJSONObject("data");
                            if (pageData == null) {
                                pageinfo.loadFail();//结束失败分页
                                return;
                            }
                            JSONArray list = pageData.getJSONArray("list");
                            // The list is serialized again and parsed into HonestExam objects.
                            List<HonestExam> baseHonestExamList = JSON.parseArray(list.toJSONString(), HonestExam.class);
                            List<TemplateWindow> data = new ArrayList<>();
                            for (HonestExam item : baseHonestExamList) {
                                // Each record becomes a card whose rawData is the record itself,
                                // which the list click handler reads back.
                                TemplateWindow window = TemplateWindow.builder()
                                        .title(item.getRealName() + "发起的诚信考核")
                                        .time(StringUtil.DateFormat(item.getCreateDt()))
                                        .rawData(item)
                                        .build()
                                        .addItem(Item.builder().name("诚信考核机构")
                                                .value(item.getWay())
                                                .valueType(0)
                                                .build())
                                        .addItem(Item.builder().name("诚信考核时间")
                                                .value(StringUtil.DateFormat(item.getEducateDt()))
                                                .valueType(0)
                                                .build())
                                        .addItem(Item.builder().name("完成情况")
                                                .value(new HashMap<Integer, String>() {
                                                    {
                                                        // This reverses the picker's map, so code 2 shows as
                                                        // AAA. A null code or one outside 0 to 2 gives a
                                                        // null value.
                                                        put(0, "A");
                                                        put(1, "AA");
                                                        put(2, "AAA");
                                                    }
                                                }.get(item.getIsComplete()))
                                                .valueType(0)
                                                .build());
                                // Records with no status get no status tag.
                                if (item.getStatus() != null) {
                                    ProjectUtil.setStatusTag(window, item.getStatus());
                                }
                                data.add(window);
                            }
                            // Passes the built cards to PageInfo, which was constructed with the
                            // adapter and the swipe layout.
                            pageinfo.loadSuccess(data);
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            pageinfo.loadFail();//结束失败分页
                        }
                    });
        }
    };

    private void detail(Integer id, boolean toEdit) {
        // The intent is created first so the nested callbacks can add extras before starting it.
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        RequestBase.create().post("honestExam/querySingle", new JSONObject() {{
                    // The request body carries only the record id.
                    put("id", id);
                }})
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HonestExam item = response.body().getObject("data", HonestExam.class);
                        // Only a list click (toEdit true) on a record with status 0 or 5 refills
                        // the form. Every other case, including the call made after a save, opens
                        // the read-only detail.
                        if (toEdit && item.getStatus() != null && (item.getStatus() == 0 || item.getStatus() == 5)){
                            // Puts the record's id into the body sent on the next save.
                            insertObject.put("id", item.getId());
                            dynamicUtil.setEditText("上次诚信考核时间",StringUtil.DateFormat(item.getLastExamDt()));
                            dynamicUtil.setEditText("本次诚信考核时间",StringUtil.DateFormat(item.getEducateDt()));
                            dynamicUtil.setEditText("诚信考核机构", item.getWay());
                            dynamicUtil.setEditText("完成情况", new HashMap<Integer, String>() {
                                {
                                    put(0, "A");
                                    put(1, "AA");
                                    put(2, "AAA");
                                }
                            }.get(item.getIsComplete()));
                            dynamicUtil.setSelectFile("附件", ProjectUtil.getFilePathLists(item.getFileList()));
                            // The picker callback fires only on a new pick, so the loaded code is
                            // copied here. Otherwise a save without picking again would not carry
                            // this record's value.
                            insertObject.put("isComplete", item.getIsComplete());
                            // Coming from the list tab, this fires the tab listener, which shows
                            // the form and buttons and hides the list.
                            tabSegment.selectTab(0);//切换到编辑界面
                        } else {
                            // Builds a read-only copy of the record, including the reject reason,
                            // and serializes it into the intent under data.
                            TemplateWindow infoWindow = new TemplateWindow();
                            infoWindow.addItem(Item.builder().name("姓名").value(item.getRealName()).valueType(0).build())
                                    .addItem(Item.builder().name("上次诚信考核时间").value(StringUtil.DateFormat(item.getLastExamDt())).valueType(0).build())
                                    .addItem(Item.builder().name("本次教育时间").value(StringUtil.DateFormat(item.getEducateDt())).valueType(0).build())
                                    .addItem(Item.builder().name("诚信考核机构").value(item.getWay()).valueType(0).build())
                                    .addItem(Item.builder().name("完成情况").value(new HashMap<Integer, String>() {
                                        {
                                            put(0, "A");
                                            put(1, "AA");
                                            put(2, "AAA");
                                        }
                                    }.get(item.getIsComplete())).valueType(0).build())
                                    .addItem(Item.builder().name("拒绝原因").value(item.getRejectReason()).valueType(0).build())
                                    .addItem(Item.builder().name("附件").value(ProjectUtil.getFilePath(item.getFileList())).valueType(6).editDisable(true).build());
                            ProjectUtil.setStatusTag(infoWindow, item.getStatus());
                            intent.putExtra("title", "详情");
                            intent.putExtra("data", JSONObject.toJSONString(infoWindow));
                            // Fetches the approval schedule for this record with business type 22.
                            // The detail screen opens whether the call succeeds, returns no data
                            // or fails.
                            RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(item.getId(), 22)
                                    .enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                        @Override
                                        public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                            // listdata is added only when both the body and its
                                            // data are present.
                                            if (response.body() != null && response.body().getData() != null) {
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

                    }

                    // A failed lookup opens nothing and shows no message.
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }
}
