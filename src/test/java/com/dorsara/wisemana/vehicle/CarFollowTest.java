/*
 * Checks the car-follow form. Picking 浙A67890 fills 车辆类型 from the car, and a submit without 跟车人 is
 * refused before any carFollow/insert request. The completed request is stored with the picked ids
 * and shown in the list's second tab.
 */
package com.dorsara.wisemana.vehicle;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.CarFollowActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CarFollowTest extends AppTestBase {

    @Test
    public void carFollowIsRefusedWithoutAFollowerThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        CarFollowActivity a = open(index, CarFollowActivity.class);
        pick(a, "车牌号", "浙A67890");
        assertEquals("重型罐式货车", text(a, "车辆类型"));
        click(a, R.id.button2);
        assertEquals("跟车人未填写", toast());
        assertNull(server.lastRequest("carFollow/insert"));

        pick(a, "跟车人", "李押运");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // carId 2 and followUserId 3 are the ids behind the picked 浙A67890 and 李押运, and the names
        // are stored beside them.
        assertFields(last("carFollow"), "carId", 2, "type", "重型罐式货车", "followUserId", 3, "followUserName", "李押运", "status", 1);

        CarFollowActivity again = open(index, CarFollowActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "浙A67890", "重型罐式货车", "李押运");
    }
}
