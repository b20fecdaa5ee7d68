/*
 * Keeps the views of the make screen in step with one ApplyDetailBo bean, shown read-only in
 * twelve TextViews. setData and the bean's property callbacks only record which properties
 * changed, as bits in mDirtyFlags, and ask for a rebind; executeBindings later takes those bits,
 * reads just the affected getters and writes just the matching views. Bit 0x1 stands for the whole
 * bean and 0x4000 for a full refresh, and every update mask includes both. The constructor ends
 * with invalidateAll, so the first pass fills every view. mDirtyFlags is shared between the
 * callers that set bits and the pass that consumes them, and every access to it is made under a
 * lock on this object.
 */
package com.dorsara.wisemana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.wisemana.R;

/**
 * Binding for the make layout that fills the view fields of ActivityMakeBinding and keeps one
 * observed local field, the data bean, in slot 0.
 */
public class ActivityMakeBindingImpl extends ActivityMakeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12 to 19 of the array that mapBindings fills. The constructor reads
     * slots 0 to 11 for the root and the bound TextViews, and these slots for the views handed to
     * the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img, 12);
        sViewsWithIds.put(R.id.text1, 13);
        sViewsWithIds.put(R.id.save1, 14);
        sViewsWithIds.put(R.id.img1, 15);
        sViewsWithIds.put(R.id.text2, 16);
        sViewsWithIds.put(R.id.save2, 17);
        sViewsWithIds.put(R.id.img2, 18);
        sViewsWithIds.put(R.id.submit, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityMakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 20 slots, one per view this class uses, including the eight
        // id-mapped ones at indices 12 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the count of observed local fields. setData registers the bean in
        // that single slot, index 0, which onFieldChange then dispatches on.
        super(bindingComponent, root, 1
            , (com.bm.library.PhotoView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been found and stored in its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Requests the first full binding pass now that every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 is the full-refresh bit and appears in every mask in executeBindings, so the
            // next pass rereads every getter and writes every view. Assigning it, rather than
            // OR-ing it in, is enough because it already covers any other pending bit.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is still set, which lasts until
            // executeBindings snapshots and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35: data
        if (35 == variableId) {
            setData((com.dorsara.wisemana.bean.ApplyDetailBo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dorsara.wisemana.bean.ApplyDetailBo Data) {
        // Moves observation in slot 0 to the new bean, which may be null. Later property changes
        // on that bean then arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new bean rereads every property and updates every
            // view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot id falls through and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.dorsara.wisemana.bean.ApplyDetailBo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.dorsara.wisemana.bean.ApplyDetailBo Data, int fieldId) {
        // Field id 0 means the whole bean changed. It sets the same bit as setData, so every
        // property is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // customerName
            synchronized(this) {
                    // Each recognised property sets its own bit, following the flag mapping below,
                    // and returns true so that a rebind is scheduled. For example, a phone change
                    // sets 0x10, and the next pass matches only the 0x4011 mask, so only
                    // mboundView4 is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // customerType
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // idCard
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
            // phone
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // agentName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // agentPhone
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // brand
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // model
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // color1
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // color2
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // color3
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // frameNumber
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            // plateNumber
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // A property this layout does not display returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being written sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCustomerName = null;
        java.lang.String dataColor2 = null;
        java.lang.String dataBrand = null;
        java.lang.String dataAgentPhone = null;
        java.lang.String dataColor1 = null;
        java.lang.String dataPlateNumber = null;
        java.lang.Integer dataCustomerType = null;
        java.lang.String dataCustomerTypeText = null;
        java.lang.String dataPhone = null;
        java.lang.String dataAgentName = null;
        java.lang.String dataFrameNumber = null;
        boolean dataCustomerTypeEqual1 = false;
        java.lang.String dataIdCard = null;
        java.lang.String dataModel = null;
        java.lang.String dataColor3 = null;
        // The bean is read once into a local, so the whole pass works against a single object even
        // if setData runs meanwhile.
        com.dorsara.wisemana.bean.ApplyDetailBo data = mData;

        // 0x7fff covers bits 0 to 14, that is, any property bit, the bean bit or the full-refresh
        // bit, so nothing is read when no flag is set.
        if (((dirtyFlags & 0x7fffL) != 0)) {


            // Each mask is the property's own bit plus 0x1 (bean) and 0x4000 (full refresh). For
            // example, 0x4101 is 0x4000, 0x100 (model) and 0x1, so the model getter runs only for
            // those three causes.
            if (((dirtyFlags & 0x4101L) != 0)) {

                    if (data != null) {
                        // read data.model
                        dataModel = data.getModel();
                    }
            }
            if (((dirtyFlags & 0x4e01L) != 0)) {

                    // The colour text depends on three bits (0x200, 0x400 and 0x800), so a change
                    // to any one colour rereads all three. They are joined as color1, a space,
                    // color2, a space, color3 into a single string held in dataColor1.
                    if (data != null) {
                        // read data.color1
                        dataColor1 = data.getColor1();
                        // read data.color2
                        dataColor2 = data.getColor2();
                        // read data.color3
                        dataColor3 = data.getColor3();
                    }


                        // read data.color1 + " "
                        dataColor1 = (dataColor1) + (" ");


                        // read (data.color1 + " ") + (data.color2)
                        dataColor1 = (dataColor1) + (dataColor2);


                        // read ((data.color1 + " ") + (data.color2)) + (" ")
                        dataColor1 = (dataColor1) + (" ");


                        // read (((data.color1 + " ") + (data.color2)) + (" ")) + (data.color3)
                        dataColor1 = (dataColor1) + (dataColor3);
            }
            if (((dirtyFlags & 0x4003L) != 0)) {

                    if (data != null) {
                        // read data.customerName
                        dataCustomerName = data.getCustomerName();
                    }
            }
            if (((dirtyFlags & 0x4081L) != 0)) {

                    if (data != null) {
                        // read data.brand
                        dataBrand = data.getBrand();
                    }
            }
            if (((dirtyFlags & 0x4041L) != 0)) {

                    if (data != null) {
                        // read data.agentPhone
                        dataAgentPhone = data.getAgentPhone();
                    }
            }
            if (((dirtyFlags & 0x5001L) != 0)) {

                    if (data != null) {
                        // read data.frameNumber
                        dataFrameNumber = data.getFrameNumber();
                    }
            }
            if (((dirtyFlags & 0x4011L) != 0)) {

                    if (data != null) {
                        // read data.phone
                        dataPhone = data.getPhone();
                    }
            }
            // safeUnbox turns a null customerType into 0, so a missing type is treated as not 1.
            // The view then gets the second label, and gets the first label only when the value is
            // exactly 1.
            if (((dirtyFlags & 0x4005L) != 0)) {

                    if (data != null) {
                        // read data.customerType
                        dataCustomerType = data.getCustomerType();
                    }


                    // read data.customerType == 1
                    dataCustomerTypeEqual1 = safeUnbox(dataCustomerType) == 1;
                if((dirtyFlags & 0x4005L) != 0) {
                    if(dataCustomerTypeEqual1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read data.customerType == 1 ? "单位" : "个人"
                    dataCustomerTypeText = ((dataCustomerTypeEqual1) ? ("单位") : ("个人"));
            }
            if (((dirtyFlags & 0x4021L) != 0)) {

                    if (data != null) {
                        // read data.agentName
                        dataAgentName = data.getAgentName();
                    }
            }
            if (((dirtyFlags & 0x4009L) != 0)) {

                    if (data != null) {
                        // read data.idCard
                        dataIdCard = data.getIdCard();
                    }
            }
            if (((dirtyFlags & 0x6001L) != 0)) {

                    if (data != null) {
                        // read data.plateNumber
                        dataPlateNumber = data.getPlateNumber();
                    }
            }
    }
        // Each view is written under the same mask used to read its value, so a view whose inputs
        // did not change is left untouched. For example, a plateNumber change sets 0x2000, and
        // only the 0x6001 branch for mboundView11 fires.
        if ((dirtyFlags & 0x4003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCustomerName);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataFrameNumber);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataPlateNumber);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            // mboundView2 shows the derived type label rather than the raw customerType number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataCustomerTypeText);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataIdCard);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataPhone);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataAgentName);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataAgentPhone);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataBrand);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataModel);
        }
        if ((dirtyFlags & 0x4e01L) != 0) {

            // mboundView9 receives the combined colour string built above, not color1 alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataColor1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.customerName
        flag 2 (0x4L): data.customerType
        flag 3 (0x8L): data.idCard
        flag 4 (0x10L): data.phone
        flag 5 (0x20L): data.agentName
        flag 6 (0x40L): data.agentPhone
        flag 7 (0x80L): data.brand
        flag 8 (0x100L): data.model
        flag 9 (0x200L): data.color1
        flag 10 (0x400L): data.color2
        flag 11 (0x800L): data.color3
        flag 12 (0x1000L): data.frameNumber
        flag 13 (0x2000L): data.plateNumber
        flag 14 (0x4000L): null
        flag 15 (0x8000L): data.customerType == 1 is false
        flag 16 (0x10000L): data.customerType == 1 is true
    flag mapping end*/
}
