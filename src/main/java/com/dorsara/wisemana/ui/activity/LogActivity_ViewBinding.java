/*
 * Binding proceeds view by view. A view that is both a field and a click target is looked up once,
 * cast to Button, stored on the activity and given a debouncing listener. scrollview is only
 * stored. Any missing view, or one of the wrong type, throws while the activity is being bound.
 * unbind first nulls the three activity fields, then detaches all five listeners, then runs the
 * parent's unbind.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

/**
 * Binds button3, button4 and scrollview to LogActivity's fields, and back and button1 to button4
 * to LogActivity.OnClick. The parent binding handles the shared template views.
 */
public class LogActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private LogActivity target;

  private View backView;

  private View button1View;

  private View button2View;

  private View button3View;

  private View button4View;

  @UiThread
  public LogActivity_ViewBinding(LogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogActivity_ViewBinding(final LogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears in the exception when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'OnClick'");
    // castView throws if the view with this id is not a Button.
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", Button.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "field 'button4' and method 'OnClick'");
    target.button4 = Utils.castView(view, R.id.button4, "field 'button4'", Button.class);
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. No listener is added, because scrollview
    // is only a field.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'OnClick'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable so its fields can still be nulled after this.target
    // is cleared.
    LogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null, so any code in LogActivity that runs later
    // finds no views in them.
    target.button3 = null;
    target.button4 = null;
    target.scrollview = null;

    // The listeners are removed so the views no longer point back to the activity through their
    // anonymous listeners.
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    backView.setOnClickListener(null);
    backView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;

    super.unbind();
  }
}
