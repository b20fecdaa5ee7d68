/*
 * Binds safety training courseware rows: the name, the study hours, and the study status with its
 * color.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.SafeTrainUser;

import java.text.DecimalFormat;

/**
 * @Description : 安全培训课件列表
 */
public class KeJianListAdapter extends BaseQuickAdapter<SafeTrainUser, BaseViewHolder> {

    public KeJianListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SafeTrainUser item) {
        // Without a name, type 1 reads as video courseware and any other or null type reads as
        // document courseware.
        holder.setText(R.id.name, item.getName() != null ? item.getName()
                : Integer.valueOf(1).equals(item.getType()) ? "视频课件" : "文档课件");
        // The pattern 0.# keeps at most one decimal, so 1.5 stays 1.5 and 2.0 shows as 2; a null
        // becomes 0.
        holder.setText(R.id.hour, new DecimalFormat("0.#").format(item.getCourseHour() == null ? 0 : item.getCourseHour()) + "学时");
        // A null status counts as 0, to study; only status 2 gets the done color.
        int status = item.getStatus() == null ? 0 : item.getStatus();
        holder.setText(R.id.status, status == 2 ? "已学习" : status == 1 ? "学习中" : "待学习");
        holder.setTextColor(R.id.status, ContextCompat.getColor(getContext(), status == 2 ? R.color.learn_done : R.color.learn_todo));
    }
}
