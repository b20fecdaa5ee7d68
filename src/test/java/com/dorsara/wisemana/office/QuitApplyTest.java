/*
 * Signed in as the admin account, runs one resignation application. Picking the person fills their
 * team and join date at once. A submit without a reason is refused. The full submit is then
 * checked in the quitApply table and on the list tab of a new screen.
 */
package com.dorsara.wisemana.office;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.QuitApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 离职申请: the person picked brings their team and join date; refused without a reason, then submitted and listed. */
public class QuitApplyTest extends OfficeTestBase {

    @Test
    public void quitTakesThePersonsTeamAndJoinDateIsRefusedWithoutAReasonThenListed() {
        IndexActivity index = login("admin", "admin123");
        QuitApplyActivity a = open(index, QuitApplyActivity.class);
        pick(a, "离职人姓名", "李押运");
        // Both rows are filled from the picked person's record as soon as the pick is made, with
        // no wait.
        assertEquals("运输一队", text(a, "所属部门/车队"));
        assertEquals("2021-06-15", text(a, "入职日期"));
        date(a, "最后工作日", 2024, 10, 31);
        assertEquals("离职原因未填写", press(a, R.id.button2));

        fill(a, "离职原因", "回原籍工作");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // userId 3 belongs to the person picked, not the signed-in admin account.
        assertFields(last("quitApply"), "userId", 3, "realName", "李押运", "deptName", "运输一队", "joinDt", "2021-06-15",
                "lastDt", "2024-10-31", "reason", "回原籍工作", "status", 1);

        QuitApplyActivity again = open(index, QuitApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "管理员发起的离职申请", "李押运", "2021-06-15", "2024-10-31");
    }
}
