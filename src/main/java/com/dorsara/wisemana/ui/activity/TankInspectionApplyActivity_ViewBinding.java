/*
 * Connects three required views of TankInspectionApplyActivity (back, button1 and button2) to its
 * single OnClick method through debouncing click listeners. Each view is kept in a field so that
 * unbind can detach its listener later. The parent binding runs first in the constructor and last
 * in unbind. unbind may run only once.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class TankInspectionApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private TankInspectionApplyActivity target;

  private View view7f080074;

  private View view7f08009a;

  private View view7f08009b;

  public TankInspectionApplyActivity_ViewBinding(TankInspectionApplyActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set
    // when this constructor runs; findRequiredView throws if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public TankInspectionApplyActivity_ViewBinding(final TankInspectionApplyActivity target,
      View source) {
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
    // A second unbind finds target already null and throws, so listeners are never cleared twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;

    // Parent bindings are released only after this class has detached its own listeners.
    super.unbind();
  }
}
