/*
 * Binds the more-special-subjects activity directly, with no base binding. It injects its title,
 * list and swipe-refresh fields and routes a debounced click on back to OnClick. unbind clears
 * those fields and the back listener, and it must be called only once.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

//更多专题
public class MoreSpecialActivity_ViewBinding implements Unbinder {
  private MoreSpecialActivity target;

  private View backView;

  @UiThread
  public MoreSpecialActivity_ViewBinding(MoreSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSpecialActivity_ViewBinding(final MoreSpecialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch surfaces at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled, which
    // marks the binding as released.
    MoreSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields stops the activity from holding its views after unbinding; any
    // later use of them will hit null.
    target.title = null;
    target.detailList = null;
    target.swipeLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
