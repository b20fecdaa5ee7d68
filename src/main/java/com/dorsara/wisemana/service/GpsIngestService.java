/*
 * Runs a foreground service that takes periodic location fixes and posts each accepted fix as JSON
 * to gps/ingest. Callers build the start intent with user, trip, car and company ids, and
 * onStartCommand copies them into fields that sendGps reads on every fix. onCreate sets up the
 * location client, goes foreground and starts updates before any fix arrives, then registers a
 * receiver for the stop action. Each fix must pass checks on location type, user id and a minimum
 * spacing of 58 s before its request is queued, and only failures of that request are logged.
 */
package com.dorsara.wisemana.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson2.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.utils.BdLocationUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取定位 上传后台（{@code POST /gps/ingest}）。
 */
public class GpsIngestService extends Service {
    private static final String TAG = "GpsIngestService";
    public static final String LOG_TRACE = "GpsIngestTrack";
    private static final String CHANNEL_ID = "gps_ingest";
    private static final String CHANNEL_NAME = "行程定位";
    private static final int NOTIFICATION_ID = 9123;
    /**
     * Kept a little below the 60000 ms scan span so that a fix arriving slightly early still
     * uploads: with the last upload at t=0, a fix at 59 s passes (59000 ≥ 58000), while an extra
     * fix at 30 s is skipped.
     */
    private static final long GPS_INGEST_MIN_INTERVAL_MS = 58000L;
    private static final long LOCATION_DELAY_MS = 60000L;
    public static final String ACTION_STOP_GPS_TRACKING = "com.dorsara.wisemana.action.STOP_GPS_TRACKING";
    public static final String EXTRA_USER_ID = "gps_user_id";
    public static final String EXTRA_CAR_ID = "gps_car_id";
    public static final String EXTRA_COMPANY_ID = "gps_company_id";
    public static final String EXTRA_DEPART_APPLY_ID = "gps_depart_apply_id";
    /**
     * Stays -1 until a start intent carrying a user id is handled, and sendGps skips every upload
     * while it is not positive.
     */
    private int userId = -1;
    private Integer departApplyId;
    private Integer carId;
    private Integer companyId;
    private String deviceId;
    private LocationClient locationClient;
    /** 上次上报定位的墙钟时间（ms），用于 58s 去重 */
    private long lastGpsIngestWallMs;

    /**
     * Null ids are left out of the intent rather than stored, so on a running service updateParams
     * finds no extra and keeps whatever value it held before.
     */
    public static Intent buildStartIntent(Context context, int userId,
                                          Integer departApplyId, Integer carId, Integer companyId) {
        Intent intent = new Intent(context, GpsIngestService.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        if (departApplyId != null) {
            intent.putExtra(EXTRA_DEPART_APPLY_ID, departApplyId);
        }
        if (carId != null) {
            intent.putExtra(EXTRA_CAR_ID, carId);
        }
        if (companyId != null) {
            intent.putExtra(EXTRA_COMPANY_ID, companyId);
        }
        return intent;
    }

    public static void start(Context context, User user) {
        start(context, user, null, null);
    }

    /**
     * Returns without starting when the user has no id; the company id comes from the user and is
     * omitted when null.
     */
    public static void start(Context context, User user, Integer departApplyId, Integer carId) {
        Log.i(TAG, user.toString());
        if (user.getId() == null) {
            return;
        }
        ContextCompat.startForegroundService(context, buildStartIntent(context, user.getId(), departApplyId,
                carId, user.getCompanyId()));
    }

    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                sendGps(location);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The secure Android id is sent as deviceId with every upload.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        initLocationClient();
        // Going foreground right after client setup, before updates start, meets the rule that a
        // service launched with startForegroundService must call startForeground soon after.
        startForegroundCompat();
        requestLocationUpdates();
        // From API 34 a receiver not only for system broadcasts must say whether other apps reach it.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP_GPS_TRACKING), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP_GPS_TRACKING));
        }
        // Lets onDestroy unregister only after a registration, because unregistering an unknown
        // receiver throws.
        stopReceiverRegistered = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateParams(intent);
        // If the process is killed, the system may recreate the service with a null intent;
        // updateParams then changes nothing, so the new instance keeps userId -1 and skips uploads
        // until a start intent arrives.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        if (stopReceiverRegistered) {
            unregisterReceiver(stopReceiver);
            stopReceiverRegistered = false;
        }
        super.onDestroy();
    }

    private void updateParams(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_USER_ID)) {
            int value = intent.getIntExtra(EXTRA_USER_ID, userId);
            userId = value;
        }
        if (intent.hasExtra(EXTRA_DEPART_APPLY_ID)) {
            int value = intent.getIntExtra(EXTRA_DEPART_APPLY_ID, -1);
            // Zero or negative ids are stored as null and so left out of the JSON; for example, an
            // extra of 0 clears a previously set trip id.
            departApplyId = value > 0 ? value : null;
        }
        if (intent.hasExtra(EXTRA_CAR_ID)) {
            int value = intent.getIntExtra(EXTRA_CAR_ID, -1);
            carId = value > 0 ? value : null;
        }
        if (intent.hasExtra(EXTRA_COMPANY_ID)) {
            int value = intent.getIntExtra(EXTRA_COMPANY_ID, -1);
            companyId = value > 0 ? value : null;
        }
    }

    private void initLocationClient() {
        try {
            if (locationClient == null) {
                // Privacy agreement is set before the client is constructed, and the whole setup
                // sits in a try so a failure leaves locationClient null or unconfigured instead of
                // crashing onCreate.
                LocationClient.setAgreePrivacy(true);
                locationClient = new LocationClient(this);
            }
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            // Asks for a fix about every 60000 ms, the period the 58 s spacing in sendGps is tuned
            // against.
            option.setScanSpan(60000);
            option.setIsNeedAddress(false);
            option.setIsNeedLocationDescribe(false);
            option.setIgnoreKillProcess(false);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationListener);
            // Disabled location services are only logged; the client is still configured and
            // started.
            if (!BdLocationUtil.isLocationEnabled(this)) {
                Log.w(TAG, "location services are disabled");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries setup once if the first attempt left no client, and starts updates only when a
     * client exists.
     */
    private void requestLocationUpdates() {
        if (locationClient == null) {
            initLocationClient();
        }
        if (locationClient != null) {
            locationClient.start();
        }
    }

    private boolean stopReceiverRegistered;

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopTracking();
        }
    };

    /**
     * Reached from the stop broadcast: location updates end, the ongoing notification is removed,
     * and stopSelf leads to onDestroy.
     */
    private void stopTracking() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        stopForeground(true);
        stopSelf();
    }

    private void sendGps(BDLocation location) {
        if (location == null) {
            return;
        }
        int locType = location.getLocType();
        // Type 167 is dropped without a log line, unlike the other rejected types below.
        if (locType == 167) {
            return;
        }
        if (userId <= 0) {
            Log.w(TAG, "missing userId, skip gps upload");
            return;
        }
        // Only types 61, 161 and 66 are uploaded; every other type is logged and dropped.
        if (locType != 61 && locType != 161 && locType != 66) {
            Log.w(TAG, "skip invalid locType: " + locType);
            return;
        }
        long nowMs = System.currentTimeMillis();
        // The first accepted fix always passes, because lastGpsIngestWallMs starts at 0.
        if (lastGpsIngestWallMs > 0 && nowMs - lastGpsIngestWallMs < GPS_INGEST_MIN_INTERVAL_MS) {
            Log.d(TAG, "skip gps ingest (dedupe): elapsedMs=" + (nowMs - lastGpsIngestWallMs) + " locType=" + locType);
            return;
        }
        // The time is recorded before the request is queued, so a failed upload still holds back
        // the next one for 58 s.
        lastGpsIngestWallMs = nowMs;
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        int speed = Math.round(location.getSpeed());
        // Speed is rounded to a whole number and kept only for type 61; other types send -1.
        if (locType != 61) {
            speed = -1;
        }

        JSONObject gps = new JSONObject();
        gps.put("userId", userId);
        gps.put("deviceId", deviceId);
        gps.put("lat", lat);
        gps.put("lng", lng);
        gps.put("speed", speed);
        // The timestamp is the wall-clock time of this check, not a time read from the fix.
        gps.put("gpsTimeEpochMs", nowMs);
        if (departApplyId != null) {
            gps.put("departApplyId", departApplyId);
        }
        if (carId != null) {
            gps.put("carId", carId);
        }
        if (companyId != null) {
            gps.put("companyId", companyId);
        }

        // The request runs asynchronously and nothing is retried; non-2xx responses and network
        // failures are only logged.
        RequestBase.create().post("gps/ingest", gps).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!response.isSuccessful()) {
                    Log.w(TAG, "gps ingest failed code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.w(TAG, "gps ingest failure", t);
            }
        });
    }

    private void startForegroundCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                // Low importance matches the builder's low priority, and creating a channel with
                // an existing id does not duplicate it.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("E安行")
                .setContentText("正在上传定位信息")
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        Notification notification = builder.build();
        startForeground(NOTIFICATION_ID, notification);
    }
}
