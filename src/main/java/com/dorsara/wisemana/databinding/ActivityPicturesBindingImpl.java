/*
 * Binds the fields of an ApplyDetailBo to the read-only text views of the activity_pictures layout
 * and keeps them in step with it. The constructor maps the inflated views and calls invalidateAll,
 * and setData stores the object and registers a listener. onChangeData then marks one dirty bit
 * per changed property. executeBindings snapshots and clears those bits and rereads and rewrites
 * only the views whose masks they hit. Bit 0x1 means the whole object changed, bits 0x2 to 0x2000
 * each stand for one property, and bit 0x4000 forces a full refresh.
 */
package com.dorsara.wisemana.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.wisemana.R;

public class ActivityPicturesBindingImpl extends ActivityPicturesBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array, so views reached by id land at slots 12
     * to 17 after the data-bound views at 0 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text1, 12);
        sViewsWithIds.put(R.id.img1, 13);
        sViewsWithIds.put(R.id.text2, 14);
        sViewsWithIds.put(R.id.img2, 15);
        sViewsWithIds.put(R.id.savereturn, 16);
        sViewsWithIds.put(R.id.next, 17);
    }

    /**
     * Data-bound views held privately; the number in each name is its slot in the bindings array,
     * not its position on screen.
     */
    private final LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    /**
     * Pending-change bitmask, starting at all ones so nothing is treated as clean before the first
     * full invalidation; every read and write of it is guarded by synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ActivityPicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count: 12 bound views plus the 6 id-mapped views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, i.e. one observable slot (index 0) used by setData and
        // onFieldChange for the data object.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[17]
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that identified this view during mapBindings, leaving the tag free for
        // other use after binding.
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
        // Tags the root so that a later bind on the same view can find this binding.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view even before
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 0x4000 is included in every mask in
            // executeBindings, so it alone reruns every read and write.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the forced-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (35 == variableId) {
            setData((com.dorsara.wisemana.bean.ApplyDetailBo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.dorsara.wisemana.bean.ApplyDetailBo Data) {
        // Registers this binding as a listener on the new object in local field slot 0 and
        // detaches it from the previous one, so later property changes reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 appears in every property mask, so replacing the object rereads all fields
            // without setting each property bit.
            mDirtyFlags |= 0x1L;
        }
        // 35: data
        notifyPropertyChanged(35);
        // Schedules executeBindings rather than running it here, so several quick setData calls
        // collapse into one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; other slots return false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeData((com.dorsara.wisemana.bean.ApplyDetailBo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(com.dorsara.wisemana.bean.ApplyDetailBo Data, int fieldId) {
        // Each branch ORs in a single bit and returns true to request a rebind; an unlisted
        // fieldId returns false and leaves the views untouched.
        if (fieldId == 0) {
            // whole object
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 32) {
            // data.customerName
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 33) {
            // data.customerType
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 49) {
            // data.idCard
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 70) {
            // data.phone
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 4) {
            // data.agentName
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 5) {
            // data.agentPhone
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 12) {
            // data.brand
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 61) {
            // data.model
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 22) {
            // data.color1
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 23) {
            // data.color2
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 24) {
            // data.color3
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 44) {
            // data.frameNumber
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 74) {
            // data.plateNumber
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCustomerName = null;
        java.lang.String dataCustomerTypeString = null;
        java.lang.String dataAgentName = null;
        java.lang.String dataAgentPhone = null;
        java.lang.String dataFrameNumber = null;
        java.lang.String dataModel = null;
        java.lang.String dataColor1 = null;
        java.lang.String dataPlateNumber = null;
        java.lang.String dataColor2 = null;
        java.lang.String dataColor3 = null;
        // Reads mData once into a local so every getter below uses the same object even if setData
        // runs on another thread mid-pass.
        com.dorsara.wisemana.bean.ApplyDetailBo data = mData;
        java.lang.String dataPhone = null;
        java.lang.Integer dataCustomerType = null;
        boolean javaLangIntegerDataCustomerTypeInt1Janro69 = false;
        java.lang.String dataIdCard = null;
        java.lang.String dataBrand = null;

        // 0x7fff is the union of bits 0x1 through 0x4000; with no bit set, no getter is called and
        // no view is touched.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x4101L) != 0) {

                // read data.model
                dataModel = ((data != null) ? data.getModel() : null);
            }
            // The three color bits 0x200, 0x400 and 0x800 share one mask because they feed a
            // single view; Java string concatenation writes the word null for any null part, so a
            // null data object yields three such words joined by spaces.
            if ((dirtyFlags & 0x4e01L) != 0) {

                // read data.color1
                dataColor1 = ((data != null) ? data.getColor1() : null);
                // read data.color2
                dataColor2 = ((data != null) ? data.getColor2() : null);
                // read data.color3
                dataColor3 = ((data != null) ? data.getColor3() : null);


                // read (((data.color1 + " ") + data.color2) + " ") + data.color3
                dataColor1 = (((((dataColor1) + (" ")) + (dataColor2)) + (" ")) + (dataColor3));
            }
            // Example: a customerName change sets 0x2, and 0x2 & 0x4003 is nonzero, so only this
            // read and the mboundView1 write below run while the other masks miss.
            if ((dirtyFlags & 0x4003L) != 0) {

                // read data.customerName
                dataCustomerName = ((data != null) ? data.getCustomerName() : null);
            }
            if ((dirtyFlags & 0x4081L) != 0) {

                // read data.brand
                dataBrand = ((data != null) ? data.getBrand() : null);
            }
            if ((dirtyFlags & 0x4041L) != 0) {

                // read data.agentPhone
                dataAgentPhone = ((data != null) ? data.getAgentPhone() : null);
            }
            if ((dirtyFlags & 0x5001L) != 0) {

                // read data.frameNumber
                dataFrameNumber = ((data != null) ? data.getFrameNumber() : null);
            }
            if ((dirtyFlags & 0x4011L) != 0) {

                // read data.phone
                dataPhone = ((data != null) ? data.getPhone() : null);
            }
            // safeUnbox turns a null customerType into 0, so a null type, like any value other
            // than 1, selects the second literal.
            if ((dirtyFlags & 0x4005L) != 0) {

                // read data.customerType
                dataCustomerType = ((data != null) ? data.getCustomerType() : null);


                // read data.customerType == 1
                javaLangIntegerDataCustomerTypeInt1Janro69 = ViewDataBinding.safeUnbox(dataCustomerType) == 1;
                if ((dirtyFlags & 0x4005L) != 0) {
                    if (javaLangIntegerDataCustomerTypeInt1Janro69) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read data.customerType == 1 ? "单位" : "个人"
                dataCustomerTypeString = ((javaLangIntegerDataCustomerTypeInt1Janro69) ? ("单位") : ("个人"));
            }
            if ((dirtyFlags & 0x4021L) != 0) {

                // read data.agentName
                dataAgentName = ((data != null) ? data.getAgentName() : null);
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                // read data.idCard
                dataIdCard = ((data != null) ? data.getIdCard() : null);
            }
            if ((dirtyFlags & 0x6001L) != 0) {

                // read data.plateNumber
                dataPlateNumber = ((data != null) ? data.getPlateNumber() : null);
            }
        }
        // Uses the same masks as the read blocks above, so a view is written only when its value
        // was just read; a skipped view keeps its earlier text.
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

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataCustomerTypeString);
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

            // Receives the joined color string, which was reassigned into dataColor1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataColor1);
        }
    }
}
