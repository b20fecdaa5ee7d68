/*
 * Runs the second-level maintenance form through one refused and one accepted submit. The car pick
 * fills 车辆类型, the driver pick fills 车队长, and a missing 维护地点 stops the request. The stored record
 * and the list row must then match what was entered.
 */
package com.dorsara.wisemana.vehicle;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.SecondMaintainApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SecondMaintainApplyTest extends AppTestBase {

    @Test
    public void secondMaintenanceIsRefusedWithoutAPlaceThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        SecondMaintainApplyActivity a = open(index, SecondMaintainApplyActivity.class);
        pick(a, "车牌号", "浙A67890");
        assertEquals("重型罐式货车", text(a, "车辆类型"));
        pick(a, "驾驶员姓名", "张师傅");
        // 车队长 comes in after the driver is picked, so it is awaited before the date is set.
        waitUntil(() -> "王队长".equals(text(a, "车队长")));
        date(a, "维护日期", 2024, 6, 1);
        click(a, R.id.button2);
        assertEquals("维护地点未填写", toast());
        assertNull(server.lastRequest("secondMaintainApply/insert"));

        fill(a, "维护地点", "杭州市西湖区");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // realName is the logged-in submitter 管理员, not the picked driver, whose id 2 goes to
        // driverUserId.
        assertFields(last("secondMaintainApply"), "carId", 2, "carType", "重型罐式货车", "driverUserId", 2, "captainUserName", "王队长",
                "maintainDt", "2024-06-01", "address", "杭州市西湖区", "realName", "管理员", "status", 1);

        SecondMaintainApplyActivity again = open(index, SecondMaintainApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "浙A67890", "张师傅", "2024-06-01");
    }
}
