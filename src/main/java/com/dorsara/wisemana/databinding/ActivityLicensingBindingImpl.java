/*
 * Keeps ten TextViews and the paihao EditText of the activity_licensing layout in step with an
 * observable ApplyDetailBo. setData and the property-change callbacks only set bits in mDirtyFlags
 * under a lock and then request a rebind. executeBindings later takes and clears those bits, calls
 * only the getters whose bits are set, and writes only the matching views. Bit 0x4000, set by
 * invalidateAll, and bit 0x1, set whenever the object itself is replaced, are part of every view's
 * mask, so either bit refreshes every view.
 */
package com.dorsara.wisemana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.wisemana.R;

 public class ActivityLicensingBindingImpl extends ActivityLicensingBinding  {

    /**
     * With no included layouts, mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no expression are keyed by id to their slot in the bindings
        // array; slots 12 to 15 follow slots 0 to 11, which hold the views with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text, 12);
        sViewsWithIds.put(R.id.obtain, 13);
        sViewsWithIds.put(R.id.savereturn, 14);
        sViewsWithIds.put(R.id.next, 15);
    }
      /**
       * The root and the ten text views are written only by executeBindings and are held here
       * rather than as public fields.
       */
      private final android.widget.LinearLayout mboundView0;
      private final android.widget.TextView mboundView1;
      private final android.widget.TextView mboundView10;
      private final android.widget.TextView mboundView2;
      private final android.widget.TextView mboundView3;
      private final android.widget.TextView mboundView4;
      private final android.widget.TextView mboundView5;
      private final android.widget.TextView mboundView6;
      private final android.widget.TextView mboundView7;
      private final android.widget.TextView mboundView8;
      private final android.widget.TextView mboundView9;
        /**
         * One bit per watched property, following the mapping at the end of the class. The
         * starting value of -1 marks everything dirty until the constructor's invalidateAll
         * narrows it to 0x4000.
         */
        private long mDirtyFlags = -1L;
    
    public ActivityLicensingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
       // mapBindings walks the root once and fills an array of 16 slots, one for each index from 0
       // to 15 used below.
       this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLicensingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 because only slot 0, the data object, is observed. Slot 11 is the paihao
        // EditText, and slots 12 to 15 come from sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found each of these views by a marker tag in the layout; clearing the tag
        // drops that marker now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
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
        this.paihao.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return the same binding again for
        // that view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4000 is in every mask, so the next pass redoes all
                // views whatever other bits are set.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 belongs to this layout; returning false tells the caller the variable was not
        // applied here.
        if (35 == variableId) {
            setData((com.dorsara.wisemana.bean.ApplyDetailBo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dorsara.wisemana.bean.ApplyDetailBo Data) {
        // Moves the observer in slot 0 from the old object to the new one, so later property
        // changes arrive in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask, so swapping the object refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding's own data property before the rebind is
        // scheduled.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in setData.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.dorsara.wisemana.bean.ApplyDetailBo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.dorsara.wisemana.bean.ApplyDetailBo Data, int fieldId) {
        // Field id 0 means the whole object changed and marks bit 0x1, while each other id maps to
        // one property bit. For example, id 32 sets 0x2, which the 0x4003 mask uses to re-read
        // getCustomerName and update mboundView1 alone. Returning true asks the base class to
        // rebind; unknown ids return false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared in one locked step, so a change arriving during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataColor2 = null;
        java.lang.String dataColor3 = null;
        java.lang.String dataColor1 = null;
        java.lang.String dataCustomerName = null;
        // Reads mData once, so every getter below works on the same object even if setData runs
        // meanwhile.
        com.dorsara.wisemana.bean.ApplyDetailBo data = mData;
        java.lang.String dataBrand = null;
        java.lang.String dataModel = null;
        java.lang.String dataAgentPhone = null;
        java.lang.String dataFrameNumber = null;
        java.lang.String customerTypeText = null;
        java.lang.String dataPlateNumber = null;
        java.lang.String dataPhone = null;
        java.lang.Integer dataCustomerType = null;
        java.lang.String dataAgentName = null;
        java.lang.String dataIdCard = null;
        java.lang.String dataColor = null;
        boolean dataCustomerTypeIsUnit = false;

        // 0x7fff covers bits 0 to 14, which are all the bits that can trigger a read.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x4003L) != 0) {

                // When data is null each read is skipped and the local stays null, so the matching
                // view below gets null text.
                if (data != null) {
                    // read data.customerName
                    dataCustomerName = data.getCustomerName();
                }
            }
            if ((dirtyFlags & 0x4081L) != 0) {

                if (data != null) {
                    // read data.brand
                    dataBrand = data.getBrand();
                }
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                if (data != null) {
                    // read data.model
                    dataModel = data.getModel();
                }
            }
            if ((dirtyFlags & 0x4041L) != 0) {

                if (data != null) {
                    // read data.agentPhone
                    dataAgentPhone = data.getAgentPhone();
                }
            }
            if ((dirtyFlags & 0x5001L) != 0) {

                if (data != null) {
                    // read data.frameNumber
                    dataFrameNumber = data.getFrameNumber();
                }
            }
            // Bit 0x4 means customerType changed and drives only mboundView2.
            if ((dirtyFlags & 0x4005L) != 0) {

                if (data != null) {
                    // read data.customerType
                    dataCustomerType = data.getCustomerType();
                }

                // customer type 1 is a company, anything else an individual
                dataCustomerTypeIsUnit = ViewDataBinding.safeUnbox(dataCustomerType) == 1;
                // safeUnbox turns a null customerType into 0, so a missing type takes the second
                // branch. The 0x10000 and 0x8000 bits are set only in the local copy.
                if (dataCustomerTypeIsUnit) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }

                // Picks one of two fixed labels for mboundView2, following the branch above.
                customerTypeText = dataCustomerTypeIsUnit ? "\u5355\u4f4d" : "\u4e2a\u4eba";
            }
            if ((dirtyFlags & 0x6001L) != 0) {

                if (data != null) {
                    // read data.plateNumber
                    dataPlateNumber = data.getPlateNumber();
                }
            }
            if ((dirtyFlags & 0x4011L) != 0) {

                if (data != null) {
                    // read data.phone
                    dataPhone = data.getPhone();
                }
            }
            if ((dirtyFlags & 0x4021L) != 0) {

                if (data != null) {
                    // read data.agentName
                    dataAgentName = data.getAgentName();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                if (data != null) {
                    // read data.idCard
                    dataIdCard = data.getIdCard();
                }
            }
            // Mask 0x4e01 combines the three colour bits 0x200, 0x400 and 0x800 with 0x1 and
            // 0x4000, because all three colours feed one view.
            if ((dirtyFlags & 0x4e01L) != 0) {

                if (data != null) {
                    // read data.color1
                    dataColor1 = data.getColor1();
                    // read data.color2
                    dataColor2 = data.getColor2();
                    // read data.color3
                    dataColor3 = data.getColor3();
                }

                // Joins the three colours with single spaces; for example, red, blue and white
                // give "red blue white".
                dataColor = dataColor1 + " " + dataColor2 + " " +dataColor3;
            }
        }
        // Each write uses the same mask as its read above, so a view is touched only when a value
        // it shows was recomputed.
        if ((dirtyFlags & 0x4003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCustomerName);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataFrameNumber);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, customerTypeText);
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

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataColor);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Writes the plate number into the editable paihao field, replacing any text typed
            // there whenever bit 0x2000, 0x1 or 0x4000 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paihao, dataPlateNumber);
        }
    }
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
        flag 15 (0x8000L): customer type is not 1
        flag 16 (0x10000L): customer type is 1
    flag mapping end*/
}
