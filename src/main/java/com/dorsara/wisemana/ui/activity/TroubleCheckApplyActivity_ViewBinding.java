/*
 * Wires the back, button1 and button2 views of TroubleCheckApplyActivity to that activity's single
 * OnClick method, each through a DebouncingOnClickListener. MyTemplateActivity_ViewBinding has
 * already bound the shared template views by then. unbind clears these listeners first and then
 * lets the base class release its own.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class TroubleCheckApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private TroubleCheckApplyActivity target;

    private View backView;
    private View button1View;
    private View button2View;

    public TroubleCheckApplyActivity_ViewBinding(TroubleCheckApplyActivity target) {
        // The one-argument form binds against the window's decor view, so each id is searched in
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }



    public TroubleCheckApplyActivity_ViewBinding(final TroubleCheckApplyActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if any of these ids is missing from the layout, so all three
        // views must exist.
        backView = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        button1View = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
        button1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        button2View = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
        button2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });

    }



    @Override
    public void unbind() {
        // Calling unbind twice throws; this class keeps its own target reference apart from the
        // base binding's.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        button1View.setOnClickListener(null);
        button1View = null;
        button2View.setOnClickListener(null);
        button2View = null;

        super.unbind();
    }
}
