/*
 * Connects VehicleActivity's form views to the activity. Most views are both stored in a field of
 * the activity and given a debounced click listener that forwards to the single onViewClicked
 * handler. A few are only stored, and two are only made clickable. The constructor does every
 * lookup in one pass and throws as soon as a required id is missing or has the wrong type. unbind
 * may run once; it empties the activity's view fields and detaches every listener, so the views
 * stop holding the activity after teardown.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.weight.RightDrawEditText;

/**
 * Binds the vehicle form's views to VehicleActivity and routes its clicks to onViewClicked.
 */
public class VehicleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private VehicleActivity target;
  /**
   * Each xxxView field keeps the raw View that got a listener, so unbind can detach it, including
   * obtain and jiance, which have no field on the activity.
   */
  private View buyUsageView;
  private View rightView;
  private View leixingView;
  private View obtainView;
  private View insuranceTypeView;
  private View photoPathView;
  private View pingpaiView;
  private View xinghaoView;
  private View insuranceCompanyView;
  private View jianceView;
  private View backView;
  private View submitView;
  private View invoicePathView;
  private View cartNumberPathView;
  private View cartPathView;
  private View certifiedPathView;
  private View se1View;
  private View se2View;
  private View se3View;
  private View vehicleStatusView;
  private View productTimeFormattedView;

  @UiThread
  public VehicleActivity_ViewBinding(VehicleActivity target) {
    // Binds against the window's decor view, so every id below is searched across the activity's
    // full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleActivity_ViewBinding(final VehicleActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view; it is copied into its xxxView field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent, and castView throws if the found view is not
    // an ImageView, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener in this class calls the same onViewClicked(View), so the activity must switch
    // on the view's id to tell back, right, submit and the rest apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title is only looked up and typed, not made clickable, so it has an activity field but no
    // xxxView entry.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // leixing and the other TextViews that follow use one lookup for both the field and the click
    // target, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.leixing, "field 'leixing' and method 'onViewClicked'");
    target.leixing = Utils.castView(view, R.id.leixing, "field 'leixing'", TextView.class);
    leixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceType, "field 'insuranceType' and method 'onViewClicked'");
    target.insuranceType = Utils.castView(view, R.id.insuranceType, "field 'insuranceType'", TextView.class);
    insuranceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image slots invoicePath, photoPath, cartNumberPath, cartPath and certifiedPath are cast
    // to ImageView, so their layout entries must be ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.invoicePath, "field 'invoicePath' and method 'onViewClicked'");
    target.invoicePath = Utils.castView(view, R.id.invoicePath, "field 'invoicePath'", ImageView.class);
    invoicePathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoPath, "field 'photoPath' and method 'onViewClicked'");
    target.photoPath = Utils.castView(view, R.id.photoPath, "field 'photoPath'", ImageView.class);
    photoPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of these blocks only decides which missing id is reported first; each lookup is
    // independent of the others.
    view = Utils.findRequiredView(source, R.id.productTimeFormatted, "field 'productTimeFormatted' and method 'onViewClicked'");
    target.productTimeFormatted = Utils.castView(view, R.id.productTimeFormatted, "field 'productTimeFormatted'", TextView.class);
    productTimeFormattedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartNumberPath, "field 'cartNumberPath' and method 'onViewClicked'");
    target.cartNumberPath = Utils.castView(view, R.id.cartNumberPath, "field 'cartNumberPath'", ImageView.class);
    cartNumberPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    // submit is cast to QMUIRoundButton, so the layout must use that class, or a subclass, for
    // this id.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", QMUIRoundButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingpai, "field 'pingpai' and method 'onViewClicked'");
    target.pingpai = Utils.castView(view, R.id.pingpai, "field 'pingpai'", TextView.class);
    pingpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinghao, "field 'xinghao' and method 'onViewClicked'");
    target.xinghao = Utils.castView(view, R.id.xinghao, "field 'xinghao'", TextView.class);
    xinghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceCompany, "field 'insuranceCompany' and method 'onViewClicked'");
    target.insuranceCompany = Utils.castView(view, R.id.insuranceCompany, "field 'insuranceCompany'", TextView.class);
    insuranceCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hegezheng is a RightDrawEditText that gets no listener from this binding, so onViewClicked
    // never receives it.
    target.hegezheng = Utils.findRequiredViewAsType(source, R.id.hegezheng, "field 'hegezheng'", RightDrawEditText.class);
    view = Utils.findRequiredView(source, R.id.cartPath, "field 'cartPath' and method 'onViewClicked'");
    target.cartPath = Utils.castView(view, R.id.cartPath, "field 'cartPath'", ImageView.class);
    cartPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field name and id differ here: the activity's photoView field is filled from R.id.img, typed
    // as PhotoView.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'photoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.certifiedPath, "field 'certifiedPath' and method 'onViewClicked'");
    target.certifiedPath = Utils.castView(view, R.id.certifiedPath, "field 'certifiedPath'", ImageView.class);
    certifiedPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // se1, se2 and se3 are three separate TextViews, each with its own listener, and all three end
    // in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.se1, "field 'se1' and method 'onViewClicked'");
    target.se1 = Utils.castView(view, R.id.se1, "field 'se1'", TextView.class);
    se1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se2, "field 'se2' and method 'onViewClicked'");
    target.se2 = Utils.castView(view, R.id.se2, "field 'se2'", TextView.class);
    se2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se3, "field 'se3' and method 'onViewClicked'");
    target.se3 = Utils.castView(view, R.id.se3, "field 'se3'", TextView.class);
    se3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyUsage, "field 'buyUsage' and method 'onViewClicked'");
    target.buyUsage = Utils.castView(view, R.id.buyUsage, "field 'buyUsage'", TextView.class);
    buyUsageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicleStatus, "field 'vehicleStatus' and method 'onViewClicked'");
    target.vehicleStatus = Utils.castView(view, R.id.vehicleStatus, "field 'vehicleStatus'", TextView.class);
    vehicleStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // obtain and jiance are click-only: the activity has no field for them, so in unbind they
    // appear only as listener removals.
    view = Utils.findRequiredView(source, R.id.obtain, "method 'onViewClicked'");
    obtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiance, "method 'onViewClicked'");
    jianceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields still be cleared after this.target is nulled
    // below.
    VehicleActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any code in the activity that uses them
    // after unbind sees null.
    target.back = null;
    target.title = null;
    target.right = null;
    target.leixing = null;
    target.insuranceType = null;
    target.invoicePath = null;
    target.photoPath = null;
    target.productTimeFormatted = null;
    target.cartNumberPath = null;
    target.submit = null;
    target.pingpai = null;
    target.xinghao = null;
    target.insuranceCompany = null;
    target.hegezheng = null;
    target.cartPath = null;
    target.photoView = null;
    target.certifiedPath = null;
    target.se1 = null;
    target.se2 = null;
    target.se3 = null;
    target.buyUsage = null;
    target.vehicleStatus = null;

    // Removal order differs from binding order and has no effect, since each view is detached on
    // its own; dropping the listeners drops the anonymous classes that capture target.
    buyUsageView.setOnClickListener(null);
    buyUsageView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    leixingView.setOnClickListener(null);
    leixingView = null;
    obtainView.setOnClickListener(null);
    obtainView = null;
    insuranceTypeView.setOnClickListener(null);
    insuranceTypeView = null;
    photoPathView.setOnClickListener(null);
    photoPathView = null;
    pingpaiView.setOnClickListener(null);
    pingpaiView = null;
    xinghaoView.setOnClickListener(null);
    xinghaoView = null;
    insuranceCompanyView.setOnClickListener(null);
    insuranceCompanyView = null;
    jianceView.setOnClickListener(null);
    jianceView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    invoicePathView.setOnClickListener(null);
    invoicePathView = null;
    cartNumberPathView.setOnClickListener(null);
    cartNumberPathView = null;
    cartPathView.setOnClickListener(null);
    cartPathView = null;
    certifiedPathView.setOnClickListener(null);
    certifiedPathView = null;
    se1View.setOnClickListener(null);
    se1View = null;
    se2View.setOnClickListener(null);
    se2View = null;
    se3View.setOnClickListener(null);
    se3View = null;
    vehicleStatusView.setOnClickListener(null);
    vehicleStatusView = null;
    productTimeFormattedView.setOnClickListener(null);
    productTimeFormattedView = null;
  }
}
