/*
 * Binds promotional study courseware rows. The static show method fills in type, hours, progress
 * and status. CoursewareUserListAdapter reuses show as well, so a change to it affects both lists.
 * convert then replaces the type label with the course name when there is one, and loads the
 * thumbnail with Glide.
 */
package com.dorsara.wisemana.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ManageStationUser;

import java.text.DecimalFormat;

/**
 * @Description : 宣教学习课件列表
 */
public class ManageStationUserListAdapter extends BaseQuickAdapter<ManageStationUser, BaseViewHolder> implements LoadMoreModule {

    public ManageStationUserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ManageStationUser item) {
        show(holder, item.getType(), item.getCourseHour(), item.getProgress(), item.getStatus());
        // show has already written the type label into name, so a null name leaves 视频课件 or 文档课件
        // showing.
        if (item.getName() != null) {
            holder.setText(R.id.name, item.getName());
        }
        if (item.getFileThumbUuid() != null) {
            Glide.with(getContext())
                    .load(RequestBase.baseUrl + "file/fdfs/" + item.getFileThumbUuid())
                    .into((ImageView) holder.getView(R.id.image));
        }
    }

    /**
     * 课件类型、课时、进度、学习状态（0 待学习，1 学习中，2 已学习）
     */
    static void show(BaseViewHolder holder, Integer type, Double courseHour, Double progress, Integer status) {
        // The context comes from the row view rather than from an adapter, which lets this static
        // method serve any adapter.
        DecimalFormat format = new DecimalFormat("0.#");
        int s = status == null ? 0 : status;
        holder.setText(R.id.name, Integer.valueOf(1).equals(type) ? "视频课件" : "文档课件");
        holder.setText(R.id.hour, format.format(courseHour == null ? 0 : courseHour) + "学时");
        // Progress is shown as given with a % sign: 37.5 gives 37.5% and null gives 0%.
        holder.setText(R.id.progress, format.format(progress == null ? 0 : progress) + "%");
        holder.setText(R.id.status, s == 2 ? "已学习" : s == 1 ? "学习中" : "待学习");
        holder.setTextColor(R.id.status, ContextCompat.getColor(holder.itemView.getContext(), s == 2 ? R.color.learn_done : R.color.learn_todo));
    }
}
