/*
 * Connects the back and button2 views of an EmergencyDrillActivity to its OnClick method through
 * ButterKnife debouncing listeners, after the parent binding has done its own setup. unbind
 * detaches both listeners, drops the references and then delegates to the parent; a second call
 * throws.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class EmergencyDrillActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private EmergencyDrillActivity target;

    private View backView;
    private View button2View;

    /**
     * Uses the window's decor view as the root, so both ids are searched across the whole window.
     */
    public EmergencyDrillActivity_ViewBinding(EmergencyDrillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both are required views, so a layout missing either id fails here rather than later on
     * click.
     */
    public EmergencyDrillActivity_ViewBinding(final EmergencyDrillActivity target, View view) {
        super(target, view);

        this.target = target;

        View view2;
        view2 = Utils.findRequiredView(view, R.id.back, "method 'OnClick'");
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.button2, "method 'OnClick'");
        button2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        button2View.setOnClickListener(null);
        button2View = null;

        super.unbind();
    }
}
