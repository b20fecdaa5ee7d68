/*
 * Adds helpers on top of AppTestBase for the office screens built on MyTemplateActivity, whose
 * rows are found by their label. Option, date and signature rows are driven through their pickers,
 * dialogs or started screens. File rows get a small temp file written here. When a row starts
 * another screen for a result, that screen is opened from the caught intent and its result is
 * handed back with back. pickPeople walks the department tree: it opens every department, lays out
 * each row in turn, ticks the names asked for, and fails if any name is left over.
 */
package com.dorsara.wisemana.office;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.bean.Dept;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.DeptUserSelectActivity;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.huantansheng.easyphotos.EasyPhotos;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the office and meeting screens' dynamic forms, pickers and lists as a user would. */
public abstract class OfficeTestBase extends AppTestBase {

    /** Logs out (the user page drops the saved token) and logs in as another user. */
    protected static IndexActivity relogin(String username, String password) {
        MyApplication.acache.remove("token");
        // The new user's login runs after the old token is gone, so no earlier session is left
        // behind.
        return login(username, password);
    }

    /** Taps the button and returns the toast it shows (the last one when it shows none). */
    protected static String press(Activity a, int id) {
        click(a, id);
        return toast();
    }

    /** The labels an option row offers now. */
    protected static List<String> optionsOf(MyTemplateActivity<?> a, String name) {
        // The first wheel's labels are copied into a new list before the picker dialog is
        // dismissed.
        List<String> labels = new ArrayList<>(Arrays.asList(openWheels(row(a, name)).get(0).getDisplayedValues()));
        // The dialog is dismissed so the next row can open its own picker.
        ShadowDialog.getLatestDialog().dismiss();
        return labels;
    }

    /** A date-time row left at the time the picker opens with: now. */
    protected static void now(MyTemplateActivity<?> a, String name) {
        openWheels(row(a, name));
        confirm();
    }

    /** Attaches a small file to a photo/file row, as the album would. */
    protected static String attach(MyTemplateActivity<?> a, String name) {
        String path = file(name);
        // The path goes straight to the form's dynamicUtil without the album screen; it is
        // returned so callers can compare it.
        a.dynamicUtil.setSelectFile(name, Collections.singletonList(path));
        return path;
    }

    /** A file row: the album (permissions granted) offers the file and the plus tile takes it. */
    protected static void album(View row, String path) {
        // The permissions are granted on the application before the tap, so no prompt stands in
        // the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The album is given this single file to offer.
        EasyPhotos.setAlbumFiles(Collections.singletonList(path));
        BGASortableNinePhotoLayout photos = views(row, BGASortableNinePhotoLayout.class).get(0);
        // The last child of the photo layout is the plus tile that starts picking.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        // Idling the main looper lets the picked file reach the row before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signature row: the signature screen hands back the picture it saved. */
    protected static void sign(MyTemplateActivity<?> a, String name) {
        row(a, name).findViewById(R.id.edit_layout).performClick();
        // The signature screen is never run; its result is faked with a fresh file under the key
        // "path".
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("path", file(name)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a small .jpg temp file whose content is just text naming the row, enough for rows
     * that keep only a path. The file is deleted when the JVM exits, and an IOException is turned
     * into an AssertionError so callers need no throws clause.
     */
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

    /** A jump row to DeptUserSelectActivity: ticks the departments and people named, confirms. */
    protected static void pickPeople(MyTemplateActivity<?> a, String name, String... names) {
        // The intent the row starts is opened directly as DeptUserSelectActivity.
        Intent request = jump(a, name, null);
        DeptUserSelectActivity select = open(request, DeptUserSelectActivity.class);
        RecyclerView tree = select.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> nodes = (BaseQuickAdapter<?, ?>) tree.getAdapter();
        // The tree loads in the background, so the test waits for at least one node.
        waitUntil(() -> nodes.getData().size() > 0);
        // opens every department, its sub-departments appearing below it
        for (int i = 0; i < nodes.getData().size(); i++) {
            // Clicking a collapsed department inserts its children after position i; the loop
            // reads the list size again on each pass, so those children are visited too.
            if (nodes.getData().get(i) instanceof Dept && !((Dept) nodes.getData().get(i)).isExpanded()) {
                nodes.getOnItemClickListener().onItemClick(nodes, tree, i);
            }
        }
        // Each name is removed once when it is ticked; if a name appears twice in the tree, only
        // its first row is ticked.
        List<String> wanted = new ArrayList<>(Arrays.asList(names));
        for (int i = 0; i < nodes.getItemCount(); i++) {
            // Each row is scrolled to and laid out in a frame 20000 pixels tall, so its view
            // holder exists before it is read.
            tree.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            tree.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            tree.layout(0, 0, 1080, 20000);
            RecyclerView.ViewHolder holder = tree.findViewHolderForAdapterPosition(i);
            TextView label = holder.itemView.findViewById(R.id.name);
            // The checkbox is set directly; the row's own click is not used.
            if (wanted.remove(label.getText().toString())) ((CheckBox) holder.itemView.findViewById(R.id.check)).setChecked(true);
        }
        // The failure names everything that was not found in the tree.
        assertTrue("not in the tree: " + wanted, wanted.isEmpty());
        click(select, R.id.button2);
        // Hands the selection screen's result back to the form row.
        back(a, request, select);
    }
}
