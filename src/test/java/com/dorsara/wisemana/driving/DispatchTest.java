/*
 * Walks one transport task from the dispatcher's form to the driver's departure that links to it.
 * The admin fills TaskSendActivity, and its submit writes one departApplyWaybill row. The driver
 * then opens the departure form, picks that task in DispatchListSelectActivity, and the returned
 * choice prefills the form. The form is then submitted as a departApply row that carries the
 * waybill's id.
 */
package com.dorsara.wisemana.driving;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.DepartApplyActivity;
import com.dorsara.wisemana.ui.activity.DispatchListSelectActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TaskSendActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 运输任务派单 and 关联派单: a dispatcher sends a transport task, the driver links a departure to it. */
public class DispatchTest extends DrivingTestBase {

    @Test
    public void aSentTaskIsLinkedToTheDriversDeparture() {
        IndexActivity hub = login("admin", "admin123");
        TaskSendActivity send = open(hub, TaskSendActivity.class);
        // Picking the plate makes the form look up the car's trailer, so the test waits for the
        // 关联车尾 field to be filled.
        pick(send, "车牌号", "浙A70001");
        // the car pulls a trailer: its plate and rated load come from the server
        waitUntil(() -> "浙A7003挂".equals(send.dynamicUtil.getEditText("关联车尾")));
        assertEquals(View.VISIBLE, send.dynamicUtil.getItemView("关联车尾").getVisibility());
        pick(send, "驾驶员姓名", "张师傅");
        pick(send, "押运员姓名", "李押运");
        fill(send, "装货点", "杭州石化");
        fill(send, "卸货点", "宁波北仑");
        fill(send, "运输介质", "液化石油气");
        fill(send, "本次运单任务的里程数（公里）", "160");
        // to 查看数据 and back: the form's submit is then button2, with its word
        send.tabSegment.selectTab(1);
        send.tabSegment.selectTab(0);
        // Checks that button2 reads 提交 again after switching tabs, before pressing it.
        assertEquals("提交", text(send, R.id.button2));
        click(send, R.id.button2);
        // A successful submit closes the form and opens the detail screen.
        waitUntil(send::isFinishing);
        started(send, TemplateDetailActivity.class);
        List<JSONObject> sent = server.table("departApplyWaybill");
        // Exactly one waybill is written. Its ids come from the picks: car 701, driver 2, escort
        // 3.
        assertEquals(1, sent.size());
        JSONObject task = sent.get(0);
        assertEquals("管理员", task.getString("realName"));
        assertEquals(701, task.getIntValue("carId"));
        assertEquals(2, task.getIntValue("driverUserId"));
        assertEquals(3, task.getIntValue("escortUserId"));
        assertEquals("杭州石化", task.getString("loadPoint"));

        IndexActivity driverHub = login("driver", "driver123");
        DepartApplyActivity depart = open(driverHub, DepartApplyActivity.class);
        // jump returns the request intent that opened the selector. back uses it to hand the
        // chosen row back to the departure form.
        Intent request = jump(depart, "关联派单", null);
        DispatchListSelectActivity select = follow(depart, DispatchListSelectActivity.class);
        tapRow(select.detailList, "管理员发起的运输任务派单");
        back(depart, request, select);
        // the dispatch fills the departure form
        assertTrue(depart.dynamicUtil.getEditText("关联派单").endsWith("管理员发起的浙A70001车辆运输任务派单"));
        assertEquals("浙A70001", depart.dynamicUtil.getEditText("车牌号"));
        assertEquals("张师傅", depart.dynamicUtil.getEditText("驾驶员姓名"));
        assertEquals("宁波北仑", depart.dynamicUtil.getEditText("卸货点"));
        // The mileage typed as "160" comes back as "160.0", because it goes through a number on
        // the way.
        assertEquals("160.0", depart.dynamicUtil.getEditText("本次运单任务的里程数（公里）"));
        // The rated load is not part of the dispatch and comes from a separate lookup, so the test
        // waits for it.
        waitUntil(() -> "32".equals(depart.dynamicUtil.getEditText("核定载质量")));
        // The departure time is set directly instead of through a picker.
        depart.dynamicUtil.setEditText("发车时间", "2024-05-07 08:00");
        click(depart, R.id.button2);
        waitUntil(depart::isFinishing);
        started(depart, TemplateDetailActivity.class);
        JSONObject linked = last("departApply");
        // The departure is linked by departApplyWaybillId and saved with status 1. The car and
        // escort are the dispatch's, and the name is the driver's.
        assertEquals(task.getIntValue("id"), linked.getIntValue("departApplyWaybillId"));
        assertEquals(1, linked.getIntValue("status"));
        assertEquals(701, linked.getIntValue("carId"));
        assertEquals(3, linked.getIntValue("escortUserId"));
        assertEquals("张师傅", linked.getString("realName"));
    }
}
