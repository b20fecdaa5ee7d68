/*
 * Fills in the upload form end to end. It types the title and place, confirms each dictionary
 * picker dialog, and takes two photos from the album through the photo picker. Submitting must
 * then leave one archive row per photo on the fake server, with the catalogue data and the
 * uploaded bytes. The search screen then finds both rows by part of the title. Picker choices are
 * read from the NumberPicker wheels of the latest dialog, and confirm accepts what the wheels
 * show.
 */
package com.dorsara.wisemana.files;

import android.Manifest;
import android.content.Intent;
import android.widget.NumberPicker;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.ui.activity.FileUploadActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Uploading files with their catalogue data, then finding them. */
public class FileUploadTest extends FilesTestBase {

    private static FileUploadActivity open(IndexActivity index) {
        // Both permissions are granted before the screen opens, so it finds them held and does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return open(index, FileUploadActivity.class);
    }

    /** Picks the photos from the album through the plus tile. */
    private static void choose(FileUploadActivity upload, String... paths) {
        // The album the picker offers is set first, so the picker returns exactly these paths.
        BGAPhotoPickerActivity.setAlbumPhotos(Arrays.asList(paths));
        BGASortableNinePhotoLayout photos = upload.findViewById(R.id.photos);
        // The plus tile sits after the photos in the layout, so it is the last child.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        Intent request = shadowOf(upload).getNextStartedActivityForResult().intent;
        BGAPhotoPickerActivity picker = open(request, BGAPhotoPickerActivity.class);
        // The picker's result is handed back by hand, as Robolectric does not deliver it.
        shadowOf(upload).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens the row's picker and returns what its wheels show, wheel by wheel. */
    private static List<List<String>> wheels(FileUploadActivity upload, int rowId) {
        click(upload, rowId);
        List<List<String>> shown = new ArrayList<>();
        // The wheels are returned in the order they are found in the dialog's view tree, each as
        // the names it displays.
        for (NumberPicker wheel : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)) {
            shown.add(Arrays.asList(wheel.getDisplayedValues()));
        }
        return shown;
    }

    /** Confirms the picker dialog the row opened, as shown. */
    private static void confirmPicker(FileUploadActivity upload, int rowId) {
        click(upload, rowId);
        // Nothing is scrolled, so confirming accepts whatever the wheels show first.
        confirm();
    }

    @Test
    public void uploadedPhotosAreFiledAndFound() throws Exception {
        // the album's photos (the app clears its cache folder when it starts)
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The photos go in the files folder because the app empties its cache folder at start.
        File a = new File(dir, "dock.png"), b = new File(dir, "gate.png");
        Files.write(a.toPath(), png());
        Files.write(b.toPath(), png());
        IndexActivity index = login("admin", "admin123");
        FileUploadActivity upload = open(index);
        assertEquals("文件上传", text(upload, R.id.title));

        type(upload, R.id.record_title, "码头装卸检查");
        type(upload, R.id.address, "三号码头");
        // the choices come from the dictionaries cached at login; the category wheels show names
        List<List<String>> classes = wheels(upload, R.id.classify);
        // The first wheel lists the top categories and the second lists the children of the one
        // shown. Confirming therefore picks 通知公告.
        assertEquals(Arrays.asList("文书档案", "照片档案"), classes.get(0));
        assertEquals(Arrays.asList("通知公告"), classes.get(1));
        confirm();
        assertEquals("通知公告", text(upload, R.id.classify));
        assertEquals(Arrays.asList("一般", "敏感"), wheels(upload, R.id.sensitiveId).get(0));
        confirm();
        assertEquals("一般", text(upload, R.id.sensitiveId));
        confirmPicker(upload, R.id.unit);
        assertEquals("公司本部", text(upload, R.id.unit));
        confirmPicker(upload, R.id.securityClassification);
        assertEquals("公开", text(upload, R.id.securityClassification));
        confirmPicker(upload, R.id.publishingRange);
        assertEquals("公司本部", text(upload, R.id.publishingRange));
        choose(upload, a.getAbsolutePath(), b.getAbsolutePath());
        assertEquals(2, ((BGASortableNinePhotoLayout) upload.findViewById(R.id.photos)).getItemCount());

        click(upload, R.id.add);
        waitForToast("上传成功");
        assertTrue(upload.isFinishing());

        // one archive entry a file, carrying the catalogue data
        List<JSONObject> made;
        synchronized (server) {
            // The fixture holds five rows before the upload, so every row after them was made by
            // this upload.
            made = server.table("fileStructure").subList(5, server.table("fileStructure").size());
        }
        assertEquals(2, made.size());
        for (JSONObject f : made) {
            assertEquals("码头装卸检查", f.getString("title"));
            assertEquals("三号码头", f.getString("place"));
            assertEquals("通知公告", f.getString("classifyName"));
            // The id stored with the category must match the name that was picked.
            assertEquals(2, f.getIntValue("classifyId"));
            assertEquals("公司本部", f.getString("unit"));
            assertEquals(1, f.getIntValue("fileType"));
            assertEquals("管理员", f.getString("ownerRealName"));
            // Each row's offineLocation must fetch back the exact PNG that was uploaded.
            assertArrayEquals(png(), get(SERVER + "file/fdfs/" + f.getString("offineLocation")));
        }

        SearchActivity search = open(index, SearchActivity.class);
        type(search, R.id.searchContent, "码头");
        click(search, R.id.sousuo);
        // A search on part of the title must find both rows.
        waitUntil(() -> adapter(search, R.id.detail_list).getData().size() == 2);
        FileStructure found = (FileStructure) adapter(search, R.id.detail_list).getData().get(0);
        assertEquals("码头装卸检查", found.getTitle());
        // The order of the results is not fixed, so either photo's name is accepted.
        assertTrue(Arrays.asList("dock.png", "gate.png").contains(found.getFileName()));
    }
}
