/*
 * Shows one chip per month from JSON objects that carry month, state and select keys.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;

/**
 * @Description : 学时月份列表（month, state 1 已完成 / 0 未完成 / null 未到, select 是否选中）
 */
public class YueListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public YueListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, JSONObject item) {
        // A missing select key reads as false.
        boolean select = item.getBooleanValue("select");
        Integer state = item.getInteger("state");
        holder.setText(R.id.yue, item.getInteger("month") + "月");
        // A missing state shows no text; 1 shows as done and any other value as not done.
        holder.setText(R.id.state, state == null ? "" : state == 1 ? "已完成" : "未完成");
        // A selected chip always gets white text. Otherwise learn_done is used for state 1 and
        // learn_todo for everything else, including null.
        holder.setTextColor(R.id.state, ContextCompat.getColor(getContext(), select ? R.color.white
                : state != null && state == 1 ? R.color.learn_done : R.color.learn_todo));
        holder.setTextColor(R.id.yue, ContextCompat.getColor(getContext(), select ? R.color.white : R.color.text_main));
        holder.setBackgroundResource(R.id.yue_bg, select ? R.color.colorPrimary : R.color.learn_chip);
    }
}
