/*
 * Routes the back button of a DualDangerListActivity to its OnClick, on top of the views the
 * template parent binds.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class DualDangerListActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private DualDangerListActivity target;

  private View backView;

  @UiThread
  public DualDangerListActivity_ViewBinding(DualDangerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualDangerListActivity_ViewBinding(final DualDangerListActivity target, View source) {
    // The parent binds the shared template views before the back button is wired.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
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
    // target is cleared on the first call, so a repeated unbind throws and does not clear twice.
    DualDangerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;

    // Marked @CallSuper: the parent's views are released only after the back listener is gone.
    super.unbind();
  }
}
