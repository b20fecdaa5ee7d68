/*
 * Checks that a logged-in driver's running trip uploads the device's location and asks for
 * weather, and that ending the trip or logging out stops those services. Every test follows the
 * same order: set a location fix, log in, then create the GPS service by hand with run, which
 * needs the app to have already asked for that service. The fake server's tables and its recorded
 * requests are what the assertions read. The receiver-flag system property is set before each test
 * and cleared after it.
 */
package com.dorsara.wisemana.driving;

import android.app.Service;
import android.content.Intent;
import android.location.LocationManager;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.service.GpsIngestService;
import com.dorsara.wisemana.service.WeatherQueryService;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.LogActivity;
import com.dorsara.wisemana.ui.activity.LogListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** While the driver's trip runs, the location the device reports reaches the server; the end of the trip or logout stops it. */
public class GpsTest extends DrivingTestBase {

    /** Android 14 refuses a receiver registered without saying whether other apps reach it; Robolectric checks it when asked. */
    @Before
    public void checkReceiverExportFlags() {
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
    }

    @After
    public void stopCheckingReceiverExportFlags() {
        // System properties belong to the whole JVM, so clearing the flag keeps the check from
        // carrying into test classes that run later.
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    @Test
    public void aRunningTripSendsTheDevicesLocationAndWeatherQueries() {
        // The fix is in place before the service exists, so the first upload can carry it.
        locate(LocationManager.GPS_PROVIDER, 29.95, 121.0, 10f);
        login("driver", "driver123");
        GpsIngestService gps = run(GpsIngestService.class);
        waitUntil(() -> !server.table("gpsPoint").isEmpty());
        JSONObject point = server.table("gpsPoint").get(0);
        assertEquals(29.95, point.getDoubleValue("lat"), 1e-6);
        assertEquals(121.0, point.getDoubleValue("lng"), 1e-6);
        // The 10 passed to locate comes back as 36, which matches metres per second shown as km/h:
        // 10 × 3.6 = 36.
        assertEquals(36, point.getIntValue("speed"));
        // These ids are the ones the fake server holds for this driver and trip 702.
        assertEquals(2, point.getIntValue("userId"));
        assertEquals(702, point.getIntValue("departApplyId"));
        assertEquals(702, point.getIntValue("carId"));
        // a fix within 58 s of the last upload is not sent again
        locate(LocationManager.GPS_PROVIDER, 29.96, 121.01, 10f);
        // The wait is in wall-clock time, so work running off the main thread also gets time. A
        // count still at 1 shows the second fix was held back.
        idleFor(300);
        assertEquals(1, server.table("gpsPoint").size());

        // run fails here if the app never asked for the weather service during the trip.
        run(WeatherQueryService.class);
        waitUntil(() -> server.lastRequest("weather/query") != null);
        JSONObject asked = server.lastRequest("weather/query");
        assertEquals("702", asked.getString("departApplyId"));
        // 29.96 is the second fix, so the weather query uses the latest location even though that
        // fix was never uploaded.
        assertEquals(29.96, asked.getDoubleValue("latitude"), 1e-6);
        assertTrue(!shadowOf(gps).isStoppedBySelf());
    }

    @Test
    public void theEndOfTheTripStopsTheGpsService() {
        // The trip's state is changed before login, so the log screen loads the trip in the state
        // where button2 reads 提交.
        trip(702).put("departState", 3);
        locate(LocationManager.GPS_PROVIDER, 29.95, 121.0, 10f);
        IndexActivity hub = login("driver", "driver123");
        GpsIngestService gps = run(GpsIngestService.class);
        LogListActivity list = open(hub, LogListActivity.class);
        tapRow(list.detailList, "浙A70002");
        LogActivity log = follow(list, LogActivity.class);
        waitUntil(() -> "提交".contentEquals(log.button2.getText()));
        label(log.dynamicUtil, "行车后，对车辆进行清洁、保持车容和发动机外表整洁", "已做");
        label(log.dynamicUtil, "驾驶员车况评价", "良好");
        label(log.dynamicUtil, "运输线路（驶经路线）", "高速道路");
        label(log.dynamicUtil, "天气情况", "晴天");
        click(log, R.id.button2);
        // Confirming submits the log. The GPS service must then both stop itself and leave the
        // foreground.
        confirm("确定");
        assertTrue(shadowOf(gps).isStoppedBySelf());
        assertTrue(shadowOf(gps).isForegroundStopped());
    }

    @Test
    public void loggingOutStopsTheTripsServices() {
        locate(LocationManager.GPS_PROVIDER, 29.95, 121.0, 10f);
        IndexActivity hub = login("driver", "driver123");
        GpsIngestService gps = run(GpsIngestService.class);
        // Earlier stop records are set aside, so stoppedServices afterwards reflects only the
        // logout.
        forgetStops();
        click(hub, R.id.tab_user);
        click(hub, R.id.logout);
        confirm("确定");
        // The GPS service ends itself rather than being stopped from outside. That is why the list
        // of stopped services holds the weather query alone.
        waitUntil(() -> shadowOf(gps).isStoppedBySelf());
        assertEquals(Arrays.asList(WeatherQueryService.class.getName()), stoppedServices());
    }

    /**
     * Runs the service that the app started: Robolectric records the start, and the host creates it and hands
     * it the start command before the main thread runs anything else.
     */
    private static <T extends Service> T run(Class<T> type) {
        // The loop keeps overwriting intent, so the last matching start wins if the app asked more
        // than once.
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        Intent intent = null;
        for (Intent i : started) if (type.getName().equals(i.getComponent().getClassName())) intent = i;
        assertTrue(type.getSimpleName() + " not started", intent != null);
        // buildService only constructs the service. onCreate and onStartCommand are called
        // directly, with flags 0 and start id 1, as the system would.
        T service = Robolectric.buildService(type, intent).get();
        service.onCreate();
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    private static void idleFor(long ms) {
        // The wait runs on the real clock, not the paused main looper, so background threads get
        // their time too.
        long end = System.currentTimeMillis() + ms;
        waitUntil(() -> System.currentTimeMillis() > end);
    }
}
