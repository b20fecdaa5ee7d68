/*
 * Helpers shared by the driving tests, built on AppTestBase. They read a trip's row in the stub
 * store and set the device's location permissions and last fix through Robolectric shadows. They
 * also drain the record of stopped services and find and tap RecyclerView rows by their text.
 */
package com.dorsara.wisemana.driving;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the driving tests do: the trip, the device's location and services, list rows. */
abstract class DrivingTestBase extends AppTestBase {

    /** The trip's row in the stub store. */
    static JSONObject trip(int id) {
        return row("departApply", id);
    }

    /** Grants location and sets the device's last fix for the provider (the device has an id, as any has). */
    static void locate(String provider, double lat, double lng, float speedMs) {
        // Sets a device id in the secure settings before the fix is simulated.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e12ab34cd");
        // Both location permissions are granted here. A test that needs them denied must deny them
        // after calling this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled first, then the fix is stamped with the current time and given
        // to the shadow manager.
        shadowOf(lm).setProviderEnabled(provider, true);
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setSpeed(speedMs);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /** Forgets the stops so far (login itself stops the trip's services before it may start them). */
    static void forgetStops() {
        // Called only to drain the queue, so its result is dropped.
        stoppedServices();
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
    }

    /** The services stopped since the last call, by class name. */
    static java.util.List<String> stoppedServices() {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Each getNextStoppedService call takes one entry off the queue until it returns null. A
        // later call therefore returns only the stops made after this one.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /** Taps the list row showing the text (waits for the list to load it). */
    static void tapRow(RecyclerView list, String text) {
        waitUntil(() -> rowWith(list, text) != null);
        rowWith(list, text).performClick();
        // Runs the main looper so the work the click posted has run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View rowWith(RecyclerView list, String text) {
        // The list is measured and laid out at 1080 by 4000 pixels so its rows exist as children.
        // Only rows that fit in that height can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // Returns null when no laid-out row holds the text. tapRow waits until one does.
        return null;
    }
}
