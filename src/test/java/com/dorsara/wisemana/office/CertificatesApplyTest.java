package com.dorsara.wisemana.office;

import android.view.View;

import com.alibaba.fastjson2.JSONObject;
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
            return a.dynamicUtil.getItemView("证件类型") != null && optionsOf(a, "证件类型").contains("从业资格证");
        });
        option(a, "证件类型", "从业资格证");
        option(a, "姓名/车牌号/合作单位", "李押运");
        option(a, "申请类型", "原件");
        date(a, "归还时间", 2024, 11, 8);
        assertEquals("事由未填写", press(a, R.id.button2));

        fill(a, "事由", "办理车辆通行证");
        click(a, R.id.button2);
        waitForToast("提交成功");
        assertFields(last("certificatesApply"), "type", 1, "smallType", 4, "smallTypeName", "从业资格证", "certificatesId", 3, "str", "李押运",
                "applyType", 0, "returnDt", "2024-11-08", "reason", "办理车辆通行证", "status", 1);

        CertificatesApplyActivity again = open(index, CertificatesApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "管理员发起的证件使用申请", "人员证件", "从业资格证", "办理车辆通行证");
    }

    /** A draft reopened from the list is sent with its own apply type and holder, and shows the date row of its type. */
    @Test
    public void aReopenedDraftKeepsItsApplyTypeAndHolder() {
        IndexActivity index = login("admin", "admin123");
        JSONObject draft = server.insert("certificatesApply", JSONObject.of("applyUserName", "管理员", "type", 1, "smallType", 4,
                "smallTypeName", "从业资格证", "certificatesId", 3, "str", "李押运", "applyType", 0, "returnDt", "2024-11-08",
                "reason", "办理车辆通行证", "status", 0, "userId", 1));
        CertificatesApplyActivity a = open(index, CertificatesApplyActivity.class);
        option(a, "申请类型", "电子版");
        a.tabSegment.selectTab(1);
        listed(a, "办理车辆通行证");
        a.adapter.getOnItemClickListener().onItemClick(a.adapter, a.detailList, 0);
        assertEquals(View.VISIBLE, row(a, "归还时间").getVisibility());
        assertEquals(View.GONE, row(a, "有效截止日期").getVisibility());
        click(a, R.id.button2);
        waitForToast("提交成功");
        assertFields(draft, "applyType", 0, "certificatesId", 3, "returnDt", "2024-11-08", "status", 1);
    }
}
