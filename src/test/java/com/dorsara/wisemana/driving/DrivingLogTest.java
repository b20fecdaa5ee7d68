/*
 * Drives the seeded trip 702 (job 711) through the driving log screens against the in-process
 * server, reading results back with trip(...) and server.table(...). The trip's departState moves
 * from 1 (driving) to 2 (resting), back to 1, then 3 (returned) and 4 (ended); 5 shows as 维修中.
 * Most tests write departState straight into the stored trip before opening the log, so the screen
 * loads in that state, and the private log helper opens it for trip 702 with a chosen job id. Each
 * test checks which of the four log buttons show, what gets stored, and whether RepairActivity is
 * started; an abnormal rating of the car or of a stop check needs a reason and opens a repair
 * request.
 */
package com.dorsara.wisemana.driving;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.service.WeatherQueryService;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.LogActivity;
import com.dorsara.wisemana.ui.activity.LogListActivity;
import com.dorsara.wisemana.ui.activity.RepairActivity;
import com.dorsara.wisemana.ui.activity.RestActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 行车日志: the seeded trip 702 (job 711) of the driver is driving; rest, depart, return and end it. */
public class DrivingLogTest extends DrivingTestBase {

    /**
     * Walks the whole trip from the list row, starting in the driving state.
     */
    @Test
    public void aTripRestsDepartsReturnsAndEnds() {
        // Sets the device location to latitude 29.95 and longitude 121.0, so the stored stop's lat
        // and startLon can be checked against these values.
        locate(LocationManager.NETWORK_PROVIDER, 29.95, 121.0, 0);
        IndexActivity hub = login("driver", "driver123");
        forgetStops();
        LogListActivity list = open(hub, LogListActivity.class);
        tapRow(list.detailList, "浙A70002");
        // The started intent is captured rather than followed, so the LogActivity can be built
        // with its own controller that the test pauses and resumes later.
        Intent logIntent = shadowOf(list).getNextStartedActivity();
        // The log reads its trip and job only from this JSON string extra, which holds exactly id
        // and jobId.
        assertEquals(JSONObject.of("id", 702, "jobId", 711), JSONObject.parseObject(logIntent.getStringExtra("data")));
        ActivityController<LogActivity> ctl = Robolectric.buildActivity(LogActivity.class, logIntent).setup();
        LogActivity log = ctl.get();
        // In the driving state button2 reads 回场, so waiting for that label means the trip has
        // loaded before the other labels are checked.
        waitUntil(() -> "回场".contentEquals(log.button2.getText()));
        assertEquals("休息", log.button1.getText().toString());
        assertEquals("维修", log.button3.getText().toString());
        assertEquals("拒绝", log.button4.getText().toString());

        // rest: the checks of a stop, all normal
        click(log, R.id.button1);
        // 休息 opens RestActivity, whose five stop checks must all be labelled before it can be
        // confirmed.
        RestActivity rest = follow(log, RestActivity.class);
        for (String item : new String[]{"行驶中，留意制动、转向、轮胎、地盘、传动、发动机等", "停车时，检查车辆有无漏油、漏电、漏气、漏水情况",
                "停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除", "停车时，检查发动机、制动鼓等有无过热情况", "停车时，检查货物紧固、放置情况"}) {
            // With every check 正常, button2 reads 确认 rather than 发起维修申请, and confirming starts no
            // repair.
            label(rest.dynamicUtil, item, "正常");
        }
        assertEquals("确认", rest.button2.getText().toString());
        click(rest, R.id.button2);
        waitUntil(rest::isFinishing);
        // Confirming the rest sets departState 2 and writes a departRest row carrying the device's
        // latitude.
        assertEquals(2, trip(702).getIntValue("departState"));
        JSONObject stop = server.table("departRest").get(0);
        assertEquals(29.95, stop.getDoubleValue("lat"), 1e-6);
        assertNull(shadowOf(rest).getNextStartedActivity());

        // depart again from the rest
        ctl.pause().resume();
        // The pause and resume make the log reload in the resting state, where 休息 is hidden and
        // button2 departs.
        waitUntil(() -> log.button1.getVisibility() == View.GONE && log.button2.getVisibility() == View.VISIBLE);
        click(log, R.id.button2);
        // Departing sets departState back to 1 and writes the device's longitude as startLon on
        // the same stop row.
        waitUntil(() -> trip(702).getIntValue("departState") == 1);
        assertEquals(121.0, server.table("departRest").get(0).getDoubleValue("startLon"), 1e-6);

        // the rest's countdown stops: button2 reads 回场 and stays so
        waitUntil(() -> "回场".contentEquals(log.button2.getText()));
        // Waits a further 1.5 seconds of wall-clock time and checks the label again, so a rest
        // countdown still ticking on button2 would change it and fail.
        long ticks = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > ticks);
        assertEquals("回场", log.button2.getText().toString());

        // return to the yard, confirmed
        click(log, R.id.button2);
        // Returning to the yard needs the 确定 confirmation; after it the after-trip form appears,
        // with its rating item, and departState is 3.
        confirm("确定");
        waitUntil(() -> log.dynamicUtil.getItemView("驾驶员车况评价") != null);
        assertEquals(3, trip(702).getIntValue("departState"));

        // end of trip: the after-trip checks with a good car
        label(log.dynamicUtil, "行车后，对车辆进行清洁、保持车容和发动机外表整洁", "已做");
        label(log.dynamicUtil, "驾驶员车况评价", "良好");
        label(log.dynamicUtil, "运输线路（驶经路线）", "高速道路");
        label(log.dynamicUtil, "天气情况", "晴天");
        // Submitting the end of the trip also needs the 确定 confirmation.
        click(log, R.id.button2);
        confirm("确定");
        waitUntil(() -> trip(702).getIntValue("departState") == 4);
        JSONObject after = trip(702).getJSONObject("departLog");
        // The rating 良好 is stored as carCondition 0, while the route and the weather keep the
        // chosen option text.
        assertEquals(0, after.getIntValue("carCondition"));
        assertEquals("高速道路", after.getString("route"));
        assertEquals("晴天", after.getString("specialWeather"));
        // the trip's background services are told to stop
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.dorsara.wisemana.action.STOP_GPS_TRACKING".equals(i.getAction())));
        // Ending the trip also stops the weather query service.
        assertTrue(stoppedServices().contains(WeatherQueryService.class.getName()));
        // Once ended, button2 is hidden and nothing is started, because a good rating opens no
        // repair.
        waitUntil(() -> log.button2.getVisibility() == View.GONE);
        assertNull(shadowOf(log).getNextStartedActivity());
    }

    @Test
    public void anAbnormalCarRatingOpensARepairRequest() {
        // departState 3 opens the log on the after-trip form, where button2 reads 提交.
        trip(702).put("departState", 3);
        IndexActivity hub = login("driver", "driver123");
        LogListActivity list = open(hub, LogListActivity.class);
        tapRow(list.detailList, "浙A70002");
        LogActivity log = follow(list, LogActivity.class);
        waitUntil(() -> "提交".contentEquals(log.button2.getText()));
        label(log.dynamicUtil, "行车后，对车辆进行清洁、保持车容和发动机外表整洁", "已做");
        // An 异常 rating relabels button2 to 发起维修申请 and shows the reason item.
        label(log.dynamicUtil, "驾驶员车况评价", "异常");
        assertEquals("发起维修申请", log.button2.getText().toString());
        assertEquals(View.VISIBLE, log.dynamicUtil.getItemView("驾驶员车况评价异常原因").getVisibility());
        label(log.dynamicUtil, "运输线路（驶经路线）", "国道");
        label(log.dynamicUtil, "天气情况", "雨天");
        // the reason of an abnormal rating is required
        click(log, R.id.button2);
        // Submitting with the reason empty stops at a toast naming the item, before any
        // confirmation is asked.
        assertEquals("驾驶员车况评价异常原因未填写", toast());
        fill(log, "驾驶员车况评价异常原因", "刹车异响");
        click(log, R.id.button2);
        confirm("确定");
        waitUntil(log::isFinishing);
        JSONObject ended = trip(702);
        assertEquals(4, ended.getIntValue("departState"));
        // The abnormal rating is stored as flag 1 on departLog, together with the reason.
        assertEquals(1, ended.getJSONObject("departLog").getIntValue("flag"));
        assertEquals("刹车异响", ended.getJSONObject("departLog").getString("carConditionReason"));

        // After finishing, the log starts RepairActivity with jobId 711 as an int extra and the
        // car as JSON in data: carId 702, its plate and driver user 2.
        RepairActivity repair = follow(log, RepairActivity.class);
        assertEquals(711, repair.getIntent().getIntExtra("jobId", 0));
        JSONObject car = JSONObject.parseObject(repair.getIntent().getStringExtra("data"));
        assertEquals(702, car.getIntValue("carId"));
        assertEquals("浙A70002", car.getString("carNumber"));
        assertEquals(2, car.getIntValue("driverUserId"));

        // the request, prefilled with the car and driver, is filled in and sent for the trip
        assertEquals("浙A70002", repair.dynamicUtil.getEditText("车牌号"));
        // The repair date is written straight into the form field instead of going through a
        // picker.
        repair.dynamicUtil.setEditText("维修日期", "2024-05-07");
        option(repair, "维修类型", "零部件");
        fill(repair, "问题描述", "刹车异响");
        fill(repair, "维修地址", "宁波北仑");
        click(repair, R.id.button2);
        waitUntil(repair::isFinishing);
        JSONObject request = last("repairApply");
        assertEquals(702, request.getIntValue("departApplyId"));
        assertEquals(702, request.getIntValue("carId"));
        // 零部件 is stored as type 1, and departApplyId 702 ties the request to the trip.
        assertEquals(1, request.getIntValue("type"));
        assertEquals("刹车异响", request.getString("questionDesc"));
    }

    /** Which actions the log offers follows the trip's state; a log opened without a job (jobId 0) is read-only. */
    @Test
    public void theLogOffersTheActionsOfTheTripsState() {
        login("driver", "driver123");
        // In the resting state only button2, used to depart, is offered.
        trip(702).put("departState", 2);
        LogActivity resting = log(711);
        waitUntil(() -> resting.button2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, resting.button1.getVisibility());
        assertEquals(View.GONE, resting.button3.getVisibility());
        assertEquals(View.GONE, resting.button4.getVisibility());

        trip(702).put("departState", 5);
        // A repair row and a rest row are seeded for the trip, so the under-repair log's list has
        // exactly two rows.
        server.table("repairApply").add(JSONObject.of("departApplyId", 702, "createDt", "2024-05-07", "questionDesc", "刹车异响"));
        server.table("departRest").add(JSONObject.of("departApplyId", 702, "address", "宁波服务区", "restStartDt", "2024-05-07 12:00:00", "restEndDt", "2024-05-07 12:30:00",
                "equipmentState", 0, "oilState", 0, "tyreState", 0, "overheated", 0, "goodsState", 0));
        LogActivity repairing = log(711);
        waitUntil(() -> "维修中".contentEquals(repairing.button3.getText()));
        assertEquals(View.GONE, repairing.button1.getVisibility());
        assertEquals(View.GONE, repairing.button2.getVisibility());
        assertEquals(View.VISIBLE, repairing.button4.getVisibility());
        assertEquals("拒绝", repairing.button4.getText().toString());
        // The 维修中 button only shows the state: clicking it starts nothing.
        click(repairing, R.id.button3);
        assertNull(shadowOf(repairing).getNextStartedActivity());
        // its list: a repair row opens nothing, a rest row its details
        waitUntil(() -> repairing.beforelist.getAdapter().getItemCount() == 2);
        // Row 0 is the repair, which opens nothing; row 1 is the rest, which opens
        // TemplateDetailActivity with the rest's data, including its address.
        row(repairing.beforelist, 0).performClick();
        assertNull(shadowOf(repairing).getNextStartedActivity());
        row(repairing.beforelist, 1).performClick();
        assertTrue(started(repairing, TemplateDetailActivity.class).getStringExtra("data").contains("宁波服务区"));

        trip(702).put("departState", 1);
        // With jobId 0 the log still loads its labels (button2 gets 回场, which is waited on) but
        // hides all four buttons.
        LogActivity withoutJob = log(0);
        waitUntil(() -> "回场".contentEquals(withoutJob.button2.getText()));
        for (View b : new View[]{withoutJob.button1, withoutJob.button2, withoutJob.button3, withoutJob.button4}) {
            assertEquals(View.GONE, b.getVisibility());
        }

        trip(702).put("departState", 4);
        LogActivity ended = log(711);
        // An ended trip shows its after-trip form with button2 hidden, so it can't be submitted
        // again.
        waitUntil(() -> ended.dynamicUtil.getItemView("驾驶员车况评价") != null);
        assertEquals(View.GONE, ended.button2.getVisibility());
    }

    /** Rating the car abnormal and then good again submits a plain end of trip and opens no repair. */
    @Test
    public void anAbnormalRatingTakenBackOpensNoRepair() {
        trip(702).put("departState", 3);
        login("driver", "driver123");
        LogActivity log = log(711);
        waitUntil(() -> "提交".contentEquals(log.button2.getText()));
        // 未做 for the cleaning item is sent as behindCleanState "1", a string.
        label(log.dynamicUtil, "行车后，对车辆进行清洁、保持车容和发动机外表整洁", "未做");
        label(log.dynamicUtil, "驾驶员车况评价", "异常");
        // Going back from 异常 to 良好 restores the 确认 label and hides the reason item again.
        label(log.dynamicUtil, "驾驶员车况评价", "良好");
        assertEquals("确认", log.button2.getText().toString());
        assertEquals(View.GONE, log.dynamicUtil.getItemView("驾驶员车况评价异常原因").getVisibility());
        label(log.dynamicUtil, "运输线路（驶经路线）", "城市道路");
        label(log.dynamicUtil, "天气情况", "其他");
        click(log, R.id.button2);
        confirm("确定");
        waitUntil(() -> trip(702).getIntValue("departState") == 4);
        JSONObject sent = server.lastRequest("departApply/endDriving");
        // A plain end of trip sends no flag key at all, not even a zero.
        assertFalse(sent.containsKey("flag"));
        assertEquals("1", sent.getString("behindCleanState"));
        waitUntil(() -> log.button2.getVisibility() == View.GONE);
        // Unlike the abnormal path, the log stays open after ending and starts nothing.
        assertFalse(log.isFinishing());
        assertNull(shadowOf(log).getNextStartedActivity());
    }

    /** Location asked for on 发车 and on a rest: granting it runs only the step that asked. */
    @Test
    public void grantingLocationRunsOnlyTheStepThatAsked() throws Exception {
        locate(LocationManager.NETWORK_PROVIDER, 30.1, 120.5, 0);
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Location is denied before the flow, so 发车 has to ask for it; grantAsked then answers the
        // pending request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        login("driver", "driver123");
        trip(702).put("departState", 2);
        LogActivity log = log(711);
        waitUntil(() -> log.button2.getVisibility() == View.VISIBLE);
        click(log, R.id.button2);
        confirm("确定");
        grantAsked(log);
        waitUntil(() -> "回场".contentEquals(log.button2.getText()));
        // After pending requests settle, the trip is driving and no rest request was sent, so the
        // grant resumed only the depart step.
        settleRequests();
        assertEquals(1, trip(702).getIntValue("departState"));
        assertNull(server.lastRequest("departApply/rest"));

        // Denied again so that the rest step also has to ask for location.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        click(log, R.id.button1);
        RestActivity rest = follow(log, RestActivity.class);
        for (String item : new String[]{"行驶中，留意制动、转向、轮胎、地盘、传动、发动机等", "停车时，检查车辆有无漏油、漏电、漏气、漏水情况",
                "停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除", "停车时，检查发动机、制动鼓等有无过热情况", "停车时，检查货物紧固、放置情况"}) {
            label(rest.dynamicUtil, item, "正常");
        }
        click(rest, R.id.button2);
        confirm("确定");
        grantAsked(rest);
        waitUntil(rest::isFinishing);
        settleRequests();
        // This grant ran only the rest step, which leaves the trip resting at state 2.
        assertEquals(2, trip(702).getIntValue("departState"));
    }

    /** 发车 on a fix from the device's GPS departs as on one from the network. */
    @Test
    public void aGpsFixDepartsTheTrip() {
        // Only a GPS-provider location is set here, so departing depends on that provider alone.
        locate(LocationManager.GPS_PROVIDER, 30.1, 120.5, 0);
        login("driver", "driver123");
        trip(702).put("departState", 2);
        LogActivity log = log(711);
        waitUntil(() -> log.button2.getVisibility() == View.VISIBLE);
        click(log, R.id.button2);
        waitUntil(() -> trip(702).getIntValue("departState") == 1);
    }

    /** A stop with an abnormal check asks for its reason, is sent flagged and opens a repair request. */
    @Test
    public void anAbnormalCheckAtARestOpensARepairRequest() {
        locate(LocationManager.NETWORK_PROVIDER, 30.1, 120.5, 0);
        login("driver", "driver123");
        LogActivity log = log(711);
        waitUntil(() -> log.button1.getVisibility() == View.VISIBLE);
        click(log, R.id.button1);
        RestActivity rest = follow(log, RestActivity.class);
        String oil = "停车时，检查车辆有无漏油、漏电、漏气、漏水情况";
        for (String item : new String[]{"行驶中，留意制动、转向、轮胎、地盘、传动、发动机等", oil,
                "停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除", "停车时，检查发动机、制动鼓等有无过热情况", "停车时，检查货物紧固、放置情况"}) {
            // Only the oil check is 异常, which is enough to turn button2 into 发起维修申请.
            label(rest.dynamicUtil, item, item.equals(oil) ? "异常" : "正常");
        }
        assertEquals("发起维修申请", rest.button2.getText().toString());
        click(rest, R.id.button2);
        // The required reason's item is named after the check with 异常原因 appended, and so is the
        // toast.
        assertEquals(oil + "异常原因未填写", toast());
        fill(rest, oil + "异常原因", "油箱渗油");
        click(rest, R.id.button2);
        waitUntil(rest::isFinishing);
        JSONObject stop = server.table("departRest").get(0);
        // The abnormal check is stored as oilState 1 with the row's flag 1, and its reason goes to
        // oilStateReason.
        assertEquals(1, stop.getIntValue("oilState"));
        assertEquals(1, stop.getIntValue("flag"));
        assertEquals("油箱渗油", stop.getString("oilStateReason"));
        // This time RestActivity itself starts the repair, carrying job 711 and carId 702.
        Intent repair = shadowOf(rest).getNextStartedActivity();
        assertEquals(RepairActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals(711, repair.getIntExtra("jobId", 0));
        assertEquals(702, JSONObject.parseObject(repair.getStringExtra("data")).getIntValue("carId"));
    }

    /**
     * Builds the intent a list row would send, holding trip 702 and the given job id, and opens
     * the log directly; jobId 0 gives the read-only log.
     */
    private static LogActivity log(int jobId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogActivity.class)
                .putExtra("data", JSONObject.of("id", 702, "jobId", jobId).toString());
        return open(intent, LogActivity.class);
    }
}
