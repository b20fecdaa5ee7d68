/*
 * Holds a leave application form on tab 0 and a paged list of existing applications on tab 1.
 * insertObject collects the values to submit: the type picker writes "type", tapping a list item
 * with status 0 or 5 writes "id" and "type", and a submit button adds the user and the text of the
 * date and reason fields. ProjectUtil.apply then posts everything to "leaveApply/". When it
 * succeeds, the new record's detail is requested and the activity finishes. DynamicUtil builds the
 * form and finds its fields by their item names, so every setEditText and getEditText key must
 * match a name in the template.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.bean.LeaveApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.LinkedHashMap;

/**
 * 请假申请：tab 0 填写并提交（或存为草稿）请假申请，tab 1 分页查看已有申请；草稿与退回的申请点击后回填表单。
 */
public class LeaveApplyActivity extends MyTemplateActivity {

    /**
     * Nothing ever clears this object. Once a list item has set "id", later submits from this
     * screen still carry that id.
     */
    JSONObject insertObject = new JSONObject();

    /**
     * A LinkedHashMap keeps insertion order, so selectMap(typeMap) sees the types in the order
     * written, 事假 through 婚假.
     */
    LinkedHashMap<Integer, String> typeMap = new LinkedHashMap<Integer, String>() {{
        put(0, "事假");
        put(1, "病假");
        put(2, "年假");
        put(3, "调休");
        put(4, "产假");
        put(5, "婚假");
    }};

    /**
     * The parameter supplier is null, so this code adds no filter of its own to the leaveApply
     * query.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "leaveApply", LeaveApply.class, null, leaveApply -> {
        TemplateWindow templateWindow = TemplateWindow.builder()
                .title(leaveApply.getUserName() + "发起的请假申请")
                .time(StringUtil.DateTimeFormat(leaveApply.getCreateDt()))
                .rawData(leaveApply)
                .build();
        // A type code that is not in typeMap shows as a null value.
        templateWindow.addItem(Item.builder().name("请假类型").value(typeMap.get(leaveApply.getType())).valueType(0).build())
                .addItem(Item.builder().name("开始时间").value(StringUtil.DateFormat(leaveApply.getStartDt())).valueType(0).build())
                .addItem(Item.builder().name("结束时间").value(StringUtil.DateFormat(leaveApply.getEndDt())).valueType(0).build());
        ProjectUtil.setStatusTag(templateWindow, leaveApply.getStatus());
        return templateWindow;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("请假申请");
        applyTabs();
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                LeaveApply leaveApply = (LeaveApply) ((TemplateWindow) baseQuickAdapter.getItem(position)).getRawData();
                // The null check comes first because comparing a null Integer with == 0 would
                // unbox it and throw.
                if (leaveApply.getStatus() != null && (leaveApply.getStatus() == 0 || leaveApply.getStatus() == 5)) {
                    // "type" is stored here as well as in the text field, because the submitted
                    // type is read from insertObject, not from the form.
                    insertObject.put("id", leaveApply.getId());
                    insertObject.put("type", leaveApply.getType());
                    // Each key is an item name from the template built below, and only an exact
                    // match finds the field.
                    dynamicUtil.setEditText("请假类型", typeMap.get(leaveApply.getType()));
                    dynamicUtil.setEditText("开始时间", StringUtil.DateFormat(leaveApply.getStartDt()));
                    dynamicUtil.setEditText("结束时间", StringUtil.DateFormat(leaveApply.getEndDt()));
                    dynamicUtil.setEditText("请假事由", leaveApply.getReason());
                    tabSegment.selectTab(0);
                } else {
                    // Any other status, including null, opens the read-only detail instead of
                    // refilling the form.
                    detail(leaveApply.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();

        TemplateWindow templateWindow = TemplateWindow.builder().build();
        // The applicant row is filled with the current user's real name and cannot be edited.
        templateWindow.addItem(Item.builder().name("请假人").valueType(5).notice(true).value(MyApplication.getUser_2().getRealName()).editDisable(true).build())
                .addItem(Item.builder().name("请假类型").valueType(8).textSelectMap(selectMap(typeMap)).onPickedListener(picked(insertObject, "type")).notice(true).build())
                .addItem(Item.builder().name("开始时间").valueType(9).notice(true).build())
                .addItem(Item.builder().name("结束时间").valueType(9).notice(true).build())
                .addItem(Item.builder().name("请假事由").valueType(10).notice(true).build());
        // The click handler and OnClick both use dynamicUtil. It is assigned here, after the list
        // is set up, which works because neither can run until the user taps something.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            // Both buttons fall through to the same code. The only difference between them reaches
            // ProjectUtil.apply through the view passed in.
            case R.id.button2:
                insertObject.put("userId", MyApplication.getUser_2().getId());
                insertObject.put("userName", MyApplication.getUser_2().getRealName());
                // The dates are sent exactly as the text in the fields, in the format
                // StringUtil.DateFormat produced for refilled items.
                insertObject.put("startDt", dynamicUtil.getEditText("开始时间"));
                insertObject.put("endDt", dynamicUtil.getEditText("结束时间"));
                insertObject.put("reason", dynamicUtil.getEditText("请假事由"));
                ProjectUtil.apply(view, "leaveApply/", insertObject, dynamicUtil, tipDialog, data -> {
                    detail(data.getInteger("id"));
                    finish();
                });
                break;
        }
    }

    /**
     * Loads one record by id and shows it with its reject reason and a status tag. The shown code
     * passes 2 to showDetail.
     */
    private void detail(Integer id) {
        querySingle("leaveApply", id, LeaveApply.class, leaveApply -> {
            TemplateWindow templateWindow = new TemplateWindow();
            templateWindow.addItem(Item.builder().name("请假人").value(leaveApply.getUserName()).valueType(0).build())
                    .addItem(Item.builder().name("请假类型").value(typeMap.get(leaveApply.getType())).valueType(0).build())
                    .addItem(Item.builder().name("开始时间").value(StringUtil.DateFormat(leaveApply.getStartDt())).valueType(0).build())
                    .addItem(Item.builder().name("结束时间").value(StringUtil.DateFormat(leaveApply.getEndDt())).valueType(0).build())
                    .addItem(Item.builder().name("请假事由").value(leaveApply.getReason()).valueType(0).build())
                    .addItem(Item.builder().name("拒绝原因").value(leaveApply.getRejectReason()).valueType(0).build());
            ProjectUtil.setStatusTag(templateWindow, leaveApply.getStatus());
            showDetail(templateWindow, leaveApply.getId(), 2);
        });
    }
}
