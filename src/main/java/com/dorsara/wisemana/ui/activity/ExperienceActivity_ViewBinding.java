/*
 * Wires ExperienceActivity's back, button1, button2 and right views to its OnClick. This happens
 * after the template base binding has bound the shared views. unbind detaches these four listeners
 * and then calls the parent's unbind. A second call throws.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class ExperienceActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private ExperienceActivity target;

  private View view7f080074;

  private View view7f08009a;

  private View view7f08009b;

  /**
   * The right view, which the activity uses as its delete action.
   */
  private View view7f080301;

  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
    // The parent binding runs first, so the template fields are set before any click is wired.
    super(target, source);

    this.target = target;

    View view;
    // All four ids are required, and a layout lacking any one of them throws here.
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
    // right is wired even while hidden. It receives clicks only once the activity makes it
    // visible.
    view = Utils.findRequiredView(source, R.id.right, "method 'OnClick'");
    view7f080301 = view;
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
    ExperienceActivity target = this.target;
    // A second unbind throws here, before the parent's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f080301.setOnClickListener(null);
    view7f080301 = null;

    // The parent's cleanup runs last, after this class's target is cleared and its listeners are
    // removed.
    super.unbind();
  }
}
