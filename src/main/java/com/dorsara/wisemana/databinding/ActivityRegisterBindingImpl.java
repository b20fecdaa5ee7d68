/*
 * Binds a PlateApply to the eight text fields of the register screen in both directions.
 * executeBindings copies the object's string properties into the views. One InverseBindingListener
 * per field writes user edits back through the matching setter. The long bitmask mDirtyFlags
 * records what needs refreshing: setData and onChangeData OR bits into it, and invalidateAll
 * replaces it with the full-refresh bit. executeBindings takes and clears the mask under the
 * object's lock, then reads only the getters whose bits are set. The text watchers are attached
 * only on a full refresh, so edits reach the object only after the constructor's invalidateAll has
 * been bound.
 */
package com.dorsara.wisemana.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.PlateApply;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs after each edit of agentIdCard and copies the field's current text into mData through
     * setAgentIdCard. If no data object has been set, the edit is dropped and only the view keeps
     * it. The seven listeners below follow the same pattern for their own field and setter.
     */
    private InverseBindingListener agentIdCardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(agentIdCard);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApply data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setAgentIdCard(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener agentNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(agentName);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApply data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setAgentName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener agentPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(agentPhone);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApply data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setAgentPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener customerAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(customerAddress);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApply data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setCustomerAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener customerNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(customerName);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApply data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setCustomerName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Edits to customerType go to setCustomerTypeFormat. executeBindings reads that same property
     * through getCustomerTypeFormat, so the shown text and the stored value travel through one
     * property.
     */
    private InverseBindingListener customerTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(customerType);
            // localize variables for thread safety
            // data
            PlateApply data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setCustomerTypeFormat(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener idCardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(idCard);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApply data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setIdCard(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PlateApply data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Puts these ids at fixed slots 9 to 14 of the bindings array, which the private
        // constructor casts into the base fields. Slots 0 to 8 hold the root and the eight views
        // whose tags are reset there, so changing a number here requires changing the matching
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idCardPath, 9);
        sViewsWithIds.put(R.id.agentIdCardPath, 10);
        sViewsWithIds.put(R.id.rvList, 11);
        sViewsWithIds.put(R.id.add, 12);
        sViewsWithIds.put(R.id.savereturn, 13);
        sViewsWithIds.put(R.id.next, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit meanings: 0x1 is the whole data object, 0x2 to 0x100 are one PlateApply property each,
     * and 0x200 is a full refresh. The starting value of all ones is replaced by 0x200 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array: the root, eight bound views and six views found
        // only by id, which covers slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the PlateApply registered in
        // setData, uses it. Each cast has to agree with the slot that mapBindings filled for that
        // view.
        super(bindingComponent, root, 1
            , (Button) bindings[12]
            , (EditText) bindings[6]
            , (ImageView) bindings[10]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[9]
            , (QMUIRoundButton) bindings[14]
            , (EditText) bindings[4]
            , (RecyclerView) bindings[11]
            , (QMUIRoundButton) bindings[13]
            );
        this.agentIdCard.setTag(null);
        this.agentName.setTag(null);
        this.agentPhone.setTag(null);
        this.customerAddress.setTag(null);
        this.customerName.setTag(null);
        this.customerType.setTag(null);
        this.idCard.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        // Links the root view to this binding so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first full bind. Without it, the branch that installs the text watchers
        // never runs and edits would never reach the data object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x200 alone is enough. Every mask tested in
                // executeBindings includes 0x200, so all eight fields are read and set and all
                // watchers are attached.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings to run later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a pending full refresh, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id of the "data" variable
        if (35 == variableId) {
            setData((PlateApply) variable);
        }
        else {
            // Any other id is ignored and reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PlateApply Data) {
        // Moves observation slot 0 to the new object, so its property-change notifications arrive
        // in onFieldChange with localFieldId 0. Example: setData(x) ORs in 0x1. Every read mask in
        // executeBindings contains 0x1, so all eight fields are refreshed, but the watchers are
        // not reattached because 0x200 is not set.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its data property (id 35) changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot falls through to false and
                // schedules nothing.
                return onChangeData((PlateApply) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(PlateApply Data, int fieldId) {
        // fieldId 0 means the whole object changed, so 0x1 refreshes every field. Each other id
        // selects one property bit, and unknown ids return false. Example: idCard (49) sets 0x4;
        // in executeBindings only mask 0x205 (0x200 | 0x4 | 0x1) matches it, so only the idCard
        // field is read again and set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // customerTypeFormat
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // idCard
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // customerName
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
        else if (fieldId == 31) {
            // customerAddress
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // agentIdCard
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // agentName
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // agentPhone
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in a single locked step. A bit set by another thread while
        // the bind is running then stays in mDirtyFlags for the next pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAgentIdCard = null;
        java.lang.String dataCustomerName = null;
        java.lang.String dataCustomerAddress = null;
        java.lang.String dataCustomerTypeFormat = null;
        java.lang.String dataPhone = null;
        java.lang.String dataAgentName = null;
        java.lang.String dataIdCard = null;
        java.lang.String dataAgentPhone = null;
        PlateApply data = mData;

        // 0x3ff covers every bit from 0x1 to 0x200, so the getter reads are skipped entirely when
        // nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x209L) != 0) {
                    // When data is null, the local stays null and the matching field is later
                    // given null text.
                    if (data != null) {
                        // read data.customerName
                        dataCustomerName = data.getCustomerName();
                    }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    if (data != null) {
                        // read data.customerAddress
                        dataCustomerAddress = data.getCustomerAddress();
                    }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (data != null) {
                        // read data.agentPhone
                        dataAgentPhone = data.getAgentPhone();
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (data != null) {
                        // read data.customerTypeFormat
                        dataCustomerTypeFormat = data.getCustomerTypeFormat();
                    }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    if (data != null) {
                        // read data.phone
                        dataPhone = data.getPhone();
                    }
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (data != null) {
                        // read data.agentName
                        dataAgentName = data.getAgentName();
                    }
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    if (data != null) {
                        // read data.idCard
                        dataIdCard = data.getIdCard();
                    }
                }
                if ((dirtyFlags & 0x241L) != 0) {
                    if (data != null) {
                        // read data.agentIdCard
                        dataAgentIdCard = data.getAgentIdCard();
                    }
                }
        }
        // Each setText uses the same mask as its read above, so a field is written only in a pass
        // that actually refreshed its local value.
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.agentIdCard, dataAgentIdCard);
        }
        // Runs only on the full-refresh bit, so setData and property changes never reattach
        // watchers. The listeners they install are the same objects every time.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.agentIdCard, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, agentIdCardandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.agentName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, agentNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.agentPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, agentPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customerAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customerAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customerName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customerNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customerType, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customerTypeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idCard, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idCardandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.agentName, dataAgentName);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.agentPhone, dataAgentPhone);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.customerAddress, dataCustomerAddress);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.customerName, dataCustomerName);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // The customerType field shows the formatted property, not a raw type value.
            TextViewBindingAdapter.setText(this.customerType, dataCustomerTypeFormat);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.idCard, dataIdCard);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.phone, dataPhone);
        }
    }
}
