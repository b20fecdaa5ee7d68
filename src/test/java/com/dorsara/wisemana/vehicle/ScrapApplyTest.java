package com.dorsara.wisemana.vehicle;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.ScrapApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ScrapApplyTest extends AppTestBase {

    /** A transfer-out (转出, code 1) shows the receiving unit; the handed-over amount is required. */
    @Test
    public void transferOutIsRefusedWithoutAnAmountThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        ScrapApplyActivity a = open(index, ScrapApplyActivity.class);
        assertEquals("管理员", text(a, "姓名"));
        date(a, "申请日期", 2024, 8, 15);
        pick(a, "车牌号", "浙B24680");
        option(a, "类型", "转出");
        fill(a, "单位名称", "宁波危化运输公司");
        fill(a, "原因", "车辆调拨");
        click(a, R.id.button2);
        assertEquals("交接金额未填写", toast());
        assertNull(server.lastRequest("scrapApply/insert"));

        fill(a, "交接金额", "50000");
        click(a, R.id.button2);
        waitForToast("提交成功");
        assertFields(last("scrapApply"), "carId", 3, "type", 1, "scrapDt", "2024-08-15", "money", 50000, "unitName", "宁波危化运输公司",
                "reason", "车辆调拨", "status", 1);

        ScrapApplyActivity again = open(index, ScrapApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "转让", "2024-08-15");
    }
}
