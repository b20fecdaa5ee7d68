/*
 * Connects the back, button1 and button2 views of CostSafeApplyActivity to its OnClick method,
 * adding these to whatever the parent binding class sets up. unbind later removes the listeners
 * and drops the references, ending with the parent's own unbind.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class CostSafeApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  /**
   * target is cleared on unbind, which is how a second unbind is detected.
   */
  private CostSafeApplyActivity target;

  /**
   * view, view2 and view3 hold the back, button1 and button2 views so that unbind can detach their
   * listeners.
   */
  private View view;

  private View view2;

  private View view3;

  public CostSafeApplyActivity_ViewBinding(CostSafeApplyActivity target) {
    // With no view given, binding starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CostSafeApplyActivity_ViewBinding(final CostSafeApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id. The message passed to it
    // names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    this.view = view;
    // DebouncingOnClickListener passes only the first of several rapid clicks to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any listener is touched.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.view.setOnClickListener(null);
    this.view = null;
    this.view2.setOnClickListener(null);
    this.view2 = null;
    this.view3.setOnClickListener(null);
    this.view3 = null;

    // The parent's unbind runs last, after this class's own listeners are cleared.
    super.unbind();
  }
}
