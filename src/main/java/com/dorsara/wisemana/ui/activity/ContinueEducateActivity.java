/*
 * Runs a two-tab screen: a form for submitting a continuing-education record, and a paged list of
 * existing records. The list is filled by nextPageListener, which PageInfo calls. Each page is
 * posted to continueEducate/listByPage and turned into TemplateWindow cards. The form is built as
 * a TemplateWindow, rendered by DynamicUtil and read back by field label; insertObject collects
 * the values and is sent after the attachments upload. Tapping a card calls detail, which either
 * loads a status 0 or 5 record back into the form or opens TemplateDetailActivity. initDate must
 * run first, because it creates pageinfo and dynamicUtil, which every callback and OnClick rely
 * on.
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
import com.dorsara.wisemana.bean.ContinueEducate;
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

public class ContinueEducateActivity extends MyTemplateActivity {
    /**
     * Request body shared by the picker, detail and OnClick. The picker writes isComplete, detail
     * writes id when a record is reopened for editing, and OnClick writes the date and way fields.
     * Nothing here removes keys, so once detail sets an id, later submits from this screen send it
     * too.
     */
    JSONObject insertObject=new JSONObject();
    /**
     * PageInfo calls this with the page number and size to load. It posts both and reports back
     * only through pageinfo.loadSuccess or pageinfo.loadFail.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject data=new JSONObject();
            data.put("pageSize",pageSize);
            data.put("currentPage",currentPage);
            RequestBase.create().post("continueEducate/listByPage", data)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // A missing body goes to loadFail. Reads data.list straight from the
                            // body, so a missing data or list throws here instead.
                            if (response.body() == null) {
                                pageinfo.loadFail();
                                return;
                            }
                            JSONArray all = response.body().getJSONObject("data").getJSONArray("list");
                            List<ContinueEducate> continueEducate = JSON
                                    .parseArray(all.toJSONString(), ContinueEducate.class);
                            List<TemplateWindow> data = new ArrayList<>();
                            for (ContinueEducate ed : continueEducate) {
                                // The card title is the requester's name plus a fixed suffix, and
                                // its time is the creation date. rawData keeps the whole record so
                                // the item click handler can recover its id.
                                TemplateWindow templateWindow = TemplateWindow.builder()
                                        .title(ed.getRealName() + "发起的继续教育")
                                        .time(StringUtil.DateFormat(ed.getCreateDt()))
                                        .rawData(ed)
                                        .build();
                                // Completion is shown through a 0/1 label map. Any other value,
                                // including null, makes HashMap.get return null, so the row shows
                                // no value.
                                templateWindow
                                        .addItem(Item.builder().name("继续教育方式").value(ed.getWay()).valueType(0).build())
                                        .addItem(Item.builder().name("继续教育时间").value(StringUtil.DateFormat(ed.getEducateDt())).valueType(0).build())
                                        .addItem(Item.builder().name("完成情况").value(new HashMap<Integer, String>() {
                                            {
                                                put(0, "不合格");
                                                put(1, "合格");
                                            }
                                        }.get(ed.getIsComplete())).valueType(0).build())
                                ;
                                // setStatusTag is reached only for a non-null status, so records
                                // without one get no tag.
                                if (ed.getStatus()!=null){
                                    ProjectUtil.setStatusTag(templateWindow, ed.getStatus());
                                }
                                data.add(templateWindow);
                            }
                            pageinfo.loadSuccess(data);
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
        // The content layout is installed before initDate, which configures the views it provides.
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * Configures the tabs, the record list, the photo viewer and the form, and then asks for the
     * previous date. Because flushPage is called here, the list starts loading at once, even
     * though tab 0 (the form) is the one selected.
     */
    private void initDate() {
        title.setText("继续教育");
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
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab 0 shows the form and its two buttons and hides the list. Tab 1 does the
                // reverse and reloads the list through pageinfo.flushPage.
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
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The record comes back from the card's rawData. detail is called with canModfity
                // true, so a record with status 0 or 5 reopens in the form instead of the detail
                // screen.
                TemplateWindow item = (TemplateWindow) baseQuickAdapter.getItem(i);
                ContinueEducate rawData = (ContinueEducate)item.getRawData();
                detail(rawData.getId(), true);
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo ties the page listener, the swipe layout and the adapter together. It has to
        // exist before flushPage and before the tab listener uses it.
        pageinfo = new PageInfo<TemplateWindow>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
        photoView.enable();
        photoView.setAnimaDuring(1);
        // Tapping the full-screen photo viewer hides it.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });

        // The item names below are also the keys that getEditText, setEditText and
        // getSelectFilePath look fields up by. Renaming a label here means changing the same
        // string in OnClick, getLastEducateDt and detail.
        TemplateWindow window = TemplateWindow.builder().build();
        window.addItem(Item.builder().name("上次继续教育时间").valueType(5).editDisable(true).build())
                .addItem(Item.builder().name("本次继续教育时间").valueType(9).value(StringUtil.DateFormat(new Date())).notice(true).build())
                .addItem(Item.builder().name("继续教育方式").valueType(5).value("杭州市道路运输管理局").notice(true).build())
                .addItem(Item.builder().name("完成情况").valueType(8).textSelectMap(new LinkedHashMap<String, JSONObject>() {
                    {
                        put("合格", new JSONObject() {
                            {
                                put("value", 1);
                            }
                        });
                        put("不合格", new JSONObject() {
                            {
                                put("value", 0);
                            }
                        });
                    }
                })
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView tv, int i, Object o, JSONObject jsonObject) {
                                // Shows the chosen label and stores its code. Picking 不合格, for
                                // example, sets isComplete to 0 in insertObject.
                                tv.setText(o.toString());
                                insertObject.put("isComplete", jsonObject.getIntValue("value"));
                            }
                        })
                        .notice(true)
                        .build())
                .addItem(Item.builder().name("附件").valueType(6).notice(true).build());
        // dynamicUtil renders the window into content. All later reads and writes of the form go
        // through it.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
        // The previous date arrives asynchronously. Until it does, the field stays empty, and the
        // date-order check in OnClick is skipped.
        getLastEducateDt();
    }

    /**
     * 设置上次继续教育时间
     */
    private void getLastEducateDt(){
        // Posts an empty body. When the response has a data object, its educateDt fills the
        // read-only previous-date field. A failure, or a null data object, leaves that field
        // empty.
        RequestBase.create().post("continueEducate/queryLastDt",JSONObject.of())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject data=response.body().getJSONObject("data");
                        if (data!=null){
                            ContinueEducate continueEducate=data.toJavaObject(ContinueEducate.class);
                            dynamicUtil.setEditText("上次继续教育时间",StringUtil.DateFormat(continueEducate.getEducateDt()));
                        }
                    }
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable throwable) {
                    }
                });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        // back closes the screen. button1 (save as draft) and button2 (submit) run the same code;
        // the clicked view is passed on to ProjectUtil.apply.
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // The order check runs only when both dates are filled in. For example, if the
                // previous date is the 10th of a month and the current date the 5th of that month,
                // compareTo returns a negative number, so a toast is shown and nothing is sent.
                if (StringUtil.isNotBlank(dynamicUtil.getEditText("本次继续教育时间"))
                        && StringUtil.isNotBlank(dynamicUtil.getEditText("上次继续教育时间"))
                        && StringUtil.str2Date(dynamicUtil.getEditText("本次继续教育时间"))
                        .compareTo(StringUtil.str2Date(dynamicUtil.getEditText("上次继续教育时间")))<0){
                    Toast("本次继续教育时间不能小于上次继续教育时间");
                    return;
                }
                // dynamicUtil.check runs before the progress dialog is shown, so a failed check
                // leaves no dialog open.
                if (!dynamicUtil.check())return;
                tipDialog.show();
                insertObject.put("lastEducateDt",dynamicUtil.getEditText("上次继续教育时间"));
                insertObject.put("educateDt",dynamicUtil.getEditText("本次继续教育时间"));
                insertObject.put("way",dynamicUtil.getEditText("继续教育方式"));
                // The selected attachments are uploaded first, and their ids are written into
                // insertObject under fileUuids. Only then does the callback submit to
                // continueEducate/. On success it opens the new record read-only (canModfity
                // false) and closes this screen.
                ProjectUtil.upFile(activity, dynamicUtil.getSelectFilePath("附件"),
                        insertObject, "fileUuids", () -> {
                            ProjectUtil.apply(view, "continueEducate/", insertObject, dynamicUtil, tipDialog, data -> {
                                detail(data.getInteger("id"), false);
                                ContinueEducateActivity.this.finish();
                            });
                        });
                break;
        }
    }

    /**
     * Fetches one record by id. With canModfity set and a status of 0 or 5, the record is copied
     * into the form, its id goes into insertObject so the next submit carries it, and the form tab
     * is selected. In every other case the record is shown read-only in TemplateDetailActivity,
     * together with its approval schedule.
     */
    private void detail(Integer id, boolean canModfity) {
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        RequestBase.create().post("continueEducate/querySingle", new JSONObject() {{
            put("id", id);
        }}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject rawData = response.body();
                ContinueEducate ed = rawData.getObject("data", ContinueEducate.class);
                // A record whose status is null is not editable and opens the detail screen.
                if (canModfity
                        && (Integer.valueOf(0).equals(ed.getStatus())
                            || Integer.valueOf(5).equals(ed.getStatus()))){
                    insertObject.put("id",ed.getId());
                    dynamicUtil.setEditText("上次继续教育时间",StringUtil.DateFormat(ed.getLastEducateDt()));
                    dynamicUtil.setEditText("本次继续教育时间",StringUtil.DateFormat(ed.getEducateDt()));
                    dynamicUtil.setEditText("继续教育方式",ed.getWay());
                    dynamicUtil.setEditText("完成情况",new HashMap<Integer, String>() {
                        {
                            put(0, "不合格");
                            put(1, "合格");
                        }
                    }.get(ed.getIsComplete()));
                    // Stored attachments are loaded back into the file picker. Unless the user
                    // changes them, they are uploaded again with the next submit.
                    dynamicUtil.setSelectFile("附件",ProjectUtil.getFilePathLists(ed.getFileList()));
                    // isComplete is set directly, because filling the completion field's text does
                    // not go through the picker's onPicked listener.
                    insertObject.put("isComplete", ed.getIsComplete());
                    // Selecting tab 0 runs the tab listener, which hides the list and shows the
                    // filled-in form.
                    tabSegment.selectTab(0);
                    return;
                }
                TemplateWindow window = new TemplateWindow();
                window.addItem(Item.builder().name("姓名").value(ed.getRealName()).valueType(0).build())
                        .addItem(Item.builder().name("上次继续教育时间").value(StringUtil.DateFormat(ed.getLastEducateDt())).valueType(0).build())
                        .addItem(Item.builder().name("本次教育时间").value(StringUtil.DateFormat(ed.getEducateDt())).valueType(0).build())
                        .addItem(Item.builder().name("继续教育方式").value(ed.getWay()).valueType(0).build())
                        .addItem(Item.builder().name("完成情况").value(new HashMap<Integer, String>() {
                            {
                                put(0, "不合格");
                                put(1, "合格");
                            }
                        }.get(ed.getIsComplete())).valueType(0).build())
                        .addItem(Item.builder().name("拒绝原因").value(ed.getRejectReason()).valueType(0).build())
                        .addItem(Item.builder().name("附件").value(ProjectUtil.getFilePath(ed.getFileList())).valueType(6).editDisable(true).build());
                // In the read-only window, setStatusTag is called whether or not the status is
                // null.
                ProjectUtil.setStatusTag(window,ed.getStatus());
                intent.putExtra("title", "详情");
                intent.putExtra("data", JSONObject.toJSONString(window));
                // Asks for the approval schedule of this record under business type 21. The detail
                // screen is started from both callbacks, so it opens even if this query fails.
                // listdata is added only when the response has a body with data.
                RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(ed.getId(), 21)
                        .enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                            @Override
                            public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                if (response.body() != null && response.body().getData() != null) {
                                    intent.putExtra("listdata", JSONObject.toJSONString(response.body().getData()));
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable throwable) {
                                startActivity(intent);
                            }
                        });
            }

            // If the record query fails, nothing opens and no message is shown.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {

            }
        });
    }
}
