/*
 * Extends the shared template binding. super binds whatever MyTemplateActivity_ViewBinding covers,
 * and this class then adds debounced click routing from the back, button1 and button2 views to
 * TankCheckApplyActivity's OnClick. unbind detaches those three listeners before calling
 * super.unbind, so each layer clears its own bindings.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class TankCheckApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
    /**
     * This class's own reference, used here only by unbind to reject a second call.
     */
    private TankCheckApplyActivity target;

    private View view7f080074;
    private View view7f08009a;
    private View view7f08009b;

    public TankCheckApplyActivity_ViewBinding(TankCheckApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TankCheckApplyActivity_ViewBinding(final TankCheckApplyActivity target, View source) {
        // Runs first so the inherited bindings are in place before this class adds its listeners.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        view7f080074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
        view7f08009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
        view7f08009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The check comes before super.unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f080074.setOnClickListener(null);
        view7f080074 = null;
        view7f08009a.setOnClickListener(null);
        view7f08009a = null;
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;

        // Called last so the base binding clears its own state after these listeners are gone.
        super.unbind();
    }
}
