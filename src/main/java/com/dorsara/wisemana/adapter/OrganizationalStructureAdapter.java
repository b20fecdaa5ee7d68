/*
 * Drives a tree list of departments and users for a selection dialog on top of BaseNodeAdapter.
 * The selection sets are created here, pre-filled from JSON strings, and passed to the providers.
 * The getters therefore return the same set objects the providers were given. getItemType sends
 * Dept nodes to type 1 and every other node to type 2.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson2.JSON;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dorsara.wisemana.bean.Dept;
import com.dorsara.wisemana.bean.DeptBean;
import com.dorsara.wisemana.bean.User;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description : 选择部门弹窗
 */
public class OrganizationalStructureAdapter extends BaseNodeAdapter {

    Set<User> selectUser = new HashSet<>();
    Set<Dept> selectDept;
    /**
     * Set by the picker for a one-person field: ticking a user then unticks the one ticked before.
     */
    public boolean userIsSingle;

    public Set<User> getSelectUser() {
        return selectUser;
    }

    public Set<Dept> getSelectDept() {
        return selectDept;
    }

    /**
     * Serializes the selected Dept objects and parses them again as DeptBean, so the returned JSON
     * array has the DeptBean shape rather than the Dept one.
     */
    public String getSelectDeptJSON() {
        return JSON.toJSONString(JSON.parseArray(JSON.toJSONString(selectDept), DeptBean.class));
    }


    /**
     * @param deptIsMulti     选择部门列表是否可多选
     * @param userIsMulti     选择人员列表是否可多选
     * @param alreadySelected 已选择的部门列表
     * @param userSelected    已选择的用户列表
     */
    public OrganizationalStructureAdapter(boolean deptIsMulti, boolean userIsMulti, String alreadySelected, String userSelected) {
        super();

        selectDept = new HashSet<>();
        // A null string means nothing is preselected. Otherwise the string is parsed as a JSON
        // array of departments, and any user string the same way as users.
        if (alreadySelected != null) {
            //添加已选择的部门列表
            selectDept.addAll(JSON.parseArray(alreadySelected, Dept.class));
        }
        if (userSelected != null) {
            //添加已选择的用户列表
            selectUser.addAll(JSON.parseArray(userSelected, User.class));
        }



        // Registers the department provider as full span, so each department row takes the whole
        // width. The user provider uses the normal span.
        addFullSpanNodeProvider(new DeptAdapter(deptIsMulti,selectDept));
        addNodeProvider(new UserAdapter(userIsMulti,selectUser));
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        // Any node that is not a Dept is treated as a user row.
        if (list.get(i) instanceof Dept) {
            //部门
            return 1;
        } else {
            //用户
            return 2;
        }
    }
}
