/*
 * Adds click handling for EntryApplyActivity on top of the template base binding. The parent
 * constructor binds the shared template views first. This class then wires back, button1 and
 * button2 to the activity's OnClick. unbind detaches those three listeners before handing off to
 * the parent's unbind.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class EntryApplyActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private EntryApplyActivity target;

  private View view7f080074;

  private View view7f08009a;

  private View view7f08009b;

  @UiThread
  public EntryApplyActivity_ViewBinding(EntryApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryApplyActivity_ViewBinding(final EntryApplyActivity target, View source) {
    // Java requires the parent's binding to run first. This class keeps its own target reference,
    // separate from the parent's.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required, so a layout missing back, button1 or button2 throws here.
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
    EntryApplyActivity target = this.target;
    // A second unbind throws at this point, before the parent's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;

    // The parent's cleanup runs last, after this class's listeners are gone.
    super.unbind();
  }
}
