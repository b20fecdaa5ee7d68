/*
 * Finds the views OrganizationalStructureActivity needs in a root view and assigns them directly
 * to its fields, which therefore cannot be private. Back taps go to onViewClicked through a
 * debouncing listener, and unbind nulls everything.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;

public class OrganizationalStructureActivity_ViewBinding implements Unbinder {
  private OrganizationalStructureActivity target;

  private View backView;

  public OrganizationalStructureActivity_ViewBinding(OrganizationalStructureActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationalStructureActivity_ViewBinding(final OrganizationalStructureActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The button field is filled from the button2 id.
    target.button = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    OrganizationalStructureActivity target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the views.
    target.back = null;
    target.title = null;
    target.rvList = null;
    target.button = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
