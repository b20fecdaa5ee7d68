/*
 * Butter Knife view binding that connects the back button and both bottom buttons to
 * CarApplyActivity.OnClick through debouncing listeners, on top of the bindings from
 * MyTemplateActivity_ViewBinding.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class CarApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private CarApplyActivity target;

  private View view883;

  private View view874;

  private View view875;

  /**
   * Searches the window's decor view, so the whole activity layout is covered.
   */
  public CarApplyActivity_ViewBinding(CarApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarApplyActivity_ViewBinding(final CarApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the bound
    // method for that error.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view883 = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a fast
    // double tap triggers OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
    view874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    view875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Removes the three listeners and references, then lets the parent clear its own. A second call
   * throws, because target is already null.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view883.setOnClickListener(null);
    view883 = null;
    view874.setOnClickListener(null);
    view874 = null;
    view875.setOnClickListener(null);
    view875 = null;

    super.unbind();
  }
}
