/*
 * Provides the person row type (view type 2) for the organization tree: name and phone. In
 * multi-select mode it also shows a check box tied to the selectUser set shared with the caller.
 */
package com.dorsara.wisemana.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.User;

import java.util.Set;

/**
 * @Description : 组织架构中的人员行：姓名与电话；可选时带勾选框，勾选结果记入共享的 selectUser
 */
public class UserAdapter extends BaseNodeProvider {
    boolean isMulti;
    Set<User> selectUser;

    public UserAdapter(boolean isMulti, Set<User> selectUser) {
        this.isMulti = isMulti;
        this.selectUser = selectUser;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_org_user;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        User user = (User) item;
        helper.setText(R.id.name, user.getRealName());
        helper.setText(R.id.phone, user.getPhone());
        CheckBox check = helper.getView(R.id.check);
        helper.setGone(R.id.check, !isMulti);
        // Cleared first so that setting the restored state on a recycled row does not fire the
        // previous row's listener.
        check.setOnCheckedChangeListener(null);
        // Users are equal by id, so a preselected user parsed from JSON is found here.
        check.setChecked(selectUser.contains(user));
        check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // In single-user mode, checking someone first empties the set and redraws every
                // row so that earlier checks disappear, which leaves only this user selected. The
                // owning adapter must be an OrganizationalStructureAdapter, or the cast throws.
                if (((OrganizationalStructureAdapter) getAdapter()).userIsSingle) {
                    selectUser.clear();
                    getAdapter().notifyDataSetChanged();
                }
                selectUser.add(user);
            } else {
                selectUser.remove(user);
            }
        });
    }
}
