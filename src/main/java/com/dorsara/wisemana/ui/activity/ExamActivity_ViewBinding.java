/*
 * Binds ExamActivity's title, recyclerView and button2 fields from a root view. It also sends
 * clicks on button2 and back to the activity's OnClick. unbind clears the three fields and both
 * listeners, and may run only once.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  private View view7f08009b;

  private View view7f080074;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // button2 is looked up once and used both as the field and as the click target. The
    // description names both uses for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'OnClick'");
    // castView checks that the found view is a Button and throws otherwise.
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick switches on the view id, so button2 and back share one handler.
        target.OnClick(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    // A second unbind throws here instead of touching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.button2 = null;

    // The anonymous listeners capture target, so detaching them removes the views' references back
    // to the activity.
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
