/*
 * Declares the typed view handles and the ApplyDetailBo variable for the activity_make layout,
 * together with the static entry points that produce one. The inflate overloads build a new view
 * tree from that layout, while bind wraps a view already inflated from it. The variants without a
 * component argument fall back to DataBindingUtil's default component. Callers reach the photo
 * view, the two image views, the text views and the submit button through the public fields, and
 * supply the record shown through setData.
 */
package com.dorsara.wisemana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bm.library.PhotoView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.ApplyDetailBo;

public abstract class ActivityMakeBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView save1;

  @NonNull
  public final TextView save2;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * The last object handed to setData, kept by the subclass. getData returns it and gives null
   * before the first call.
   */
  @Bindable
  protected ApplyDetailBo mData;

  /**
   * Called by the subclass after it has found the views; _localFieldCount sets how many observed
   * objects the base class tracks.
   */
  protected ActivityMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView img, ImageView img1, ImageView img2, TextView save1, TextView save2,
      QMUIRoundButton submit, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.save1 = save1;
    this.save2 = save2;
    this.submit = submit;
    this.text1 = text1;
    this.text2 = text2;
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

  @NonNull
  public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default binding component; root and attachToParent act as they do in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeBinding>inflateInternal(inflater, R.layout.activity_make, root, attachToParent, component);
  }

  @NonNull
  public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeBinding>inflateInternal(inflater, R.layout.activity_make, null, false, component);
  }

  public static ActivityMakeBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_make rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, and the cast assumes the view was inflated from activity_make.
   */
  @Deprecated
  public static ActivityMakeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMakeBinding)bind(component, view, R.layout.activity_make);
  }
}
