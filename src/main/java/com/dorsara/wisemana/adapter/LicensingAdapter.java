/*
 * Binds licence plate application details on item_licensing, with two lines in each text view;
 * LoadMoreModule adds paged loading.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.DetailListBo;

/**
 * @Description : 车牌申请明细列表（待拍照等）
 */
public class LicensingAdapter extends BaseQuickAdapter<DetailListBo, BaseViewHolder> implements LoadMoreModule {

    public LicensingAdapter() {
        super(R.layout.item_licensing);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DetailListBo item) {
        // Owner and ID number on the first lines, then the vehicle and its frame number.
        holder.setText(R.id.title, item.getCustomerName() + "\n" + item.getIdCard());
        // Brand and model share a line, separated by a space, and the frame number goes below
        // them.
        holder.setText(R.id.content, item.getBrand() + " " + item.getModel() + "\n" + item.getFrameNumber());
    }
}
