/*
 * Binds the cost application screen's three clickable views to one handler. Each view is looked up
 * under the root, stored, and given a debouncing listener that forwards to
 * CostApplyActivity.OnClick, where the view id picks back or one of the submit buttons. unbind
 * undoes this once, then lets the parent binding release the shared template views.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class CostApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  /**
   * Set to null by unbind, and checked there to catch a repeated call.
   */
  private CostApplyActivity target;

  private View backView;

  private View button1View;

  private View button2View;

  /**
   * Constructors touch views, so they are marked for the main thread.
   */
  @UiThread
  public CostApplyActivity_ViewBinding(CostApplyActivity target) {
    // The decor view covers the whole window, so any view in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostApplyActivity_ViewBinding(final CostApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, so the layout must contain back, button1 and
    // button2.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // A debouncing listener drops a rapid second tap, so one press cannot submit twice.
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
  @CallSuper
  public void unbind() {
    // The reference is read once into a local. A second call finds null and throws instead of
    // touching cleared views.
    CostApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is dropped, so the views no longer point back at
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;

    // The parent's views are released last.
    super.unbind();
  }
}
