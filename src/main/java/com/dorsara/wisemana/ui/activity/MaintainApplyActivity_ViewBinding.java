/*
 * Connects the back, button1 and button2 views of MaintainApplyActivity to its OnClick method,
 * each through a DebouncingOnClickListener, and keeps the three views so unbind can detach them.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class MaintainApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private MaintainApplyActivity target;

  private View view7f080074;

  private View view7f08009a;

  private View view7f08009b;

  /**
   * Uses the window's decor view as the root in which the three ids are looked up.
   */
  public MaintainApplyActivity_ViewBinding(MaintainApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintainApplyActivity_ViewBinding(final MaintainApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when no view has this id, and the message names the OnClick method in
    // that error.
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
    // A second unbind throws, because the first one sets target to null. The listeners are removed
    // before super.unbind releases the inherited bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;

    super.unbind();
  }
}
