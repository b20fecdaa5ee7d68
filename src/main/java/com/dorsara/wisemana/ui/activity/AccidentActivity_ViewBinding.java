/*
 * Connects the back, button1 and button2 views of an AccidentActivity to its OnClick method
 * through ButterKnife, on top of the bindings set up by MyTemplateActivity_ViewBinding. The
 * constructor finds each view with findRequiredView, keeps it in a field and gives it a
 * DebouncingOnClickListener that forwards the clicked view. unbind undoes this work before the
 * parent releases its own bindings.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class AccidentActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private AccidentActivity target;
    private View view7f080074;
    private View view7f08009a;
    private View view7f08009b;

    public AccidentActivity_ViewBinding(AccidentActivity activity) {
        // Uses the window's decor view as the source, so the three ids are searched across the
        // whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public AccidentActivity_ViewBinding(final AccidentActivity target, View source) {
        // The parent binds first, so its bindings exist before the three click handlers are added
        // here.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        this.view7f080074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
        this.view7f08009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
        this.view7f08009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because the first one nulls target. Listeners are removed before
        // super.unbind, so the views stop calling back into the activity.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.view7f080074.setOnClickListener(null);
            this.view7f080074 = null;
            this.view7f08009a.setOnClickListener(null);
            this.view7f08009a = null;
            this.view7f08009b.setOnClickListener(null);
            this.view7f08009b = null;
            super.unbind();
        }
    }
}
