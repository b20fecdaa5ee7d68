/*
 * Follows a maintenance request from the car pick to the list. A submit without 地点 is refused and
 * sends no maintainApply/insert. The full submit is then checked in storage and counted in the
 * list after the screen is reopened.
 */
package com.dorsara.wisemana.vehicle;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.MaintainApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MaintainApplyTest extends AppTestBase {

    /** Picking the car brings its mileages and its last completed maintenance (2024-03-10, seeded). */
    @Test
    public void maintenanceIsRefusedWithoutAPlaceThenSubmittedWithTheCarsMileageAndListed() {
        IndexActivity index = login("admin", "admin123");
        MaintainApplyActivity a = open(index, MaintainApplyActivity.class);
        pick(a, "车牌号", "浙A12345");
        // The last date is filled in some time after the pick, so the test waits for it; the
        // mileage fields are read only after that.
        waitUntil(() -> "2024-03-10".equals(text(a, "上次保养日期")));
        // Mileages are shown as text and compared as numbers with no tolerance, so "120000" and
        // "120000.0" both pass.
        assertEquals(120000, Double.parseDouble(text(a, "当前里程数（公里）")), 0);
        assertEquals(125000, Double.parseDouble(text(a, "下次保养里程数（公里）")), 0);
        pick(a, "驾驶员姓名", "张师傅");
        date(a, "本次保养日期", 2024, 7, 2);
        click(a, R.id.button2);
        assertEquals("地点未填写", toast());
        assertNull(server.lastRequest("maintainApply/insert"));

        fill(a, "地点", "杭州市余杭区");
        click(a, R.id.button2);
        waitForToast("提交成功");
        assertFields(last("maintainApply"), "carId", 1, "carType", "危险品罐车", "driverUserId", 2, "thisMaintainDt", "2024-07-02",
                "address", "杭州市余杭区", "status", 1);
        // nextMileage is compared as a double, so the 125000 shown on the form must reach the
        // record unchanged.
        assertEquals(125000, last("maintainApply").getDoubleValue("nextMileage"), 0);

        MaintainApplyActivity again = open(index, MaintainApplyActivity.class);
        // the screen loads its list when it opens and again on the tab; both answers would be listed
        listed(again, "浙A12345");
        again.tabSegment.selectTab(1);
        // Counting exact matches of 浙A12345 pins the duplicate at two, so any change in how often
        // the list loads fails here.
        assertEquals(2, listed(again, "浙A12345", "危险品罐车").stream().filter("浙A12345"::equals).count());
    }
}
