/*
 * Connects AccidentHandleActivity's back, button1 and button2 views to its OnClick handler,
 * extending the template bindings from MyTemplateActivity_ViewBinding. Each required view is found
 * in the source view, stored in a field so it can be released later, and given a
 * DebouncingOnClickListener that passes the clicked view on. OnClick then tells the views apart by
 * id.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class AccidentHandleActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private AccidentHandleActivity target;
    private View view7f080074;
    private View view7f08009a;
    private View view7f08009b;

    public AccidentHandleActivity_ViewBinding(AccidentHandleActivity activity) {
        // The single-argument form uses the decor view, so the lookups cover the activity's whole
        // window.
        this(activity, activity.getWindow().getDecorView());
    }

    public AccidentHandleActivity_ViewBinding(final AccidentHandleActivity target, View source) {
        // The parent's bindings are made first; this class adds only the click handlers.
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
        // Unbinding twice throws, because the first call nulls target. The first call also
        // detaches all three listeners, so later clicks no longer reach the activity, and only
        // then lets the parent release its bindings.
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
