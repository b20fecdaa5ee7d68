/*
 * Binds the mission activity's back view so a debounced click calls its OnClick. The superclass
 * binding is constructed first and released last, after this class has dropped its own listener.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class MissionActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private MissionActivity target;

  private View backView;

  @UiThread
  public MissionActivity_ViewBinding(MissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissionActivity_ViewBinding(final MissionActivity target, View source) {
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
    // target being null means the bindings were already released, so this stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    // Clearing the listener releases its captured reference to the activity before the base
    // bindings are released.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
