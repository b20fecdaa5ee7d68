/*
 * Connects the back, button1 and button2 views of RepairActivity to its OnClick method, which
 * receives the clicked view. The constructor runs the parent binding first, then finds each view
 * under the root and attaches a listener. unbind reverses this, detaching the listeners and
 * nulling the fields before the parent's unbind runs.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class RepairActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private RepairActivity target;

  private View backView;

  private View button1View;

  private View button2View;

  public RepairActivity_ViewBinding(RepairActivity target) {
    // Takes the window's decor view as the root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing under source, the lookup throws an exception whose message names this
    // binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind fails here.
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
