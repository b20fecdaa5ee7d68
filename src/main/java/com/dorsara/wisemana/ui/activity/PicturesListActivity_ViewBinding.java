/*
 * Wires the views of PicturesListActivity into its fields with ButterKnife and routes clicks on
 * the back view to onViewClicked through a DebouncingOnClickListener. The back view is kept in
 * view7f080074 so that unbind can detach its listener; unbind then nulls every bound field and may
 * run only once.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

public class PicturesListActivity_ViewBinding implements Unbinder {
  private PicturesListActivity target;

  private View view7f080074;

  @UiThread
  public PicturesListActivity_ViewBinding(PicturesListActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesListActivity_ViewBinding(final PicturesListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing or mistyped view is
    // reported with them.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesListActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rvList = null;
    target.swipeLayout = null;
    target.search = null;

    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
