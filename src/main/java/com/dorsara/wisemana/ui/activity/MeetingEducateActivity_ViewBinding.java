/*
 * Connects the back and button2 views of a MeetingEducateActivity to its OnClick method, and
 * removes those listeners on unbind. The base binding class handles the members inherited from
 * MyTemplateActivity.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class MeetingEducateActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private MeetingEducateActivity target;

    private View backView;

    private View button2View;

    public MeetingEducateActivity_ViewBinding(MeetingEducateActivity target) {
        // Uses the window's decor view as the root for finding the views.
        this(target, target.getWindow().getDecorView());
    }

    public MeetingEducateActivity_ViewBinding(final MeetingEducateActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        // ButterKnife's debouncing listener ignores clicks that follow in quick succession, which
        // limits repeat taps on submit.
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
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Clearing the listeners stops the views from calling OnClick on an activity whose binding
        // has been released.
        backView.setOnClickListener(null);
        backView = null;
        button2View.setOnClickListener(null);
        button2View = null;

        super.unbind();
    }
}
