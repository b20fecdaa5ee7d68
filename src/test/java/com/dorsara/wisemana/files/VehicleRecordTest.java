/*
 * Tests VehicleActivity's data-bound vehicle form against the fixture server. Records are fetched
 * through the app's own PlateApplyDetailHttpService, passed in as the "data" extra, edited through
 * the real views and bound data, and fetched again by frame number after saving to check what the
 * server stored. The local open waits until the form is fully bound before returning. choose keeps
 * reopening a bottom sheet until the server-supplied label appears. The tests cover an edit, a new
 * record with photos and a factory date, the frame-number rules, and taking plates until none are
 * left.
 */
package com.dorsara.wisemana.files;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.PlateApplyDetail;
import com.dorsara.wisemana.httpService.PlateApplyDetailHttpService;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.VehicleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A vehicle record on its data-bound form: shown, edited (or added new), saved and read back. */
public class VehicleRecordTest extends FilesTestBase {
    /**
     * Frame number of the fixture record that the edit, validation and plate tests start from. It
     * is 15 digits, so it passes the length rule and is reported as already used.
     */
    private static final String FRAME = "123456789012345";

    /** The record as the server holds it now, read through the app's service. */
    private static PlateApplyDetail fetch(String frame) throws IOException {
        // Runs the query synchronously for page 1, 20 rows, filtered by frame number, and takes
        // the first row. An empty result throws instead of returning null.
        return RequestBase.create(PlateApplyDetailHttpService.class).queryApplyCheckDetailList(1, 20, frame).execute().body().get(0);
    }

    /** Nothing opens this screen: it starts with the record it edits, as its host would pass it. */
    private static VehicleActivity open(IndexActivity index, PlateApplyDetail record) {
        // A null record (the new-vehicle case) puts the form in add mode, titled 新增车辆.
        VehicleActivity form = open(new Intent(index, VehicleActivity.class).putExtra("data", record), VehicleActivity.class);
        // Waits for both the parameter-list request and the binding's data. Idling the main looper
        // then runs the posted view updates, so the text fields show the bound values.
        waitUntil(() -> server.lastRequest("android/plateApplyDetail/queryParamList") != null && form.dataBinding.getData() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** Picks the label on the bottom sheet the row opened. */
    private static void choose(VehicleActivity form, int rowId, String label) {
        // A one-element array lets the lambda hand the found view out, since a captured local
        // can't be assigned.
        View[] offered = new View[1];
        // the choices come from the server: ask again until they are there
        waitUntil(() -> {
            click(form, rowId);
            Dialog sheet = ShadowDialog.getLatestDialog();
            offered[0] = find(sheet.getWindow().getDecorView(), label);
            // Dismissing a sheet that lacks the label makes the next click open a fresh one with
            // whatever has loaded since, instead of stacking sheets.
            if (offered[0] == null) sheet.dismiss();
            return offered[0] != null;
        });
        View item = offered[0];
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        // Runs the pick's posted work, such as text updates and follow-up requests, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEditedRecordIsSavedAndReadBack() throws IOException {
        IndexActivity index = login("admin", "admin123");
        VehicleActivity form = open(index, fetch(FRAME));
        assertEquals("编辑车辆", text(form, R.id.title));
        // The right-hand title button is visible because the form was opened with an existing
        // record.
        assertEquals(View.VISIBLE, form.findViewById(R.id.right).getVisibility());
        assertEquals("新车申请", text(form, R.id.leixing));
        assertEquals("雅迪", text(form, R.id.pingpai));
        assertEquals("DE2", text(form, R.id.xinghao));

        // typed text goes into the record; a new brand clears the model, a model fills its data
        EditText motor = (EditText) find(form.dataBinding.getRoot(), "MT20240001");
        motor.setText("MT20249999");
        // Two-way binding puts typed text into the record at once, with no save needed.
        assertEquals("MT20249999", form.dataBinding.getData().getMotorNumber());
        choose(form, R.id.pingpai, "爱玛");
        assertEquals("爱玛", text(form, R.id.pingpai));
        // A new brand clears the model picked before it, because the old model may not belong to
        // the new brand.
        assertEquals("", text(form, R.id.xinghao));
        // Waits until the new brand's model list has been requested, so the next sheet offers that
        // brand's models.
        waitUntil(() -> server.lastRequest("android/carlist/queryModelListByBrand") != null);
        choose(form, R.id.xinghao, "A500");
        // Picking a model fills dependent fields from the server: the maker name and the
        // certificate number both appear in the bound view.
        waitUntil(() -> find(form.dataBinding.getRoot(), "爱玛科技") != null);
        assertNotNull(find(form.dataBinding.getRoot(), "CCC2023003"));

        click(form, R.id.submit);
        waitForToast("保存成功");
        // A successful save finishes the screen.
        assertTrue(form.isFinishing());

        PlateApplyDetail saved = fetch(FRAME);
        assertEquals("MT20249999", saved.getMotorNumber());
        assertEquals("爱玛", saved.getBrand());
        assertEquals("A500", saved.getModel());
        // The area was never touched, yet it must survive the save unchanged.
        assertEquals("城区", saved.getArea());
        VehicleActivity again = open(index, saved);
        assertNotNull(find(again.dataBinding.getRoot(), "MT20249999"));
        assertEquals("A500", text(again, R.id.xinghao));
    }

    @Test
    public void aNewVehicleWithItsFactoryDateIsSaved() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "vehicle.png");
        Files.write(photo.toPath(), png());
        // The album holds this one photo, so each of the three photo boxes below gets the same
        // file.
        BGAPhotoPickerActivity.setAlbumPhotos(Collections.singletonList(photo.getAbsolutePath()));
        IndexActivity index = login("admin", "admin123");
        // The cast selects this class's open(IndexActivity, PlateApplyDetail) overload for a null
        // record.
        VehicleActivity form = open(index, (PlateApplyDetail) null);
        assertEquals("新增车辆", text(form, R.id.title));
        choose(form, R.id.leixing, "新车申请");
        choose(form, R.id.pingpai, "雅迪");
        choose(form, R.id.xinghao, "DE3");
        choose(form, R.id.vehicleStatus, "正常");
        choose(form, R.id.buyUsage, "通勤");
        choose(form, R.id.insuranceType, "综合险");
        for (EditText box : views(form.dataBinding.getRoot(), EditText.class)) {
            // Rows are found by hint text. String.valueOf turns a missing hint into "null", so
            // equals never throws.
            String hint = String.valueOf(box.getHint());
            if (hint.equals("请输入电机号")) box.setText("MT20245555");
            if (hint.equals("请输入15位车架号")) box.setText("555555555555555");
            if (hint.equals("请输入或扫码")) box.setText("HG2024555");
        }
        for (int box : new int[]{R.id.cartPath, R.id.certifiedPath, R.id.cartNumberPath}) {
            click(form, box);
            Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
            BGAPhotoPickerActivity picker = open(request, BGAPhotoPickerActivity.class);
            shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // Each box's picked photo is stored in photoPathMap under that box's view id. The wait
            // makes sure all three are filled before the submit.
            waitUntil(() -> form.photoPathMap.containsKey(box));
        }
        click(form, R.id.submit);
        // Everything but the factory date is filled, so the submit is refused, with the toast
        // shown without waiting.
        assertEquals("请将数据填写完整", toast());

        // 出厂日期 opens the date wheels and shows the date picked
        click(form, R.id.productTimeFormatted);
        // The date dialog's wheels are taken in view order: year, month, day.
        List<NumberPicker> wheels = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(2023);
        wheels.get(1).setValue(5);
        wheels.get(2).setValue(8);
        confirm();
        // The picked date is shown zero-padded: 2023, 5, 8 becomes 2023-05-08, and that is the
        // text stored on the server.
        assertEquals("2023-05-08", text(form, R.id.productTimeFormatted));
        click(form, R.id.submit);
        waitForToast("保存成功");
        PlateApplyDetail saved = fetch("555555555555555");
        assertEquals("2023-05-08", saved.getProductTimeFormatted());
        assertEquals("DE3", saved.getModel());
    }

    @Test
    public void theFrameNumberMustBeFifteenDigitsAndUnused() throws IOException {
        IndexActivity index = login("admin", "admin123");
        VehicleActivity form = open(index, fetch(FRAME));
        // The check button asks the server about the current frame. FRAME belongs to an existing
        // record, so it is reported as used even on that record's own form.
        click(form, R.id.jiance);
        waitForToast("该车架号已被使用");

        EditText frame = (EditText) find(form.dataBinding.getRoot(), FRAME);
        // Fourteen digits are refused locally, by both the check and the submit, and no update
        // request is ever sent.
        frame.setText("12345678901234");
        click(form, R.id.jiance);
        assertEquals("车架号需为15位数字", toast());
        click(form, R.id.submit);
        assertEquals("车架号需为15位数字", toast());
        assertEquals(null, server.lastRequest("android/plateApplyDetail/update"));

        // A 15-digit number that no fixture record holds is reported as available.
        frame.setText("999999999999999");
        click(form, R.id.jiance);
        waitForToast("该车架号可用");
    }

    @Test
    public void obtainTakesTheNextFreePlateUntilNoneIsLeft() throws IOException {
        IndexActivity index = login("admin", "admin123");
        VehicleActivity form = open(index, fetch(FRAME));
        click(form, R.id.obtain);
        // Each obtain writes the server's next free plate into the bound record. The fixture
        // offers two, so the third click fails and leaves 京A00002 in place.
        waitUntil(() -> "京A00001".equals(form.dataBinding.getData().getPlateNumber()));
        assertNotNull(find(form.dataBinding.getRoot(), "京A00001"));
        click(form, R.id.obtain);
        waitUntil(() -> "京A00002".equals(form.dataBinding.getData().getPlateNumber()));
        click(form, R.id.obtain);
        waitForToast("获取不到牌照");
        assertEquals("京A00002", form.dataBinding.getData().getPlateNumber());
    }
}
