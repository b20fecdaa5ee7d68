// Stand-in for the Baidu location SDK's LocationClient (not served by any registry here): positioning is
// a device, so it reports Android LocationManager fixes (GPS 61, network 161) with Geocoder addresses.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static boolean agreePrivacy;

    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean updatesRequested;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!periodic()) {
                removeUpdates();
            }
            dispatch(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** The SDK refuses to work until the app has recorded the user's consent to its privacy terms. */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            // The Baidu constructor declares a checked Exception for this case; this stub throws
            // an unchecked IllegalStateException instead.
            throw new IllegalStateException("LocationClient.setAgreePrivacy(true) must be called first");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(app, Locale.CHINA);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
        if (started && updatesRequested) {
            removeUpdates();
            locate();
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Reports the latest known fix, then (with a scan span of 1 s or more) every new one. */
    public void start() {
        if (!started) {
            started = true;
            locate();
        }
    }

    public void stop() {
        started = false;
        removeUpdates();
    }

    private boolean periodic() {
        return option.getScanSpan() >= 1000;
    }

    private List<String> providers() {
        List<String> wanted = new ArrayList<>();
        if (option.isOpenGps()) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        wanted.add(LocationManager.NETWORK_PROVIDER);
        List<String> present = new ArrayList<>();
        for (String provider : wanted) {
            if (locationManager != null && locationManager.getAllProviders().contains(provider)) {
                present.add(provider);
            }
        }
        return present;
    }

    private Location lastKnown() {
        Location best = null;
        for (String provider : providers()) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException e) {
                // no location permission: nothing known
            }
        }
        return best;
    }

    private void locate() {
        List<String> providers = providers();
        Location last = lastKnown();
        if (last != null) {
            mainHandler.post(() -> dispatch(last));
        }
        if (!periodic() && last != null) {
            return;
        }
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, Math.max(option.getScanSpan(), 1000), 0, updates, Looper.getMainLooper());
                updatesRequested = true;
            }
        } catch (SecurityException e) {
            // Without location permission the listeners get no call at all, whereas the Baidu SDK
            // reports a failed fix through an error locType.
            removeUpdates();
        }
    }

    private void removeUpdates() {
        if (updatesRequested) {
            locationManager.removeUpdates(updates);
            updatesRequested = false;
        }
    }

    private void dispatch(Location location) {
        if (!started) {
            return;
        }
        BDLocation bd = new BDLocation();
        bd.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        bd.setLatitude(location.getLatitude());
        bd.setLongitude(location.getLongitude());
        bd.setSpeed(location.getSpeed() * 3.6f);
        if ((option.isNeedAddress() || option.isNeedLocationDescribe()) && Geocoder.isPresent()) {
            fillAddress(bd);
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(bd);
        }
    }

    private void fillAddress(BDLocation bd) {
        try {
            List<Address> found = geocoder.getFromLocation(bd.getLatitude(), bd.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address a = found.get(0);
            bd.setCountry(text(a.getCountryName()));
            bd.setProvince(text(a.getAdminArea()));
            bd.setCity(text(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea()));
            bd.setDistrict(text(a.getSubLocality()));
            bd.setStreet(text(a.getThoroughfare()));
            if (option.isNeedLocationDescribe()) {
                bd.setLocationDescribe(text(a.getFeatureName()));
            }
        } catch (Exception e) {
            // no geocoder service or network: address fields stay empty
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
