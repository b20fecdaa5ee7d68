/*
 * Tests DynamicUtil on its own: rows are built from hand-made TemplateWindow items on a real
 * TankInspectionApplyActivity, then filled through the utility's setters, its pickers and the row
 * views. check() walks the visible required rows in insertion order and toasts the first rule
 * broken, so each fix in the first test moves the refusal to the next row. The getters return what
 * the rows hold, and the pickers write formatted text and call the listeners. The photo test plays
 * the camera app and a located device to show when a shot is listed as-is and when it is re-saved
 * with a watermark first.
 */
package com.dorsara.wisemana.forms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson2.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TankInspectionApplyActivity;
import com.dorsara.wisemana.utils.DynamicUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of DynamicUtil that every form rests on: required rows, the values it collects, what its pickers write. */
public class DynamicUtilRulesTest extends FormsTestBase {

    /**
     * The resumed screen of the latest form() call. takePhoto reads the started intents from it
     * and delivers results to it, so form() must run first.
     */
    private TankInspectionApplyActivity host;

    /** A form of the rows, built on a screen of the app while the screen is created (as the screens build theirs). */
    private DynamicUtil form(TemplateWindow rows) {
        IndexActivity index = login("admin", "admin123");
        ActivityController<TankInspectionApplyActivity> controller = Robolectric.buildActivity(TankInspectionApplyActivity.class,
                new Intent(index, TankInspectionApplyActivity.class)).create();
        // The template is applied between create() and start(), as the app's screens build theirs
        // while being created.
        DynamicUtil form = DynamicUtil.setTemplateViewAndData(controller.get().content, rows);
        host = controller.start().resume().visible().get();
        return form;
    }

    private static void refused(DynamicUtil form, String message) {
        // check() returns false and toasts right away, so the toast can be read with no wait.
        assertFalse(form.check());
        assertEquals(message, toast());
    }

    private static void type(DynamicUtil form, String row, String text) {
        // An unknown row name gives null from the map, and this throws a NullPointerException.
        form.getEditTextMap().get(row).setText(text);
    }

    @Test
    public void requiredRowsAreCheckedInOrderAndTheirValuesCollected() {
        LinkedHashMap<String, JSONObject> media = new LinkedHashMap<>();
        // Option keys map to records; picking index 1 writes the key 汽油, as checked at the end.
        media.put("液化气", JSONObject.of("code", 1));
        media.put("汽油", JSONObject.of("code", 2));
        DynamicUtil d = form(new TemplateWindow()
                .addItem(Item.builder().name("签字").valueType(7).notice(true).build())
                .addItem(Item.builder().name("运输金额(元)").valueType(5).notice(true).build())
                .addItem(Item.builder().name("备注").valueType(10).notice(true).build())
                .addItem(Item.builder().name("介质").valueType(8).notice(true).textSelectMap(media).build())
                .addItem(Item.builder().name("装货日期").valueType(9).notice(true).build())
                .addItem(Item.builder().name("检查结果").valueType(11).notice(true).selectType(LabelsView.SelectType.SINGLE)
                        .options(Arrays.asList("正常", "异常")).build())
                .addItem(Item.builder().name("照片").valueType(6).notice(true).build())
                .addItem(Item.builder().name("异常描述").valueType(5).notice(true).visibility(View.GONE).build())
                .addItem(Item.builder().name("里程数").valueType(5).build()));

        refused(d, "签字未填写");
        d.setFile("签字", "s-001.png");
        refused(d, "运输金额(元)未填写");
        type(d, "运输金额(元)", "12元");
        // A number row refuses text that isn't a number: "12元" fails, and "12.5" passes.
        refused(d, "请填写正确的运输金额(元)数据");
        type(d, "运输金额(元)", "12.5");
        refused(d, "备注未填写");
        type(d, "备注", "夜间卸货");
        refused(d, "介质未填写");
        turn(d, "介质", 1);
        refused(d, "装货日期未填写");
        turn(d, "装货日期", 2024, 3, 7);
        refused(d, "检查结果未填写");
        ViewGroup labels = d.getItemView("检查结果").findViewById(R.id.labels);
        // The first label, 正常, is picked in a single-select row.
        labels.getChildAt(0).performClick();
        refused(d, "照片未填写");
        d.addSelectFile("照片", Collections.singletonList("f-001.jpg"));
        // an optional number row is checked only when it holds something
        type(d, "里程数", "十公里");
        refused(d, "请填写正确的里程数数据");
        type(d, "里程数", "");
        // the hidden required row is skipped until it is shown
        assertTrue(d.check());
        d.setDisplay("异常描述", true);
        refused(d, "异常描述未填写");

        assertEquals("12.5", d.getEditText("运输金额(元)"));
        assertEquals("汽油", d.getEditText("介质"));
        assertEquals("2024-03-07", d.getEditText("装货日期"));
        assertEquals(Collections.singletonList("正常"), d.getSelectText("检查结果"));
        assertEquals(Collections.singletonList("f-001.jpg"), d.getSelectFilePath("照片"));
        // a record's files, set on reopening it, replace the row's
        d.setSelectFile("照片", Collections.singletonList("f-002.jpg"));
        assertEquals(Collections.singletonList("f-002.jpg"), d.getSelectFilePath("照片"));
        // A row name that doesn't exist reads as an empty string, not null.
        assertEquals("", d.getEditText("没有这一行"));
        // "null" and "N/A" from a record leave the row as it is
        d.setEditText("备注", "null");
        d.setEditText("备注", "N/A");
        assertEquals("夜间卸货", d.getEditText("备注"));

        // after a save the form is emptied, so it is refused again from the top
        d.clear();
        assertEquals("", d.getEditText("介质"));
        assertTrue(d.getSelectText("检查结果").isEmpty());
        assertTrue(d.getSelectFilePath("照片").isEmpty());
        refused(d, "签字未填写");
    }

    @Test
    public void pickersWriteTheirRowsAndTellTheirListeners() {
        // Slots 0 to 2 capture what the time, date-time and 车辆 listeners receive.
        String[] told = new String[3];
        LinkedHashMap<String, JSONObject> cars = new LinkedHashMap<>();
        cars.put("浙B50001", JSONObject.of("id", 501));
        cars.put("浙B50002", JSONObject.of("id", 502));
        DynamicUtil d = form(new TemplateWindow()
                .addItem(Item.builder().name("检测日期").valueType(9).dateType(DynamicUtil.DateType.DATE).build())
                .addItem(Item.builder().name("开始时间").valueType(9).dateType(DynamicUtil.DateType.TIME)
                        .onDateSelectPickedListener((type, text) -> told[0] = text).build())
                .addItem(Item.builder().name("出发时间").valueType(9).dateType(DynamicUtil.DateType.DATETIME)
                        .onDateSelectPickedListener((type, text) -> told[1] = text).build())
                .addItem(Item.builder().name("介质").valueType(8).textSelectMap(cars).build())
                .addItem(Item.builder().name("车辆").valueType(8).textSelectMap(cars)
                        .onPickedListener((row, position, item, data) -> told[2] = item + "#" + data.getIntValue("id")).build()));

        turn(d, "检测日期", 2024, 3, 7);
        assertEquals("2024-03-07", d.getEditText("检测日期"));
        // the time row shows the hour as picked; its listener gets it padded
        turn(d, "开始时间", 9, 5, 0);
        // Worked case: 9, 5, 0 shows as 9:05:00 in the row, while the listener receives 09:05:00.
        assertEquals("9:05:00", d.getEditText("开始时间"));
        assertEquals("09:05:00", told[0]);
        // date and time: the seconds are dropped
        turn(d, "出发时间", 2024, 12, 1, 8, 30, 45);
        // Worked case: 45 seconds are dropped, so the row and the listener both get 2024-12-01
        // 08:30.
        assertEquals("2024-12-01 08:30", d.getEditText("出发时间"));
        assertEquals("2024-12-01 08:30", told[1]);
        // an option row writes the picked key, unless its listener takes the pick (with the key's record)
        turn(d, "介质", 1);
        assertEquals("浙B50002", d.getEditText("介质"));
        turn(d, "车辆", 0);
        assertEquals("浙B50001#501", told[2]);
        // Because 车辆 has an onPickedListener, the pick goes to the listener as key#id
        // (浙B50001#501) and the row's own text stays empty.
        assertEquals("", ((TextView) d.getItemView("车辆").findViewById(R.id.textselect)).getText().toString());
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void aPhotoTakenForARowIsMarkedWithTimeAndPlaceThenListed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the camera feature reported present, the plus tile launches the camera intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // shared storage as on a device: the public DCIM folder lies inside it
        Path storage = Files.createDirectories(RuntimeEnvironment.getApplication().getCacheDir().toPath().resolve("storage"));
        // External storage and its public directory both point at one cache folder, so DCIM
        // resolves inside it the way it does on a device.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        DynamicUtil d = form(new TemplateWindow().addItem(Item.builder().name("现场照片").valueType(6).notice(true)
                .selectFileType(DynamicUtil.SelectFileType.SHOOTIMAGE).build()));
        // The same list object is read again after each shot, so it must be the row's live list:
        // the wait on its size depends on that.
        List<String> listed = d.getSelectFilePath("现场照片");

        // no location permission: the photo is listed as the camera wrote it
        byte[] shot = jpeg();
        File plain = takePhoto(d, shot);
        assertEquals(Collections.singletonList(plain.getAbsolutePath()), listed);
        // Without location permission, the file is listed exactly as the camera wrote it, byte for
        // byte.
        assertTrue(Arrays.equals(shot, Files.readAllBytes(plain.toPath())));

        // with the device's place: listed once the fix came, re-saved by the watermark step (time and place)
        locate();
        File marked = takePhoto(d, shot);
        // With a fix available, the shot is listed only after the location step, and the form
        // toasts while it waits.
        waitUntil(() -> listed.size() == 2);
        assertEquals("正在获取定位信息", toast());
        assertEquals(Arrays.asList(plain.getAbsolutePath(), marked.getAbsolutePath()), listed);
        byte[] saved = Files.readAllBytes(marked.toPath());
        // The watermark rewrites the file, so the bytes differ, but the image keeps its 64 by 48
        // size.
        assertFalse(Arrays.equals(shot, saved));
        BufferedImage image = ImageIO.read(marked);
        assertEquals(64, image.getWidth());
        assertEquals(48, image.getHeight());
        assertTrue(d.check());
    }

    /** Taps the row's plus tile and plays the camera app: it writes the picture where the form asked, and returns OK. */
    private File takePhoto(DynamicUtil d, byte[] picture) throws Exception {
        BGASortableNinePhotoLayout photos = d.getItemView("现场照片").findViewById(R.id.photos);
        // The plus tile is the last child of the nine-photo layout.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the uri the camera writes through names the file the form made in the public DCIM folder
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The form must already have created the file that the EXTRA_OUTPUT uri names in DCIM,
        // which the exists check proves.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), out.getLastPathSegment());
        assertTrue(shot.exists());
        Files.write(shot.toPath(), picture);
        // The camera returns OK with no data intent, as it does when it writes to EXTRA_OUTPUT.
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return shot;
    }

    /** A small real JPEG, as a camera writes. */
    private static byte[] jpeg() throws Exception {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Builds a gradient so the JPEG carries real content. Red is x*4 (at most 252) and green
        // is y*5 (at most 235), so neither spills into the next channel; at x=10, y=2 the pixel is
        // 40<<16 | 10<<8 | 90.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (x * 4) << 16 | (y * 5) << 8 | 90);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}
