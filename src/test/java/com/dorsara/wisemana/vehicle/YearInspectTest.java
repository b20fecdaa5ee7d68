/*
 * Walks the annual inspection form from the car pick to the list. The car's last inspection date
 * and the captain are loaded after the picks, and a submit without 地点 sends no yearInspect/insert.
 * The accepted submit stores the last and current dates side by side.
 */
package com.dorsara.wisemana.vehicle;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.YearInspectActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class YearInspectTest extends AppTestBase {

    /** The car's last completed inspection (2024-02-01, seeded) is brought in; the place is required. */
    @Test
    public void inspectionIsRefusedWithoutAPlaceThenSubmittedWithTheLastDateAndListed() {
        IndexActivity index = login("admin", "admin123");
        YearInspectActivity a = open(index, YearInspectActivity.class);
        pick(a, "车牌号", "浙A12345");
        waitUntil(() -> "2024-02-01".equals(text(a, "上次年检/年审日期")));
        pick(a, "驾驶员姓名", "张师傅");
        waitUntil(() -> "王队长".equals(text(a, "车队长")));
        date(a, "本次年检/年审日期", 2025, 1, 20);
        click(a, R.id.button2);
        assertEquals("地点未填写", toast());
        assertNull(server.lastRequest("yearInspect/insert"));

        fill(a, "地点", "杭州市机动车检测站");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // lastInspectDt keeps the loaded 2024-02-01, while inspectDt is the 2025-01-20 set above.
        // The list row is then found by the older date.
        assertFields(last("yearInspect"), "carId", 1, "driverUserName", "张师傅", "captainUserName", "王队长",
                "lastInspectDt", "2024-02-01", "inspectDt", "2025-01-20", "address", "杭州市机动车检测站", "status", 1);

        YearInspectActivity again = open(index, YearInspectActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "浙A12345", "2024-02-01");
    }
}
