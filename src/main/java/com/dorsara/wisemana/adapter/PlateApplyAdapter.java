/*
 * Binds vehicle declaration rows, each with two multi-line text blocks.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.PlateApply;
import com.dorsara.wisemana.utils.StringUtil;

/**
 * @Description : 车辆申报
 */
public class PlateApplyAdapter extends BaseQuickAdapter<PlateApply, BaseViewHolder> implements LoadMoreModule {
    public PlateApplyAdapter() {
        super(R.layout.item_vehicle_data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlateApply item) {


        // The title shows the customer name on the first line and the ID card number on the
        // second.
        holder.setText(R.id.title, item.getCustomerName()+"\n"+item.getIdCard());

        // Builds three lines: the formatted creation time, the number of vehicles the customer
        // already has (for example "(已有车辆：2)"), and the name of the user who created the record.
        holder.setText(R.id.time, StringUtil.DateTimeFormat(item.getCreateDt())+"\n" +
                "(已有车辆："+item.getPlateCount()+")"+"\n"+item.getCreateUserName());


    }
}
