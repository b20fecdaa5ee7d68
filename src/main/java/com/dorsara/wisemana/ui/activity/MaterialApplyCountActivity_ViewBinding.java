/*
 * Binds the title and detailList fields of MaterialApplyCountActivity and routes back and button2
 * taps to its OnClick through debounced listeners. It implements Unbinder directly with no parent
 * binding. unbind nulls the activity's fields and detaches both listeners, and it throws if run
 * twice.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

public class MaterialApplyCountActivity_ViewBinding implements Unbinder {
  private MaterialApplyCountActivity target;

  private View view2131230836;

  private View view2131230875;

  @UiThread
  public MaterialApplyCountActivity_ViewBinding(MaterialApplyCountActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialApplyCountActivity_ViewBinding(final MaterialApplyCountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled afterwards.
    MaterialApplyCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detailList = null;

    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
  }
}
