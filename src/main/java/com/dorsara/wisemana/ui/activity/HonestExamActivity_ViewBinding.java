/*
 * Adds click handling for back, button1 and button2 on top of the base template binding, and sends
 * all three to HonestExamActivity.OnClick. The superclass constructor binds the shared template
 * views first. unbind rejects a second call, detaches these three listeners, then lets the
 * superclass clear its own bindings.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class HonestExamActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  /**
   * This class keeps its own reference, separate from the superclass's, so it can detect a
   * repeated unbind by itself.
   */
  private HonestExamActivity target;

  private View backClick;

  private View button1Click;

  private View button2Click;

  public HonestExamActivity_ViewBinding(HonestExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HonestExamActivity_ViewBinding(final HonestExamActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
    button1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    button2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backClick.setOnClickListener(null);
    backClick = null;
    button1Click.setOnClickListener(null);
    button1Click = null;
    button2Click.setOnClickListener(null);
    button2Click = null;

    // The superclass is unbound last, after this class's listeners are gone.
    super.unbind();
  }
}
