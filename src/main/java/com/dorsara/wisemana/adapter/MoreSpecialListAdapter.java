/*
 * Shows special-topic entries as name tiles and cycles their background through four images in the
 * order convert is called.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.SpecialSubject;

/**
 * @Description : 专题列表
 */
public class MoreSpecialListAdapter extends BaseQuickAdapter<SpecialSubject, BaseViewHolder> implements LoadMoreModule {

    /**
     * Counts convert calls, not adapter positions, so a row's background depends on bind order.
     * The first four binds get jpzq, rmzb, hjzp and xpsd; the fifth bind (5 % 4 = 1) gets jpzq
     * again. A row rebound after scrolling advances the counter and may get a different
     * background.
     */
    Integer count = 0;

    public MoreSpecialListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SpecialSubject item) {
        count++;

        switch (count % 4) {
            case 1:
                holder.setBackgroundResource(R.id.information_item_bg, R.drawable.ic_home_jpzq);
                break;
            case 2:
                holder.setBackgroundResource(R.id.information_item_bg, R.drawable.ic_home_rmzb);
                break;
            case 3:
                holder.setBackgroundResource(R.id.information_item_bg, R.drawable.ic_home_hjzp);
                break;
            case 0:
                holder.setBackgroundResource(R.id.information_item_bg, R.drawable.ic_home_xpsd);
                break;
        }

        holder.setText(R.id.text, item.getName());

    }


}
