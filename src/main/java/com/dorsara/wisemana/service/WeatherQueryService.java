/*
 * Background service that, while running, posts the trip's ids plus the device's last known
 * position to weather/query every thirty minutes. start packs the user, company, departure
 * application and car ids into an intent. onStartCommand copies the present ones into params and
 * restarts a self-repeating query on the main looper, and onDestroy removes that query. Each
 * queryWeather call copies params, so coordinates never collect in the shared map.
 * sendWeatherControlMessage stands apart: it posts a start or stop command to gps/cusmessage, and
 * every reply is ignored.
 */
package com.dorsara.wisemana.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 行程中定时按当前位置查询天气（weather/query），随出车开始、结束。
 */
public class WeatherQueryService extends Service {
    /**
     * 30 * 60 * 1000 = 1,800,000 ms between queries. The L suffix makes the last multiplication
     * use long arithmetic.
     */
    private static final long QUERY_INTERVAL_MS = 30 * 60 * 1000L;
    // The extras are named as the parameters of weather/query.
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_COMPANY_ID = "companyId";
    private static final String EXTRA_DEPART_APPLY_ID = "departApplyId";
    private static final String EXTRA_CAR_ID = "carId";

    /**
     * Bound to the main looper, so each query and its rescheduling run on the UI thread. The
     * network call itself is enqueued, so it does not block that thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced, not edited, on each start command. It stays empty until the first intent arrives.
     */
    private JSONObject params = new JSONObject();
    /**
     * Reschedules itself after every query, forming a loop that only removeCallbacks ends. Posting
     * it runs the first query at once.
     */
    private final Runnable query = new Runnable() {
        @Override
        public void run() {
            queryWeather();
            handler.postDelayed(this, QUERY_INTERVAL_MS);
        }
    };

    /**
     * Returns early without a user id, so the service never runs without a userId parameter. The
     * Integer ids travel as Serializable extras. A null departApplyId or carId is put into the
     * intent but dropped in onStartCommand. Calling start again while the service runs delivers a
     * new start command, which replaces params.
     */
    public static void start(Context context, User user, Integer departApplyId, Integer carId) {
        if (user == null || user.getId() == null) {
            return;
        }
        Intent intent = new Intent(context, WeatherQueryService.class)
                .putExtra(EXTRA_USER_ID, user.getId())
                .putExtra(EXTRA_COMPANY_ID, user.getCompanyId())
                .putExtra(EXTRA_DEPART_APPLY_ID, departApplyId)
                .putExtra(EXTRA_CAR_ID, carId);
        context.startService(intent);
    }

    public static void stop(Context context) {
        // When the service is running, this leads to onDestroy, which cancels the pending query.
        // When it is not running, nothing happens.
        context.stopService(new Intent(context, WeatherQueryService.class));
    }

    /**
     * 让司机端按 control（start/stop）开始或停止天气查询
     */
    public static void sendWeatherControlMessage(Integer userId, Integer companyId, Integer departApplyId, Integer carId, String control) {
        // control is expected to be start or stop. The ids are added afterwards, one by one, so
        // that nulls can be stripped.
        JSONObject message = JSONObject.of("messageType", "weather_control", "control", control);
        message.put("userId", userId);
        message.put("companyId", companyId);
        message.put("departApplyId", departApplyId);
        message.put("carId", carId);
        // removeIf on the values view removes whole map entries. A null id therefore leaves no key
        // at all, rather than sending a null.
        message.values().removeIf(v -> v == null);
        RequestBase.create().post("gps/cusmessage", message).enqueue(ignore());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent, both params and the schedule keep their current state.
        if (intent != null) {
            params = new JSONObject();
            // Each extra's key doubles as the request parameter name, and absent or null extras
            // are skipped. For example, a start with carId null sends only userId, companyId and
            // departApplyId, provided the company id is present.
            for (String key : new String[]{EXTRA_USER_ID, EXTRA_COMPANY_ID, EXTRA_DEPART_APPLY_ID, EXTRA_CAR_ID}) {
                Object value = intent.getExtras() != null ? intent.getExtras().get(key) : null;
                if (value != null) {
                    params.put(key, value);
                }
            }
            // Removing first stops a repeated start from running two loops at once. The fresh loop
            // then queries immediately with the new params.
            handler.removeCallbacks(query);
            handler.post(query);
        }
        // If the process is killed, the system does not recreate the service. Queries then stop
        // until start is called again.
        return START_NOT_STICKY;
    }

    @SuppressLint("MissingPermission")
    private void queryWeather() {
        // Without this copy, coordinates found once would stay in params and be sent again later
        // when no provider has a fix.
        JSONObject request = new JSONObject(params);
        try {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // GPS is tried before network, and the first provider with a cached fix wins. If
            // neither has one, the request goes out with trip ids only. The last known fix can be
            // old, since no fresh fix is requested.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    request.put("latitude", location.getLatitude());
                    request.put("longitude", location.getLongitude());
                    break;
                }
            }
        } catch (SecurityException e) {
            // 无定位权限时只按行程查询
        }
        RequestBase.create().post("weather/query", request).enqueue(ignore());
    }

    /**
     * Shared no-op callback. enqueue requires one, and neither the weather query nor the control
     * message reacts to its result.
     */
    private static Callback<JSONObject> ignore() {
        return new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        };
    }

    @Override
    public void onDestroy() {
        // Without this, the handler would keep running the query on the main looper after the
        // service is gone.
        handler.removeCallbacks(query);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}
