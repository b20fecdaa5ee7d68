/*
 * Binds TrainingListActivity's title, detail list and swipe layout fields and routes clicks on the
 * back view to its OnClick. unbind may run only once: it clears the target's view fields and the
 * click listener, and a second call throws.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

public class TrainingListActivity_ViewBinding implements Unbinder {
    private TrainingListActivity target;

    private View backView;

    public TrainingListActivity_ViewBinding(TrainingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TrainingListActivity_ViewBinding(final TrainingListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or holds a view of another type, so a
        // layout mismatch fails at bind time instead of later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled so that its view fields can
        // still be cleared.
        final TrainingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.detailList = null;
        target.swipeLayout = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
