/*
 * Shows one study item from a safety-training, job-training or contractor-entry record passed as
 * JSON in the intent. The file name's extension decides whether a PDF viewer or a video player is
 * used. The type extra selects which record class is parsed and which server endpoints receive
 * progress. For a PDF, reaching the last page posts a learnDocument call and then offers to close
 * the page. For video, a background thread counts seconds spent playing; on pause or completion,
 * that count and the player position are posted to learnVideo, and a reply of 1 or 2 sets flag,
 * which over() turns into a completion dialog.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson2.JSONObject;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.CoursewareUser;
import com.dorsara.wisemana.bean.ManageStationUser;
import com.dorsara.wisemana.bean.SafeTrainUser;
import com.dorsara.wisemana.httpService.FileHttpService;
import com.dorsara.wisemana.weight.MyJzvdStd;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 安全培训 学习页面
 */
public class StudyActivity extends MyActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video)
    MyJzvdStd video;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Called from onCreate after initContentView.
     */
    public void initTorBar() {
        title.setText("学习");
    }

    /**
     * 根据type 判断 那个入口过来的
     * 0 安全培训
     * 1 作业培训
     * 2 承包商入场申请
     */
    int type;
    /**
     * Read from the "jobId" extra, defaulting to 0, and sent as "id" in every progress report.
     */
    Integer jobId;

    /**
     * initDate fills only the record field that matches type; the other two stay null.
     */
    SafeTrainUser safeTrainUser;
    ManageStationUser manageStationUser;
    CoursewareUser coursewareUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_study);
        // Defaults to -1 when the extra is absent, which matches no switch case, so the url ends
        // at "file/fdfs/" and no record is parsed.
        type = getIntent().getIntExtra("type", -1);
        String data = getIntent().getStringExtra("data");
        jobId = getIntent().getIntExtra("jobId", 0);
        initTorBar();
        initDate(data);
    }

    private void initDate(String data) {
        // Built as base URL + "file/fdfs/" + the record's fileUuid; a fileUuid such as "a/b.PDF"
        // passes the lowercase check below and takes the PDF path.
        String url = RequestBase.baseUrl + "file/fdfs/";
        switch (type) {
            case 0:
                safeTrainUser = JSONObject.parseObject(data, SafeTrainUser.class);
                url += safeTrainUser.getFileUuid();
                break;
            case 1:
                manageStationUser = JSONObject.parseObject(data, ManageStationUser.class);
                url += manageStationUser.getFileUuid();
                break;
            case 2:
                coursewareUser = JSONObject.parseObject(data, CoursewareUser.class);
                url += coursewareUser.getFileUuid();
                break;
        }
        // The choice rests only on the extension and ignores case; any other ending is treated as
        // video.
        if (url.toLowerCase().endsWith(".pdf")) {
            //pdf
            pdfView.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            // The whole file is downloaded into memory and handed to the viewer as bytes.
            RequestBase.create(FileHttpService.class).get(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body or a read error falls into the catch and shows the
                        // load-failure toast.
                        pdfView.fromBytes(response.body().bytes())
                                .defaultPage(0)
                                .enableSwipe(true)   //是否允许翻页，默认是允许翻
                                .swipeHorizontal(false) // 是否进行横向滑动切换
                                .enableDoubletap(true) // 是否允许双击缩放
                                .onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                        // page is zero-based, so page + 1 == pageCount means the
                                        // last page is showing; with 5 pages this fires on page 4,
                                        // each time that page is reached.
                                        if (page + 1 == pageCount) {
                                            pdfLoadEnd();
                                        }
                                    }
                                })
                                .load();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast("加载失败,请稍后重试");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast("加载失败,请稍后重试");
                }
            });
        } else {
            // A record status of 2 sets flag to 1, so over() below shows the completion dialog
            // instead of the not-finished toast.
            if (coursewareUser != null && coursewareUser.getStatus() == 2) {
                flag = 1;
            }
            if (safeTrainUser != null && safeTrainUser.getStatus() == 2) {
                flag = 1;
            }
            if (manageStationUser != null && manageStationUser.getStatus() == 2) {
                flag = 1;
            }
            //视频
            pdfView.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            video.setUp(url, "学习视频", Jzvd.SCREEN_NORMAL);
            // Play starts the seconds counter. Pause and complete stop it and report progress on
            // the UI thread, because that report can show a toast or dialog.
            video.setListener(new MyJzvdStd.PlayPauseListener() {
                @Override
                public void onPlay() {
                    startThreadLearnVideo();
                }

                @Override
                public void onPause() {
                    runOnUiThread(() -> {
                        stopThreadLearnVideo();
                    });
                }

                @Override
                public void onComplete() {
                    runOnUiThread(() -> {
                        stopThreadLearnVideo();
                    });
                }
            });
            // Runs before playback so the user sees the current completion state on opening.
            over();
            video.startVideo();

            // The resume position comes from the record's currentSecond and is set in
            // milliseconds, so 90 becomes 90000.
            Integer current = null;
            switch (type) {
                case 0:
                    current = safeTrainUser.getCurrentSecond();
                    break;
                case 1:
                    current = manageStationUser.getCurrentSecond();
                    break;
                case 2:
                    current = coursewareUser.getCurrentSecond();
                    break;
            }
            if (current != null) {
                video.seekToInAdvance = current * 1000;
            }


        }
    }


    /**
     * The counting thread; replacing this field makes an older thread's loop end, since the loop
     * compares itself with it.
     */
    Thread thread;
    /**
     * 是否已学习完
     * 0：未完成
     * 1：已完成
     */
    int flag = 0;

    /**
     * While flag is 0 this shows a toast. Otherwise it opens a dialog whose confirm action closes
     * the activity and whose cancel action only dismisses it.
     */
    private void over() {
        if (flag == 0) {
            Toast("学习未完成,请继续学习.");
        } else {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("学习完成")
                    .setMessage("此课件已学习完成点击确定退出页面。")
                    .setSkinManager(QMUISkinManager.defaultInstance(mContext))
                    .addAction("取消", (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .create(com.dorsara.wisemana.R.style.QMUI_Dialog).show();
        }
    }

    /**
     * Reports that the whole document was viewed; the endpoint and the id key depend on type, and
     * jobId is sent as "id". Any response, even an error status, opens the completion dialog, and
     * failures are ignored. If type is outside 0–2, url stays empty and params is an empty object.
     */
    private void pdfLoadEnd() {
        JSONObject params = new JSONObject();
        String url = "";
        switch (type) {
            case 0:
                url = "safeTrain/learnDocument";
                params = JSONObject.of("manageStationUserId", safeTrainUser.getId(), "id", jobId);
                break;
            case 1:
                url = "manageStationApply/learnDocument";
                params = JSONObject.of("manageStationUserId", manageStationUser.getId(), "id", jobId);
                break;
            case 2:
                url = "entryApply/learnDocument";
                params = JSONObject.of("coursewareUserId", coursewareUser.getId(), "id", jobId);
                break;
        }
        RequestBase.create().post(url, params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("学习完成")
                        .setMessage("此课件已学习完成点击确定退出页面。")
                        .setSkinManager(QMUISkinManager.defaultInstance(mContext))
                        .addAction("取消", (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .create(com.dorsara.wisemana.R.style.QMUI_Dialog).show();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * Seconds counted while the player was in the playing state; each start resets it to 0.
     */
    Integer miao = 0;
    /**
     * True while the counter loop should keep running; set false by stopThreadLearnVideo and by a
     * reply that marks the item learned.
     */
    boolean isStop = false;

    public synchronized void startThreadLearnVideo() {
        //如果线程正常运行 直接返回
        if (thread != null && thread.isAlive() && isStop) {
            return;
        }
        isStop = true;
        miao = 0;
        thread = new Thread(() -> {
            do {
                try {
                    // Samples once a second, so miao counts whole seconds; any second in which the
                    // player is not in STATE_PLAYING is skipped.
                    Thread.sleep(1000);
                    //播放器播放状态下 播放秒数+1
                    if (video.state == Jzvd.STATE_PLAYING) {
                        miao++;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (isStop && Thread.currentThread() == thread);
        });
        thread.start();
    }

    public void stopThreadLearnVideo() {
        stopThreadLearnVideo(true);
    }

    /**
     * show decides whether a completion reply calls over(); onDestroy passes false so no dialog
     * appears while the activity closes.
     */
    public void stopThreadLearnVideo(Boolean show) {
        isStop = false;
        learnVideo(miao, show);
    }

    private void learnVideo(Integer second) {
        learnVideo(second, false);
    }

    /**
     * Posts the counted seconds as "second" and the player position divided by 1000 as
     * "currentSecond"; for example, 125400 becomes 125, the seconds unit that onCreate later
     * restores.
     */
    private void learnVideo(Integer second, Boolean show) {
        try {
            String url = "";
            JSONObject params = new JSONObject();
            switch (type) {
                case 0:
                    url = "safeTrain/learnVideo";
                    params = JSONObject.of("manageStationUserId", safeTrainUser.getId(), "currentSecond", video.second / 1000, "id", jobId, "second", second);
                    break;
                case 1:
                    url = "manageStationApply/learnVideo";
                    params = JSONObject.of("manageStationUserId", manageStationUser.getId(), "currentSecond", video.second / 1000, "id", jobId, "second", second);
                    break;
                case 2:
                    url = "entryApply/learnVideo";
                    params = JSONObject.of("coursewareUserId", coursewareUser.getId(), "currentSecond", video.second / 1000, "id", jobId, "second", second);
                    break;
            }
            RequestBase.create().post(url, params).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    JSONObject body = response.body();
                    // Integer.valueOf(200).equals avoids unboxing a missing code, which would be
                    // null.
                    if (body != null && Integer.valueOf(200).equals(body.getInteger("code"))) {
                        Integer data = body.getInteger("data");
                        // A data value of 1 or 2 marks the item learned: flag is set so later
                        // over() calls show the dialog, and counting stops.
                        if (data != null && (data == 1 || data == 2)) {
                            flag = 1;
                            if (show) {
                                over();
                            }
                            isStop = false;
                        }
                    } else if (body != null) {
                        // Non-200 replies show the server's message; network failures are ignored.
                        Toast(body.getString("message"));
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the back view is bound here, and it closes the activity.
     */
    @OnClick(R.id.back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Only the video path reports on exit, sending the counted seconds without a dialog.
        if (video.getVisibility() == View.VISIBLE) {
            stopThreadLearnVideo(false);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the player has consumed the press and the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
