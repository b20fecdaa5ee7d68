/*
 * Fills 继续教育 and 诚信考核 forms through their DynamicUtil, attaches a file, submits or saves, and
 * checks both the stored server row and what the screen shows afterwards. Each form first loads
 * the previous date from the server, so the tests wait for it before touching any field. After
 * sending, the form opens TemplateDetailActivity with the record as JSON, which shown parses back.
 * A second instance of the same activity, switched to its list tab, must find the record again.
 */
package com.dorsara.wisemana.learning;

import android.app.Activity;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.ContinueEducate;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.ui.activity.ContinueEducateActivity;
import com.dorsara.wisemana.ui.activity.HonestExamActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;
import com.dorsara.wisemana.utils.DynamicUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 继续教育 and 诚信考核: the forms submitted with an attachment, then found again in their lists. */
public class AssessmentTest extends AppTestBase {

    @Test
    public void continueEducateIsSubmittedAndFoundAgain() throws Exception {
        IndexActivity index = login("driver", "driver123");
        // HomeFragment's 继续教育 tile: startActivity(new Intent(context, ContinueEducateActivity.class))
        ContinueEducateActivity form = open(index, ContinueEducateActivity.class);
        DynamicUtil d = form.dynamicUtil;
        // Waits for the previous date loaded from the server, which the date check at submit
        // compares against.
        waitUntil(() -> "2025-06-01".equals(d.getEditText("上次继续教育时间")));
        turn(d, "完成情况", 0);
        d.addSelectFile("附件", Collections.singletonList(attachment()));

        // not before the last one
        turn(d, "本次继续教育时间", 2025, 5, 20);
        click(form, R.id.button2);
        assertEquals("本次继续教育时间不能小于上次继续教育时间", toast());
        assertNull(server.lastRequest("continueEducate/insert"));

        // Month is 1-based, so 2026, 3, 2 is stored as 2026-03-02.
        turn(d, "本次继续教育时间", 2026, 3, 2);
        click(form, R.id.button2);
        waitForToast("提交成功");
        JSONObject rec = last("continueEducate");
        assertEquals("2026-03-02", rec.getString("educateDt"));
        assertEquals("2025-06-01", rec.getString("lastEducateDt"));
        // Option 0 of 完成情况 is stored as isComplete 1 and shown as 合格, and status 1 marks the
        // record submitted.
        assertEquals(1, rec.getIntValue("isComplete"));
        assertEquals(1, rec.getIntValue("status"));
        TemplateWindow detail = shown(form);
        assertEquals("合格", value(detail, "完成情况"));

        // found again on the list tab
        ContinueEducateActivity again = open(index, ContinueEducateActivity.class);
        // Tab 1 holds the list.
        again.tabSegment.selectTab(1);
        waitUntil(() -> !again.adapter.getData().isEmpty());
        TemplateWindow first = again.adapter.getData().get(0);
        assertEquals("张师傅发起的继续教育", first.getTitle());
        // The first row is this record, matched by id through its raw ContinueEducate.
        assertEquals(rec.getIntValue("id"), (int) ((ContinueEducate) first.getRawData()).getId());
        assertEquals("2026-03-02", value(first, "继续教育时间"));
    }

    @Test
    public void honestExamDraftIsFoundAgainEditedAndSubmitted() throws Exception {
        IndexActivity index = login("admin", "admin123");
        HonestExamActivity form = open(index, HonestExamActivity.class);
        DynamicUtil d = form.dynamicUtil;
        waitUntil(() -> "2025-05-10".equals(d.getEditText("上次诚信考核时间")));
        turn(d, "完成情况", 1);
        d.addSelectFile("附件", Collections.singletonList(attachment()));
        // button1 saves a draft (status 0) without submitting it.
        click(form, R.id.button1);
        waitForToast("保存成功");
        JSONObject draft = last("honestExam");
        assertEquals(0, draft.getIntValue("status"));
        assertEquals(1, draft.getIntValue("isComplete"));
        // realName comes from the logged-in admin.
        assertEquals("管理员", draft.getString("realName"));

        // the screen closes on the saved draft
        assertEquals("草稿", value(shown(form), "状态"));

        // found again on the list tab, it goes back into the form, is changed and submitted
        HonestExamActivity again = open(index, HonestExamActivity.class);
        DynamicUtil e = again.dynamicUtil;
        again.tabSegment.selectTab(1);
        waitUntil(() -> !again.adapter.getData().isEmpty());
        assertEquals("AA", value(again.adapter.getData().get(0), "完成情况"));
        // Calls the list's click listener directly on row 0, which loads the draft back into the
        // form.
        again.adapter.getOnItemClickListener().onItemClick(again.adapter, again.detailList, 0);
        waitUntil(() -> "AA".equals(e.getEditText("完成情况")));
        // The draft's attachment comes back with it.
        assertEquals(1, e.getSelectFilePath("附件").size());
        turn(e, "完成情况", 2);
        click(again, R.id.button2);
        waitForToast("提交成功");
        JSONObject rec = last("honestExam");
        // The id matches the draft's, so submitting updated the saved row instead of adding one.
        assertEquals(draft.getIntValue("id"), rec.getIntValue("id"));
        assertEquals(2, rec.getIntValue("isComplete"));
        assertEquals(1, rec.getIntValue("status"));
        // The attachment keeps the file uuids the draft saved.
        assertEquals(draft.getString("fileUuids"), rec.getString("fileUuids"));
        assertEquals("AAA", value(shown(again), "完成情况"));
    }

    /** A photo of the certificate on the phone. */
    static String attachment() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "certificate.jpg");
        // Writes a four-byte file into the app cache dir; the same path is rewritten on each call.
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return f.getAbsolutePath();
    }

    /** The record the form's screen opened read-only after submitting, as handed to TemplateDetailActivity. */
    static TemplateWindow shown(Activity form) {
        // Parses the data extra of the TemplateDetailActivity that the form started.
        return JSONObject.parseObject(started(form, TemplateDetailActivity.class).getStringExtra("data"), TemplateWindow.class);
    }
}
