/*
 * Exercises the second maintenance application screen against a test server. The main test picks a
 * car and a driver and checks the fields they fill in. It is then refused without a place, submits
 * with one, and finds the record on the list tab. The other tests each make one server call fail:
 * the driver list, the page list or the single record. They check that a car can still be picked,
 * that the refresh spinner stops, or that no detail screen starts.
 */
package com.dorsara.wisemana.vehicle;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.SecondMaintainApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SecondMaintainApplyTest extends AppTestBase {

    @Test
    public void secondMaintenanceIsRefusedWithoutAPlaceThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        SecondMaintainApplyActivity a = open(index, SecondMaintainApplyActivity.class);
        pick(a, "车牌号", "浙A67890");
        // Picking a plate fills the vehicle type from that car at once, with no wait.
        assertEquals("重型罐式货车", text(a, "车辆类型"));
        pick(a, "驾驶员姓名", "张师傅");
        // The fleet captain is filled in only after the driver is picked and does not arrive at
        // once, so the test polls for it.
        waitUntil(() -> "王队长".equals(text(a, "车队长")));
        date(a, "维护日期", 2024, 6, 1);
        click(a, R.id.button2);
        assertEquals("维护地点未填写", toast());
        assertNull(server.lastRequest("secondMaintainApply/insert"));

        fill(a, "维护地点", "杭州市西湖区");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // The picked plate and driver are expected as carId 2 and driverUserId 2. The date is sent
        // as yyyy-MM-dd and realName carries the admin's name.
        assertFields(last("secondMaintainApply"), "carId", 2, "carType", "重型罐式货车", "driverUserId", 2, "captainUserName", "王队长",
                "maintainDt", "2024-06-01", "address", "杭州市西湖区", "realName", "管理员", "status", 1);

        SecondMaintainApplyActivity again = open(index, SecondMaintainApplyActivity.class);
        again.tabSegment.selectTab(1);
        listed(again, "浙A67890", "张师傅", "2024-06-01");
    }

    /** A driver list that the server can't give leaves the cars, asked for after it, to pick from. */
    @Test
    public void aCarCanBePickedWhenTheDriverListFails() {
        IndexActivity index = login("admin", "admin123");
        answer("secondMaintainApply/queryDriverList", ERROR);
        SecondMaintainApplyActivity a = open(index, SecondMaintainApplyActivity.class);
        pick(a, "车牌号", "浙A67890");
    }

    @Test
    public void aListThatCantBeLoadedStopsRefreshing() {
        IndexActivity index = login("admin", "admin123");
        answer("secondMaintainApply/listByPage", ERROR);
        SecondMaintainApplyActivity a = open(index, SecondMaintainApplyActivity.class);
        // The refresh state is read only after settle, so the failed page reply has been handled
        // first.
        settle();
        assertFalse(a.swipeLayout.isRefreshing());
    }

    @Test
    public void aRecordThatCantBeLoadedOpensNothing() {
        IndexActivity index = login("admin", "admin123");
        // The record goes straight into the server data with status 2, so it appears on the list
        // tab without passing through the form.
        server.insert("secondMaintainApply", JSONObject.of("carNumber", "浙A67890", "driverUserName", "张师傅", "maintainDt", "2024-06-02",
                "realName", "管理员", "status", 2));
        SecondMaintainApplyActivity a = open(index, SecondMaintainApplyActivity.class);
        a.tabSegment.selectTab(1);
        listed(a, "2024-06-02");
        answer("secondMaintainApply/querySingle", ERROR);
        // Calls the list's click listener for the first row directly, in place of a tap on that
        // row.
        a.adapter.getOnItemClickListener().onItemClick(a.adapter, a.detailList, 0);
        settle();
        // With querySingle failing, the click must not have started any activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
