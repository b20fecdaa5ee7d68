/*
 * Binds the job-list activity's back view so a debounced click calls its OnClick, on top of the
 * template base binding built first. unbind releases this class's listener and reference before
 * letting the superclass release its own, and a second unbind throws because target has already
 * been cleared.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class MyJobListActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private MyJobListActivity target;

  private View backView;

  @UiThread
  public MyJobListActivity_ViewBinding(MyJobListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJobListActivity_ViewBinding(final MyJobListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target signals an earlier unbind, so the guard prevents clearing backView twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    // Detaching the listener removes the captured activity reference before the base bindings are
    // released.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
