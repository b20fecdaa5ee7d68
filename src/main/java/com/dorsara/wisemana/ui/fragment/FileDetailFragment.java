/*
 * Shows one file record (photo, audio or video) that arrives as a JSON string, along with its
 * metadata, a favourite toggle and media playback. newInstance packs the JSON, index and size into
 * arguments, and onCreate parses them back. onCreateView binds the views and calls setData, which
 * picks the viewer by file type and fills the text panels. For audio, playervoice prepares a
 * MediaPlayer asynchronously, and a background SeekBarThread polls its position and hands it to
 * the handler to move the seek bar. onPause and onResume pause and resume playback through
 * resumePlayback, and onDestroyView and onDestroy release the player, which also ends the polling
 * loop.
 */
package com.dorsara.wisemana.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyFragment;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.HomeHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件详情
 */
public class FileDetailFragment extends MyFragment {

    /**
     * Turns elapsed milliseconds into minutes:seconds through formatTime. Minutes wrap at 60, so
     * 3,725,000 ms (62 min 5 s) prints as 02:05.
     */
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");

    /**
     * Compact summary panel; the showall and shou clicks swap it with the full-detail panel below
     * by chained slide animations.
     */
    @BindView(R.id.simplify)
    LinearLayout simplify;
    @BindView(R.id.all)
    QMUILinearLayout all;
    @BindView(R.id.star)
    ImageView star;
    /**
     * Photo viewer, visible only for file type 1.
     */
    @BindView(R.id.image)
    PhotoView image;

    @BindView(R.id.video)
    VideoView video;

    /**
     * Audio control row (play button, elapsed time, seek bar, total time), visible only for file
     * type 2.
     */
    @BindView(R.id.player)
    LinearLayout player;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.time)
    TextView times;
    /**
     * Seek bar values are milliseconds; its maximum is set to the track duration once the player
     * is prepared.
     */
    @BindView(R.id.listen_sb)
    SeekBar sb;
    @BindView(R.id.lasttime)
    TextView lasttime;

    /**
     * Parsed from the "data" argument in onCreate; setData, onResume and the star click
     * dereference it directly, so the fragment must be created with arguments.
     */
    private FileStructure data;
    /**
     * setData writes these by position, so the order of the ids is the order of the fields: count,
     * name, size, shooting time, uploader, photographer.
     */
    @BindViews({R.id.filecount, R.id.filename, R.id.filesize, R.id.shootingTime, R.id.inputPerson, R.id.videographer})
    TextView[] texts;

    /**
     * Indexed by setData as [0] count, [1] second property block, [2] first property block.
     */
    @BindViews({R.id.filecount2, R.id.fileproperty, R.id.fileproperty2})
    TextView[] texts2;

    /**
     * 文件索引
     */
    Integer index = 0;

    /**
     * 文件总数
     */
    Integer size = 0;

    /**
     * The index and size values are shown verbatim as "(index/size)", so the caller decides
     * whether the index is 0- or 1-based. A null Integer would fail when unboxed by putInt.
     */
    public static FileDetailFragment newInstance(String data, Integer index, Integer size) {
        FileDetailFragment fragment = new FileDetailFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putInt("index", index);
        args.putInt("size", size);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, data stays null and every later use of it fails.
        if (getArguments() != null) {
            data = JSONObject.parseObject(getArguments().getString("data"), FileStructure.class);
            index = getArguments().getInt("index");
            size = getArguments().getInt("size");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setData writes into bound views, so it must run after the layout is inflated and bound.
        View view = onInintView(inflater, container, R.layout.fragment_file_detail);
        setData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the video that onPause stopped; the field becomes null only in onDestroy.
        if (video != null) {
            video.start();
        }
        // Audio restarts only if it was playing when the fragment paused; a track the user paused
        // stays paused.
        if (mediaPlayer != null && resumePlayback) {
            mediaPlayer.start();
            play.setImageResource(R.drawable.ic_file_stop);
        }
        // Reports a view to the server on every resume, not only on first display. Both the
        // response and any failure are ignored.
        RequestBase.create(HomeHttpService.class).addFileView(data.getId()).enqueue(new Callback<RestResponse<Object>>() {
            @Override
            public void onResponse(Call<RestResponse<Object>> call, Response<RestResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<RestResponse<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Chooses the viewer by file type, then fills the star icon and both text panels from data.
     */
    private void setData() {
        image.enable();
        // Types 1, 2 and 3 are photo, audio and video, matching the labels built below. Any other
        // value leaves visibilities as the layout sets them.
        switch (data.getFileType()) {
            case 1:
                image.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                player.setVisibility(View.GONE);
                // Loads the compressed copy from baseUrl + "file/fdfs/" + path, using the
                // application context rather than the fragment's.
                Glide.with(MyApplication.getInstance())
                        .load(RequestBase.baseUrl + "file/fdfs/" + data.getCompressPath())
                        .into(image);
                break;
            case 2:
                image.setVisibility(View.GONE);
                video.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                image.setImageResource(R.drawable.ic_file_audio);
                // Returns early when there is no offline location, leaving mediaPlayer null; the
                // play click then does nothing.
                playervoice();
                break;
            case 3:
                image.setVisibility(View.GONE);
                video.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                // Streams the video from the offline location. The controller is linked both ways
                // so its buttons drive this VideoView.
                video.setVideoPath(RequestBase.baseUrl + "file/fdfs/" + data.getOffineLocation());
                MediaController mc = new MediaController(context);
                video.setMediaController(mc);
                mc.setMediaPlayer(video);
                break;
        }
        // An isStore of 0 means not favourited; any other value shows the filled star.
        if (data.getIsStore() == 0) {
            star.setImageResource(R.drawable.ic_data_nostar);
        } else {
            star.setImageResource(R.drawable.ic_data_star);
        }
        // For example, index 3 and size 10 display "(3/10)".
        texts[0].setText("(" + index + "/" + size + ")");
        // getStrDef shows "N/A" for null or empty strings. The detail blocks below concatenate the
        // values directly, so a null prints there as "null".
        texts[1].setText(getStrDef(data.getFileName()));
        texts[2].setText(fileSize(data.getFileSize()));
        texts[3].setText(StringUtil.DateFormat(data.getFileCreateTime()));
        texts[4].setText(getStrDef(data.getOwnerRealName()));
        texts[5].setText(getStrDef(data.getPhotographer()));
        texts2[0].setText("(" + index + "/" + size + ")");
        texts2[2].setText("文件名称：" + data.getFileName() + "\n" +
                "文件类型：" + (data.getFileType() == 1 ? "照片" : (data.getFileType() == 2 ? "音频" : (data.getFileType() == 3) ? "视频" : "N/A")) + "\n" +
                "文件大小：" + fileSize(data.getFileSize()) + "\n" +
                "文件创建时间：" + StringUtil.DateTimeFormat(data.getFileCreateTime()) + "\n" +
                "上传人：" + data.getOwnerRealName() + "\n" +
                "编制单位：" + data.getDepartmentName() + "\n" +
                "文件流水号：" + data.getSerialNumber() + "\n" +
                "归档时间：" + StringUtil.DateTimeFormat(data.getArchivesDt()) + "\n" +
                "背景：" + data.getBackground() + "\n" +
                "地点：" + data.getPlace() + "\n" +
                "主要人物：" + data.getPeople() + "\n" +
                "拍摄人：" + data.getPhotographer() + "\n" +
                "事由：" + data.getReasons() + "\n" +
                "拍摄时间：" + StringUtil.DateTimeFormat(data.getCreationDate()) + "\n");
        texts2[1].setText("题名：" + data.getTitle() + "\n" +
                "机组号：" + data.getUnit() + "\n" +
                "分类名称：" + data.getClassifyName() + "\n" +
                "文字说明：" + data.getDescription() + "\n" +
                "参考文件号：" + data.getReferencePaperNum() + "\n" +
                "发布范围：" + data.getPublishingRange() + "\n" +
                "敏感源：" + data.getSensitiveName() + "\n");
    }

    /**
     * All four clickable views route here and are told apart by view id.
     */
    @OnClick({R.id.showall, R.id.shou, R.id.star, R.id.play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showall:
                // Slides the summary out over 200 ms and, only when that ends, hides it and slides
                // the full panel in over 500 ms, so the two never animate at once. The full panel
                // turns visible at the start of its own slide-in.
                QMUIViewHelper.slideOut(simplify, 200, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        simplify.setVisibility(View.GONE);
                        QMUIViewHelper.slideIn(all, 500, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                all.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        }, true, QMUIDirection.BOTTOM_TO_TOP);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }, true, QMUIDirection.TOP_TO_BOTTOM);
                break;
            case R.id.shou:
                // Mirror of showall: the full panel slides out over 500 ms, then the summary
                // slides back in over 200 ms.
                QMUIViewHelper.slideOut(all, 500, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        all.setVisibility(View.GONE);
                        QMUIViewHelper.slideIn(simplify, 200, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                simplify.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        }, true, QMUIDirection.BOTTOM_TO_TOP);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }, true, QMUIDirection.TOP_TO_BOTTOM);
                break;
            case R.id.star:
                // The local isStore value picks collect or uncollect. The icon and isStore change
                // only when the body carries code 200. A non-200 reply shows no toast, while a
                // network failure shows the failure toast.
                if (data.getIsStore() == 0) {
                    RequestBase.create(HomeHttpService.class)
                            .collect(data.getId(), null)
                            .enqueue(new Callback<RestResponse<Integer>>() {
                                @Override
                                public void onResponse(Call<RestResponse<Integer>> call, Response<RestResponse<Integer>> response) {
                                    if (response.body() != null && response.body().getCode() == 200) {
                                        star.setImageResource(R.drawable.ic_data_star);
                                        data.setIsStore(1);
                                        Toast("收藏成功");
                                    }
                                }

                                @Override
                                public void onFailure(Call<RestResponse<Integer>> call, Throwable t) {
                                    Toast("收藏失败");
                                }
                            });
                } else {
                    RequestBase.create(HomeHttpService.class)
                            .uncollect(data.getId())
                            .enqueue(new Callback<RestResponse<Integer>>() {
                                @Override
                                public void onResponse(Call<RestResponse<Integer>> call, Response<RestResponse<Integer>> response) {
                                    if (response.body() != null && response.body().getCode() == 200) {
                                        star.setImageResource(R.drawable.ic_data_nostar);
                                        data.setIsStore(0);
                                        Toast("取消收藏成功");
                                    }
                                }

                                @Override
                                public void onFailure(Call<RestResponse<Integer>> call, Throwable t) {
                                    Toast("取消收藏失败");
                                }
                            });
                }
                break;
            case R.id.play:
                // mediaPlayer is null when the audio has no offline location.
                if (mediaPlayer == null) {
                    break;
                }
                // Toggles playback and swaps the icon to match the new state.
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

    /**
     * Non-null from playervoice until onDestroyView or onDestroy. Setting it to null is the stop
     * signal for SeekBarThread.
     */
    MediaPlayer mediaPlayer;
    /**
     * Holds the most recently started polling thread.
     */
    Thread thread;
    /**
     * Records whether audio was playing at the last onPause, so onResume only restarts a track
     * that was playing.
     */
    private boolean resumePlayback;

    /**
     * Builds and prepares the audio player and wires the seek bar. Playback does not start until
     * the play button is pressed.
     */
    public void playervoice() {
        if (data.getOffineLocation() == null || "".equals(data.getOffineLocation())) {
            return;
        }
        try {
            //准备音频
            player.setVisibility(View.VISIBLE);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(RequestBase.baseUrl + "file/fdfs/" + data.getOffineLocation());
            // Prepares off the main thread so the network stream does not block the UI. Duration
            // is only known after onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    lasttime.setText(formatTime(mp.getDuration()));
                    // Starts a new polling thread on each prepare. It runs until mediaPlayer
                    // becomes null in onDestroyView or onDestroy.
                    thread = new Thread(new SeekBarThread());
                    thread.start();
                    sb.setMax(mp.getDuration());
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When the track ends, the icon returns to a play arrow; the next play click
                    // calls start again.
                    play.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            });
            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek the player. Progress set by the handler arrives with
                    // fromUser false, so polling updates do not feed back into seekTo.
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
        } catch (Exception e) {

        }
    }

    /**
     * The millisecond count is read as an instant after the epoch and formatted. For example,
     * 125,000 ms becomes "02:05".
     */
    private static String formatTime(int time) {
        Date date = new Date(time);//毫秒
        return simpleDateFormat.format(date);
    }

    /**
     * Divides by 1024 at most three times, each time only while the quotient exceeds 1, then
     * rounds to two decimals. For example, 1,536,000 bytes gives 1500 KB, then 1.4648 MB, then
     * Math.round(146.48)/100 = "1.46MB". Exactly 1024 bytes is not above 1 KB and prints
     * "1024.0B". Null gives "N/A".
     */
    private String fileSize(Long size) {
        Double fileSize = null;
        if (size == null) {
            return "N/A";
        } else {
            fileSize = size.doubleValue();
            String format = "B";
            if (fileSize / 1024 > 1) {
                fileSize = fileSize / 1024;
                format = "KB";
            }
            if (fileSize / 1024 > 1) {
                fileSize = fileSize / 1024;
                format = "MB";
            }
            if (fileSize / 1024 > 1) {
                fileSize = fileSize / 1024;
                format = "GB";
            }

            // 保留两位小数
            return Math.round(fileSize * 100.0) / 100.0F + format;
        }
    }

    /**
     * Treats null and "" alike as missing.
     */
    private String getStrDef(String str) {
        return str == null || "".equals(str) ? "N/A" : str;
    }

    /**
     * Polls the player until mediaPlayer becomes null. It reads the position, sleeps 41 ms (about
     * 24 updates a second) and posts the position to the handler. Exceptions are printed and the
     * loop checks the field again.
     */
    class SeekBarThread implements Runnable {
        @Override
        public void run() {
            while (mediaPlayer != null) {
                try {
                    Integer cp = mediaPlayer.getCurrentPosition();
                    Thread.sleep(41);
                    // The position travels in the message's what field, so no object payload is
                    // needed.
                    handler.sendEmptyMessage(cp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built with the no-argument Handler, so it runs on the looper of the thread that constructs
     * the fragment. There it applies each polled position to the seek bar and the elapsed-time
     * text.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                int pr = msg.what;
                sb.setProgress(pr);
                times.setText(formatTime(pr));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };

    @Override
    public void onPause() {
        if (mediaPlayer != null) {
            // Captures the playing state before pausing; after pause, isPlaying would always
            // report false.
            resumePlayback = mediaPlayer.isPlaying();
            mediaPlayer.pause();
        }
        if (video != null) {
            video.stopPlayback();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releasing and nulling the player here also ends the SeekBarThread loop.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared so a recreated view does not auto-start audio.
        resumePlayback = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Guards the case where the view was not destroyed first; after onDestroyView the field is
        // already null and this does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (video != null) {
            video.stopPlayback();
            video = null;
        }
        super.onDestroy();
    }
}
