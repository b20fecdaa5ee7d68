/*
 * Checks whether the device has a GPS or network location provider switched on, and fetches one
 * location fix. Each requestLocation call builds its own LocationClient on the application
 * context, so calls share no state and the INSTANCE singleton holds none. The client's listener
 * runs once: it unregisters itself and stops the client before handing the fix to the caller's
 * MyLocationListener.
 */
package com.dorsara.wisemana.utils;

import android.content.Context;
import android.location.LocationManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：单次定位，取到位置后回调并停止
 */
public class BdLocationUtil {
    private static final BdLocationUtil INSTANCE = new BdLocationUtil();

    public interface MyLocationListener {
        void myLocation(BDLocation bdLocation);
    }

    public static BdLocationUtil getInstance() {
        return INSTANCE;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // False when the service is missing or both providers are off; either provider being on is
        // enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void requestLocation(Context context, MyLocationListener listener) {
        LocationClient.setAgreePrivacy(true);
        LocationClient client;
        try {
            // The application context keeps the client from holding a short-lived activity; a
            // construction failure is rethrown unchecked as IllegalStateException.
            client = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Unregistering and stopping before the callback keeps later fixes from reaching
                // the caller; the first result is passed on as received, whatever its type.
                client.unRegisterLocationListener(this);
                client.stop();
                listener.myLocation(bdLocation);
            }
        });
        client.start();
    }
}
