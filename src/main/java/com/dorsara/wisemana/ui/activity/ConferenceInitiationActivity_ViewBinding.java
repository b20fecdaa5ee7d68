/*
 * Binds ConferenceInitiationActivity's title field and attaches one click listener to each of its
 * four buttons, all routed to OnClick. unbind removes the listeners and nulls every reference.
 * This class implements Unbinder directly, so it has no parent binding to call.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

public class ConferenceInitiationActivity_ViewBinding implements Unbinder {
  private ConferenceInitiationActivity target;

  private View backView;

  private View yjylhyView;

  private View jypxhyView;

  private View aqschyView;

  public ConferenceInitiationActivity_ViewBinding(ConferenceInitiationActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceInitiationActivity_ViewBinding(final ConferenceInitiationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the title view is missing or is not a TextView, so a layout
    // change shows up as an error when binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // Each button gets its own debouncing listener that forwards the tapped view, letting OnClick
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjylhy, "method 'OnClick'");
    yjylhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jypxhy, "method 'OnClick'");
    jypxhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aqschy, "method 'OnClick'");
    aqschyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable after the field is nulled, so its title can still
    // be cleared below.
    ConferenceInitiationActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    backView.setOnClickListener(null);
    backView = null;
    yjylhyView.setOnClickListener(null);
    yjylhyView = null;
    jypxhyView.setOnClickListener(null);
    jypxhyView = null;
    aqschyView.setOnClickListener(null);
    aqschyView = null;
  }
}
