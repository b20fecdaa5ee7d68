/*
 * Declares the public shape of the binding for the patrol problem add layout: the button, the
 * photo grid and the responsible-department text view, plus a bindable PatrolProblem bean. The
 * static inflate and bind methods all go through ViewDataBinding with the
 * activity_patrol_problem_add layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. setData is abstract, so a concrete binding supplies the way
 * a new bean is observed and pushed into the views.
 */
package com.dorsara.wisemana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.PatrolProblem;

public abstract class ActivityPatrolProblemAddBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton add;

  @NonNull
  public final BGASortableNinePhotoLayout photos;

  /**
   * Holds the bean currently bound, read back by getData. Only subclasses assign it, through
   * setData.
   */
  @Bindable
  protected PatrolProblem mData;

  @NonNull
  public final TextView responsibleDept;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ActivityPatrolProblemAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton add, BGASortableNinePhotoLayout photos, TextView responsibleDept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.photos = photos;
    this.responsibleDept = responsibleDept;
  }

  public abstract void setData(@Nullable PatrolProblem data);

  @Nullable
  public PatrolProblem getData() {
    return mData;
  }

  @NonNull
  public static ActivityPatrolProblemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent, attaching only when attachToRoot is true, with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatrolProblemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPatrolProblemAddBinding>inflateInternal(inflater, R.layout.activity_patrol_problem_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPatrolProblemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatrolProblemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPatrolProblemAddBinding>inflateInternal(inflater, R.layout.activity_patrol_problem_add, null, false, component);
  }

  public static ActivityPatrolProblemAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatrolProblemAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that has already been inflated from this layout, and casts the result to this
    // type.
    return (ActivityPatrolProblemAddBinding)bind(component, view, R.layout.activity_patrol_problem_add);
  }
}
