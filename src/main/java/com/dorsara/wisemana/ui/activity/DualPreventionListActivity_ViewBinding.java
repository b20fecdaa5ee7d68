/*
 * Connects the back view of DualPreventionListActivity to its OnClick method, on top of the
 * bindings that MyTemplateActivity_ViewBinding sets up, and removes that link again on unbind.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class DualPreventionListActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private DualPreventionListActivity target;

    private View backView;

    public DualPreventionListActivity_ViewBinding(DualPreventionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DualPreventionListActivity_ViewBinding(DualPreventionListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the layout has no back view, so any layout used with this
        // activity needs one.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
