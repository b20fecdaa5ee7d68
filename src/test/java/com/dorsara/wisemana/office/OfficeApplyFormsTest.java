/*
 * Takes four office forms through the same path: one refused submit, one accepted submit checked
 * field by field, then the record found on the list tab of a new screen. The leave form runs as
 * the driver account, the others as the admin account. The cost test takes a different route: it
 * saves a draft, which must pass the number check too. It then reopens the draft from the list
 * into the same form, changes it and submits, and checks that the stored record is updated in
 * place.
 */
package com.dorsara.wisemana.office;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.CostApplyActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.LeaveApplyActivity;
import com.dorsara.wisemana.ui.activity.ReimbursementApplyActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;
import com.dorsara.wisemana.ui.activity.UseSealApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The office tiles 请假申请, 用印申请, 费用申请 and 经费报销: each refused once, submitted, found again. */
public class OfficeApplyFormsTest extends OfficeTestBase {

    @Test
    public void leaveIsRefusedWithoutAReasonThenSubmittedAndListed() {
        IndexActivity index = login("driver", "driver123");
        LeaveApplyActivity a = open(index, LeaveApplyActivity.class);
        option(a, "请假类型", "年假");
        date(a, "开始时间", 2024, 6, 3);
        date(a, "结束时间", 2024, 6, 5);
        assertEquals("请假事由未填写", press(a, R.id.button2));
        // No insert request went out after the refusal.
        assertNull(server.lastRequest("leaveApply/insert"));

        fill(a, "请假事由", "回老家探亲");
        click(a, R.id.button2);
        waitForToast("提交成功");
        JSONObject rec = last("leaveApply");
        // 年假 is stored as type 2, and the signed-in user's name is filled in as userName.
        assertFields(rec, "userName", "张师傅", "type", 2, "startDt", "2024-06-03", "endDt", "2024-06-05", "reason", "回老家探亲", "status", 1);
        opened(a, TemplateDetailActivity.class);

        LeaveApplyActivity again = open(index, LeaveApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "张师傅发起的请假申请", "年假", "2024-06-03", "2024-06-05", "办理中");
    }

    @Test
    public void sealIsRefusedWithoutItsKindThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        UseSealApplyActivity a = open(index, UseSealApplyActivity.class);
        option(a, "申请类型", "借出");
        date(a, "申请日期", 2024, 7, 1);
        option(a, "用章类型", "合同章");
        fill(a, "事由", "签订运输合同");
        // Every other row is already filled, so the refusal is about 用章类别 alone.
        assertEquals("用章类别未填写", press(a, R.id.button2));

        option(a, "用章类别", "外部");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // Choices are stored as numbers: 借出 as applyType 0, 合同章 as type 2 and 外部 as useType 1.
        assertFields(last("useSealApply"), "applyType", 0, "type", 2, "useType", 1, "applyDt", "2024-07-01", "applyUserName", "管理员", "status", 1);

        UseSealApplyActivity again = open(index, UseSealApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "管理员发起的用印申请", "借出", "合同章", "2024-07-01");
    }

    /** A draft (存为草稿) is found on the list, loaded back into the form, changed and then submitted. */
    @Test
    public void costIsCheckedAsANumberSavedAsDraftThenEditedAndSubmitted() {
        IndexActivity index = login("admin", "admin123");
        CostApplyActivity a = open(index, CostApplyActivity.class);
        fill(a, "金额（元）", "一千二");
        fill(a, "事由", "车队年度体检");
        // The number check also guards the draft button, not only the submit button.
        assertEquals("请填写正确的金额（元）数据", press(a, R.id.button1));
        fill(a, "金额（元）", "1200");
        click(a, R.id.button1);
        waitForToast("保存成功");
        // The draft's id is kept so the test can show later that the submit updated this same
        // record.
        int id = last("costApply").getIntValue("id");
        // A draft has status 0, while a submitted record has status 1.
        assertEquals(0, last("costApply").getIntValue("status"));

        CostApplyActivity again = open(index, CostApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "管理员发起的费用申请", "1200.0", "车队年度体检", "草稿");
        RecyclerView list = again.findViewById(R.id.detail_list);
        // Tapping a draft row loads it back into the form of this same screen; text below reads it
        // there.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The amount comes back as a decimal string, so 1200 reads as 1200.0.
        assertEquals("1200.0", text(again, "金额（元）"));
        fill(again, "金额（元）", "1500");
        click(again, R.id.button2);
        waitForToast("提交成功");
        // The table still has one row, so the submit updated the draft, keeping its id.
        assertEquals(1, server.table("costApply").size());
        assertFields(last("costApply"), "id", id, "money", 1500, "reason", "车队年度体检", "status", 1);
    }

    @Test
    public void reimbursementIsRefusedWithoutAnAmountThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        ReimbursementApplyActivity a = open(index, ReimbursementApplyActivity.class);
        date(a, "报销日期", 2024, 8, 12);
        fill(a, "报销内容", "高速通行费");
        assertEquals("金额（元）未填写", press(a, R.id.button2));

        // A decimal amount is accepted.
        fill(a, "金额（元）", "326.5");
        click(a, R.id.button2);
        waitForToast("提交成功");
        assertFields(last("reimbursementApply"), "reimbursementDt", "2024-08-12", "content", "高速通行费", "applyDeptName", "公司本部", "status", 1);

        ReimbursementApplyActivity again = open(index, ReimbursementApplyActivity.class);
        again.tabSegment.selectTab(1);
        // The amount shows on the list as it was typed, 326.5.
        listed(again, "管理员发起的经费报销申请", "2024-08-12", "326.5");
    }

}
