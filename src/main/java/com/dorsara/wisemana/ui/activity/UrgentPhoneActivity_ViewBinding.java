/*
 * Fills the title and recyclerView fields of UrgentPhoneActivity and wires its back button to
 * onViewClicked through ButterKnife. It stands alone, with no parent binding. unbind clears the
 * listener and nulls both fields, so the activity must not touch them afterwards.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

public class UrgentPhoneActivity_ViewBinding implements Unbinder {
  private UrgentPhoneActivity target;

  private View backView;

  public UrgentPhoneActivity_ViewBinding(UrgentPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UrgentPhoneActivity_ViewBinding(final UrgentPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UrgentPhoneActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
