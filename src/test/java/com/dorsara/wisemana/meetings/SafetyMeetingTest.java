/*
 * Walks a safety meeting through creation, sign-in, joining and ending across two accounts. Each
 * stage is checked against the server's meetingSafe and meetingSafeUser rows. Sign-in refusals
 * come in order: the photo first, then the signature. meetingFromList is shared with
 * EmergencyDrillTest. It opens 加入会议 and taps the first row after checking the name is listed, so
 * the named meeting must be that first row.
 */
package com.dorsara.wisemana.meetings;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.office.OfficeTestBase;
import com.dorsara.wisemana.ui.activity.ConferenceInitiationActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.MeetingActivity;
import com.dorsara.wisemana.ui.activity.MeetingSafeActivity;
import com.dorsara.wisemana.ui.activity.MyMeetingListActivity;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发起会议 → 安全生产会议 for two people picked; one of them finds it under 加入会议, signs in with a
 * photo and a signature and joins it; its applicant ends it, and the ended meeting offers no button.
 */
public class SafetyMeetingTest extends OfficeTestBase {

    @Test
    public void meetingForPickedPeopleIsJoinedSignedAndEnded() {
        IndexActivity index = login("admin", "admin123");
        ConferenceInitiationActivity menu = open(index, ConferenceInitiationActivity.class);
        click(menu, R.id.aqschy);
        MeetingSafeActivity a = follow(menu, MeetingSafeActivity.class);
        fill(a, "会议名称", "五月安全例会");
        option(a, "会议性质", "常规会议");
        now(a, "会议开始时间");
        date(a, "会议结束时间", Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1);
        fill(a, "会议地点", "二楼会议室");
        pick(a, "主持人", "管理员");
        pick(a, "记录人", "李押运");
        option(a, "参会人员类型", "部分人员");
        fill(a, "课时", "2");
        fill(a, "会议内容概要", "通报四月隐患排查情况");
        // 参会人员 is the only required field still empty.
        assertEquals("参会人员未填写", press(a, R.id.button2));
        assertNull(server.lastRequest("meetingSafe/insert"));

        pickPeople(a, "参会人员", "张师傅", "李押运");
        click(a, R.id.button2);
        waitForToast("提交成功");
        JSONObject meeting = last("meetingSafe");
        // userCount is 2 for the two people picked, and the driver, user 2, gets exactly one
        // meetingSafeUser row.
        assertEquals(2, meeting.getIntValue("userCount"));
        assertEquals(1, rows("meetingSafeUser", "meetingSafeId", meeting.get("id"), "userId", 2).size());

        // one of the people picked: 加入会议 lists it, the meeting asks them to sign in
        IndexActivity driver = relogin("driver", "driver123");
        MeetingActivity m = meetingFromList(driver, "五月安全例会");
        waitUntil(() -> "签到".equals(m.button2.getText().toString()));
        click(m, R.id.button2);
        // Without a photo the sign-in is refused first; once the photo is added, the missing
        // signature is refused next.
        assertEquals("拍照未填写", toast());
        attach(m, "拍照");
        click(m, R.id.button2);
        assertEquals("请添加签字", toast());
        for (android.widget.Button b : views(m.content, android.widget.Button.class)) if ("新增签名".contentEquals(b.getText())) b.performClick();
        sign(m, "签名1");
        click(m, R.id.button2);
        waitForToast("签到成功");
        // This row object is checked again after joining, relying on the server updating it in
        // place.
        JSONObject me = rows("meetingSafeUser", "meetingSafeId", meeting.get("id"), "userId", 2).get(0);
        assertEquals(1, me.getIntValue("state"));
        waitUntil(() -> "加入会议".equals(m.button2.getText().toString()));
        // After signing in, the end button is hidden from this attendee.
        assertTrue(m.button1.getVisibility() != android.view.View.VISIBLE);
        // Empties the queue of started activities, so the next intent read is the one that joining
        // starts.
        while (shadowOf(m).getNextStartedActivity() != null) {
            // the screens opened so far (the signature screen)
        }
        click(m, R.id.button2);
        waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
        // Joining opens the meeting's meetingUrl with ACTION_VIEW and adds 1 to joinCount.
        Intent call = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals(Uri.parse(meeting.getString("meetingUrl")), call.getData());
        assertEquals(1, me.getIntValue("joinCount"));

        // the applicant ends it
        IndexActivity admin = relogin("admin", "admin123");
        MeetingActivity end = meetingFromList(admin, "五月安全例会");
        waitUntil(() -> "结束会议".equals(end.button1.getText().toString()));
        click(end, R.id.button1);
        waitForToast("成功结束会议");
        // Ending sets the meeting's status to 3.
        assertEquals(3, meeting.getIntValue("status"));
        // reloaded as ended, it offers neither ending nor joining it again
        waitUntil(() -> end.button1.getVisibility() == android.view.View.GONE && end.button2.getVisibility() == android.view.View.GONE);
    }

    /** 加入会议 (the home tile): the row of the meeting named, tapped. */
    static MeetingActivity meetingFromList(IndexActivity index, String name) {
        MyMeetingListActivity list = open(index, MyMeetingListActivity.class);
        List<String> shown = listed(list, name);
        RecyclerView rows = list.findViewById(R.id.detail_list);
        // Always taps position 0, so the named meeting must be the first row listed.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(list, MeetingActivity.class);
    }
}
