/*
 * Declares the views of the activity_register layout that have ids, plus a bindable PlateApply, as
 * public final fields, and provides static inflate and bind entry points that return a concrete
 * binding for that layout. The fields are set once in the protected constructor. setData is left
 * abstract for the concrete subclass, and getData returns the stored mData. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent to the component-taking variants.
 */
package com.dorsara.wisemana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.wisemana.bean.PlateApply;

/**
 * Subclasses supply the view instances through the constructor and implement setData so that
 * assigning data triggers a rebind.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button add;
    @NonNull
    public final android.widget.EditText agentIdCard;
    @NonNull
    public final android.widget.ImageView agentIdCardPath;
    @NonNull
    public final android.widget.EditText agentName;
    @NonNull
    public final android.widget.EditText agentPhone;
    @NonNull
    public final android.widget.EditText customerAddress;
    @NonNull
    public final android.widget.EditText customerName;
    @NonNull
    public final android.widget.TextView customerType;
    @NonNull
    public final android.widget.EditText idCard;
    @NonNull
    public final android.widget.ImageView idCardPath;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton next;
    @NonNull
    public final android.widget.EditText phone;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton savereturn;
    @Bindable
    protected PlateApply mData;

    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button add
            , android.widget.EditText agentIdCard
            , android.widget.ImageView agentIdCardPath
            , android.widget.EditText agentName
            , android.widget.EditText agentPhone
            , android.widget.EditText customerAddress
            , android.widget.EditText customerName
            , android.widget.TextView customerType
            , android.widget.EditText idCard
            , android.widget.ImageView idCardPath
            , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton next
            , android.widget.EditText phone
            , androidx.recyclerview.widget.RecyclerView rvList
            , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton savereturn
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.agentIdCard = agentIdCard;
        this.agentIdCardPath = agentIdCardPath;
        this.agentName = agentName;
        this.agentPhone = agentPhone;
        this.customerAddress = customerAddress;
        this.customerName = customerName;
        this.customerType = customerType;
        this.idCard = idCard;
        this.idCardPath = idCardPath;
        this.next = next;
        this.phone = phone;
        this.rvList = rvList;
        this.savereturn = savereturn;
    }

    /**
     * Accepts null, in which case getData also returns null.
     */
    public abstract void setData(@Nullable PlateApply Data);

    @Nullable
    public PlateApply getData() {
        return mData;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form using the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_register and returns its binding; when attachToRoot is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.dorsara.wisemana.R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached anywhere and the
        // caller must add binding.getRoot() itself.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.dorsara.wisemana.R.layout.activity_register, null, false, component);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast relies on the view having been inflated from
        // activity_register.
        return (ActivityRegisterBinding) bind(component, view, com.dorsara.wisemana.R.layout.activity_register);
    }
}
