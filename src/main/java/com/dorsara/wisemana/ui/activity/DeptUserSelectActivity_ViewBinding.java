/*
 * Binds the title and list fields of a DeptUserSelectActivity and routes back and button2 to its
 * OnClick. It implements Unbinder directly with no parent binding, so it clears the activity's
 * fields itself.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

public class DeptUserSelectActivity_ViewBinding implements Unbinder {
  private DeptUserSelectActivity target;

  private View backView;

  private View button2View;

  public DeptUserSelectActivity_ViewBinding(DeptUserSelectActivity target) {
    // The lookup starts at the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DeptUserSelectActivity_ViewBinding(final DeptUserSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view, and it throws if the view with this id is not a
    // TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared.
    DeptUserSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they no longer point at views after unbind.
    target.title = null;
    target.rvList = null;

    backView.setOnClickListener(null);
    backView = null;
    button2View.setOnClickListener(null);
    button2View = null;
  }
}
