/*
 * Wires the back, button1 and button2 views to AnnualReviewApplyActivity.OnClick through
 * debouncing listeners, adding to the bindings made by MyTemplateActivity_ViewBinding. unbind
 * detaches these three listeners and then lets the superclass clear its own bindings.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class AnnualReviewApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private AnnualReviewApplyActivity target;

    private View backView;
    private View button1View;
    private View button2View;

    /**
     * The window's decor view is the search root, so the views must already be in the activity's
     * content when this runs.
     */
    public AnnualReviewApplyActivity_ViewBinding(AnnualReviewApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnnualReviewApplyActivity_ViewBinding(AnnualReviewApplyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and names OnClick in the message.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap submits only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
        button1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
        button2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
        button1View.setOnClickListener(null);
        button1View = null;
        button2View.setOnClickListener(null);
        button2View = null;

        super.unbind();
    }
}
