/*
 * Drives the photo step for one application detail record at a time. load fetches the record by
 * id, shows it through data binding, and seeds photoPathMap with any photos already stored on the
 * server. Taps on img1 and img2 go to the inherited photo picker, keyed by each view's id. save
 * needs a path under both keys; it sends them with STATE_PHOTOGRAPHED and then runs either finish
 * or openNext. openNext fetches the first record still in STATE_WAITING and reloads this same
 * screen with it.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTakePhotoActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApplyDetailBo;
import com.dorsara.wisemana.bean.DetailListBo;
import com.dorsara.wisemana.databinding.ActivityPicturesBinding;
import com.dorsara.wisemana.httpService.PlateApplyDetailHttpService;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车辆拍照：为一条等待拍照的申请明细拍车辆正面（img1）和侧面（img2）照片，上传后保存，明细转入已拍照
 * 状态；“下一辆”保存后接着打开等待列表里的下一条。
 */
public class PicturesActivity extends MyTakePhotoActivity<ActivityPicturesBinding> {
    /**
     * The state PicturesListActivity lists (waiting for photos) and the one a saved record moves to.
     */
    static final int STATE_WAITING = 3;
    static final int STATE_PHOTOGRAPHED = 4;

    /**
     * Id of the record on screen. load sets it before sending its request, so save targets this
     * record even while the fetch is pending or after it failed.
     */
    Integer id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_pictures);
        // The view id passed here is the key under which save later looks up this photo's path in
        // photoPathMap.
        dataBinding.img1.setOnClickListener(v -> choicePhotoWrapper(v.getId()));
        dataBinding.img2.setOnClickListener(v -> choicePhotoWrapper(v.getId()));
        dataBinding.savereturn.setOnClickListener(v -> save(this::finish));
        dataBinding.next.setOnClickListener(v -> save(this::openNext));
        // With no id extra, the record id defaults to 0.
        load(getIntent().getIntExtra("id", 0));
    }

    /**
     * Shows one record; photos it already has count as taken.
     */
    private void load(int recordId) {
        id = recordId;
        // Clearing the map and resetting both images matters when openNext reuses this screen.
        // Without it, the previous vehicle's photos would count as taken for the next one.
        photoPathMap.clear();
        dataBinding.img1.setImageResource(R.drawable.ic_img_bg);
        dataBinding.img2.setImageResource(R.drawable.ic_img_bg);
        RequestBase.create(PlateApplyDetailHttpService.class).queryApplyDetailById(recordId).enqueue(new Callback<ApplyDetailBo>() {
            @Override
            public void onResponse(@NonNull Call<ApplyDetailBo> call, @NonNull Response<ApplyDetailBo> response) {
                ApplyDetailBo data = response.body();
                if (data == null || data.getId() == null) {
                    Toast("获取数据失败");
                    return;
                }
                dataBinding.setData(data);
                if (StringUtil.isNotBlank(data.getFrontPhotoPath())) {
                    // Photos already stored count as taken, so a record that has both paths can be
                    // saved again without new shots. The images load from baseUrl + "disk/" + the
                    // stored path.
                    photoPathMap.put(dataBinding.img1.getId(), data.getFrontPhotoPath());
                    Glide.with(PicturesActivity.this).load(RequestBase.baseUrl + "disk/" + data.getFrontPhotoPath()).into(dataBinding.img1);
                }
                if (StringUtil.isNotBlank(data.getSidePhotoPath())) {
                    photoPathMap.put(dataBinding.img2.getId(), data.getSidePhotoPath());
                    Glide.with(PicturesActivity.this).load(RequestBase.baseUrl + "disk/" + data.getSidePhotoPath()).into(dataBinding.img2);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApplyDetailBo> call, @NonNull Throwable t) {
                Toast("获取数据失败");
            }
        });
    }

    /**
     * Both photos must have finished uploading; the server answers 1 when the record was saved.
     */
    private void save(Runnable after) {
        String front = photoPathMap.get(dataBinding.img1.getId());
        String side = photoPathMap.get(dataBinding.img2.getId());
        // If the path for either view is blank or missing, the user gets a prompt and nothing is
        // sent.
        if (StringUtil.isBlank(front) || StringUtil.isBlank(side)) {
            Toast("请拍摄车辆正面和侧面照片");
            return;
        }
        RequestBase.create(PlateApplyDetailHttpService.class).updatePhotoPath(id, front, side, STATE_PHOTOGRAPHED).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(@NonNull Call<Integer> call, @NonNull Response<Integer> response) {
                // Only a body of exactly 1 counts as saved. A null, 0 or any other number shows
                // 保存失败, and after does not run.
                if (response.body() != null && response.body() == 1) {
                    Toast("保存成功");
                    after.run();
                } else {
                    Toast("保存失败");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Integer> call, @NonNull Throwable t) {
                Toast("保存失败");
            }
        });
    }

    /**
     * Opens the first record still waiting, or closes when none is left.
     */
    private void openNext() {
        // openNext runs only after a successful save, so the record just saved has already been
        // sent with STATE_PHOTOGRAPHED. Only the first element of the reply is used.
        RequestBase.create(PlateApplyDetailHttpService.class).queryApplyDetailList(1, 1, STATE_WAITING, "").enqueue(new Callback<List<DetailListBo>>() {
            @Override
            public void onResponse(@NonNull Call<List<DetailListBo>> call, @NonNull Response<List<DetailListBo>> response) {
                if (response.body() != null && !response.body().isEmpty()) {
                    load(response.body().get(0).getId());
                } else {
                    Toast("没有待拍照的车辆");
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<DetailListBo>> call, @NonNull Throwable t) {
                // On failure the screen stays on the record that was just saved.
                Toast("获取下一辆失败");
            }
        });
    }
}
