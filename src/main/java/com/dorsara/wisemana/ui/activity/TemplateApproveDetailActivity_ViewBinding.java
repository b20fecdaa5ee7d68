/*
 * Routes clicks on the back, button1 and button2 views of a TemplateApproveDetailActivity to its
 * OnClick method, layered on the bindings made by MyTemplateActivity_ViewBinding. unbind removes
 * the listeners and the view references. Each listener is a DebouncingOnClickListener, so a burst
 * of taps on one button reaches OnClick once.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class TemplateApproveDetailActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private TemplateApproveDetailActivity target;

  private View backView;

  private View button1View;

  private View button2View;

  @UiThread
  public TemplateApproveDetailActivity_ViewBinding(TemplateApproveDetailActivity target) {
    // The single-argument form binds against the window's decor view, so all three ids must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateApproveDetailActivity_ViewBinding(final TemplateApproveDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming OnClick if the layout lacks the id, rather than leaving the
    // click silently unbound.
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
    // Guards against double unbinding. Clearing target first marks the bindings as released before
    // the views are detached and the parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;

    super.unbind();
  }
}
