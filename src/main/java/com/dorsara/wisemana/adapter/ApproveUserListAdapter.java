/*
 * Binds one approval step per row of item_approve_user: who approved, the step name, its state
 * text, its time and its comment. Every null is turned into empty text, so a recycled row never
 * keeps the previous row's values.
 */
package com.dorsara.wisemana.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.utils.StringUtil;

/**
 * 审批流程列表：每一步的审批人、状态、时间与意见
 */
public class ApproveUserListAdapter extends BaseQuickAdapter<ApproveUser, BaseViewHolder> {

    public ApproveUserListAdapter() {
        super(R.layout.item_approve_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproveUser item) {
        // A blank real name falls back to the user name, which may itself be null; the next line
        // then shows empty text.
        String name = StringUtil.isNotBlank(item.getRealName()) ? item.getRealName() : item.getUserName();
        helper.setText(R.id.approve_user, name == null ? "" : name);
        helper.setText(R.id.approve_name, item.getApproveName() == null ? "" : item.getApproveName());
        // States outside 0 to 2, and a null state, leave the text empty.
        String state = "";
        if (item.getState() != null) {
            // 0：审批中，1：审批通过，2：审批拒绝
            switch (item.getState()) {
                case 0:
                    state = "审批中";
                    break;
                case 1:
                    state = "审批通过";
                    break;
                case 2:
                    state = "审批拒绝";
                    break;
            }
        }
        helper.setText(R.id.approve_state, state);
        // The update time is preferred; a step that was never updated shows its creation time
        // instead.
        helper.setText(R.id.approve_date, StringUtil.DateTimeFormat(item.getUpdateDt() != null ? item.getUpdateDt() : item.getCreateDt()));
        helper.setText(R.id.approve_comment, item.getComment() == null ? "" : item.getComment());
        // Hidden when the comment is blank, so steps without a comment take no space.
        helper.setGone(R.id.approve_comment, StringUtil.isBlank(item.getComment()));
    }
}
