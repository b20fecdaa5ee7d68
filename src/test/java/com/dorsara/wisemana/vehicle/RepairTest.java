/*
 * Opens the repair form the way a trip's driving log does: from an intent carrying jobId and the
 * car and driver, not from the home grid. A submit without 维修地址 must not reach
 * departApply/drvingRepair. The full submit closes the screen and stores a repair tied to the
 * seeded trip.
 */
package com.dorsara.wisemana.vehicle;

import android.content.Intent;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.RepairActivity;
import com.dorsara.wisemana.ui.activity.RepairApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RepairTest extends AppTestBase {

    /** Opened as the driving log opens it for an abnormal car (the trip's log job 7): its car and driver come filled in. */
    @Test
    public void tripRepairIsRefusedWithoutAnAddressThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        // A trip record is seeded with the same jobId 7 and car, so the stored repair can be
        // matched to it through the id this insert returns.
        JSONObject trip = server.insert("departApply", JSONObject.of("jobId", 7, "carId", 1, "carNumber", "浙A12345", "driverUserId", 2,
                "driverUserName", "张师傅", "status", 2, "departState", 1));
        Intent intent = new Intent(index, RepairActivity.class);
        intent.putExtra("jobId", 7);
        // The data extra is a JSON string, and it carries the driver's name under realName, not
        // driverUserName.
        intent.putExtra("data", JSONObject.of("carId", 1, "carNumber", "浙A12345", "driverUserId", 2, "realName", "张师傅").toString());
        RepairActivity a = open(intent, RepairActivity.class);
        assertEquals("浙A12345", text(a, "车牌号"));
        assertEquals("张师傅", text(a, "驾驶员姓名"));
        waitUntil(() -> "王队长".equals(text(a, "车队长")));
        date(a, "维修日期", 2024, 10, 9);
        option(a, "维修类型", "零部件");
        fill(a, "问题描述", "左前轮胎鼓包");
        click(a, R.id.button2);
        assertEquals("维修地址未填写", toast());
        assertNull(server.lastRequest("departApply/drvingRepair"));

        fill(a, "维修地址", "杭州市滨江区");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // A successful submit finishes this screen, so the list is opened from index rather than
        // from it.
        assertTrue(a.isFinishing());
        // The repair lands in repairApply even though the request path checked above is
        // departApply/drvingRepair; departApplyId links it to the trip seeded above.
        assertFields(last("repairApply"), "departApplyId", trip.get("id"), "carNumber", "浙A12345", "driverUserName", "张师傅",
                "captainUserName", "王队长", "repairDt", "2024-10-09", "questionDesc", "左前轮胎鼓包", "address", "杭州市滨江区", "status", 1);

        RepairApplyActivity list = open(index, RepairApplyActivity.class);
        list.tabSegment.selectTab(1);
        listed(list, "浙A12345", "张师傅", "2024-10-09");
    }
}
