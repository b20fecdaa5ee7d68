/*
 * Drives the training screens against the test server. SafeTrainActivity lists this month's
 * coursewares, and a tapped row starts StudyActivity. What the study screen reports is read back
 * from the server's safeTrainUser or manageStationUser rows. PDFs are built with PDFBox and
 * uploaded through serve, which points the courseware rows naming the file at the uuid the upload
 * returned; each test serves its file before opening a list. The document test pages with
 * synthetic swipes, and the video test drives the Jzvd player through Robolectric's MediaPlayer
 * shadow.
 */
package com.dorsara.wisemana.learning;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.ExamActivity;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.SafeTrainActivity;
import com.dorsara.wisemana.ui.activity.StudyActivity;
import com.dorsara.wisemana.ui.activity.TrainingListActivity;
import com.dorsara.wisemana.weight.MyJzvdStd;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Monthly safety training: a course opened from the month's list and studied; the time reaches the server. */
public class StudyTest extends AppTestBase {

    @Test
    public void aDocumentReadToItsEndCountsItsHours() throws Exception {
        IndexActivity index = login("driver", "driver123");
        // A 3-page document, so reaching its end takes two swipes after it opens at page 1.
        serve("learn-rules.pdf", pdf(3));
        // UserFragment's 学时 entry: startActivity(new Intent(context, SafeTrainActivity.class))
        ActivityController<SafeTrainActivity> opened = Robolectric.buildActivity(SafeTrainActivity.class, new Intent(index, SafeTrainActivity.class)).setup();
        SafeTrainActivity train = opened.get();
        RecyclerView list = train.findViewById(R.id.kejian_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Nothing studied yet: 0 of the month's 3 hours.
        assertEquals("0学时", text(train, R.id.peixunyixue));
        assertEquals("3学时", text(train, R.id.peixunquanxueshi));

        row(list, 0).performClick();
        View pages = follow(train, StudyActivity.class).findViewById(R.id.pdfView);
        // opened at page 1 of 3, then page 2: not read yet; page 3 counts it
        settleRequests();
        swipeUp(pages);
        settleRequests();
        // After page 2 nothing has been reported yet.
        assertNull(server.lastRequest("safeTrain/learnDocument"));
        swipeUp(pages);
        waitUntil(() -> row(1).getIntValue("status") == 2);
        assertEquals(100.0, row(1).getDoubleValue("progress"), 0);
        // A QMUIDialog is shown once the document has been read to its end.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog && ShadowDialog.getLatestDialog().isShowing());

        // After resuming, the list shows 2 hours studied, so courseware 1 alone carries 2 of the
        // 3.
        opened.pause().resume();
        waitUntil(() -> "2学时".equals(text(train, R.id.peixunyixue)));
    }

    @Test
    public void aVideoReportsTheSecondsWatched() throws Exception {
        IndexActivity index = login("driver", "driver123");
        // Every media source reports a duration of 600,000 ms, that is 600 seconds, with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ActivityController<SafeTrainActivity> opened = Robolectric.buildActivity(SafeTrainActivity.class, new Intent(index, SafeTrainActivity.class)).setup();
        SafeTrainActivity train = opened.get();
        RecyclerView list = train.findViewById(R.id.kejian_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // Starts the intent the list screen asked for, keeping the controller so the screen can be
        // destroyed later.
        ActivityController<StudyActivity> screen = Robolectric.buildActivity(StudyActivity.class, shadowOf(train).getNextStartedActivity()).setup();
        MyJzvdStd video = screen.get().findViewById(R.id.video);
        assertEquals("学习未完成,请继续学习.", toast());
        // the screen's surface is ready (the device's compositor does this)
        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        waitUntil(() -> video.state == Jzvd.STATE_PREPARED);
        // its decoder shows the first frame
        shadowOf(((JZMediaSystem) video.mediaInterface).mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        waitUntil(() -> video.state == Jzvd.STATE_PLAYING);
        // About 2.5 seconds of playing; the server is expected to receive whole seconds, 2.
        Thread.sleep(2500);
        // paused: the seconds watched while playing go to the server; 2 of its 600 seconds, so still 学习中
        video.startButton.performClick();
        waitUntil(() -> row(2).getIntValue("second") > 0);
        assertEquals(2, row(2).getIntValue("second"));
        assertEquals(1, row(2).getIntValue("status"));
        // 2 seconds of 600 is 0.333...%, stored as 0.3.
        assertEquals(0.3, row(2).getDoubleValue("progress"), 0);

        // played again and left while playing: the counting thread's last look at the player doesn't crash the app
        video.startButton.performClick();
        waitUntil(() -> video.state == Jzvd.STATE_PLAYING);
        // A one-element array lets the lambda record the throwable.
        Throwable[] crash = new Throwable[1];
        // The default handler applies to the whole process, so an exception on the counting thread
        // is captured here.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        screen.pause().stop().destroy();
        // Gives the counting thread time to run once more after the screen has been destroyed.
        Thread.sleep(1500);
        assertNull(crash[0]);
    }

    @Test
    public void aStationEducationDocumentIsStudiedAndItsExamPassed() throws Exception {
        login("driver", "driver123");
        serve("learn-rules.pdf", pdf(1));
        // nothing in the app opens it: the extras it reads, for 宣教 record 1101 (type 1)
        Intent open = new Intent().setClassName("com.dorsara.wisemana", TrainingListActivity.class.getName())
                .putExtra("id", 1101).putExtra("jobId", 1101).putExtra("type", 1);
        TrainingListActivity courses = open(open, TrainingListActivity.class);
        RecyclerView list = courses.findViewById(R.id.detail_list);
        // The adapter is a BaseQuickAdapter, so its data list is counted rather than getItemCount,
        // which can include header, footer or empty views.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);

        row(list, 0).performClick();
        // A 1-page document is already at its end when opened, so no swipe is needed before record
        // 1 reaches status 2.
        follow(courses, StudyActivity.class);
        waitUntil(() -> row("manageStationUser", 1).getIntValue("status") == 2);
        // The second courseware is left untouched at status 0.
        assertEquals(0, row("manageStationUser", 2).getIntValue("status"));

        // Paper 2 opened with the station record's id, 1101, as jobId.
        ExamActivity exam = ExamTest.open(2, 1101);
        ExamTest.choose(exam, 0, 0);
        ExamTest.choose(exam, 1, 1);
        // Two right and one wrong scores 70, still a pass for this paper.
        ExamTest.choose(exam, 2, 2);   // wrong
        click(exam, R.id.button2);
        waitForToast("成绩合格，请上传人脸照片并确认");
        // The apply row for 1101 receives the score, the pass flag and state 2.
        JSONObject apply = row("manageStationApply", 1101);
        assertEquals(70, apply.getIntValue("score"));
        assertEquals(1, apply.getIntValue("isPass"));
        assertEquals(2, apply.getIntValue("state"));
    }

    /** The driver's study record of a courseware in this month's safety training. */
    static JSONObject row(int coursewareId) {
        // Locks server while scanning its table, as serve does when it writes.
        synchronized (server) {
            for (JSONObject r : server.table("safeTrainUser")) {
                if (r.getIntValue("userId") == 2 && r.getIntValue("coursewareId") == coursewareId) return r;
            }
        }
        // Returns an empty object rather than null when no row matches, so a poll with getIntValue
        // reads 0 until the row appears.
        return new JSONObject();
    }

    /** A blank PDF document of the given pages. */
    static byte[] pdf(int pages) throws Exception {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            document.save(out);
            return out.toByteArray();
        }
    }

    /** A finger's quick swipe up the view: the next page. */
    static void swipeUp(View v) {
        long t = SystemClock.uptimeMillis();
        // Down at y = 800, moving to 500, then up at 200 within 40 ms: a fast 600-pixel upward
        // stroke.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    /** Puts a courseware file on the server under the given name, as the company's upload did. */
    static void serve(String name, byte[] bytes) throws Exception {
        // The multipart body is written by hand: one part named files with the given filename,
        // then the closing boundary.
        String boundary = "b0undary";
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/android/file/uploadFiles").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", "stub-token-admin-000001");
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"files\"; filename=\"" + name + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // The upload's response holds the stored file's uuid at data[0].fileUuid.
        String uuid = JSON.parseObject(c.getInputStream()).getJSONArray("data").getJSONObject(0).getString("fileUuid");
        synchronized (server) {
            // Rows whose fileUuid is the plain file name now point at the uploaded file's uuid.
            // Rows naming other files are left as they are.
            for (JSONObject w : server.table("courseware")) if (name.equals(w.getString("fileUuid"))) w.put("fileUuid", uuid);
        }
    }
}
