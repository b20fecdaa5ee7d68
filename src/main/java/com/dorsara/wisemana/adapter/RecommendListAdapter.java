/*
 * Binds recommended file entries. Audio files (type 2) show a fixed audio icon; other files show a
 * cover image loaded with Glide from the server's file path. Each row also shows a starred or
 * unstarred icon depending on isStore.
 */
package com.dorsara.wisemana.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.config.MyApplication;

/**
 * @Description : 推荐列表
 */
public class RecommendListAdapter extends BaseQuickAdapter<FileStructure, BaseViewHolder> implements LoadMoreModule {


    public RecommendListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FileStructure item) {

        if (item.getFileType() == 2) {//是否为音频文件
            holder.setImageResource(R.id.information_item_bg_img, R.drawable.ic_file_audio);
        } else {
            // With no cover image the view is cleared, so a recycled view does not keep a previous
            // row's picture.
            if (item.getFaceImg() != null) {
                // Loads through the application instance, so the request is not tied to the
                // hosting screen's lifecycle.
                Glide.with(MyApplication.getInstance())
                        .load(RequestBase.baseUrl + "file/fdfs/" + item.getFaceImg())
                        .into((ImageView) holder.getView(R.id.information_item_bg_img));
            } else {
                // Cancels any pending load for this view and clears its image, so a recycled view
                // does not keep the previous row's picture.
                Glide.with(MyApplication.getInstance()).clear((ImageView) holder.getView(R.id.information_item_bg_img));
                holder.setImageDrawable(R.id.information_item_bg_img, null);
            }
        }

        //设置已收藏/未收藏的小图标
        if (item.getIsStore() != null && item.getIsStore() == 1) {
            holder.setImageResource(R.id.star, R.drawable.ic_data_star);

        } else {
            //未收藏
            holder.setImageResource(R.id.star, R.drawable.ic_data_nostar);
        }





    }


}
