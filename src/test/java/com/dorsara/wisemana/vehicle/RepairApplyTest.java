/*
 * Submits a main-part repair request. Picking the car and driver fills in the captain 王队长. With
 * 主要部件 chosen, a submit without 部件名称 fails before any repairApply/insert. After the five part
 * fields are filled, the record and its list title are checked.
 */
package com.dorsara.wisemana.vehicle;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.RepairApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RepairApplyTest extends AppTestBase {

    /** A main-part repair (主要部件) shows five part fields, all required. */
    @Test
    public void mainPartRepairIsRefusedWithoutThePartThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        RepairApplyActivity a = open(index, RepairApplyActivity.class);
        pick(a, "车牌号", "浙A12345");
        pick(a, "驾驶员姓名", "张师傅");
        // 车队长 is filled in from the picks, not by the test, so it is awaited before the form goes
        // on.
        waitUntil(() -> "王队长".equals(text(a, "车队长")));
        date(a, "维修日期", 2024, 9, 3);
        fill(a, "地点", "杭州市拱墅区");
        fill(a, "问题描述", "刹车异响");
        option(a, "维修类型", "主要部件");
        click(a, R.id.button2);
        assertEquals("部件名称未填写", toast());
        assertNull(server.lastRequest("repairApply/insert"));

        fill(a, "部件名称", "制动总泵");
        fill(a, "生产厂名称", "瑞立集团");
        fill(a, "维修单位", "杭州汽修厂");
        fill(a, "型号规格", "ZB-350");
        fill(a, "部件编号", "ZB20240903");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // 维修类型 主要部件 is stored as type 0, and userName is the logged-in submitter, not the driver.
        assertFields(last("repairApply"), "carId", 1, "driverUserId", 2, "captainUserName", "王队长", "repairDt", "2024-09-03",
                "type", 0, "component", "制动总泵", "componentNumber", "ZB20240903", "questionDesc", "刹车异响", "userName", "管理员", "status", 1);

        RepairApplyActivity again = open(index, RepairApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "浙A12345", "2024-09-03");
        // The first row's title is the submitter 管理员 followed by 发起的维修申请.
        assertEquals("管理员发起的维修申请", again.adapter.getData().get(0).getTitle());
    }
}
