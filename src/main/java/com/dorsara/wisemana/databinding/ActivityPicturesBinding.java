/*
 * Declares the public shape of the binding for the pictures layout: two image views, two text
 * views, a next button and a save-and-return button, plus a bindable ApplyDetailBo bean. The
 * static inflate and bind factories resolve through ViewDataBinding with the activity_pictures
 * layout id, and the overloads without a component argument use DataBindingUtil's default
 * component. A concrete subclass supplies setData and decides how the bean reaches the views.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.ApplyDetailBo;

public abstract class ActivityPicturesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final QMUIRoundButton next;

  @NonNull
  public final QMUIRoundButton savereturn;

  /**
   * The bean currently bound, returned by getData and assigned only by a subclass's setData.
   */
  @Bindable
  protected ApplyDetailBo mData;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Stores the views that the concrete binding found, after the base class records the component,
   * the root and the observable slot count.
   */
  protected ActivityPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img1, ImageView img2, QMUIRoundButton next, QMUIRoundButton savereturn,
      TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.next = next;
    this.savereturn = savereturn;
    this.text1 = text1;
    this.text2 = text2;
  }

  public abstract void setData(@Nullable ApplyDetailBo data);

  @Nullable
  public ApplyDetailBo getData() {
    return mData;
  }

  @NonNull
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPicturesBinding>inflateInternal(inflater, R.layout.activity_pictures, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPicturesBinding>inflateInternal(inflater, R.layout.activity_pictures, null, false, component);
  }

  public static ActivityPicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the pictures layout and casts the result to this type.
    return (ActivityPicturesBinding)bind(component, view, R.layout.activity_pictures);
  }
}
