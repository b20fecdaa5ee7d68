/*
 * Wires clicks for a DataSelectActivity on top of the template binding: the constructor looks up
 * the views and attaches listeners, and unbind later detaches them and then lets the parent
 * release its part.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

/**
 * Binds the back and button2 clicks of a DataSelectActivity to its onViewClicked, on top of the
 * views the template base binds.
 */
public class DataSelectActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private DataSelectActivity target;
    private View backView;
    private View button2View;

    @UiThread
    public DataSelectActivity_ViewBinding(DataSelectActivity activity) {
        // With no explicit root, the lookup starts at the window's decor view, so the activity's
        // layout must already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DataSelectActivity_ViewBinding(final DataSelectActivity target, View source) {
        // The parent binds the shared template views first, so a missing template view fails
        // before this class's own lookups.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming method 'onViewClicked', when the
        // layout has no R.id.back.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        // Both views route to the same onViewClicked, which must tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "method 'onViewClicked'");
        this.button2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so a second unbind throws here instead of detaching
        // listeners twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Removing the listeners drops the anonymous listeners' hold on the activity after the
            // binding is released.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.button2View.setOnClickListener(null);
            this.button2View = null;
            super.unbind();
        }
    }
}
