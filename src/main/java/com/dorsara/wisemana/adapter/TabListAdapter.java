/*
 * Binds home grid tiles: an icon, a name and a badge with the pending count.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.Tab;

/**
 * @Description : 首页功能宫格
 */
public class TabListAdapter extends BaseQuickAdapter<Tab, BaseViewHolder> {

    public TabListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Tab item) {
        // The icon is a drawable resource id taken from the tile.
        holder.setImageResource(R.id.icon, item.getIcon());
        holder.setText(R.id.name, item.getName());
        // The count shows only when there is something to do; null or 0 hides it.
        boolean hasCount = item.getCount() != null && item.getCount() > 0;
        // The text is cleared as well as hidden, so a recycled tile never keeps an old count; a
        // count of 3 shows 3.
        holder.setText(R.id.count, hasCount ? String.valueOf(item.getCount()) : "");
        holder.setGone(R.id.count, !hasCount);
    }
}
