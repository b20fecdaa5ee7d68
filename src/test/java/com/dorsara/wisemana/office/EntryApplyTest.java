/*
 * Fills the onboarding form, signed in as the admin account, and checks two refusals in turn
 * before a full submit. A missing 学历 is reported first; once it is filled, an ID number with the
 * wrong check digit is refused and no insert request is sent. With the corrected number, the
 * record is stored with its attached face photo. Submitting opens a detail screen, and the new
 * application is listed on a fresh screen.
 */
package com.dorsara.wisemana.office;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.EntryApplyActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 入职申请: refused without 学历 and with an ID number that fails its check digit, then submitted and listed. */
public class EntryApplyTest extends OfficeTestBase {

    @Test
    public void entryIsRefusedIncompleteAndWithABadIdNumberThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        EntryApplyActivity a = open(index, EntryApplyActivity.class);
        fill(a, "姓名", "王新");
        option(a, "性别", "女");
        fill(a, "联系方式", "13912345678");
        // This number fails its check: the weighted sum of the first seventeen digits is 167, 167
        // mod 11 is 2, and remainder 2 calls for X rather than 1.
        fill(a, "身份证号", "110105194912310021");
        option(a, "所属部门名称", "运输一队");
        option(a, "政治面貌", "群众");
        date(a, "入职日期", 2024, 9, 2);
        label(a.dynamicUtil, "从业类型", "普通员工");
        // The face photo is set through the form's dynamicUtil, so faceFileList below must hold
        // exactly this one file.
        attach(a, "人脸附件");
        assertEquals("学历未填写", press(a, R.id.button2));

        fill(a, "学历", "大专");
        // The empty-field check runs before the ID check: the bad number is reported only after 学历
        // is filled.
        assertEquals("请输入正确的身份证号", press(a, R.id.button2));
        assertNull(server.lastRequest("entryApply/insert"));

        fill(a, "身份证号", "11010519491231002X");
        click(a, R.id.button2);
        waitForToast("提交成功");
        JSONObject rec = last("entryApply");
        // 女 is stored as sex 2, and the department choice is stored as both its id and its name.
        assertFields(rec, "name", "王新", "sex", 2, "idcard", "11010519491231002X", "deptId", 2, "deptName", "运输一队",
                "politicalOutlook", "群众", "joinDt", "2024-09-02", "employmentType", "普通员工", "educate", "大专", "status", 1);
        assertEquals(1, rec.getJSONArray("faceFileList").size());
        // A successful submit starts TemplateDetailActivity for the new record.
        opened(a, TemplateDetailActivity.class);

        EntryApplyActivity again = open(index, EntryApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "管理员发起的入职申请", "王新", "运输一队", "2024-09-02", "办理中");
    }
}
