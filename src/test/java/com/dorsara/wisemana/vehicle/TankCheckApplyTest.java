/*
 * Checks the tank-check form's date rule and its required place. The current date may equal, but
 * not precede, the date loaded for the car. The accepted request stores both dates, and its list
 * row carries the submitter in its title.
 */
package com.dorsara.wisemana.vehicle;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TankCheckApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TankCheckApplyTest extends AppTestBase {

    /** The car's last completed check (2024-03-01, seeded) bounds the new date (a car never checked shows none); the place is required. */
    @Test
    public void tankCheckIsRefusedBeforeTheLastCheckAndWithoutAPlaceThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        TankCheckApplyActivity a = open(index, TankCheckApplyActivity.class);
        pick(a, "车牌号", "浙A12345");
        waitUntil(() -> "2024-03-01".equals(text(a, "上次罐体检查日期")));
        // a car never checked: the date shown is cleared, not kept from the car before
        pick(a, "车牌号", "浙A70001");
        waitUntil(() -> "".equals(text(a, "上次罐体检查日期")));
        // Picking 浙A12345 again shows that the date is loaded anew on every car pick, not only on
        // the first.
        pick(a, "车牌号", "浙A12345");
        waitUntil(() -> "2024-03-01".equals(text(a, "上次罐体检查日期")));
        pick(a, "驾驶员姓名", "张师傅");
        waitUntil(() -> "王队长".equals(text(a, "车队长")));
        // 2024-02-20 falls before the last check on 2024-03-01, so the date rule refuses it even
        // though 地点 is also still empty.
        date(a, "本次罐体检查日期", 2024, 2, 20);
        click(a, R.id.button2);
        assertEquals("本次罐体检查日期不能小于上次罐体检查日期", toast());
        // The same day, 2024-03-01, passes the date rule, so the next refusal comes from the
        // missing 地点.
        date(a, "本次罐体检查日期", 2024, 3, 1);
        click(a, R.id.button2);
        assertEquals("地点未填写", toast());
        assertNull(server.lastRequest("tankCheckApply/insert"));

        fill(a, "地点", "宁波市北仑区");
        click(a, R.id.button2);
        waitForToast("提交成功");
        assertFields(last("tankCheckApply"), "carId", 1, "driverUserName", "张师傅", "captainUserName", "王队长",
                "lastCheckDt", "2024-03-01", "checkDt", "2024-03-01", "address", "宁波市北仑区", "status", 1);

        TankCheckApplyActivity again = open(index, TankCheckApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "浙A12345", "王队长", "2024-03-01");
        assertEquals("管理员发起的罐体日常检查", again.adapter.getData().get(0).getTitle());
    }
}
