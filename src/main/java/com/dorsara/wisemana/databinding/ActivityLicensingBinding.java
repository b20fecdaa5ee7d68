/*
 * Declares the typed view handles and the single ApplyDetailBo variable for the activity_licensing
 * layout, together with the static entry points that produce one. The inflate overloads build a
 * new view tree from that layout, and bind wraps a view already inflated from it. Both return a
 * concrete subclass whose setData pushes the record into the views. Callers then reach next,
 * obtain, paihao, savereturn and text directly through the public fields.
 */
package com.dorsara.wisemana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.ApplyDetailBo;

public abstract class ActivityLicensingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton next;

  @NonNull
  public final TextView obtain;

  @NonNull
  public final EditText paihao;

  @NonNull
  public final QMUIRoundButton savereturn;

  @NonNull
  public final TextView text;

  /**
   * Holds the last object passed to setData. The subclass assigns it, and getData returns it,
   * which is null until the first call.
   */
  @Bindable
  protected ApplyDetailBo mData;

  /**
   * Called by the subclass once it has located the views; _localFieldCount tells the base class
   * how many observed objects to track for change callbacks.
   */
  protected ActivityLicensingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton next, TextView obtain, EditText paihao, QMUIRoundButton savereturn,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.obtain = obtain;
    this.paihao = paihao;
    this.savereturn = savereturn;
    this.text = text;
  }

  /**
   * Abstract, so the concrete binding decides how the object reaches the views; getData only
   * reflects what that binding stores in mData.
   */
  public abstract void setData(@Nullable ApplyDetailBo data);

  @Nullable
  public ApplyDetailBo getData() {
    return mData;
  }

  /**
   * Uses the default binding component; root and attachToParent act as they do in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityLicensingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicensingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityLicensingBinding>inflateInternal(inflater, R.layout.activity_licensing, root, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityLicensingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicensingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLicensingBinding>inflateInternal(inflater, R.layout.activity_licensing, null, false, component);
  }

  /**
   * For a view already inflated from activity_licensing, builds a binding over it instead of
   * inflating a new tree.
   */
  public static ActivityLicensingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLicensingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLicensingBinding)bind(component, view, R.layout.activity_licensing);
  }
}
