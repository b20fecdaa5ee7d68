/*
 * Connects the back, button1 and button2 views of TemplateDetailActivity to its OnClick handler,
 * on top of the shared template bindings made by MyTemplateActivity_ViewBinding. unbind releases
 * these three listeners first and then hands off to the base class.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class TemplateDetailActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private TemplateDetailActivity target;

    private View backView;
    private View button1View;
    private View button2View;

    public TemplateDetailActivity_ViewBinding(TemplateDetailActivity target) {
        // Binding against the window's decor view lets each id be found anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }



    public TemplateDetailActivity_ViewBinding(final TemplateDetailActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if the layout lacks the id; DebouncingOnClickListener filters
        // taps that arrive in quick succession.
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
        // A second unbind throws; this target field is separate from the one held by the base
        // binding, which super.unbind clears.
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
