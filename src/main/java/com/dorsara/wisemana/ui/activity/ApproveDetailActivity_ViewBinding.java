/*
 * Wires ApproveDetailActivity's declared view fields and its OnClick handler to views found under
 * a root view, and clears them again in unbind. The superclass binding runs first, then each field
 * is looked up by id. button1, button2 and back each get a debounced click listener that calls
 * OnClick. unbind may run at most once: it nulls the fields, detaches the listeners, then lets the
 * base binding clear its own.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity_ViewBinding;

public class ApproveDetailActivity_ViewBinding extends MyTemplateActivity_ViewBinding {
  private ApproveDetailActivity target;

  private View view7f08009a;

  private View view7f08009b;

  private View view7f080074;

  /**
   * Uses the activity's decor view as the root, so every id looked up below must be in the
   * window's layout.
   */
  public ApproveDetailActivity_ViewBinding(ApproveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveDetailActivity_ViewBinding(final ApproveDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.liucheng = Utils.findRequiredViewAsType(source, R.id.liucheng, "field 'liucheng'", QMUILinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.liucheng_list, "field 'rvList'", RecyclerView.class);
    // button1 is both a field and a click source, so it is found once, cast to QMUIRoundButton,
    // and kept in view7f08009a for unbind.
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'OnClick'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", QMUIRoundButton.class);
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'OnClick'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", QMUIRoundButton.class);
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.photoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'photoView'", PhotoView.class);
    // back fills no activity field and only gets a listener; view7f080074 keeps it so unbind can
    // detach that listener.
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
    // Copies target to a local so the activity fields can still be nulled after this.target is
    // cleared, which makes any second call throw.
    ApproveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.liucheng = null;
    target.rvList = null;
    target.button1 = null;
    target.button2 = null;
    target.photoView = null;

    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;

    // Called last, so the base binding's cleanup follows this class's own.
    super.unbind();
  }
}
