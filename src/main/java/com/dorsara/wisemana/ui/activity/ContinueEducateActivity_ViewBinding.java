/*
 * Butter Knife view binding for ContinueEducateActivity. After the superclass binds the inherited
 * views, it routes clicks on back, button1 and button2 to target.OnClick through debouncing
 * listeners. unbind detaches those listeners, drops the view references and can run only once.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class ContinueEducateActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private ContinueEducateActivity target;

  private View backView;

  private View button1View;

  private View button2View;

  public ContinueEducateActivity_ViewBinding(ContinueEducateActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public ContinueEducateActivity_ViewBinding(final ContinueEducateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string is used in
    // that error message.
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
    // A second unbind throws because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;

    super.unbind();
  }
}
