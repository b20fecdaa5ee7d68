/*
 * Drives the 我的待办 screens end to end. Each test logs in as admin against the stub server, opens
 * the job list or a job's detail screen, and acts through the real views and dialogs. It then
 * checks both what the screens show and the rows the stub server stored. The private helpers at
 * the end share one path: openMyJobs opens the list, openJob follows a titled entry to its detail
 * screen, check answers the departure checklist, and steps, reopen, jobsOf and control read the
 * outcome back.
 */
package com.dorsara.wisemana.approvals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.service.GpsIngestService;
import com.dorsara.wisemana.service.WeatherQueryService;
import com.dorsara.wisemana.ui.activity.ApproveDetailActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.MyJobListActivity;
import com.dorsara.wisemana.ui.activity.TemplateApproveDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的待办 and the approval flow, from login and the home grid's 我的待办 tile. */
public class ApprovalsTest extends AppTestBase {

    @Test
    public void listsMyJobsByStateWithTheirTypesAndThePendingCount() {
        MyJobListActivity list = openMyJobs().get();
        // The list loads in the background, so its size is awaited before any order or value is
        // read.
        waitUntil(() -> titles(list).size() == 3);
        assertEquals(Arrays.asList("张师傅发起的关联派单", "管理员发起的关联派单", "张师傅发起的车辆新增申请"), titles(list));
        // Rows are read by position, so these checks rely on the order just asserted.
        assertEquals("浙A67890", value(list.adapter.getData().get(0), "车牌号"));
        assertEquals("解放J6P", value(list.adapter.getData().get(2), "品牌"));
        assertEquals("待办", value(list.adapter.getData().get(2), "状态"));
        // The first tab's badge counts the pending jobs, here the same three.
        assertEquals(3, list.tabSegment.getTab(0).getSignCount());

        // Each tab loads its own jobs anew, hence a fresh wait on the size.
        list.tabSegment.selectTab(1);
        waitUntil(() -> titles(list).size() == 1);
        assertEquals("已办", value(list.adapter.getData().get(0), "状态"));
        assertEquals("东风天龙", value(list.adapter.getData().get(0), "品牌"));

        list.tabSegment.selectTab(2);
        waitUntil(() -> titles(list).size() == 4);
    }

    @Test
    public void approvingHandsTheJobOnAndTakesItOffThePendingList() {
        // The controller is kept, not just the activity, so the list can be paused and resumed
        // after the approval.
        ActivityController<MyJobListActivity> controller = openMyJobs();
        TemplateApproveDetailActivity job = openJob(controller.get(), "张师傅发起的车辆新增申请");
        waitUntil(() -> holds(job.content, "解放J6P"));
        assertEquals(Arrays.asList("审批通过", "审批中", "审批中"), steps(job));
        assertEquals("同意", job.button2.getText().toString());

        // The tap only opens a confirmation dialog; its 确定 goes on with the approval.
        click(job, R.id.button2);
        confirm("确定");
        waitForToast("处理成功");
        assertTrue(job.isFinishing());
        // Approver entry 602 moves to state 1, and job 601 is reopened from its stored row so the
        // steps reflect the updated data.
        assertEquals(1, row("approveUser", 602).getIntValue("state"));
        assertEquals(Arrays.asList("审批通过", "审批通过", "审批中"), steps(reopen(controller.get())));
        assertEquals(1, row("job", 601).getIntValue("state"));
        // Approval creates the next stage: a stage-2 job for application 601, given to user 3 and
        // still pending at state 0.
        JSONObject next = jobsOf(601, 2).get(0);
        assertEquals(3, next.getIntValue("userId"));
        assertEquals(0, next.getIntValue("state"));

        // Returning to the list is played as a pause and resume; afterwards the approved job is
        // gone and the badge drops from 3 to 2.
        controller.pause().resume();
        waitUntil(() -> titles(controller.get()).equals(Arrays.asList("张师傅发起的关联派单", "管理员发起的关联派单")));
        assertEquals(2, controller.get().tabSegment.getTab(0).getSignCount());
    }

    @Test
    public void refusingNeedsAReasonAndReturnsTheRecord() {
        MyJobListActivity list = openMyJobs().get();
        TemplateApproveDetailActivity job = openJob(list, "张师傅发起的车辆新增申请");
        waitUntil(() -> holds(job.content, "解放J6P"));

        // Confirming the refusal with an empty reason only toasts 请输入内容; the lastRequest check
        // proves no approve call reached the stub server.
        click(job, R.id.button1);
        confirm("确定");
        assertEquals("请输入内容", toast());
        assertNull(server.lastRequest("job/approve"));

        // The reason goes into the first EditText of the dialog still on screen, which is then
        // confirmed again.
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0).setText("行驶证照片不清晰");
        confirm("确定");
        waitForToast("处理成功");
        // Refusal sets entry 602 to state 2, marks the middle step 审批拒绝, stores status 3 and the
        // reason on the application, and creates no stage-2 job.
        assertEquals(2, row("approveUser", 602).getIntValue("state"));
        assertEquals(Arrays.asList("审批通过", "审批拒绝", "审批中"), steps(reopen(list)));
        JSONObject record = row("carApply", 601);
        assertEquals(3, record.getIntValue("status"));
        assertEquals("行驶证照片不清晰", record.getString("rejectReason"));
        assertTrue(jobsOf(601, 2).isEmpty());
    }

    @Test
    public void aMessageOpensItsJobAndAFinishedRecordOpensReadOnly() {
        IndexActivity index = login("admin", "admin123");
        // as MessageFragment does for a job message (businessType 1): the job from job/querySingle
        JSONObject message = row("message", 601);
        // The message's businessId is the job id, and the job's stored row is passed whole as the
        // job extra.
        Intent intent = new Intent(index, TemplateApproveDetailActivity.class)
                .putExtra("job", row("job", message.getIntValue("businessId")).toJSONString());
        TemplateApproveDetailActivity job = open(intent, TemplateApproveDetailActivity.class);
        waitUntil(() -> holds(job.content, "解放J6P"));
        assertEquals(View.VISIBLE, job.button1.getVisibility());
        assertEquals(View.VISIBLE, job.button2.getVisibility());

        // a finished record (businessType 2): a job of id 0, state 1, built from the message
        JSONObject done = JSONObject.of("id", 0, "businessId", 600, "type", 4, "stage", 99, "state", 1);
        TemplateApproveDetailActivity record = open(new Intent(index, TemplateApproveDetailActivity.class).putExtra("job", done.toJSONString()),
                TemplateApproveDetailActivity.class);
        waitUntil(() -> holds(record.content, "东风天龙"));
        // With state 1 the record opens read-only, without either button.
        assertEquals(View.GONE, record.button1.getVisibility());
        assertEquals(View.GONE, record.button2.getVisibility());
    }

    @Test
    public void approvingADepartureGoesAheadWithoutLocationAndStartsTheTripReporting() {
        MyJobListActivity list = openMyJobs().get();
        // 张师傅 drives departure 603: without location the approval still goes, and his device is told to report
        TemplateApproveDetailActivity other = openJob(list, "张师傅发起的关联派单");
        waitUntil(() -> holds(other.content, "浙A67890"));
        check(other);
        click(other, R.id.button2);
        // The first 确定 confirms the approval; the second dialog, the location request, is
        // declined.
        confirm("确定");
        confirm("取消");
        waitForToast("处理成功");
        // The stub server stores one message per control sent to the driver. They are sorted
        // because their order is not fixed, and each reads as messageType, control, userId and
        // departApplyId.
        waitUntil(() -> server.table("gpsMessage").size() == 2);
        List<String> sent = new ArrayList<>();
        for (JSONObject m : server.table("gpsMessage")) sent.add(control(m));
        sent.sort(null);
        assertEquals(Arrays.asList("gps_control restart 2 603", "weather_control start 2 603"), sent);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // the user drives departure 601 himself: with location granted from the 权限申请 dialog his own reporting starts
        TemplateApproveDetailActivity own = openJob(list, "管理员发起的关联派单");
        waitUntil(() -> holds(own.content, "浙A12345"));
        check(own);
        click(own, R.id.button2);
        confirm("确定");
        // Here the second dialog is accepted, and grantAsked grants the permission the screen
        // asked for.
        confirm("确定");
        grantAsked(own);
        waitForToast("处理成功");
        // Services start after the reply, so the first is awaited; GpsIngestService comes first
        // with departure id 601, then WeatherQueryService.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent gpsStart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GpsIngestService.class.getName(), gpsStart.getComponent().getClassName());
        assertEquals(601, gpsStart.getIntExtra(GpsIngestService.EXTRA_DEPART_APPLY_ID, 0));
        assertEquals(WeatherQueryService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void faultsFoundAtTheDepartureCheckAreRaisedAsDangers() {
        TemplateApproveDetailActivity job = openJob(openMyJobs().get(), "张师傅发起的关联派单");
        waitUntil(() -> holds(job.content, "浙A67890"));
        // Two items are marked 异常, and each then needs its own 异常信息 text.
        check(job, "轮胎", "制动系统");
        click(job, R.id.button2);
        // Approving while those texts are empty stops at a toast naming the first missing one, and
        // nothing reaches job/approve.
        assertEquals("轮胎异常信息未填写", toast());
        assertNull(server.lastRequest("job/approve"));

        fill(job, "轮胎异常信息", "右前轮胎鼓包");
        fill(job, "制动系统异常信息", "驻车制动无力");
        click(job, R.id.button2);
        confirm("确定");
        confirm("取消");
        // The stub store starts with two dangers, so the new ones are rows 2 and 3. They arrive in
        // no fixed order and are sorted. Each dangerItems joins item and text with a full-width
        // colon.
        waitUntil(() -> server.table("danger").size() == 4);
        List<String> raised = new ArrayList<>();
        for (JSONObject d : server.table("danger").subList(2, 4)) {
            assertEquals("浙A67890 2 13800000001", d.getString("carNumber") + " " + d.getString("carId") + " " + d.getString("driverPhoneNumber"));
            raised.add(d.getString("dangerItems"));
        }
        raised.sort(null);
        assertEquals(Arrays.asList("制动系统：驻车制动无力", "轮胎：右前轮胎鼓包"), raised);
        // approved, and the driver's device told to report the trip
        assertEquals(1, row("job", 605).getIntValue("state"));
        waitUntil(() -> server.table("gpsMessage").size() == 2);
    }

    /** A fault that the server doesn't take as a danger is said to be lost, though the approval goes through. */
    @Test
    public void aFaultThatCantBeRaisedIsSaidToHaveFailed() {
        TemplateApproveDetailActivity job = openJob(openMyJobs().get(), "张师傅发起的关联派单");
        waitUntil(() -> holds(job.content, "浙A67890"));
        // For this test only, danger/createDanger answers with text that is no JSON object, so the
        // app's request fails.
        answer("danger/createDanger", UNREADABLE);
        check(job, "轮胎");
        fill(job, "轮胎异常信息", "右前轮胎鼓包");
        click(job, R.id.button2);
        confirm("确定");
        confirm("取消");
        // showedToast searches every toast shown, since a later 处理成功 may replace the latest one.
        waitUntil(() -> ShadowToast.showedToast("隐患提交失败"));
        waitUntil(() -> row("job", 605).getIntValue("state") == 1);
    }

    @Test
    public void theApprovalDetailScreenShowsItsFormStepsAndAttachment() {
        // nothing in the app opens ApproveDetailActivity: started directly, as the host would
        ApproveDetailActivity detail = Robolectric.buildActivity(ApproveDetailActivity.class).setup().get();
        assertEquals("审批详情", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertTrue(holds(detail.findViewById(R.id.content), "赵小明"));
        assertEquals(Arrays.asList("发起申请", "部门经理", "总经理"), Arrays.asList(detail.lcadapter.getData().get(0).getApproveName(),
                detail.lcadapter.getData().get(1).getApproveName(), detail.lcadapter.getData().get(2).getApproveName()));
        View photo = detail.findViewById(R.id.img);
        // Tapping the attachment shows the R.id.img view, and tapping that view hides it again.
        detail.dynamicUtil.getImageView("上传用印文件(附件)").performClick();
        assertEquals(View.VISIBLE, photo.getVisibility());
        photo.performClick();
        assertEquals(View.GONE, photo.getVisibility());
    }

    /**
     * Returns the controller so callers can drive the list's lifecycle.
     */
    private static ActivityController<MyJobListActivity> openMyJobs() {
        IndexActivity index = login("admin", "admin123");
        // the home grid's 我的待办 tile: a plain intent
        return Robolectric.buildActivity(MyJobListActivity.class, new Intent(index, MyJobListActivity.class)).setup();
    }

    /**
     * Taps the entry through the adapter's click listener at the title's position; follow fails if
     * any other screen starts.
     */
    private static TemplateApproveDetailActivity openJob(MyJobListActivity list, String title) {
        waitUntil(() -> titles(list).contains(title));
        list.adapter.getOnItemClickListener().onItemClick(list.adapter, list.detailList, titles(list).indexOf(title));
        return follow(list, TemplateApproveDetailActivity.class);
    }

    /** Answers the departure check: the named items 异常, the others 正常. */
    private static void check(TemplateApproveDetailActivity job, String... faulty) {
        for (String item : new String[]{"轮胎", "安全装置", "车身情况", "动力部分", "信号附件", "转向系统", "制动系统", "漏油、漏电、漏气、漏水"}) {
            label(job.dynamicUtil, item, Arrays.asList(faulty).contains(item) ? "异常" : "正常");
        }
    }

    /** The states that the record's approval steps read in the list, once it has come. */
    private static List<String> steps(TemplateApproveDetailActivity job) {
        // lcadapter stays null until the steps load; the three rows are then laid out and read for
        // their approve_state text.
        waitUntil(() -> job.lcadapter != null && job.lcadapter.getData().size() == 3);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < 3; i++) states.add(text(row(job.rvList, i), R.id.approve_state));
        return states;
    }

    /** Job 601 opened again, as its message opens it. */
    private static TemplateApproveDetailActivity reopen(Activity from) {
        // Reads job 601 afresh from the stub store, so the screen shows whatever state the last
        // action stored.
        return open(new Intent(from, TemplateApproveDetailActivity.class).putExtra("job", row("job", 601).toJSONString()),
                TemplateApproveDetailActivity.class);
    }

    /** The 车辆新增申请 record's jobs at a stage. */
    private static List<JSONObject> jobsOf(int carApply, int stage) {
        // rows compares values as strings, so int arguments match stored numbers; jobsOf(601, 2)
        // keeps type-4 jobs with businessId 601 at stage 2.
        return rows("job", "type", 4, "businessId", carApply, "stage", stage);
    }

    /**
     * For example, gps_control, restart, 2 and 603 become gps_control restart 2 603.
     */
    private static String control(JSONObject message) {
        return String.join(" ", message.getString("messageType"), message.getString("control"),
                message.getString("userId"), message.getString("departApplyId"));
    }

}
