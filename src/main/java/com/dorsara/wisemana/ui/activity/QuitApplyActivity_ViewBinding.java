/*
 * Adds click handling for the back, button1 and button2 views of QuitApplyActivity on top of the
 * bindings that MyTemplateActivity_ViewBinding sets up in its constructor. All three clicks go to
 * the activity's OnClick, each through its own DebouncingOnClickListener. The three views are kept
 * in fields so that unbind can detach them.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class QuitApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private QuitApplyActivity target;

  private View view7f080074;

  private View view7f08009a;

  private View view7f08009b;

  @UiThread
  public QuitApplyActivity_ViewBinding(QuitApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuitApplyActivity_ViewBinding(final QuitApplyActivity target, View source) {
    // The superclass binds the inherited template views before the click listeners are attached
    // here.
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
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw; super.unbind runs last, so the inherited
    // bindings are released after this class's listeners.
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
