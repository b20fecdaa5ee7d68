/*
 * Binds onboarding courseware rows by reusing ManageStationUserListAdapter.show for type, hours,
 * progress and status, then loads the thumbnail with Glide; LoadMoreModule adds paged loading.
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
import com.dorsara.wisemana.bean.CoursewareUser;

/**
 * @Description : 入职学习课件列表
 */
public class CoursewareUserListAdapter extends BaseQuickAdapter<CoursewareUser, BaseViewHolder> implements LoadMoreModule {

    public CoursewareUserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CoursewareUser item) {
        ManageStationUserListAdapter.show(holder, item.getType(), item.getCourseHour(), item.getProgress(), item.getStatus());
        // The thumbnail URL is the base URL, then file/fdfs/, then the file id; rows with no id
        // skip the load.
        if (item.getFileThumbUuid() != null) {
            Glide.with(getContext())
                    .load(RequestBase.baseUrl + "file/fdfs/" + item.getFileThumbUuid())
                    .into((ImageView) holder.getView(R.id.image));
        }
    }
}
