/*
 * Binds each patrol task row to its work order and task text. LoadMoreModule supplies the paging
 * behavior.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.PatrolTask;

/**
 * @Description : 巡检任务
 */
public class PatrolTaskAdapter extends BaseQuickAdapter<PatrolTask, BaseViewHolder> implements LoadMoreModule {


    public PatrolTaskAdapter() {
        super(R.layout.item_patrol_task_data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PatrolTask item) {

        // Both texts are set on every bind, so a recycled row's earlier values are always
        // overwritten.
        holder.setText(R.id.workOrder,item.getWorkOrder());
        holder.setText(R.id.workTask,item.getWorkTask());

    }
}
