/*
 * Shows a preview of one remote file whose kind comes from the integer "type" extra (1 image, 2
 * audio, 3 video, 4 PDF) and whose address comes from the "file" extra, and offers a download
 * button. onCreate reads both extras before initDate, which shows only the matching view and
 * starts loading it. For audio, playervoice prepares a MediaPlayer asynchronously; once it is
 * prepared, a background SeekBarThread polls the play position and posts it to the handler, which
 * moves the seek bar and updates the elapsed-time text on the UI thread. onDestroy releases the
 * player and sets it to null, which also ends the polling loop.
 */
package com.dorsara.wisemana.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.FileHttpService;
import com.dorsara.wisemana.utils.DownloadUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileBrowseActivity extends MyActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.image)
    PhotoView image;
    @BindView(R.id.bg)
    FrameLayout bg;
    @BindView(R.id.jz_video)
    JzvdStd video;
    @BindView(R.id.player)
    LinearLayout player;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.time)
    TextView times;
    @BindView(R.id.listen_sb)
    SeekBar sb;
    @BindView(R.id.lasttime)
    TextView lasttime;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_file_browse);
        initTorBar();
        type = getIntent().getIntExtra("type", 0);
        file = getIntent().getStringExtra("file");
        initDate();
    }

    /**
     * Media kind taken from the intent; a value outside 1 to 4 matches no case in initDate, so no
     * preview view is set up.
     */
    int type;
    /**
     * Address of the file to preview; it is used as the Glide source, the MediaPlayer Uri, the
     * video URL, the argument to the PDF GET request and the download source.
     */
    String file;

    public void initTorBar() {
        title.setText("文件预览");
    }


    public void initDate() {
        right.setText("下载");
        right.setVisibility(View.VISIBLE);
        // 1.图片 2.音频 3.视频 4.文档
        image.enable();
        // Each case shows its own view and hides the other three, because they all share the same
        // layout area.
        switch (type) {
            case 1:
                bg.setBackgroundColor(getResources().getColor(R.color.white));
                image.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                player.setVisibility(View.GONE);
                pdfView.setVisibility(View.GONE);

                // Passing the application context ties the Glide request to the application rather
                // than to this activity.
                Glide.with(MyApplication.getInstance()).load(file).into(image);
                break;
            case 2:
                image.setVisibility(View.GONE);
                video.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                pdfView.setVisibility(View.GONE);
                image.setImageResource(R.drawable.ic_file_audio);
                playervoice();
                break;
            case 3:
                image.setVisibility(View.GONE);
                video.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                pdfView.setVisibility(View.GONE);
                // The player is given the URL and started at once, so video plays as soon as the
                // screen opens.
                video.setUp(file, "", 0);
                video.startVideo();
                break;
            case 4:
                image.setVisibility(View.GONE);
                video.setVisibility(View.GONE);
                player.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                // The PDF is fetched as raw bytes and rendered from memory; a network failure
                // reaches onFailure, which does nothing, so the PDF view stays blank.
                RequestBase.create(FileHttpService.class).get(file).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody body = response.body();
                        if (body == null) {
                            return;
                        }
                        try {
                            // bytes() reads and closes the body; response.body() is null for
                            // non-2xx responses, which leave the view blank above.
                            pdfView.fromBytes(body.bytes())
                                    .defaultPage(0)
                                    .enableSwipe(true)
                                    .swipeHorizontal(false)
                                    .enableDoubletap(true)
                                    .load();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
                break;

        }
    }

    @OnClick({R.id.back, R.id.play, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // The download is saved under the last path segment of the address, so
                // ".../docs/a.pdf" is stored as "a.pdf".
                new DownloadUtil().downloadFile(file, new File(file).getName(), new DownloadUtil.DownloadListener() {
                    @Override
                    public void onStart() {
                        // Each listener callback starts a thread only to post back with
                        // runOnUiThread, so the UI updates run on the main thread whichever thread
                        // DownloadUtil calls from.
                        new Thread() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    Toast("开始下载");
                                });
                            }
                        }.start();

                    }

                    @Override
                    public void onProgress(int currentLength) {
                        new Thread() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    // The download button text shows the reported value as a
                                    // percentage, for example 42 becomes "42%", until onFinish or
                                    // onFailure sets it back to "下载".
                                    right.setText(currentLength + "%");
                                });
                            }
                        }.start();
                    }

                    @Override
                    public void onFinish(String localPath) {
                        new Thread() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    EasyPhotos.notifyMedia(mContext,localPath);
                                    Toast("下载成功,文件保存至" + localPath);
                                    right.setText("下载");
                                });
                            }
                        }.start();
                    }

                    @Override
                    public void onFailure() {
                        new Thread() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    Toast("下载失败");
                                    right.setText("下载");
                                });
                            }
                        }.start();
                    }
                });

                break;
            case R.id.play:
                // Toggles between playing and paused and swaps the icon to match; mediaPlayer is
                // only created in playervoice, that is, for type 2.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.ic_file_play);
                } else {
                    mediaPlayer.start();
                    play.setImageResource(R.drawable.ic_file_stop);
                }
                break;
        }
    }

    MediaPlayer mediaPlayer;

    /**
     * Builds the audio player for the file address; any exception here is swallowed, which leaves
     * the player panel visible but with no playback.
     */
    public void playervoice() {
        try {
            player.setVisibility(View.VISIBLE);
            mediaPlayer = new MediaPlayer();
            //设置指定音频流的路径（网络路径）
            mediaPlayer.setDataSource(this, Uri.parse(file));
            // 缓存
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    lasttime.setText(formatTime(mediaPlayer.getDuration()));
                    thread = new Thread(new SeekBarThread());
                    thread.start();
                    // The seek bar maximum is the duration in milliseconds, so progress values map
                    // directly to play positions, for example 90000 is 1:30.
                    sb.setMax(mediaPlayer.getDuration());
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            });
            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek the player; the progress set from the handler
                    // arrives with fromUser false, so polling does not feed back into seekTo.
                    if (fromUser) {
                        mediaPlayer.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception ex) {

        }
    }


    /**
     * Holds the polling thread started in onPrepared.
     */
    Thread thread;
    /**
     * Shared formatter that shows only minutes and seconds of a millisecond count in the default
     * time zone, so with a whole-hour zone offset 125000 ms formats as "02:05".
     */
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");

    /**
     * Polls the player about 24 times a second (1000 / 41 ms) and sends each position in
     * milliseconds as the message's what value; the loop stops once onDestroy sets mediaPlayer to
     * null.
     */
    class SeekBarThread implements Runnable {
        @Override
        public void run() {
            while (mediaPlayer != null) {
                try {
                    Integer index = mediaPlayer.getCurrentPosition();
                    Thread.sleep(41);// 让线程休息
                    handler.sendEmptyMessage(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {// 由于使用了线程事件，所以要使用Handler更改ui
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                sb.setProgress(msg.what);
                times.setText(formatTime(msg.what));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private static String formatTime(int length) {
        Date date = new Date(length);
        return simpleDateFormat.format(date);
    }


    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (video != null) {
            Jzvd.releaseAllVideos();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Video playback is released whenever the screen is paused, so returning to it does not
        // resume the video.
        Jzvd.releaseAllVideos();
    }
}
