package com.dorsara.wisemana.driving;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.utils.DynamicUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the driving tests do on screen: open a tile's screen, pick from lists, labels and dialogs. */
abstract class DrivingTestBase extends AppTestBase {

    /** Opens a screen the way the home grid does: a plain intent from the hub. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(from, type)).setup().get();
    }

    /** The trip's row in the stub store. */
    static JSONObject trip(int id) {
        synchronized (server) {
            for (JSONObject r : server.table("departApply")) if (r.getIntValue("id") == id) return r;
        }
        return null;
    }

    /** Grants location and sets the device's last fix for the provider (the device has an id, as any has). */
    static void locate(String provider, double lat, double lng, float speedMs) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e12ab34cd");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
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
        stoppedServices();
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
    }

    /** The services stopped since the last call, by class name. */
    static java.util.List<String> stoppedServices() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    static void typeIn(DynamicUtil form, String item, String text) {
        form.getEditTextMap().get(item).setText(text);
    }

    /** Taps the list row showing the text (waits for the list to load it). */
    static void tapRow(RecyclerView list, String text) {
        waitUntil(() -> rowWith(list, text) != null);
        rowWith(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View rowWith(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps a jump row (valueType 12) and returns the screen it starts, built from that intent. */
    static <T extends Activity> T jump(Activity form, DynamicUtil d, String item, Class<T> type) {
        View row = d.getItemView(item).findViewById(R.id.edit_layout);
        row.performClick();
        Intent intent = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertTrue(intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the picker's result back to the form that started it. */
    static void deliver(Activity form, Activity picker) {
        assertTrue(picker.isFinishing());
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts a screen of the type (the pickers it opened before are passed over). */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Turns the wheel of the option picker on screen to the option and confirms it. */
    static void option(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheel(dialog.getWindow().getDecorView());
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(text));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }


}
