/*
 * Binds the POP details layout and keeps one LiveData under observation. The view model's top-bar
 * visibility LiveData drives the visibility of buttonLayout. Setting the view model marks a dirty
 * bit and requests a rebind. executeBindings fetches the LiveData and registers it in local field
 * slot 0. When that LiveData changes, onFieldChange and onCountChanged set another dirty bit. The
 * base class then schedules a new pass that reads the fresh value.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.mvvm.pop.viewmodel.PopRegistrationViewModel;

public class PopDetailsBinding extends PopConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five text and container views are found by id in slots 2 to 6. Slots 0 and 1 are found
        // by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_contact_details, 2);
        sViewsWithIds.put(R.id.tv_nominee_details, 3);
        sViewsWithIds.put(R.id.tv_manage_refunds, 4);
        sViewsWithIds.put(R.id.tv_payment_details, 5);
        sViewsWithIds.put(R.id.lyt_registration_container, 6);
    }
    @NonNull
    private final LinearLayout containerLayout;

    public PopDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, which holds the LiveData.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and is part of the mask 0x7 in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163 is the same id that setPopConfirmViewModel passes to notifyPropertyChanged. Any
        // other id returns false.
        if (163 == variableId) {
            setPopConfirmViewModel((PopRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopConfirmViewModel(@Nullable PopRegistrationViewModel PopConfirmViewModel) {
        this.popConfirmViewModel = PopConfirmViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. The next pass then swaps the observed LiveData to
            // that model's.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings.
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountChanged, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true after setting bit 0x1 makes the
        // base class request a rebind.
        if (fieldId == com.symelix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Integer> countGetTopBarVisibilityLiveData = null;
        java.lang.Integer count = null;
        int count2 = 0;
        PopRegistrationViewModel popConfirmViewModel = PopDetailsBinding.this.popConfirmViewModel;

        // Any of the three bits (0x1 LiveData changed, 0x2 view model set, 0x4 full refresh)
        // re-reads the value. LiveData observation through the binding needs a lifecycle owner set
        // on it.
        if ((dirtyFlags & 0x7L) != 0) {
                if (popConfirmViewModel != null) {
                    countGetTopBarVisibilityLiveData = popConfirmViewModel.getTopBarVisibilityLiveData();
                }
                // Replaces the observer in slot 0 with one on the current LiveData. With a null
                // view model it is passed null, so nothing is observed.
                updateLiveDataRegistration(0, countGetTopBarVisibilityLiveData);

                if (countGetTopBarVisibilityLiveData != null) {
                    count = countGetTopBarVisibilityLiveData.getValue();
                }
            // safeUnbox turns a null value into 0, which equals View.VISIBLE.
            count2 = safeUnbox(count);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The Integer is used as a visibility constant as it is. Example: a value of View.GONE
            // (8) hides buttonLayout, and a missing value shows it.
            this.buttonLayout.setVisibility(count2);
        }
    }
    // bits of the bindings that still have to be applied; all set until the first rebind
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
