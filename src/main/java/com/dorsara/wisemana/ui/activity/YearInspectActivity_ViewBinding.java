/*
 * Wires the back, button1 and button2 views of YearInspectActivity to its OnClick method through
 * debouncing listeners. It keeps each view so unbind can remove its listener, then defers to the
 * parent binding.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class YearInspectActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private YearInspectActivity target;

  private View backVie;

  private View button1;

  private View button2;

  /**
   * Uses the window's decor view as the root for finding the bound views.
   */
  public YearInspectActivity_ViewBinding(YearInspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YearInspectActivity_ViewBinding(final YearInspectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if a view with this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backVie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
    button1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was already set to null by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    backVie.setOnClickListener(null);
    backVie = null;
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;

    super.unbind();
  }
}
