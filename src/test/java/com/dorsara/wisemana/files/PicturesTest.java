/*
 * Covers the list of vehicles waiting for photos and the photo screen of one of them. The list can
 * be narrowed by ID number. On the screen each photo box is filled through the album picker, and
 * the upload is known to be done once photoPathMap holds the box's view id. Saving needs both
 * photos. It then updates the server row, and the next waiting vehicle is shown, so that vehicle
 * leaves the list.
 */
package com.dorsara.wisemana.files;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.DetailListBo;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.PicturesActivity;
import com.dorsara.wisemana.ui.activity.PicturesListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list of vehicles waiting for photos, and the photo screen of one. */
public class PicturesTest extends FilesTestBase {

    private static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Takes the photo for one picture box: the album offers the file, the screen uploads it. */
    private static void photograph(PicturesActivity screen, View box, File photo) {
        // The album offers only this one file, so the picker returns it.
        BGAPhotoPickerActivity.setAlbumPhotos(Collections.singletonList(photo.getAbsolutePath()));
        box.performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        BGAPhotoPickerActivity picker = open(request, BGAPhotoPickerActivity.class);
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The screen stores the uploaded path under the box's view id, so the wait ends once the
        // upload is done.
        waitUntil(() -> screen.photoPathMap.containsKey(box.getId()));
    }

    private static void search(PicturesListActivity list, String idCard) {
        EditText box = list.findViewById(R.id.search);
        box.setText(idCard);
        // Searching is set off the way the keyboard's search key does it, not by the text change
        // alone.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aWaitingVehicleIsPhotographedAndLeavesTheList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File front = new File(RuntimeEnvironment.getApplication().getFilesDir(), "front.png");
        Files.write(front.toPath(), png());
        IndexActivity index = login("admin", "admin123");
        PicturesListActivity list = open(index, PicturesListActivity.class);
        assertEquals("拍照等待列表", ((TextView) list.findViewById(R.id.title)).getText().toString());
        waitUntil(() -> adapter(list, R.id.rv_list).getData().size() == 2);

        // the box narrows the list by ID number
        search(list, "19850505");
        waitUntil(() -> adapter(list, R.id.rv_list).getData().size() == 1);
        assertEquals("赵六", ((DetailListBo) adapter(list, R.id.rv_list).getData().get(0)).getCustomerName());
        // An empty search brings the full list back.
        search(list, "");
        waitUntil(() -> adapter(list, R.id.rv_list).getData().size() == 2);

        tap(list, R.id.rv_list, 0);
        PicturesActivity screen = follow(list, PicturesActivity.class);
        // The vehicle's details load asynchronously, so the test waits for the name to appear.
        waitUntil(() -> shows(screen.dataBinding.getRoot(), "王五"));
        assertTrue(shows(screen.dataBinding.getRoot(), "110101199001011234"));
        assertTrue(shows(screen.dataBinding.getRoot(), "雅迪"));
        assertEquals("保存并返回", text(screen, R.id.savereturn));
        assertEquals("下一辆", text(screen, R.id.next));

        // both photos are needed
        photograph(screen, screen.dataBinding.img1, front);
        click(screen, R.id.savereturn);
        assertEquals("请拍摄车辆正面和侧面照片", toast());
        // The refused save sends nothing to the server.
        assertNull(server.lastRequest("android/plateApplyDetail/updatePhotoPath"));
        // The same file serves as the second photo as well.
        photograph(screen, screen.dataBinding.img2, front);

        // saved, then the next waiting vehicle comes up
        click(screen, R.id.next);
        waitForToast("保存成功");
        assertEquals(4, row("plateApplyDetail", 1).getIntValue("state"));
        // The saved front path fetches back the uploaded PNG.
        assertArrayEquals(png(), get(SERVER + "file/fdfs/" + row("plateApplyDetail", 1).getString("frontPhotoPath")));
        waitUntil(() -> shows(screen.dataBinding.getRoot(), "赵六"));
        // The map is emptied for the next vehicle, so its boxes start without photos.
        assertTrue(!screen.photoPathMap.containsKey(R.id.img1));

        PicturesListActivity again = open(index, PicturesListActivity.class);
        // A fresh list no longer shows the vehicle that was saved.
        waitUntil(() -> adapter(again, R.id.rv_list).getData().size() == 1);
    }
}
