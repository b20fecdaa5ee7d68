/*
 * Provides the department row type (view type 1) for the node tree adapter. It indents each row by
 * its level and shows an expand arrow and the name. In multi-select mode it also shows a check box
 * whose state mirrors the selectDept set shared with the caller. Matching goes through find by id,
 * so a check survives rebinding and also covers preselected entries.
 */
package com.dorsara.wisemana.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.Dept;

import java.util.Objects;
import java.util.Set;

/**
 * @Description : 组织架构中的部门行，可展开；可选时带勾选框，勾选结果记入共享的 selectDept
 */
public class DeptAdapter extends BaseNodeProvider {
    boolean isMulti;
    Set<Dept> selectDept;

    public DeptAdapter(boolean isMulti, Set<Dept> selectDept) {
        this.isMulti = isMulti;
        this.selectDept = selectDept;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_org_dept;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        Dept dept = (Dept) item;
        int level = dept.getLevel() == null ? 0 : dept.getLevel();
        float density = getContext().getResources().getDisplayMetrics().density;
        // Left padding grows by 16dp per level: level 2 at density 3 gives (16 + 32) * 3 = 144 px.
        // A null level counts as 0.
        helper.itemView.setPadding((int) ((16 + 16 * level) * density), helper.itemView.getPaddingTop(),
                helper.itemView.getPaddingRight(), helper.itemView.getPaddingBottom());
        helper.setText(R.id.arrow, dept.isExpanded() ? "▾" : "▸");
        helper.setText(R.id.name, dept.getDeptName());
        CheckBox check = helper.getView(R.id.check);
        helper.setGone(R.id.check, !isMulti);
        // Cleared before setChecked so that restoring a recycled row's state does not add entries
        // to the set or remove them.
        check.setOnCheckedChangeListener(null);
        check.setChecked(find(dept) != null);
        check.setOnCheckedChangeListener((button, checked) -> {
            Dept selected = find(dept);
            // Adding only when no entry with the same id exists keeps one entry per id. Removal
            // takes out the entry that was found, which may be a preselected copy rather than this
            // node.
            if (checked && selected == null) {
                selectDept.add(dept);
            } else if (!checked && selected != null) {
                selectDept.remove(selected);
            }
        });
    }

    /**
     * A preselected department comes from JSON without its tree, so it is matched by id.
     */
    private Dept find(Dept dept) {
        for (Dept d : selectDept) {
            if (Objects.equals(d.getId(), dept.getId())) {
                return d;
            }
        }
        return null;
    }
}
