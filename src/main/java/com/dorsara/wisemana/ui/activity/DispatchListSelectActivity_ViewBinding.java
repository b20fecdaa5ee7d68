/*
 * Attaches the back and search buttons of DispatchListSelectActivity to its OnClick. The template
 * parent binding supplies the rest of the views. The constructor stores both views because unbind
 * must reach them again to detach their listeners.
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
public class DispatchListSelectActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private DispatchListSelectActivity target;

  private View backView;

  private View searchButtonView;

  public DispatchListSelectActivity_ViewBinding(
      DispatchListSelectActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the layout must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchListSelectActivity_ViewBinding(
      final DispatchListSelectActivity target, View source) {
    // The parent binds the template views, including the search layout, before this class attaches
    // its listeners.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so both buttons must be
    // present.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // Debouncing keeps a fast double tap from starting two searches or two finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // search_button belongs to the template layout, and this binding adds the click routing for
    // it.
    view = Utils.findRequiredView(source, R.id.search_button, "method 'OnClick'");
    searchButtonView = view;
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
    backView.setOnClickListener(null);
    backView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;

    // The parent releases its own bindings only after this class has detached its listeners.
    super.unbind();
  }
}
