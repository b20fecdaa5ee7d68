/*
 * Binds the back, button1 and button2 views of RestActivity so that each click reaches
 * target.OnClick, on top of the bindings made by MyTemplateActivity_ViewBinding. Each listener is
 * a DebouncingOnClickListener. unbind detaches the listeners and drops the references, then lets
 * the parent clear its own.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class RestActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    private RestActivity target;

    private View backView;
    private View button1View;
    private View button2View;

    public RestActivity_ViewBinding(RestActivity target) {
        // Uses the window's decor view as the root in which the three ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public RestActivity_ViewBinding(RestActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView fails if the id is missing from the layout; the description names the
        // bound method for that error.
        backView = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        button1View = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
        button1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        button2View = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
        button2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is cleared on the first call.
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
