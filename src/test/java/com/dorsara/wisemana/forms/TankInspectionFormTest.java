/*
 * Fills the tank inspection screen's DynamicUtil form as a user would: a picked car brings in its
 * vehicle type and last inspection date, a picked driver is added, and a tap on the location row
 * fills it from the shadowed geocoder. The submit is refused while the required date is empty and
 * again while it falls before the last inspection, and no insert is sent. With a valid date, the
 * test checks the stored record and the TemplateWindow handed to the detail screen as JSON.
 */
package com.dorsara.wisemana.forms;

import android.content.Intent;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TankInspectionApplyActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;
import com.dorsara.wisemana.utils.DynamicUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 罐体年度检测: a form filled through DynamicUtil's rows, refused while a required date is empty, then submitted and read back. */
public class TankInspectionFormTest extends FormsTestBase {

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void formIsRefusedWithoutTheDateThenSubmittedAndReadBack() {
        IndexActivity index = login("admin", "admin123");
        TankInspectionApplyActivity form = open(index, TankInspectionApplyActivity.class);
        DynamicUtil d = form.dynamicUtil;

        // picked car: its type and the date of its last finished inspection come with it
        pick(form, "车牌号", "浙B50001");
        assertEquals("罐式货车", d.getEditText("车辆类型"));
        // The vehicle type arrives with the pick, while the last inspection date is fetched
        // afterwards, hence the wait.
        waitUntil(() -> "2021-10-10".equals(d.getEditText("上次罐体检测日期")));
        pick(form, "驾驶员姓名", "张师傅");

        // location: the device's fix, named by the geocoder
        locate();
        d.getItemView("地点").findViewById(R.id.value_text).performClick();
        // The place text joins the geocoder address's province, city, district, street and feature
        // name with no separators.
        waitUntil(() -> "浙江省杭州市西湖区文三路特检站".equals(d.getEditText("地点")));

        // the required date still empty: refused, nothing sent
        click(form, R.id.button2);
        assertEquals("本次罐体检测日期未填写", toast());
        assertNull(server.lastRequest("tankInspectionApply/insert"));

        // a date before the last inspection is refused too
        turn(d, "本次罐体检测日期", 2020, 1, 1);
        click(form, R.id.button2);
        assertEquals("本次罐体检测日期不能小于上次罐体检测日期", toast());

        turn(d, "本次罐体检测日期", 2025, 6, 18);
        assertEquals("2025-06-18", d.getEditText("本次罐体检测日期"));
        click(form, R.id.button2);
        waitForToast("提交成功");

        // stored and sent for approval; the screen closes on the record read back from the server
        JSONObject rec = last("tankInspectionApply");
        assertEquals("浙B50001", rec.getString("carNumber"));
        // The picked driver is stored by user id, 2 for 张师傅 in the fixture.
        assertEquals(2, rec.getIntValue("driverUserId"));
        assertEquals("浙江省杭州市西湖区文三路特检站", rec.getString("address"));
        assertEquals(1, rec.getIntValue("status"));
        Intent detail = started(form, TemplateDetailActivity.class);
        assertTrue(form.isFinishing());
        TemplateWindow shown = JSONObject.parseObject(detail.getStringExtra("data"), TemplateWindow.class);
        // The detail screen labels rows differently from the form (本次罐检日期 against 本次罐体检测日期), so
        // its values are read by the detail labels.
        assertEquals("2025-06-18", value(shown, "本次罐检日期"));
        assertEquals("2021-10-10", value(shown, "上次罐检日期"));
        assertEquals("管理员", value(shown, "发起人姓名"));
        assertEquals("办理中", value(shown, "状态"));
    }
}
