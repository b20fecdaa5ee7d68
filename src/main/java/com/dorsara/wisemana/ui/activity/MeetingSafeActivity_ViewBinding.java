/*
 * Binds the meeting-safety activity's back and button2 views so that a click on either, passed
 * through a debouncing listener, calls the activity's OnClick with the clicked view. The
 * superclass binding is built first, so it handles whatever the shared template base binds. Views
 * are looked up under the given root, which defaults to the window's decor view. unbind must run
 * once, after which the activity is no longer held; a second call throws.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

/**
 * 会议安全
 */
public class MeetingSafeActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private MeetingSafeActivity target;

  private View backView;

  private View button2View;

  /**
   * Convenience form that binds against the whole window, so both ids must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public MeetingSafeActivity_ViewBinding(MeetingSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSafeActivity_ViewBinding(final MeetingSafeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without a back view fails here
    // rather than on first click.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    button2View = view;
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
    // A null target marks a binding already released, so it doubles as the once-only guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    button2View.setOnClickListener(null);
    button2View = null;

    super.unbind();
  }
}
