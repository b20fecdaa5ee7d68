/*
 * Two-way binding between a PatrolProblem bean and the patrol problem add form: four EditTexts and
 * the responsible-department text view. Bean to view works through dirty bits: setData and
 * property callbacks set bits in mDirtyFlags, and executeBindings rereads only the affected
 * getters and rewrites only their views. View to bean works through InverseBindingListeners that
 * copy the edited text into the bean's setters. Those listeners are attached by executeBindings
 * only when the full-refresh bit 0x40 is set, which invalidateAll does in the constructor.
 * mDirtyFlags is shared between callers and the binding pass and is always accessed under a lock
 * on this object.
 */
package com.dorsara.wisemana.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorsara.wisemana.R;

public class ActivityPatrolProblemAddBindingImpl extends ActivityPatrolProblemAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The photo grid and the add button get slots 6 and 7. Slots 0 to 5 are the root, the four
        // EditTexts and the responsible-department view.
        sViewsWithIds.put(R.id.photos, 6);
        sViewsWithIds.put(R.id.add, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when mboundView1's text changes: it takes the current text as a String and writes
        // it to the bean's area.
        @Override
        public void onChange() {
            // Inverse of data.area
            //         is data.setArea((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // The bean is copied once so that the null check and the setter call act on the same
            // object.
            com.dorsara.wisemana.bean.PatrolProblem data = mData;
            dataJavaLangObjectNull = (data) != (null);
            // With no bean bound, the edit is dropped and only the view keeps the text.
            if (dataJavaLangObjectNull) {




                data.setArea(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same path as the area listener, but copies mboundView2's text into describe.
        @Override
        public void onChange() {
            // Inverse of data.describe
            //         is data.setDescribe((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            com.dorsara.wisemana.bean.PatrolProblem data = mData;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setDescribe(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView3's text into suggest when a bean is bound.
        @Override
        public void onChange() {
            // Inverse of data.suggest
            //         is data.setSuggest((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            com.dorsara.wisemana.bean.PatrolProblem data = mData;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setSuggest(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView5's text into answer when a bean is bound.
        @Override
        public void onChange() {
            // Inverse of data.answer
            //         is data.setAnswer((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            com.dorsara.wisemana.bean.PatrolProblem data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setAnswer(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener responsibleDeptandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the responsible-department view's text into the bean's responsibleDept when a
        // bean is bound.
        @Override
        public void onChange() {
            // Inverse of data.responsibleDept
            //         is data.setResponsibleDept((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(responsibleDept);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            com.dorsara.wisemana.bean.PatrolProblem data = mData;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setResponsibleDept(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityPatrolProblemAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots: indices 0 to 5 for the tagged views and 6 and 7 for the id-mapped
        // photo grid and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPatrolProblemAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field, index 0, holds the PatrolProblem bean registered in
        // setData. Slot 4 is passed up as the public responsibleDept field, which is why its tag
        // is reset through that field below.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.responsibleDept.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes all five texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-refresh bit. It is part of every text mask, and it is the only
            // trigger for attaching the text watchers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings takes the flags.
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
            setData((com.dorsara.wisemana.bean.PatrolProblem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dorsara.wisemana.bean.PatrolProblem Data) {
        // Moves observation in slot 0 to the new bean, which may be null. Its property changes
        // then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every text mask, so a new bean rereads and rewrites all five texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.dorsara.wisemana.bean.PatrolProblem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.dorsara.wisemana.bean.PatrolProblem Data, int fieldId) {
        // Field id 0 means the whole bean changed, and it marks the same bit as a new bean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // area
            synchronized(this) {
                    // Each recognised property sets its own bit, as listed in the flag mapping,
                    // and returns true to request a rebind. For example, a suggest change sets
                    // 0x8, and only the 0x49 branch for mboundView3 fires next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // describe
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 88) {
            // suggest
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 80) {
            // responsibleDept
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // answer
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // A property not shown in this form returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataArea = null;
        java.lang.String dataDescribe = null;
        java.lang.String dataSuggest = null;
        java.lang.String dataAnswer = null;
        // The bean is read once for the whole pass.
        com.dorsara.wisemana.bean.PatrolProblem data = mData;
        java.lang.String dataResponsibleDept = null;

        // 0x7f covers bits 0 to 6. Without any of them, no getter runs.
        if (((dirtyFlags & 0x7fL) != 0)) {


            // Each mask is the property bit plus 0x1 and 0x40. For example, 0x45 is 0x40, 0x4
            // (describe) and 0x1.
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (data != null) {
                        // read data.describe
                        dataDescribe = data.getDescribe();
                    }
            }
            if (((dirtyFlags & 0x43L) != 0)) {

                    if (data != null) {
                        // read data.area
                        dataArea = data.getArea();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (data != null) {
                        // read data.answer
                        dataAnswer = data.getAnswer();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (data != null) {
                        // read data.suggest
                        dataSuggest = data.getSuggest();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (data != null) {
                        // read data.responsibleDept
                        dataResponsibleDept = data.getResponsibleDept();
                    }
            }
    }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataArea);
        }
        // Watchers are attached only on a full refresh, so replacing the bean or changing a
        // property reuses the listeners already in place instead of adding them again. Each call
        // passes null for the before, on and after callbacks and supplies only the inverse
        // listener.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.responsibleDept, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, responsibleDeptandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDescribe);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataSuggest);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataAnswer);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Writes responsibleDept to the public view field, the same view whose watcher feeds
            // edits back to the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responsibleDept, dataResponsibleDept);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.area
        flag 2 (0x4L): data.describe
        flag 3 (0x8L): data.suggest
        flag 4 (0x10L): data.responsibleDept
        flag 5 (0x20L): data.answer
        flag 6 (0x40L): null
    flag mapping end*/
}
