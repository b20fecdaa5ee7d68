/*
 * Shows patrol problem rows with their text fields, a state label and a grid of photos built from
 * server URLs. Tapping a photo opens the photo picker's preview screen over that row's photos. The
 * constructor's context is kept only to build and start that preview activity.
 */
package com.dorsara.wisemana.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.PatrolProblem;

import java.util.ArrayList;

/**
 * @Description : 巡检问题
 */
public class PatrolProblemAdapter extends BaseQuickAdapter<PatrolProblem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used by the photo tap handler to build the preview intent and start the activity. It is held
     * for the adapter's lifetime.
     */
    Context mContext;
    public PatrolProblemAdapter(Context context) {
        super(R.layout.item_patrol_problem_data);

        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PatrolProblem item) {

        holder.setText(R.id.area,item.getArea());
        holder.setText(R.id.describe,item.getDescribe());
        holder.setText(R.id.suggest,item.getSuggest());
        holder.setText(R.id.responsibleDept,item.getResponsibleDept());
        holder.setText(R.id.answer,item.getAnswer());
        // State 1 shows as normal; any other value shows as abnormal.
        holder.setText(R.id.state,item.getState()==1?"正常":"异常");

        BGASortableNinePhotoLayout photos = holder.getView(R.id.photos);
        // Clears the photo grid before adding this row's photos. addLastItem appends, so a
        // recycled view would otherwise keep the previous row's photos.
        photos.setData(new ArrayList<>());

        // The file path is a comma-separated list of stored file ids, each turned into a server
        // URL; a null path or empty entry adds no photo.
        if (item.getFilePath() != null) {
            // Each non-empty id in the comma-separated list becomes a URL under the server's file
            // path. For example, "a,,b" adds two photos.
            for (String filePath : item.getFilePath().split(",")) {
                if (!filePath.isEmpty()) {
                    photos.addLastItem(RequestBase.baseUrl+"file/fdfs/"+filePath);
                }
            }
        }
        // Only a tap on a photo does anything. The add, delete and reorder callbacks are empty, so
        // the grid here is view-only.
        photos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Passes the same list as both the preview and the selected photos, with the
                // maximum count equal to the grid size. The preview therefore shows all of the
                // row's photos and opens at the one tapped.
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .maxChooseCount(sortableNinePhotoLayout.getItemCount()) // 图片选择张数的最大值
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                        .build();
                mContext.startActivity(photoPickerPreviewIntent);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });
    }
}
