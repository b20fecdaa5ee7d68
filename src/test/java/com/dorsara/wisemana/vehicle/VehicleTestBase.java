package com.dorsara.wisemana.vehicle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.DataSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the vehicle screens' dynamic forms and lists as a user would. */
abstract class VehicleTestBase extends AppTestBase {

    /** Opens a screen as HomeFragment's tile does: a plain intent from the hub. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(from, type)).setup().get();
    }

    static View row(MyTemplateActivity<?> a, String name) {
        return a.dynamicUtil.getItemView(name);
    }

    static void fill(MyTemplateActivity<?> a, String name, String text) {
        a.dynamicUtil.getEditTextMap().get(name).setText(text);
    }

    static String text(MyTemplateActivity<?> a, String name) {
        return a.dynamicUtil.getEditText(name);
    }

    /** A jump row: opens DataSelectActivity (once its list holds the label), taps the label, returns the result. */
    static void pick(MyTemplateActivity<?> a, String name, String label) {
        Intent[] request = new Intent[1];
        waitUntil(() -> {
            row(a, name).findViewById(R.id.edit_layout).performClick();
            Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
            request[0] = i;
            return i.getStringExtra("data").contains("\"" + label + "\"");
        });
        DataSelectActivity select = Robolectric.buildActivity(DataSelectActivity.class, request[0]).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) select.beforelist.getAdapter();
        list.getOnItemClickListener().onItemClick(list, select.beforelist, list.getData().indexOf(label));
        assertTrue(select.isFinishing());
        shadowOf(a).receiveResult(request[0], shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An option row: picks the label on the option wheel (once the options hold it). */
    static void option(MyTemplateActivity<?> a, String name, String label) {
        waitUntil(() -> {
            NumberPicker wheel = openWheels(a, name).get(0);
            int at = Arrays.asList(wheel.getDisplayedValues()).indexOf(label);
            if (at < 0) {
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            wheel.setValue(at);
            confirm();
            return true;
        });
    }

    /** A date row: sets the date wheels. */
    static void date(MyTemplateActivity<?> a, String name, int year, int month, int day) {
        List<NumberPicker> wheels = openWheels(a, name);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        confirm();
    }

    private static List<NumberPicker> openWheels(MyTemplateActivity<?> a, String name) {
        row(a, name).findViewById(R.id.edit_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        return wheels;
    }


    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's list shows a row holding each value, and returns the rows' values. */
    static List<String> listed(MyTemplateActivity<?> a, String... values) {
        List<String> shown = new ArrayList<>();
        waitUntil(() -> {
            shown.clear();
            for (TemplateWindow w : a.adapter.getData()) for (Item i : w.getItems()) shown.add(i.getValue());
            return shown.containsAll(Arrays.asList(values));
        });
        return shown;
    }

    /** A labels row: taps the labels. */
    static void labels(MyTemplateActivity<?> a, String name, String... labels) {
        ViewGroup group = row(a, name).findViewById(R.id.labels);
        for (String label : labels) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (label.equals(((TextView) group.getChildAt(i)).getText().toString())) group.getChildAt(i).performClick();
            }
        }
    }

    /** The latest stored record of an entity. */
    static JSONObject last(String entity) {
        List<JSONObject> rows = server.table(entity);
        return rows.get(rows.size() - 1);
    }

    /** Asserts the record's fields: key, value, key, value, ... */
    static void assertFields(JSONObject rec, Object... keyValues) {
        JSONObject want = new JSONObject(), have = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            want.put((String) keyValues[i], keyValues[i + 1]);
            have.put((String) keyValues[i], rec.get(keyValues[i]));
        }
        assertEquals(want.toString(), have.toString());
    }
}
