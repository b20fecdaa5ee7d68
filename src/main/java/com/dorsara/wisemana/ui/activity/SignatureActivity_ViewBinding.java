/*
 * Binds SignatureActivity's title and signature view from the activity's view tree and routes
 * debounced clicks on the back, redraw and save views to the activity's onViewClicked. The
 * constructor does all lookups and attaches the listeners. unbind undoes this once: it nulls the
 * activity's fields and detaches each listener.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.f1reking.signatureview.SignatureView;
import com.dorsara.wisemana.R;

public class SignatureActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private SignatureActivity target;

    /**
     * Kept so unbind can detach the back view's listener; the next two fields do the same for
     * redraw and save.
     */
    private View view7f080074;
    private View view7f0802f7;
    private View view7f08031c;

    public SignatureActivity_ViewBinding(SignatureActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'signatureView'", SignatureView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f080074 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.redraw, "method 'onViewClicked'");
        view7f0802f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        view7f08031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignatureActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.signatureView = null;

        // Removing the listeners stops the views from holding references to the activity.
        view7f080074.setOnClickListener(null);
        view7f080074 = null;
        view7f0802f7.setOnClickListener(null);
        view7f0802f7 = null;
        view7f08031c.setOnClickListener(null);
        view7f08031c = null;
    }
}
