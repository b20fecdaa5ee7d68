/*
 * Keeps a PlateApplyDetail object and the vehicle form in step in both directions. executeBindings
 * copies the object's fields into the views, and one InverseBindingListener for each editable view
 * copies typed text back through the matching setter. The shared state is the mDirtyFlags bit set
 * plus the mData reference. setData and onChangeData raise bits, and invalidateAll raises the
 * catch-all bit 26. executeBindings then takes and clears the bits and rewrites only the views
 * whose mask overlaps them. Text watchers are attached only on a pass that carries bit 26, while
 * eight fields are only displayed and never written back.
 */
package com.dorsara.wisemana.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bm.library.PhotoView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.PlateApplyDetail;
import com.dorsara.wisemana.weight.RightDrawEditText;

/**
 * The views that have an id, such as buyUsage, leixing or se1, are handed to
 * ActivityVehicleBinding through the super constructor and are read from there as inherited
 * fields. The views that have expressions but no id stay in the private mboundView fields below.
 */
public class ActivityVehicleBindingImpl extends ActivityVehicleBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and has no nested
     * bindings to wire up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that carry an id but no binding expression, so mapBindings can still place
     * them in the array while it walks the view tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 26 to 35 follow slots 0 to 25, which hold the views that carry expressions. The
        // array size of 36 passed to mapBindings must cover the highest slot, 35, or the lookup
        // would fall outside the array.
        sViewsWithIds.put(R.id.img, 26);
        sViewsWithIds.put(R.id.photoPath, 27);
        sViewsWithIds.put(R.id.jiance, 28);
        sViewsWithIds.put(R.id.text, 29);
        sViewsWithIds.put(R.id.obtain, 30);
        sViewsWithIds.put(R.id.invoicePath, 31);
        sViewsWithIds.put(R.id.cartPath, 32);
        sViewsWithIds.put(R.id.certifiedPath, 33);
        sViewsWithIds.put(R.id.cartNumberPath, 34);
        sViewsWithIds.put(R.id.submit, 35);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The number in each name is its slot in the bindings array, so mboundView10 comes from
     * bindings[10]. These views have no id, so the base class has no field for them and they are
     * reachable only from here.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final EditText mboundView12;
    @NonNull
    private final EditText mboundView13;
    @NonNull
    private final EditText mboundView14;
    @NonNull
    private final EditText mboundView24;
    @NonNull
    private final EditText mboundView25;
    /**
     * mboundView4 to mboundView11 only receive text in executeBindings and never get a text
     * watcher. Anything typed into them never reaches mData and is replaced on the next rebind of
     * that property.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    private InverseBindingListener buyUsageandroidTextAttrChanged = new InverseBindingListener() {
        // Every listener in this group runs the same way: it reads the view's current text, takes
        // mData once, and passes the text to the matching PlateApplyDetail setter only when that
        // object exists. This one sends buyUsage's text to setBuyUsage, which is the property
        // shown there under mask 0x4200001.
        @Override
        public void onChange() {
            // Inverse of data.buyUsage
            //         is data.setBuyUsage((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(buyUsage);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            // When no object is bound, the typed text is simply dropped. The check uses the local
            // copy, so a setData call made meanwhile cannot leave the setter running on null.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // Whether this write leads to a rebind depends on PlateApplyDetail. If its setter
                // reports the property, onChangeData raises the matching bit, and the next pass
                // calls setText with text that already matches, which TextViewBindingAdapter
                // skips.
                data.setBuyUsage(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends hegezheng's text to setCertifiedNumber, the same value executeBindings writes into
     * hegezheng under mask 0x4040001, so both directions use one property.
     */
    private InverseBindingListener hegezhengandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.certifiedNumber
            //         is data.setCertifiedNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(hegezheng);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setCertifiedNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends insuranceCompany's text to setInsuranceCompany. The display side of this property is
     * refreshed under mask 0x4800001, whose property bit is 23.
     */
    private InverseBindingListener insuranceCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.insuranceCompany
            //         is data.setInsuranceCompany((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(insuranceCompany);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setInsuranceCompany(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends insuranceType's text to setInsuranceType. The display side uses mask 0x4400001, whose
     * property bit is 22.
     */
    private InverseBindingListener insuranceTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.insuranceType
            //         is data.setInsuranceType((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(insuranceType);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setInsuranceType(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends leixing's text to setApplyTypeFormat, so leixing edits the value that bit 1 (0x2)
     * tracks and that executeBindings writes back under mask 0x4000003.
     */
    private InverseBindingListener leixingandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.applyTypeFormat
            //         is data.setApplyTypeFormat((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(leixing);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setApplyTypeFormat(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends the text of the id-less EditText in slot 12 to setMotorNumber. That view is rewritten
     * under mask 0x4001001, whose property bit is 12.
     */
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.motorNumber
            //         is data.setMotorNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // data
            PlateApplyDetail data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setMotorNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends the slot 13 EditText's text to setFrameNumber. The display mask is 0x4002001, whose
     * property bit is 13.
     */
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.frameNumber
            //         is data.setFrameNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setFrameNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends the slot 14 EditText's text to setManufacturer. The display mask is 0x4004001, whose
     * property bit is 14.
     */
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.manufacturer
            //         is data.setManufacturer((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setManufacturer(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends the slot 24 EditText's text to setPlateNumber. The display mask is 0x5000001, whose
     * property bit is 24.
     */
    private InverseBindingListener mboundView24androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.plateNumber
            //         is data.setPlateNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView24);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setPlateNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends the slot 25 EditText's text to setInvoiceNumber. The display mask is 0x6000001, whose
     * property bit is 25, the highest property bit before the catch-all bit 26.
     */
    private InverseBindingListener mboundView25androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.invoiceNumber
            //         is data.setInvoiceNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView25);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setInvoiceNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends pingpai's text to setBrand. pingpai is rewritten under mask 0x4000005, whose property
     * bit is 2.
     */
    private InverseBindingListener pingpaiandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.brand
            //         is data.setBrand((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pingpai);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setBrand(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends productTimeFormatted's text to setProductTimeFormatted exactly as typed. This class
     * does no parsing or format check, so the object receives whatever string the view holds.
     */
    private InverseBindingListener productTimeFormattedandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.productTimeFormatted
            //         is data.setProductTimeFormatted((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(productTimeFormatted);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setProductTimeFormatted(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends se1's text to setColor1. se1, se2 and se3 each have their own listener and their own
     * property bit, 15, 16 and 17, so editing one colour never rewrites the other two.
     */
    private InverseBindingListener se1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.color1
            //         is data.setColor1((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(se1);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setColor1(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends se2's text to setColor2, which is refreshed under mask 0x4010001.
     */
    private InverseBindingListener se2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.color2
            //         is data.setColor2((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(se2);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setColor2(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends se3's text to setColor3, which is refreshed under mask 0x4020001.
     */
    private InverseBindingListener se3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.color3
            //         is data.setColor3((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(se3);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setColor3(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends vehicleStatus's text to setVehicleStatus, which is refreshed under mask 0x4080001,
     * property bit 19.
     */
    private InverseBindingListener vehicleStatusandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.vehicleStatus
            //         is data.setVehicleStatus((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(vehicleStatus);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setVehicleStatus(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends xinghao's text to setModel. xinghao is rewritten under mask 0x4000009, whose property
     * bit is 3.
     */
    private InverseBindingListener xinghaoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.model
            //         is data.setModel((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(xinghao);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApplyDetail data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setModel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Holds one bit per tracked item, bits 0 to 26 as listed in the flag mapping at the end. The
     * starting value of -1 is replaced in the constructor when invalidateAll sets the field to bit
     * 26 alone. Every later read and write of the field happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 36-slot array: views that carry expressions go into slots
     * 0 to 25, and the id-only views from sViewsWithIds go into slots 26 to 35. The private
     * constructor below then unpacks that array.
     */
    public ActivityVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field id 0, which setData fills through
        // updateRegistration. The array slots are cast here, so a layout whose view types differ
        // would fail with ClassCastException during construction.
        super(bindingComponent, root, 1
            , (TextView) bindings[21]
            , (ImageView) bindings[34]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (RightDrawEditText) bindings[18]
            , (PhotoView) bindings[26]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (ImageView) bindings[31]
            , (TextView) bindings[28]
            , (TextView) bindings[1]
            , (TextView) bindings[30]
            , (ImageView) bindings[27]
            , (TextView) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (QMUIRoundButton) bindings[35]
            , (TextView) bindings[29]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            );
        // Clears the tag on each bound view now that it has been found in the array, leaving the
        // tag empty rather than holding a binding marker.
        this.buyUsage.setTag(null);
        this.hegezheng.setTag(null);
        this.insuranceCompany.setTag(null);
        this.insuranceType.setTag(null);
        this.leixing.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView24 = (EditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (EditText) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pingpai.setTag(null);
        this.productTimeFormatted.setTag(null);
        this.se1.setTag(null);
        this.se2.setTag(null);
        this.se3.setTag(null);
        this.vehicleStatus.setTag(null);
        this.xinghao.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from the root alone.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. Bit 26 alone is enough because every view mask
                // in executeBindings includes 0x4000000. So 67108864, which is 1 << 26, refreshes
                // every view and also triggers the watcher block.
                mDirtyFlags = 67108864L;
        }
        // Only schedules executeBindings instead of running it at once. The bits stay set until
        // that pass clears them, and further invalidations before then merge into the same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a single property bit raised by
            // onChangeData that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 35 makes the method return false and leaves the value unused, so a
        // caller can tell this layout has no such variable.
        boolean variableSet = true;
        // 35: data
        if (35 == variableId) {
            // A value of any type other than PlateApplyDetail fails here with ClassCastException.
            // A null value passes the cast and unbinds the object.
            setData((PlateApplyDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PlateApplyDetail Data) {
        // Registers Data as the observable in local field id 0, so its property changes reach
        // onFieldChange. Passing null drops the old registration, and the next pass then fills the
        // string views with null text and the numeric views with zero.
        updateRegistration(0, Data);
        // mData changes only after the registration, so a listener that reads mData from here on
        // writes into the new object.
        this.mData = Data;
        synchronized(this) {
            // Bit 0 stands for the whole object and appears in every view mask, so a new object
            // refreshes all views. Without bit 26 it does not re-attach the text watchers, which
            // stay bound to the listeners from the first pass.
            mDirtyFlags |= 0x1L;
        }
        // 35 is the same id that setVariable accepts, so anything observing this binding's data
        // variable is told it changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, as set by the count of 1 passed to super. Any other
                // local id falls through to false and does not lead to a rebind.
                return onChangeData((PlateApplyDetail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(PlateApplyDetail Data, int fieldId) {
        // fieldId 0 is data binding's catch-all id for a change to every property. It raises bit
        // 0, which every view mask contains, so all views are rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // An id with no branch returns false, so the change is ignored and no bit is raised. A
        // property reported under an id that is not listed here never reaches the screen until
        // setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one lock. A change that arrives while the views are
        // being updated then raises fresh bits for the following pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        java.lang.String dataCertifiedNumber = null;
        java.lang.String dataProductTimeFormatted = null;
        java.lang.String dataColor3 = null;
        java.lang.String dataMotorPowerJavaLangString = null;
        java.lang.String dataMotorNumber = null;
        java.lang.String dataPlateNumber = null;
        java.lang.String dataInsuranceType = null;
        java.lang.String dataSpeedJavaLangString = null;
        java.lang.String dataInsuranceCompany = null;
        java.lang.String dataCccCodeJavaLangString = null;
        java.lang.String dataInvoiceNumber = null;
        java.lang.String dataColor1 = null;
        java.lang.String dataBrand = null;
        java.lang.String dataFrameNumber = null;
        java.lang.String dataHeightJavaLangIntegerJavaLangString = null;
        java.lang.String dataModel = null;
        java.lang.String dataColor2 = null;
        java.lang.String dataManufacturer = null;
        java.lang.String dataLengthJavaLangIntegerJavaLangString = null;
        java.lang.String dataVehicleStatus = null;
        java.lang.String dataEnduranceMileageJavaLangString = null;
        java.lang.String dataBuyUsage = null;
        java.lang.String dataApplyTypeFormat = null;
        java.lang.String dataWidthJavaLangIntegerJavaLangString = null;
        java.lang.String dataWeightJavaLangIntegerJavaLangString = null;
        // mData is read once, and every getter below uses this local, so all views in one pass
        // come from the same object even if setData runs during the pass.
        com.dorsara.wisemana.bean.PlateApplyDetail data = mData;

        // 0x7ffffff covers bits 0 to 26. When nothing is set, every getter is skipped and every
        // local stays null, and each setText block below is skipped too because its mask lies
        // inside this one.
        if ((dirtyFlags & 0x7ffffffL) != 0) {


            // Each mask joins bit 26, bit 0 and one property bit. For example, 0x4040001 is
            // 0x4000000 | 0x40000 | 0x1, with bit 18 being data.certifiedNumber. So this getter
            // runs after invalidateAll, after setData, or when only that property changed.
            if ((dirtyFlags & 0x4040001L) != 0) {
                    // read data.certifiedNumber

                if (data != null) {
                    dataCertifiedNumber = data.getCertifiedNumber();
                    }
            }
            if ((dirtyFlags & 0x4100001L) != 0) {
                    // read data.productTimeFormatted
                if (data != null) {
                    dataProductTimeFormatted = data.getProductTimeFormatted();
                    }
            }
            if ((dirtyFlags & 0x4020001L) != 0) {
                    // read data.color3
                if (data != null) {
                    dataColor3 = data.getColor3();
                    }
            }
            // safeUnbox turns a null result, from a null data or a null motorPower, into the zero
            // of the primitive type, so the view shows a zero rather than the word null.
            if ((dirtyFlags & 0x4000401L) != 0) {
                    // read data.motorPower
                    dataMotorPowerJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(data != null ? data.getMotorPower() : null));
            }
            if ((dirtyFlags & 0x4001001L) != 0) {
                    // read data.motorNumber
                if (data != null) {
                    dataMotorNumber = data.getMotorNumber();
                    }
            }
            if ((dirtyFlags & 0x5000001L) != 0) {
                    // read data.plateNumber
                if (data != null) {
                    dataPlateNumber = data.getPlateNumber();
                    }
            }
            if ((dirtyFlags & 0x4400001L) != 0) {
                    // read data.insuranceType
                if (data != null) {
                    dataInsuranceType = data.getInsuranceType();
                    }
            }
            if ((dirtyFlags & 0x4000101L) != 0) {
                    // read data.speed
                    dataSpeedJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(data != null ? data.getSpeed() : null));
            }
            if ((dirtyFlags & 0x4800001L) != 0) {
                    // read data.insuranceCompany
                if (data != null) {
                    dataInsuranceCompany = data.getInsuranceCompany();
                    }
            }
            // cccCode goes through String.valueOf without safeUnbox, so a null data or a null code
            // gives the text null here, unlike the zero shown by the other numeric views.
            if ((dirtyFlags & 0x4000801L) != 0) {
                    // read data.cccCode
                    dataCccCodeJavaLangString = java.lang.String.valueOf(data != null ? data.getCccCode() : null);
            }
            if ((dirtyFlags & 0x6000001L) != 0) {
                    // read data.invoiceNumber
                if (data != null) {
                    dataInvoiceNumber = data.getInvoiceNumber();
                    }
            }
            if ((dirtyFlags & 0x4008001L) != 0) {
                    // read data.color1
                if (data != null) {
                    dataColor1 = data.getColor1();
                    }
            }
            // 0x4000005 carries bit 2, data.brand. The masks do not appear in bit order in this
            // method, so match each one to its property through the flag mapping rather than by
            // its place in the file.
            if ((dirtyFlags & 0x4000005L) != 0) {
                    // read data.brand
                if (data != null) {
                    dataBrand = data.getBrand();
                    }
            }
            if ((dirtyFlags & 0x4002001L) != 0) {
                    // read data.frameNumber
                if (data != null) {
                    dataFrameNumber = data.getFrameNumber();
                    }
            }
            if ((dirtyFlags & 0x4000041L) != 0) {
                    // read data.height
                    dataHeightJavaLangIntegerJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(data != null ? data.getHeight() : null));
            }
            if ((dirtyFlags & 0x4000009L) != 0) {
                    // read data.model
                if (data != null) {
                    dataModel = data.getModel();
                    }
            }
            if ((dirtyFlags & 0x4010001L) != 0) {
                    // read data.color2
                if (data != null) {
                    dataColor2 = data.getColor2();
                    }
            }
            if ((dirtyFlags & 0x4004001L) != 0) {
                    // read data.manufacturer
                if (data != null) {
                    dataManufacturer = data.getManufacturer();
                    }
            }
            // length, width, height and weight use masks with bits 4 to 7, so a change to one of
            // them reformats only its own view, mboundView4 to mboundView7 respectively.
            if ((dirtyFlags & 0x4000011L) != 0) {
                    // read data.length
                    dataLengthJavaLangIntegerJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(data != null ? data.getLength() : null));
            }
            if ((dirtyFlags & 0x4080001L) != 0) {
                    // read data.vehicleStatus
                if (data != null) {
                    dataVehicleStatus = data.getVehicleStatus();
                    }
            }
            if ((dirtyFlags & 0x4000201L) != 0) {
                    // read data.enduranceMileage
                    dataEnduranceMileageJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(data != null ? data.getEnduranceMileage() : null));
            }
            if ((dirtyFlags & 0x4200001L) != 0) {
                    // read data.buyUsage
                if (data != null) {
                    dataBuyUsage = data.getBuyUsage();
                    }
            }
            // applyTypeFormat uses bit 1 (0x2), the lowest property bit, which onChangeData raises
            // for field id 9.
            if ((dirtyFlags & 0x4000003L) != 0) {
                    // read data.applyTypeFormat
                if (data != null) {
                    dataApplyTypeFormat = data.getApplyTypeFormat();
                    }
            }
            if ((dirtyFlags & 0x4000021L) != 0) {
                    // read data.width
                    dataWidthJavaLangIntegerJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(data != null ? data.getWidth() : null));
            }
            if ((dirtyFlags & 0x4000081L) != 0) {
                    // read data.weight
                    dataWeightJavaLangIntegerJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(data != null ? data.getWeight() : null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4200001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyUsage, dataBuyUsage);
        }
        // Bit 26 is raised only by invalidateAll, so the seventeen watchers are attached on the
        // first pass after construction and again only after another invalidateAll. The three null
        // arguments leave the before, on and after callbacks unset, and only the inverse listener
        // reacts to edits.
        if ((dirtyFlags & 0x4000000L) != 0) {
        // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buyUsage, null, null, null, buyUsageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hegezheng, null, null, null, hegezhengandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.insuranceCompany, null, null, null, insuranceCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.insuranceType, null, null, null, insuranceTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.leixing, null, null, null, leixingandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, null, null, null, mboundView14androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView24, null, null, null, mboundView24androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView25, null, null, null, mboundView25androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pingpai, null, null, null, pingpaiandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productTimeFormatted, null, null, null, productTimeFormattedandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.se1, null, null, null, se1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.se2, null, null, null, se2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.se3, null, null, null, se3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleStatus, null, null, null, vehicleStatusandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.xinghao, null, null, null, xinghaoandroidTextAttrChanged);
        }
        // setText returns early when the view already shows the same text. So a rebind after a
        // listener's write-back neither moves the cursor nor fires that listener again.
        if ((dirtyFlags & 0x4040001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hegezheng, dataCertifiedNumber);
        }
        if ((dirtyFlags & 0x4800001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceCompany, dataInsuranceCompany);
        }
        if ((dirtyFlags & 0x4400001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceType, dataInsuranceType);
        }
        if ((dirtyFlags & 0x4000003L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leixing, dataApplyTypeFormat);
        }
        // mboundView10 receives the motorPower string built above. With no watcher on this view,
        // the binding runs one way only.
        if ((dirtyFlags & 0x4000401L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataMotorPowerJavaLangString);
        }
        // mboundView11 shows cccCode as built above, so it shows the text null when data is
        // missing, not a zero.
        if ((dirtyFlags & 0x4000801L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataCccCodeJavaLangString);
        }
        if ((dirtyFlags & 0x4001001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, dataMotorNumber);
        }
        // The slot 13 EditText is rewritten only when bit 13, bit 0 or bit 26 is set. Typing in it
        // alone, without a property notification, leaves the other views untouched.
        if ((dirtyFlags & 0x4002001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dataFrameNumber);
        }
        if ((dirtyFlags & 0x4004001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dataManufacturer);
        }
        // 0x5000001 includes bit 24 (0x1000000), data.plateNumber, which onChangeData raises for
        // field id 74.
        if ((dirtyFlags & 0x5000001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, dataPlateNumber);
        }
        // 0x6000001 includes bit 25 (0x2000000), data.invoiceNumber, which onChangeData raises for
        // field id 56.
        if ((dirtyFlags & 0x6000001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, dataInvoiceNumber);
        }
        // mboundView4 shows length. When data is null, safeUnbox gives zero, so the view reads as
        // zero instead of going blank.
        if ((dirtyFlags & 0x4000011L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataLengthJavaLangIntegerJavaLangString);
        }
        if ((dirtyFlags & 0x4000021L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataWidthJavaLangIntegerJavaLangString);
        }
        if ((dirtyFlags & 0x4000041L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataHeightJavaLangIntegerJavaLangString);
        }
        if ((dirtyFlags & 0x4000081L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataWeightJavaLangIntegerJavaLangString);
        }
        if ((dirtyFlags & 0x4000101L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataSpeedJavaLangString);
        }
        // mboundView9 shows enduranceMileage, formatted by String.valueOf from the unboxed value
        // and never written back.
        if ((dirtyFlags & 0x4000201L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataEnduranceMileageJavaLangString);
        }
        if ((dirtyFlags & 0x4000005L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pingpai, dataBrand);
        }
        // productTimeFormatted is both written here and read by its listener, so the text
        // round-trips unchanged unless PlateApplyDetail alters it in its setter or getter.
        if ((dirtyFlags & 0x4100001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTimeFormatted, dataProductTimeFormatted);
        }
        if ((dirtyFlags & 0x4008001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.se1, dataColor1);
        }
        if ((dirtyFlags & 0x4010001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.se2, dataColor2);
        }
        // se3 is refreshed only for bit 17, data.color3, or the shared bits 0 and 26,
        // independently of se1 and se2.
        if ((dirtyFlags & 0x4020001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.se3, dataColor3);
        }
        if ((dirtyFlags & 0x4080001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleStatus, dataVehicleStatus);
        }
        // xinghao is last in the pass. Its mask 0x4000009 carries bit 3, data.model, which
        // onChangeData raises for field id 61.
        if ((dirtyFlags & 0x4000009L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xinghao, dataModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.applyTypeFormat
        flag 2 (0x4L): data.brand
        flag 3 (0x8L): data.model
        flag 4 (0x10L): data.length
        flag 5 (0x20L): data.width
        flag 6 (0x40L): data.height
        flag 7 (0x80L): data.weight
        flag 8 (0x100L): data.speed
        flag 9 (0x200L): data.enduranceMileage
        flag 10 (0x400L): data.motorPower
        flag 11 (0x800L): data.cccCode
        flag 12 (0x1000L): data.motorNumber
        flag 13 (0x2000L): data.frameNumber
        flag 14 (0x4000L): data.manufacturer
        flag 15 (0x8000L): data.color1
        flag 16 (0x10000L): data.color2
        flag 17 (0x20000L): data.color3
        flag 18 (0x40000L): data.certifiedNumber
        flag 19 (0x80000L): data.vehicleStatus
        flag 20 (0x100000L): data.productTimeFormatted
        flag 21 (0x200000L): data.buyUsage
        flag 22 (0x400000L): data.insuranceType
        flag 23 (0x800000L): data.insuranceCompany
        flag 24 (0x1000000L): data.plateNumber
        flag 25 (0x2000000L): data.invoiceNumber
        flag 26 (0x4000000L): null
    flag mapping end*/
}
