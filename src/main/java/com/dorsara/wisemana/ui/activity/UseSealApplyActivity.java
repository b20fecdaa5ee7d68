/*
 * Handles seal-use requests: filling in and submitting one, and browsing those already filed.
 * Three coded choices (application type, seal type and use category) are held in ordered maps that
 * feed the list cards, the form pickers and the detail view. The inherited pages helper maps each
 * UseSealApply to a card, and PageInfo loads the list once. The DynamicUtil form is read back by
 * label, while the coded choices reach insertObject through the picked listeners or a refill.
 * Either button sends insertObject to ProjectUtil.apply, and tapping a card either refills the
 * form or opens a read-only detail.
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
import com.dorsara.wisemana.bean.UseSealApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.LinkedHashMap;

/**
 * 用印申请：tab 0 填写并提交（或存为草稿）用印申请（借出或现盖），tab 1 分页查看已有申请；草稿与退回的申请点击后回填表单。
 */
public class UseSealApplyActivity extends MyTemplateActivity {

    /**
     * Request body built up over the whole life of the screen. Picker choices, refilled ids and
     * codes, and the submit-time fields all land here, and nothing removes a key once it is set.
     */
    JSONObject insertObject = new JSONObject();

    /**
     * A LinkedHashMap keeps its codes in insertion order, so anything that iterates these maps,
     * such as selectMap, sees them in the order they are put here. A code that is missing from a
     * map, or null, gives a null label.
     */
    LinkedHashMap<Integer, String> applyTypeMap = new LinkedHashMap<Integer, String>() {{
        put(0, "借出");
        put(1, "现盖");
    }};
    /**
     * Eight seal types, coded 0 to 7. get on any other code returns null, so an unknown type shows
     * an empty value.
     */
    LinkedHashMap<Integer, String> sealTypeMap = new LinkedHashMap<Integer, String>() {{
        put(0, "公章");
        put(1, "财务专用章");
        put(2, "合同章");
        put(3, "法人章");
        put(4, "党支部");
        put(5, "工会（法人章）");
        put(6, "工会（财务章）");
        put(7, "工会（公章）");
    }};
    LinkedHashMap<Integer, String> useTypeMap = new LinkedHashMap<Integer, String>() {{
        put(0, "内部");
        put(1, "外部");
    }};

    /**
     * Card mapper: applyType and type are turned into labels through the maps, and the record
     * rides along as rawData for the click handler.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "useSealApply", UseSealApply.class, null, useSealApply -> {
        TemplateWindow templateWindow = TemplateWindow.builder()
                .title(useSealApply.getApplyUserName() + "发起的用印申请")
                .time(StringUtil.DateTimeFormat(useSealApply.getCreateDt()))
                .rawData(useSealApply)
                .build();
        templateWindow.addItem(Item.builder().name("申请类型").value(applyTypeMap.get(useSealApply.getApplyType())).valueType(0).build())
                .addItem(Item.builder().name("用章类型").value(sealTypeMap.get(useSealApply.getType())).valueType(0).build())
                .addItem(Item.builder().name("申请日期").value(StringUtil.DateFormat(useSealApply.getApplyDt())).valueType(0).build());
        ProjectUtil.setStatusTag(templateWindow, useSealApply.getStatus());
        return templateWindow;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("用印申请");
        applyTabs();
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                UseSealApply useSealApply = (UseSealApply) ((TemplateWindow) baseQuickAdapter.getItem(position)).getRawData();
                // A status of 0 or 5 refills the form. The three codes go straight into
                // insertObject, because the pickers are not read back at submit, and their labels
                // are written into the form fields. Any other status, or a null one, opens the
                // read-only detail.
                if (useSealApply.getStatus() != null && (useSealApply.getStatus() == 0 || useSealApply.getStatus() == 5)) {
                    insertObject.put("id", useSealApply.getId());
                    insertObject.put("applyType", useSealApply.getApplyType());
                    insertObject.put("type", useSealApply.getType());
                    insertObject.put("useType", useSealApply.getUseType());
                    dynamicUtil.setEditText("申请类型", applyTypeMap.get(useSealApply.getApplyType()));
                    dynamicUtil.setEditText("申请日期", StringUtil.DateFormat(useSealApply.getApplyDt()));
                    dynamicUtil.setEditText("用章类型", sealTypeMap.get(useSealApply.getType()));
                    dynamicUtil.setEditText("用章类别", useTypeMap.get(useSealApply.getUseType()));
                    dynamicUtil.setEditText("事由", useSealApply.getReason());
                    tabSegment.selectTab(0);
                } else {
                    detail(useSealApply.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();

        TemplateWindow templateWindow = TemplateWindow.builder().build();
        templateWindow.addItem(Item.builder().name("申请人").valueType(5).notice(true).value(MyApplication.getUser_2().getRealName()).editDisable(true).build())
                .addItem(Item.builder().name("所属部门/车队").valueType(5).notice(true).value(MyApplication.getUser_2().getDeptName()).editDisable(true).build())
                .addItem(Item.builder().name("申请类型").valueType(8).textSelectMap(selectMap(applyTypeMap)).onPickedListener(picked(insertObject, "applyType")).notice(true).build())
                .addItem(Item.builder().name("申请日期").valueType(9).notice(true).build())
                .addItem(Item.builder().name("用章类型").valueType(8).textSelectMap(selectMap(sealTypeMap)).onPickedListener(picked(insertObject, "type")).notice(true).build())
                .addItem(Item.builder().name("用章类别").valueType(8).textSelectMap(selectMap(useTypeMap)).onPickedListener(picked(insertObject, "useType")).notice(true).build())
                .addItem(Item.builder().name("事由").valueType(10).notice(true).build());
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                insertObject.put("applyUserId", MyApplication.getUser_2().getId());
                insertObject.put("applyUserName", MyApplication.getUser_2().getRealName());
                insertObject.put("applyDeptId", MyApplication.getUser_2().getDeptId());
                insertObject.put("applyDeptName", MyApplication.getUser_2().getDeptName());
                // Only the date and the reason are read from the form here. applyType, type and
                // useType must already be in insertObject from a pick or a refill; otherwise they
                // are not sent.
                insertObject.put("applyDt", dynamicUtil.getEditText("申请日期"));
                insertObject.put("reason", dynamicUtil.getEditText("事由"));
                // Both buttons share this branch and differ only in the view passed on. On success
                // the detail for the returned id opens before this screen finishes.
                ProjectUtil.apply(view, "useSealApply/", insertObject, dynamicUtil, tipDialog, data -> {
                    detail(data.getInteger("id"));
                    finish();
                });
                break;
        }
    }

    /**
     * Loads one record by id and lists every field read-only with codes turned into labels, plus
     * the rejection reason and the status badge.
     */
    private void detail(Integer id) {
        querySingle("useSealApply", id, UseSealApply.class, useSealApply -> {
            TemplateWindow templateWindow = new TemplateWindow();
            templateWindow.addItem(Item.builder().name("申请人").value(useSealApply.getApplyUserName()).valueType(0).build())
                    .addItem(Item.builder().name("所属部门").value(useSealApply.getApplyDeptName()).valueType(0).build())
                    .addItem(Item.builder().name("申请类型").value(applyTypeMap.get(useSealApply.getApplyType())).valueType(0).build())
                    .addItem(Item.builder().name("申请日期").value(StringUtil.DateFormat(useSealApply.getApplyDt())).valueType(0).build())
                    .addItem(Item.builder().name("用章类型").value(sealTypeMap.get(useSealApply.getType())).valueType(0).build())
                    .addItem(Item.builder().name("用章类别").value(useTypeMap.get(useSealApply.getUseType())).valueType(0).build())
                    .addItem(Item.builder().name("事由").value(useSealApply.getReason()).valueType(0).build())
                    .addItem(Item.builder().name("拒绝原因").value(useSealApply.getRejectReason()).valueType(0).build());
            ProjectUtil.setStatusTag(templateWindow, useSealApply.getStatus());
            // The third argument to showDetail depends on applyType. A value of 1 passes 31;
            // anything else, including null, passes 24, because Integer.valueOf(1).equals(null) is
            // false.
            showDetail(templateWindow, useSealApply.getId(), Integer.valueOf(1).equals(useSealApply.getApplyType()) ? 31 : 24);
        });
    }
}
