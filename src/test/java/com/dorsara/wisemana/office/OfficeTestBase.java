package com.dorsara.wisemana.office;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.bean.Dept;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.DataSelectActivity;
import com.dorsara.wisemana.ui.activity.DeptUserSelectActivity;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.huantansheng.easyphotos.EasyPhotos;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the office and meeting screens' dynamic forms, pickers and lists as a user would. */
public abstract class OfficeTestBase extends AppTestBase {

    /** Logs out (the user page drops the saved token) and logs in as another user. */
    protected static IndexActivity relogin(String username, String password) {
        MyApplication.acache.remove("token");
        // screens started before belong to the earlier session
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
        return login(username, password);
    }

    /** Starts a screen with the intent its caller builds (a plain one unless extras are added). */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        return open(new Intent(from, type), type);
    }

    protected static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static View row(MyTemplateActivity<?> a, String name) {
        return a.dynamicUtil.getItemView(name);
    }

    protected static void fill(MyTemplateActivity<?> a, String name, String text) {
        a.dynamicUtil.getEditTextMap().get(name).setText(text);
    }

    protected static String text(MyTemplateActivity<?> a, String name) {
        return a.dynamicUtil.getEditText(name);
    }

    /** Taps the button and returns the toast it shows (the last one when it shows none). */
    protected static String press(Activity a, int id) {
        click(a, id);
        return toast();
    }

    /** An option row: picks the label on the option wheel (waits for options loaded in the background). */
    protected static void option(MyTemplateActivity<?> a, String name, String label) {
        waitUntil(() -> {
            List<NumberPicker> wheels = openWheels(a, name);
            int at = Arrays.asList(wheels.get(0).getDisplayedValues()).indexOf(label);
            if (at < 0) {
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            wheels.get(0).setValue(at);
            confirm();
            return true;
        });
        assertEquals(label, text(a, name));
    }

    /** The labels an option row offers now. */
    protected static List<String> optionsOf(MyTemplateActivity<?> a, String name) {
        List<String> labels = new ArrayList<>(Arrays.asList(openWheels(a, name).get(0).getDisplayedValues()));
        ShadowDialog.getLatestDialog().dismiss();
        return labels;
    }

    /** A date row: sets the date wheels (and the time wheels to 00:00 on a date-time row). */
    protected static void date(MyTemplateActivity<?> a, String name, int year, int month, int day) {
        List<NumberPicker> wheels = openWheels(a, name);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        for (int i = 3; i < wheels.size(); i++) wheels.get(i).setValue(0);
        confirm();
    }

    /** A date-time row left at the time the picker opens with: now. */
    protected static void now(MyTemplateActivity<?> a, String name) {
        openWheels(a, name);
        confirm();
    }

    /** A multi-select label row: taps the labels. */
    protected static void labels(MyTemplateActivity<?> a, String name, String... labels) {
        List<String> wanted = Arrays.asList(labels);
        for (TextView label : views(row(a, name), TextView.class)) {
            if (wanted.contains(label.getText().toString())) label.performClick();
        }
    }

    /** Attaches a small file to a photo/file row, as the album would. */
    protected static String attach(MyTemplateActivity<?> a, String name) {
        String path = file(name);
        a.dynamicUtil.setSelectFile(name, Collections.singletonList(path));
        return path;
    }

    /** A file row: the album (permissions granted) offers the file and the plus tile takes it. */
    protected static void album(View row, String path) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        EasyPhotos.setAlbumFiles(Collections.singletonList(path));
        BGASortableNinePhotoLayout photos = views(row, BGASortableNinePhotoLayout.class).get(0);
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signature row: the signature screen hands back the picture it saved. */
    protected static void sign(MyTemplateActivity<?> a, String name) {
        row(a, name).findViewById(R.id.edit_layout).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("path", file(name)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String file(String name) {
        try {
            File f = File.createTempFile("office", ".jpg");
            f.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(("picture of " + name).getBytes("UTF-8"));
            }
            return f.getAbsolutePath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A jump row to DataSelectActivity: opens it (once its list holds the label), taps the label, returns the result. */
    protected static void pick(MyTemplateActivity<?> a, String name, String label) {
        Intent request = jump(a, name, label);
        DataSelectActivity select = open(request, DataSelectActivity.class);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) select.beforelist.getAdapter();
        list.getOnItemClickListener().onItemClick(list, select.beforelist, list.getData().indexOf(label));
        back(a, request, select);
    }

    /** A jump row to DeptUserSelectActivity: ticks the departments and people named, confirms. */
    protected static void pickPeople(MyTemplateActivity<?> a, String name, String... names) {
        Intent request = jump(a, name, null);
        DeptUserSelectActivity select = open(request, DeptUserSelectActivity.class);
        RecyclerView tree = select.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> nodes = (BaseQuickAdapter<?, ?>) tree.getAdapter();
        waitUntil(() -> nodes.getData().size() > 0);
        // opens every department, its sub-departments appearing below it
        for (int i = 0; i < nodes.getData().size(); i++) {
            if (nodes.getData().get(i) instanceof Dept && !((Dept) nodes.getData().get(i)).isExpanded()) {
                nodes.getOnItemClickListener().onItemClick(nodes, tree, i);
            }
        }
        List<String> wanted = new ArrayList<>(Arrays.asList(names));
        for (int i = 0; i < nodes.getItemCount(); i++) {
            tree.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            tree.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            tree.layout(0, 0, 1080, 20000);
            RecyclerView.ViewHolder holder = tree.findViewHolderForAdapterPosition(i);
            TextView label = holder.itemView.findViewById(R.id.name);
            if (wanted.remove(label.getText().toString())) ((CheckBox) holder.itemView.findViewById(R.id.check)).setChecked(true);
        }
        assertTrue("not in the tree: " + wanted, wanted.isEmpty());
        click(select, R.id.button2);
        back(a, request, select);
    }

    private static Intent jump(MyTemplateActivity<?> a, String name, String label) {
        Intent[] request = new Intent[1];
        waitUntil(() -> {
            row(a, name).findViewById(R.id.edit_layout).performClick();
            request[0] = shadowOf(a).getNextStartedActivityForResult().intent;
            return label == null || request[0].getStringExtra("data").contains("\"" + label + "\"");
        });
        return request[0];
    }

    /** Hands a picker's result back to the screen that launched it. */
    protected static void back(Activity a, Intent request, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The values a screen's list shows, once it shows each one given. */
    protected static List<String> listed(MyTemplateActivity<?> a, String... values) {
        List<String> shown = new ArrayList<>();
        waitUntil(() -> {
            shown.clear();
            for (TemplateWindow w : a.adapter.getData()) {
                shown.add(w.getTitle());
                for (Item i : w.getItems()) shown.add(i.getValue() != null ? i.getValue() : String.valueOf(i.getValueObj()));
            }
            return shown.containsAll(Arrays.asList(values));
        });
        return shown;
    }

    /** The screen the given one opens once its requests are answered, created and resumed. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        // the pickers it started for results come first
        waitUntil(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return open(found[0], type);
    }

    /** The named fields of a record, for comparing several at once. */
    protected static JSONObject pickOf(JSONObject rec, String... keys) {
        JSONObject out = new JSONObject();
        for (String k : keys) out.put(k, rec.get(k));
        return out;
    }

    /** The newest row of a stored table. */
    protected static JSONObject last(String table) {
        List<JSONObject> rows = server.table(table);
        return rows.get(rows.size() - 1);
    }

    /** The stored rows of a table whose fields hold the values given (key, value, key, value...). */
    protected static List<JSONObject> rows(String table, Object... keyValues) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (server) {
            rows:
            for (JSONObject r : server.table(table)) {
                for (int i = 0; i < keyValues.length; i += 2) {
                    if (!String.valueOf(keyValues[i + 1]).equals(r.getString((String) keyValues[i]))) continue rows;
                }
                out.add(r);
            }
        }
        return out;
    }

    /** Waits for a request to a path and returns its parameters. */
    protected static JSONObject sent(String path) {
        waitUntil(() -> server.lastRequest(path) != null);
        return server.lastRequest(path);
    }

    protected static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <V extends View> void collect(View v, Class<V> type, List<V> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    private static List<NumberPicker> openWheels(MyTemplateActivity<?> a, String name) {
        row(a, name).findViewById(R.id.edit_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
