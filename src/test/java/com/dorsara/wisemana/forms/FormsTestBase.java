package com.dorsara.wisemana.forms;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.DataSelectActivity;
import com.dorsara.wisemana.utils.DynamicUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the forms tests do on a DynamicUtil form: pick from lists, turn wheels, read what a screen was handed. */
abstract class FormsTestBase extends AppTestBase {

    /** Opens a screen as HomeFragment's tile does: a plain intent from the hub. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(from, type)).setup().get();
    }

    /** A jump row: opens DataSelectActivity once the row's list holds the label, taps it, hands the result back. */
    static void pick(Activity host, DynamicUtil form, String row, String label) {
        Intent[] request = new Intent[1];
        waitUntil(() -> {
            form.getItemView(row).findViewById(R.id.edit_layout).performClick();
            request[0] = shadowOf(host).getNextStartedActivityForResult().intent;
            shadowOf(host).getNextStartedActivity();
            return request[0].getStringExtra("data").contains("\"" + label + "\"");
        });
        DataSelectActivity select = Robolectric.buildActivity(DataSelectActivity.class, request[0]).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) select.beforelist.getAdapter();
        list.getOnItemClickListener().onItemClick(list, select.beforelist, list.getData().indexOf(label));
        shadowOf(host).receiveResult(request[0], shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(label, form.getEditText(row));
    }

    /** Taps a row of the form and returns the picker dialog it shows, with its wheels. */
    static AlertDialog openPicker(DynamicUtil form, String row, List<NumberPicker> wheels) {
        form.getItemView(row).findViewById(R.id.edit_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        collect(picker.getWindow().getDecorView(), wheels);
        return picker;
    }

    /** Turns the picker's wheels to the values in order, then 确定. */
    static void turn(DynamicUtil form, String row, int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        AlertDialog picker = openPicker(form, row, wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Location granted, the device's fix and its name. */
    static void locate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("浙江省");
        a.setLocality("杭州市");
        a.setSubLocality("西湖区");
        a.setThoroughfare("文三路");
        a.setFeatureName("特检站");
        DeviceGeocoder.here = a;
    }

    /** The device's geocoder (a network service): names every fix with the address a test sets. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static Address here;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return here == null ? new ArrayList<>() : Collections.singletonList(here);
        }
    }

    static String value(TemplateWindow window, String name) {
        for (Item item : window.getItems()) if (name.equals(item.getName())) return item.getValue();
        throw new AssertionError("no " + name);
    }
}
