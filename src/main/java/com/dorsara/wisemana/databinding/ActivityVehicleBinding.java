/*
 * Declares the typed view fields and the data slot for the activity_vehicle layout, together with
 * static inflate and bind factories. The factories pass that layout id to ViewDataBinding and cast
 * the result to this type. A subclass fills the final view fields through the protected
 * constructor and implements setData. getData returns whatever mData currently holds.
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
import com.dorsara.wisemana.bean.PlateApplyDetail;
import com.dorsara.wisemana.weight.RightDrawEditText;

public abstract class ActivityVehicleBinding extends ViewDataBinding {
    @NonNull
    public final TextView buyUsage;
    @NonNull
    public final ImageView cartNumberPath;
    @NonNull
    public final ImageView cartPath;
    @NonNull
    public final ImageView certifiedPath;
    @NonNull
    public final RightDrawEditText hegezheng;
    @NonNull
    public final PhotoView img;
    @NonNull
    public final TextView insuranceCompany;
    @NonNull
    public final TextView insuranceType;
    @NonNull
    public final ImageView invoicePath;
    @NonNull
    public final TextView jiance;
    @NonNull
    public final TextView leixing;
    @NonNull
    public final TextView obtain;
    @NonNull
    public final ImageView photoPath;
    @NonNull
    public final TextView pingpai;
    @NonNull
    public final TextView productTimeFormatted;
    @NonNull
    public final TextView se1;
    @NonNull
    public final TextView se2;
    @NonNull
    public final TextView se3;
    @NonNull
    public final QMUIRoundButton submit;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView vehicleStatus;
    @NonNull
    public final TextView xinghao;
    /**
     * Holds the object last given to the binding; getData returns it, and it is null before any
     * data has been set.
     */
    @Bindable
    protected PlateApplyDetail mData;

    /**
     * Receives the views already located and cast by the subclass. _localFieldCount is the number
     * of observed objects the subclass tracks, and it is passed straight to ViewDataBinding.
     */
    protected ActivityVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView buyUsage, ImageView cartNumberPath, ImageView cartPath, ImageView certifiedPath,
        RightDrawEditText hegezheng, PhotoView img, TextView insuranceCompany,
        TextView insuranceType, ImageView invoicePath, TextView jiance, TextView leixing,
        TextView obtain, ImageView photoPath, TextView pingpai, TextView productTimeFormatted,
        TextView se1, TextView se2, TextView se3, QMUIRoundButton submit, TextView text,
        TextView vehicleStatus, TextView xinghao) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyUsage = buyUsage;
        this.cartNumberPath = cartNumberPath;
        this.cartPath = cartPath;
        this.certifiedPath = certifiedPath;
        this.hegezheng = hegezheng;
        this.img = img;
        this.insuranceCompany = insuranceCompany;
        this.insuranceType = insuranceType;
        this.invoicePath = invoicePath;
        this.jiance = jiance;
        this.leixing = leixing;
        this.obtain = obtain;
        this.photoPath = photoPath;
        this.pingpai = pingpai;
        this.productTimeFormatted = productTimeFormatted;
        this.se1 = se1;
        this.se2 = se2;
        this.se3 = se3;
        this.submit = submit;
        this.text = text;
        this.vehicleStatus = vehicleStatus;
        this.xinghao = xinghao;
    }

    /**
     * Implementations must store the value in mData, or getData will not return it.
     */
    public abstract void setData(@Nullable PlateApplyDetail data);

    @Nullable
    public PlateApplyDetail getData() {
        return mData;
    }

    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true,
        // the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_vehicle, builds the binding for that layout and
        // returns it typed as this class.
        return ViewDataBinding.<ActivityVehicleBinding>inflateInternal(inflater, R.layout.activity_vehicle, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout stays detached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attach, which matches the one-argument overload.
        return ViewDataBinding.<ActivityVehicleBinding>inflateInternal(inflater, R.layout.activity_vehicle, null, false, component);
    }
    public static ActivityVehicleBinding bind(@NonNull View view) {
        // Intended for a view that was already inflated from activity_vehicle; it maps that
        // existing tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVehicleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding class to build for the view.
        return (ActivityVehicleBinding)bind(component, view, R.layout.activity_vehicle);
    }
}
