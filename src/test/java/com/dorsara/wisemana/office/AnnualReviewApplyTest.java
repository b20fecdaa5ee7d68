/*
 * Runs one annual review application from form to list, signed in as the admin account. Picking a
 * plate fills the car's last review date from its record, so the test waits for that field before
 * going on. A submit without this review's date is refused with a toast. The full submit then
 * lands in the annualReviewApply table, and a freshly opened screen lists it on its second tab.
 */
package com.dorsara.wisemana.office;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.AnnualReviewApplyActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * 年审任务 (nothing opens it: started as a host would, without extras): the car picked brings its
 * last review date and its drivers; refused without this review's date, then submitted and listed.
 */
public class AnnualReviewApplyTest extends OfficeTestBase {

    @Test
    public void reviewTakesTheCarsLastDateIsRefusedWithoutADateThenListed() {
        IndexActivity index = login("admin", "admin123");
        AnnualReviewApplyActivity a = open(index, AnnualReviewApplyActivity.class);
        pick(a, "车牌号", "浙A12345");
        // The last review date arrives some time after the plate is picked, so the field is polled
        // rather than read once.
        waitUntil(() -> "2023-05-18".equals(text(a, "上次年审日期")));
        pick(a, "驾驶员姓名", "张师傅");
        // Every other required row is filled by now, so the refusal can only be about this
        // review's date.
        assertEquals("本次年审日期未填写", press(a, R.id.button2));

        date(a, "本次年审日期", 2024, 5, 16);
        click(a, R.id.button2);
        waitForToast("提交成功");
        // carId and driverUserId hold the ids of the car and driver picked, while realName holds
        // the name of the signed-in user.
        assertFields(last("annualReviewApply"), "carId", 1, "carNumber", "浙A12345", "driverUserId", 2, "lastReviewDt", "2023-05-18",
                "reviewDt", "2024-05-16", "realName", "管理员", "status", 1);

        AnnualReviewApplyActivity again = open(index, AnnualReviewApplyActivity.class);
        // A new screen is opened because its list loads when the screen opens, and that load comes
        // after the submit.
        again.tabSegment.selectTab(1);
        listed(again, "管理员发起的年审申请", "浙A12345", "张师傅", "办理中");
    }
}
