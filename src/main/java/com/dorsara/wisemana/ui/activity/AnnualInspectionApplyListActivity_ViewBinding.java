/*
 * Connects the back and search buttons of the inspection list to
 * AnnualInspectionApplyListActivity.OnClick, which picks the action by view id. The two-argument
 * constructor finds both views under the given root, stores them and gives each a debouncing
 * listener. The one-argument form uses the activity's decor view as that root. unbind runs once,
 * dropping the target and both listeners before handing over to the parent binding.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

/**
 * Butter Knife binding for the list activity: routes back and search_button clicks to OnClick.
 */
public class AnnualInspectionApplyListActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  /**
   * Set to null in unbind; a later second call sees the null and throws.
   */
  private AnnualInspectionApplyListActivity target;

  /**
   * Stored so that unbind can detach its listener. view7f080336 does the same for search_button.
   */
  private View view7f080074;

  private View view7f080336;

  public AnnualInspectionApplyListActivity_ViewBinding(
      AnnualInspectionApplyListActivity target) {
    // Looks views up from the decor view, which holds the activity's entire layout.
    this(target, target.getWindow().getDecorView());
  }

  public AnnualInspectionApplyListActivity_ViewBinding(
      final AnnualInspectionApplyListActivity target, View source) {
    // The parent binding sets up the shared template part before these two buttons are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so both buttons must be
    // present.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f080074 = view;
    // Debouncing keeps a fast double tap from starting two searches or two finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One method serves both buttons, and the id of p0 decides between finishing and
        // searching.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "method 'OnClick'");
    view7f080336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice fails fast instead of touching references already cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener first breaks the link from the view back to the activity before the
    // field is dropped.
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f080336.setOnClickListener(null);
    view7f080336 = null;

    // The parent's references are released after this class's own.
    super.unbind();
  }
}
