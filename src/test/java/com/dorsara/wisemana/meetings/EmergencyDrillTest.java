/*
 * Builds a desktop drill from the meeting menu for one picked department, whose headcount the form
 * fills in as 2. It then checks that the drill is refused without a place and stored with deptIds
 * "2", that the driver signs in to it, and that the admin ends it with the evaluation.
 * drillForTransportTeam1 fills everything except the place; the second test switches the
 * department type to 全部 afterwards and expects empty deptIds. Logging in again switches between
 * the driver who signs and the admin who ends the drill.
 */
package com.dorsara.wisemana.meetings;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.office.OfficeTestBase;
import com.dorsara.wisemana.ui.activity.ConferenceInitiationActivity;
import com.dorsara.wisemana.ui.activity.EmergencyDrillActivity;
import com.dorsara.wisemana.ui.activity.EmergencyDrillDetailActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.MeetingActivity;

import org.junit.Test;

import java.util.Calendar;

import static com.dorsara.wisemana.meetings.SafetyMeetingTest.meetingFromList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 发起会议 → 应急演练会议, a desktop drill for the team picked: it reaches that team's people (the ids
 * the picker returned), one of them signs it, and its applicant ends it with the evaluation.
 */
public class EmergencyDrillTest extends OfficeTestBase {

    @Test
    public void drillForAPickedTeamIsSignedAndEvaluated() {
        EmergencyDrillActivity a = drillForTransportTeam1();
        // The place is the only field left empty; the refusal sends no insert.
        assertEquals("演练地址未填写", press(a, R.id.button2));
        assertNull(server.lastRequest("emergencyDrill/insert"));

        fill(a, "演练地址", "宁波港危化品码头");
        click(a, R.id.button2);
        waitForToast("提交成功");
        JSONObject drill = last("emergencyDrill");
        assertEquals("2", drill.getString("deptIds"));
        // userNum matches the headcount the form showed for the picked department.
        assertEquals(2, drill.getIntValue("userNum"));

        IndexActivity driver = relogin("driver", "driver123");
        MeetingActivity m = meetingFromList(driver, "危化品泄漏应急预案");
        waitUntil(() -> "签到".equals(m.button2.getText().toString()));
        attach(m, "拍照");
        // A signature slot is added by clicking the 新增签名 button found among the content's buttons,
        // before sign fills it.
        for (android.widget.Button b : views(m.content, android.widget.Button.class)) if ("新增签名".contentEquals(b.getText())) b.performClick();
        sign(m, "签名1");
        click(m, R.id.button2);
        waitForToast("签到成功");
        // Signing in sets state 1 on that user's emergencyDrillUser row.
        assertEquals(1, rows("emergencyDrillUser", "emergencyDrillId", drill.get("id"), "userId", 2).get(0).getIntValue("state"));

        // the applicant ends it: the evaluation asks for every choice, and for the text of an "其他"
        IndexActivity admin = relogin("admin", "admin123");
        MeetingActivity end = meetingFromList(admin, "危化品泄漏应急预案");
        waitUntil(() -> "结束会议".equals(end.button1.getText().toString()));
        click(end, R.id.button1);
        EmergencyDrillDetailActivity d = follow(end, EmergencyDrillDetailActivity.class);
        album(d.content, file("演练照片"));
        // Every radio group except rydwzz gets its first option, so the one left unchosen triggers
        // 请选择所有选项.
        for (RadioGroup g : views(d.findViewById(R.id.content).getRootView(), RadioGroup.class)) {
            if (g.getId() != R.id.rydwzz) ((RadioButton) g.getChildAt(0)).setChecked(true);
        }
        assertEquals("请选择所有选项", press(d, R.id.button2));
        ((RadioButton) d.rydwzz.getChildAt(0)).setChecked(true);
        ((RadioButton) d.qtzfbm.getChildAt(2)).setChecked(true);
        ((RadioButton) d.cfx.getChildAt(3)).setChecked(true);
        // cfx's fourth option needs text in cfxqt before the drill can be ended.
        assertEquals("请填写其他的信息", press(d, R.id.button2));
        d.cfxqt.setText("预案缺少夜间处置流程");
        d.editarea.setText("通讯设备需增加备用电池");
        click(d, R.id.button2);
        waitForToast("成功结束会议");
        // Status 3 marks the drill ended; the chosen positions come back as values, such as cfx's
        // fourth as adequacy 3 with its text and qtzfbm's third as otherDept 2.
        assertFields(drill, "status", 3, "suitable", 0, "adequacy", 3, "adequacyContent", "预案缺少夜间处置流程", "otherDept", 2,
                "problem", "通讯设备需增加备用电池");
        // The single album photo becomes the single entry of videoFileList.
        assertEquals(1, drill.getJSONArray("videoFileList").size());
    }

    /** Departments picked, then 全部 chosen: the drill is for everyone, with no department ids. */
    @Test
    public void choosingAllAfterSomeDepartmentsSendsNoDepartmentIds() {
        EmergencyDrillActivity a = drillForTransportTeam1();
        option(a, "参演单位和部门类型", "全部");
        // Waiting for the headcount to change from 2 shows that the 全部 choice has taken effect.
        waitUntil(() -> !"2".equals(text(a, "参演人数")));
        fill(a, "演练地址", "宁波港危化品码头");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // All departments are sent as an empty string, not a missing value.
        assertEquals("", last("emergencyDrill").getString("deptIds"));
    }

    /** From the app's start: a drill of 桌面演练 filled up to its place, for the people of 运输一队. */
    private static EmergencyDrillActivity drillForTransportTeam1() {
        IndexActivity index = login("admin", "admin123");
        ConferenceInitiationActivity menu = open(index, ConferenceInitiationActivity.class);
        click(menu, R.id.yjylhy);
        EmergencyDrillActivity a = follow(menu, EmergencyDrillActivity.class);
        option(a, "预案名称", "危化品泄漏应急预案");
        option(a, "演练类别", "桌面演练");
        option(a, "组织部门", "安全管理部");
        now(a, "演练开始时间");
        // The end date falls in the next calendar year, so it always lies after the start taken
        // from now.
        date(a, "演练结束时间", Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1);
        option(a, "现场总指挥", "管理员");
        option(a, "参演单位和部门类型", "部分部门");
        pickPeople(a, "参演单位和部门", "运输一队");
        // The headcount filled in from the picked department confirms the pick has loaded before
        // the form is used.
        waitUntil(() -> "2".equals(text(a, "参演人数")));
        return a;
    }
}
