/*
 * Shows search history keywords, one string per row in the row's text view, using a layout the
 * caller passes in.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;

/**
 * @Description : 搜索历史关键字
 */
public class HistoryListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }
}
