/*
 * Lets the current user fill in and submit a reimbursement request and browse the requests already
 * filed. The list uses the inherited pages helper with a mapper that turns each ReimbursementApply
 * into a card, and PageInfo loads it once in initDate. DynamicUtil builds the form from a
 * TemplateWindow and reads it back by label. insertObject collects those fields plus the user's
 * identity and goes to ProjectUtil.apply when either button is pressed. Tapping a card either
 * refills the form for editing or opens a read-only detail through querySingle and showDetail.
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
import com.dorsara.wisemana.bean.ReimbursementApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

/**
 * 经费报销：tab 0 填写并提交（或存为草稿）报销申请，tab 1 分页查看已有申请；草稿与退回的申请点击后回填表单。
 */
public class ReimbursementApplyActivity extends MyTemplateActivity {

    /**
     * Request body shared by the refill path and the submit path. An id put here when a record is
     * refilled stays in it and goes out with the next submit.
     */
    JSONObject insertObject = new JSONObject();

    /**
     * Mapper applied to each fetched record. The record rides along as rawData for the click
     * handler, and ProjectUtil.setStatusTag adds the status badge from getStatus.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "reimbursementApply", ReimbursementApply.class, null, reimbursementApply -> {
        TemplateWindow templateWindow = TemplateWindow.builder()
                .title(reimbursementApply.getApplyUserName() + "发起的经费报销申请")
                .time(StringUtil.DateTimeFormat(reimbursementApply.getCreateDt()))
                .rawData(reimbursementApply)
                .build();
        templateWindow.addItem(Item.builder().name("申请人部门").value(reimbursementApply.getApplyDeptName()).valueType(0).build())
                .addItem(Item.builder().name("报销日期").value(StringUtil.DateFormat(reimbursementApply.getReimbursementDt())).valueType(0).build())
                .addItem(Item.builder().name("金额").valueObj(reimbursementApply.getMoney()).valueType(0).build());
        ProjectUtil.setStatusTag(templateWindow, reimbursementApply.getStatus());
        return templateWindow;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("经费报销");
        applyTabs();
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ReimbursementApply reimbursementApply = (ReimbursementApply) ((TemplateWindow) baseQuickAdapter.getItem(position)).getRawData();
                // A status of 0 or 5 copies date, content and amount into the form and switches to
                // tab 0, so the user can edit and resubmit. A null status, or any other value,
                // opens the read-only detail.
                if (reimbursementApply.getStatus() != null && (reimbursementApply.getStatus() == 0 || reimbursementApply.getStatus() == 5)) {
                    insertObject.put("id", reimbursementApply.getId());
                    dynamicUtil.setEditText("报销日期", StringUtil.DateFormat(reimbursementApply.getReimbursementDt()));
                    dynamicUtil.setEditText("报销内容", reimbursementApply.getContent());
                    dynamicUtil.setEditText("金额（元）", StringUtil.reStr(reimbursementApply.getMoney()));
                    tabSegment.selectTab(0);
                } else {
                    detail(reimbursementApply.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        // The list loads once here; nothing in this screen reloads it on resume.
        pageinfo.flushPage();

        TemplateWindow templateWindow = TemplateWindow.builder().build();
        // Applicant and department come from MyApplication.getUser_2() and are locked. The label
        // strings given here are the keys that getEditText and setEditText use elsewhere. For
        // example, 金额（元） with its full-width brackets must match exactly in the form, the refill
        // and the submit.
        templateWindow.addItem(Item.builder().name("申请人").valueType(5).notice(true).value(MyApplication.getUser_2().getRealName()).editDisable(true).build())
                .addItem(Item.builder().name("所属部门/车队").valueType(5).notice(true).value(MyApplication.getUser_2().getDeptName()).editDisable(true).build())
                .addItem(Item.builder().name("报销日期").valueType(9).notice(true).build())
                .addItem(Item.builder().name("报销内容").valueType(10).notice(true).build())
                .addItem(Item.builder().name("金额（元）").valueType(5).notice(true).build());
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            // Both buttons share this branch, and the clicked view passed to ProjectUtil.apply is
            // what tells them apart. The applicant fields are re-read from the current user on
            // every submit. The three form values are sent as the text the form holds.
            case R.id.button2:
                insertObject.put("applyUserId", MyApplication.getUser_2().getId());
                insertObject.put("applyUserName", MyApplication.getUser_2().getRealName());
                insertObject.put("applyDeptId", MyApplication.getUser_2().getDeptId());
                insertObject.put("applyDeptName", MyApplication.getUser_2().getDeptName());
                insertObject.put("reimbursementDt", dynamicUtil.getEditText("报销日期"));
                insertObject.put("content", dynamicUtil.getEditText("报销内容"));
                insertObject.put("money", dynamicUtil.getEditText("金额（元）"));
                // On success the callback receives the saved object, opens its detail by the
                // returned id, and then closes this screen.
                ProjectUtil.apply(view, "reimbursementApply/", insertObject, dynamicUtil, tipDialog, data -> {
                    detail(data.getInteger("id"));
                    finish();
                });
                break;
        }
    }

    /**
     * Fetches one record by id and shows every field read-only, including the rejection reason,
     * with 20 passed to showDetail next to the record id.
     */
    private void detail(Integer id) {
        querySingle("reimbursementApply", id, ReimbursementApply.class, reimbursementApply -> {
            TemplateWindow templateWindow = new TemplateWindow();
            templateWindow.addItem(Item.builder().name("申请人").value(reimbursementApply.getApplyUserName()).valueType(0).build())
                    .addItem(Item.builder().name("所属部门").value(reimbursementApply.getApplyDeptName()).valueType(0).build())
                    .addItem(Item.builder().name("报销日期").value(StringUtil.DateFormat(reimbursementApply.getReimbursementDt())).valueType(0).build())
                    .addItem(Item.builder().name("报销内容").value(reimbursementApply.getContent()).valueType(0).build())
                    .addItem(Item.builder().name("金额").valueObj(reimbursementApply.getMoney()).valueType(0).build())
                    .addItem(Item.builder().name("拒绝原因").value(reimbursementApply.getRejectReason()).valueType(0).build());
            ProjectUtil.setStatusTag(templateWindow, reimbursementApply.getStatus());
            showDetail(templateWindow, reimbursementApply.getId(), 20);
        });
    }
}
