/*
 * Signed in as the admin account, sends a safety-cost application that is refused while the amount
 * is empty, then checks the stored record and the list row on a new screen.
 */
package com.dorsara.wisemana.office;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.CostSafeApplyActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 安全生产经费申请: refused without an amount, then submitted and listed. */
public class CostSafeApplyTest extends OfficeTestBase {

    @Test
    public void safetyCostIsRefusedWithoutAnAmountThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        CostSafeApplyActivity a = open(index, CostSafeApplyActivity.class);
        option(a, "内容摘要", "安全培训");
        fill(a, "备注", "第三季度全员培训");
        assertEquals("金额（元）未填写", press(a, R.id.button2));

        fill(a, "金额（元）", "8000");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // The 安全培训 choice is stored as type 6, and the typed text 8000 comes back as the number
        // money.
        assertFields(last("costSafeApply"), "type", 6, "money", 8000, "description", "第三季度全员培训", "applyUserName", "管理员", "status", 1);

        CostSafeApplyActivity again = open(index, CostSafeApplyActivity.class);
        again.tabSegment.selectTab(1);
        // The list shows the amount as a decimal, so 8000 reads as 8000.0.
        listed(again, "管理员发起的安全费用申请", "公司本部", "8000.0", "办理中");
    }
}
