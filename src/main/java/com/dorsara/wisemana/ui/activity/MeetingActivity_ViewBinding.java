/*
 * Wires the back, button1 and button2 views of MeetingActivity to its OnClick method, after the
 * parent binding has set up the shared template views. Each listener is debounced, and the views
 * are kept so unbind can detach their listeners before clearing the parent's bindings.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class MeetingActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private MeetingActivity target;

  private View view2131230836;

  private View view2131230874;

  private View view2131230875;

  @UiThread
  public MeetingActivity_ViewBinding(MeetingActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingActivity_ViewBinding(final MeetingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so all three views must exist.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;

    super.unbind();
  }
}
