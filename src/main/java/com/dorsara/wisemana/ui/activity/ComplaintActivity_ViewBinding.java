/*
 * Connects ComplaintActivity's back, button1 and button2 views to its single OnClick method
 * through ButterKnife's listener types, after the parent binding has bound the inherited views.
 * unbind reverses this and then hands over to the parent.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class ComplaintActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private ComplaintActivity target;

  private View backView;

  private View button1View;

  private View button2View;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    // The parent binding runs first, so inherited fields are bound before these listeners are
    // attached.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach OnClick.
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
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;

    // The parent is cleared last, after this class has removed its own listeners.
    super.unbind();
  }
}
