/*
 * Runs the expense application screen. One tab holds an entry form, and the other pages through
 * existing applications. Form state lives in insertObject: tapping a status-0 or status-5
 * application seeds it with that row's id, so the next submit carries that id. Both submit buttons
 * add the user's details and the form values, then hand off to ProjectUtil.apply, whose callback
 * opens the saved record's detail and closes the screen. Other taps open a detail fetched by id.
 * dynamicUtil, built at the end of initDate, links form labels to the values that are read and
 * written.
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
import com.dorsara.wisemana.bean.bo.CostApplyBo;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

/**
 * 费用申请：tab 0 填写并提交（或存为草稿）费用申请，tab 1 分页查看已有申请；草稿与退回的申请点击后回填表单。
 */
public class CostApplyActivity extends MyTemplateActivity {

    /**
     * Shared across submits. Once a row's id is put here it stays, so every later submit from this
     * screen carries that id. The other keys are overwritten on each submit.
     */
    JSONObject insertObject = new JSONObject();

    /**
     * null stands where the record lists pass a filter supplier. The card title is the applicant's
     * name followed by 发起的费用申请. Money goes in through valueObj, and the form side turns it into
     * text with reStr.
     */
    PageInfo.NextPageListener nextPageListener = pages(this, "costApply", CostApplyBo.class, null, costApply -> {
        TemplateWindow templateWindow = TemplateWindow.builder()
                .title(costApply.getApplyUserName() + "发起的费用申请")
                .time(StringUtil.DateTimeFormat(costApply.getCreateDt()))
                .rawData(costApply)
                .build();
        templateWindow.addItem(Item.builder().name("申请人部门").value(costApply.getApplyDeptName()).valueType(0).build())
                .addItem(Item.builder().name("金额").valueObj(costApply.getMoney()).valueType(0).build())
                .addItem(Item.builder().name("事由").value(costApply.getReason()).valueType(0).build());
        // Unlike the record lists, each card here carries its own status tag.
        ProjectUtil.setStatusTag(templateWindow, costApply.getStatus());
        return templateWindow;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("费用申请");
        applyTabs();
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                CostApplyBo costApply = (CostApplyBo) ((TemplateWindow) baseQuickAdapter.getItem(position)).getRawData();
                // The null check comes first, because comparing a null Integer with == 0 would
                // unbox and throw. For example, a row with status 5 and id 42 puts 42 into
                // insertObject, fills in the amount and reason, and switches to tab 0. Any other
                // status, including null, opens the detail.
                if (costApply.getStatus() != null && (costApply.getStatus() == 0 || costApply.getStatus() == 5)) {
                    insertObject.put("id", costApply.getId());
                    // Labels are the lookup keys in dynamicUtil and must match the form items'
                    // names exactly, full-width brackets included.
                    dynamicUtil.setEditText("金额（元）", StringUtil.reStr(costApply.getMoney()));
                    dynamicUtil.setEditText("事由", costApply.getReason());
                    tabSegment.selectTab(0);
                } else {
                    detail(costApply.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        // The list starts loading before the form below exists. The form is needed only when a row
        // is tapped or a button pressed.
        pageinfo.flushPage();

        TemplateWindow templateWindow = TemplateWindow.builder().build();
        // Applicant and department are prefilled from the logged-in user and locked. Amount and
        // reason are the only fields left editable.
        templateWindow.addItem(Item.builder().name("申请人").valueType(5).notice(true).value(MyApplication.getUser_2().getRealName()).editDisable(true).build())
                .addItem(Item.builder().name("所属部门/车队").valueType(5).notice(true).value(MyApplication.getUser_2().getDeptName()).editDisable(true).build())
                .addItem(Item.builder().name("金额（元）").valueType(5).notice(true).build())
                .addItem(Item.builder().name("事由").valueType(10).notice(true).build());
        // dynamicUtil is assigned only here. The click handler and OnClick read it later, so they
        // depend on initDate having finished.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            // Both buttons share one body. ProjectUtil.apply receives the clicked view, so any
            // difference between them is decided there.
            case R.id.button2:
                // The user fields are refreshed from MyApplication on every submit, overwriting
                // whatever an earlier submit left in insertObject.
                insertObject.put("applyUserId", MyApplication.getUser_2().getId());
                insertObject.put("applyUserName", MyApplication.getUser_2().getRealName());
                insertObject.put("applyDeptId", MyApplication.getUser_2().getDeptId());
                insertObject.put("applyDeptName", MyApplication.getUser_2().getDeptName());
                // The amount is sent as the raw edit text. getEditText reads fields by the same
                // labels as above.
                insertObject.put("money", dynamicUtil.getEditText("金额（元）"));
                insertObject.put("reason", dynamicUtil.getEditText("事由"));
                // On success, the id in the reply opens that record's detail, and then the screen
                // finishes.
                ProjectUtil.apply(view, "costApply/", insertObject, dynamicUtil, tipDialog, data -> {
                    detail(data.getInteger("id"));
                    finish();
                });
                break;
        }
    }

    private void detail(Integer id) {
        // Fetching by id lets the same detail serve both a tapped row and a freshly saved record.
        // Approval type 18 is passed to showDetail.
        querySingle("costApply", id, CostApplyBo.class, costApply -> {
            TemplateWindow templateWindow = new TemplateWindow();
            templateWindow.addItem(Item.builder().name("申请人").value(costApply.getApplyUserName()).valueType(0).build())
                    .addItem(Item.builder().name("所属部门").value(costApply.getApplyDeptName()).valueType(0).build())
                    .addItem(Item.builder().name("金额").valueObj(costApply.getMoney()).valueType(0).build())
                    .addItem(Item.builder().name("事由").value(costApply.getReason()).valueType(0).build())
                    .addItem(Item.builder().name("拒绝原因").value(costApply.getRejectReason()).valueType(0).build())
                    .addItem(Item.builder().name("附件").valueType(6).value(ProjectUtil.getFilePath(costApply.getFileList())).editDisable(true).build());
            ProjectUtil.setStatusTag(templateWindow, costApply.getStatus());
            showDetail(templateWindow, costApply.getId(), 18);
        });
    }
}
