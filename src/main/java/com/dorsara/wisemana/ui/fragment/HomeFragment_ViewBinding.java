/*
 * Connects HomeFragment's fields to views found under a root view, and sends clicks on the back
 * view to OnClick. Each id is looked up as a required view and cast, failing with the quoted field
 * description when missing or of the wrong type. unbind nulls all fields and the listener, and
 * throws if called a second time.
 */
package com.dorsara.wisemana.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dorsara.wisemana.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View backView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.zhgl = Utils.findRequiredViewAsType(source, R.id.zhgl, "field 'zhgl'", QMUILinearLayout.class);
    target.jlgl = Utils.findRequiredViewAsType(source, R.id.jlgl, "field 'jlgl'", QMUILinearLayout.class);
    target.gzgl = Utils.findRequiredViewAsType(source, R.id.gzgl, "field 'gzgl'", QMUILinearLayout.class);
    target.znr = Utils.findRequiredViewAsType(source, R.id.znr, "field 'znr'", QMUILinearLayout.class);
    target.znrText = Utils.findRequiredViewAsType(source, R.id.znr_text, "field 'znrText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewb = Utils.findRequiredViewAsType(source, R.id.recyclerViewb, "field 'recyclerViewb'", RecyclerView.class);
    target.recyclerViewc = Utils.findRequiredViewAsType(source, R.id.recyclerViewc, "field 'recyclerViewc'", RecyclerView.class);
    target.recyclerViewd = Utils.findRequiredViewAsType(source, R.id.recyclerViewd, "field 'recyclerViewd'", RecyclerView.class);
    View view;
    // back is the only view here with a listener; clicks are debounced and then passed to OnClick.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Bound as a plain View, with no cast, since the field needs no more specific type.
    target.topbarBg = Utils.findRequiredView(source, R.id.topbar_bg, "field 'topbarBg'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhgl = null;
    target.jlgl = null;
    target.gzgl = null;
    target.znr = null;
    target.znrText = null;
    target.recyclerView = null;
    target.recyclerViewb = null;
    target.recyclerViewc = null;
    target.recyclerViewd = null;
    target.back = null;
    target.title = null;
    target.topbarBg = null;

    // Removing the listener drops its reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
