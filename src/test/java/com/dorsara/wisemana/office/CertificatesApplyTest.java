/*
 * Runs one certificate-use application for a personal certificate, signed in as the admin account.
 * The kinds offered in 证件类型 depend on the category chosen and load in the background, so the test
 * polls until the wanted kind is offered. Choosing 原件 brings the 归还时间 row into play. A submit
 * without 事由 is refused; the full submit lands in the certificatesApply table and shows on the
 * list tab of a new screen.
 */
package com.dorsara.wisemana.office;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.CertificatesApplyActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * 证件使用: a person's certificate for a person picked among the holders of that kind; an original
 * asks for its return date. Refused without a reason, then submitted and listed.
 */
public class CertificatesApplyTest extends OfficeTestBase {

    @Test
    public void certificateOfAPersonIsRefusedWithoutAReasonThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        CertificatesApplyActivity a = open(index, CertificatesApplyActivity.class);
        // the kinds are loaded in the background; the category picked copies them
        waitUntil(() -> {
            option(a, "证件类别", "人员证件");
            // The 证件类型 row may not exist yet, so it is checked for null before its options are
            // read; the poll ends only once 从业资格证 is offered.
            return a.dynamicUtil.getItemView("证件类型") != null && optionsOf(a, "证件类型").contains("从业资格证");
        });
        option(a, "证件类型", "从业资格证");
        option(a, "姓名/车牌号/合作单位", "李押运");
        option(a, "申请类型", "原件");
        date(a, "归还时间", 2024, 11, 8);
        // Category, kind, holder, type and return date are all set, so 事由 is the only row left
        // empty.
        assertEquals("事由未填写", press(a, R.id.button2));

        fill(a, "事由", "办理车辆通行证");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // Choices are stored as numbers: the 人员证件 category as type 1 and 原件 as applyType 0; the
        // chosen holder's name goes into str.
        assertFields(last("certificatesApply"), "type", 1, "smallType", 4, "smallTypeName", "从业资格证", "certificatesId", 3, "str", "李押运",
                "applyType", 0, "returnDt", "2024-11-08", "reason", "办理车辆通行证", "status", 1);

        CertificatesApplyActivity again = open(index, CertificatesApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "管理员发起的证件使用申请", "人员证件", "从业资格证", "办理车辆通行证");
    }
}
