/*
 * Binds one patrol record row: a state badge, the formatted date, the area, and two
 * space-separated name lists built from the record's patrol users according to their user type.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.Patrol;
import com.dorsara.wisemana.bean.PatrolUser;
import com.dorsara.wisemana.utils.StringUtil;

/**
 * @Description : 我的待巡检列表
 */
public class PatrolAdapter extends BaseQuickAdapter<Patrol, BaseViewHolder> implements LoadMoreModule {

    public PatrolAdapter() {
        super(R.layout.item_patrol_data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Patrol item) {

        // State 1 shows the pending badge; any other value shows the completed badge.
        if (item.getState() == 1) {
            holder.setText(R.id.state, "待巡检");
            holder.setBackgroundResource(R.id.state, R.drawable.ic_user_xj);
        } else {
            holder.setText(R.id.state, "已完成");
            holder.setBackgroundResource(R.id.state, R.drawable.ic_xj_wancheng);
        }

        holder.setText(R.id.dxj_rq, StringUtil.DateFormat("yyyy-MM-dd", item.getPatrolDate()));
        holder.setText(R.id.dxj_qy, item.getPatrolArea());

        StringBuilder xcy = new StringBuilder();
        StringBuilder cbs = new StringBuilder();

        // Users of type 1 go to the dxj_xcy list and all other types go to dxj_cbs. Each name is
        // followed by a space, so users A and B show as "A B ". A list with no users of a type
        // leaves that field empty.
        for(PatrolUser x : item.getPatrolUsers()){
            if(x.getUserType() == 1 ){
                xcy.append(x.getUserRealName()).append(" ");
            }else{
                cbs.append(x.getUserRealName()).append(" ");
            }
        }
        holder.setText(R.id.dxj_xcy, xcy.toString());
        holder.setText(R.id.dxj_cbs, cbs.toString());
    }
}
