/*
 * Shows a list of plain strings, one per row, each in the row's text view, using a layout the
 * caller passes in.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;

/**
 * @Description : 数据选择列表，每行一个名称
 */
public class DataSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DataSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }
}
