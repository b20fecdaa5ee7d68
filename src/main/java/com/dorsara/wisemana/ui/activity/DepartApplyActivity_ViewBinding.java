/*
 * Binds the three buttons of a DepartApplyActivity to its single OnClick handler. The constructor
 * keeps each looked-up view in a field because unbind needs them later to detach the listeners.
 * The activity's OnClick has to branch on the view id, since back, button1 and button2 all arrive
 * at the same method.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

/**
 * Binds back, button1 and button2 to DepartApplyActivity.OnClick. The parent binding handles the
 * shared template views.
 */
public class DepartApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private DepartApplyActivity target;

  private View backView;

  private View button1View;

  private View button2View;

  @UiThread
  public DepartApplyActivity_ViewBinding(DepartApplyActivity target) {
    // Binding with no source view uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartApplyActivity_ViewBinding(final DepartApplyActivity target, View source) {
    // The template parent binds its views first, so the shared views are in place before this
    // class adds its click targets.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming 'method OnClick' if R.id.back is absent
    // from the layout, so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks that come too close together, which limits double
    // submission from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // button1 gets its own listener instance, and it calls the same OnClick as back.
    view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // button2 is looked up last and is bound the same way, through the same OnClick.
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
    // unbind may run only once. Clearing target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so the view no longer calls into the
    // released activity.
    backView.setOnClickListener(null);
    backView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
