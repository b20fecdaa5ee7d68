/*
 * Routes clicks on the back, button1 and button2 views of RepairApplyActivity to its single
 * OnClick method, passing in the view that was clicked. Construction binds the parent's views
 * first, then finds and hooks each of these three. unbind detaches their listeners and drops the
 * view references before calling the parent's unbind.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class RepairApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private RepairApplyActivity target;

  private View backView;

  private View button1View;

  private View button2View;

  public RepairApplyActivity_ViewBinding(RepairApplyActivity target) {
    // The root is the window's decor view, so the activity must have set its content before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RepairApplyActivity_ViewBinding(final RepairApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // The debouncing listener lets rapid repeat taps reach OnClick only once.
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
    // target doubles as a bound flag, so this guard rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are anonymous classes that hold target, so detaching them stops these views
    // from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;

    super.unbind();
  }
}
