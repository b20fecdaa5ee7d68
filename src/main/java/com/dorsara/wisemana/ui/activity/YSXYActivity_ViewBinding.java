/*
 * Looks up YSXYActivity's title and ystext TextViews from its window and stores them on the
 * activity; unbind sets both back to null and throws if called twice.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

public class YSXYActivity_ViewBinding implements Unbinder {
  private YSXYActivity target;

  public YSXYActivity_ViewBinding(YSXYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YSXYActivity_ViewBinding(YSXYActivity target, View source) {
    this.target = target;

    // No listeners are attached, so unbind has only these two fields to clear.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ystext = Utils.findRequiredViewAsType(source, R.id.ystext, "field 'ystext'", TextView.class);
  }

  @Override
  public void unbind() {
    YSXYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ystext = null;
  }
}
