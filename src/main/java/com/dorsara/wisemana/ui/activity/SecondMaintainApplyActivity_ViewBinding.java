/*
 * Connects the back button and both form buttons of SecondMaintainApplyActivity to its OnClick
 * method, after the base class binds the shared views, and detaches them again in unbind.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class SecondMaintainApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private SecondMaintainApplyActivity target;

  private View backView;

  private View button1View;

  private View button2View;

  public SecondMaintainApplyActivity_ViewBinding(SecondMaintainApplyActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SecondMaintainApplyActivity_ViewBinding(final SecondMaintainApplyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, naming the method it was wanted for; the
    // debouncing listener drops clicks that come too close together.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
    button1View = view;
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
    // Unbinding twice throws; the activity reference is cleared first, then each listener, then
    // the base class bindings.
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
