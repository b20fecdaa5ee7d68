/*
 * Hooks AnswerActivity's back view to its OnClick method once the base binding has run, and
 * removes that hook in unbind. The one-argument constructor looks views up under the activity
 * window's decor view.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class AnswerActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private AnswerActivity target;

  /**
   * Held only so that unbind can detach the click listener from the back view.
   */
  private View view7f080074;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080074.setOnClickListener(null);
    view7f080074 = null;

    super.unbind();
  }
}
