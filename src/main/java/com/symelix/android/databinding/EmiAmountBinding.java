/*
 * Shows a line of text that the EMI view model computes from a minimum amount and a tenure. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings copies and
 * clears the bits, unboxes both integers, asks the view model for the note and sets it on emiText.
 * Any dirty bit triggers the full recompute, because all three variables feed a single string.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EmiAmountBinding extends EmiTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * This is the LinearLayout at index 0. It is held privately only so the constructor can clear
     * its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Dirty bits: 0x1 tenure, 0x2 minAmount, 0x4 emiViewModel, and 0x8 set only by invalidateAll. Starting at
     * -1 marks all bits for the first N.
     */
    private long mDirtyFlags = -1L;

    public EmiAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: index 0 is the LinearLayout and index 1 is the TextView
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EmiAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emiText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside the 0xf mask, so the first pass sets the text even before any
            // variable is set. With no view model yet, that text is null.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // variable ids as generated in the BR class
        boolean variableSet = true;
        // Unknown ids return false. For a known id, a value of the wrong type throws
        // ClassCastException.
        if (154 == variableId) {
            setTenure((java.lang.Integer) value);
        } else if (119 == variableId) {
            setMinAmount((java.lang.Integer) value);
        } else if (163 == variableId) {
            setEmiViewModel((com.symelix.android.mvvm.emi.viewmodel.EmiViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMinAmount(java.lang.Integer MinAmount) {
        this.minAmount = MinAmount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTenure(java.lang.Integer Tenure) {
        this.tenure = Tenure;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setEmiViewModel(com.symelix.android.mvvm.emi.viewmodel.EmiViewModel EmiViewModel) {
        this.emiViewModel = EmiViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emiViewModelEmiAmountText = null;
        java.lang.Integer tenure = this.tenure;
        java.lang.Integer minAmount = this.minAmount;
        com.symelix.android.mvvm.emi.viewmodel.EmiViewModel emiViewModel = this.emiViewModel;
        int tenureViewDataBindingSafeUnboxUTenure = 0;
        int minAmountViewDataBindingSafeUnboxUMinAmount = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox turns a null Integer into 0, so an unset tenure or minimum amount reaches
            // the view model as 0. Example: minAmount 5000 with tenure null gives
            // getDetailNote(5000, 0).
            tenureViewDataBindingSafeUnboxUTenure = ViewDataBinding.safeUnbox(tenure);
            minAmountViewDataBindingSafeUnboxUMinAmount = ViewDataBinding.safeUnbox(minAmount);

            if (emiViewModel != null) {
                // minAmount comes first, then tenure: the reverse of their order in setVariable.
                emiViewModelEmiAmountText = emiViewModel.getDetailNote(minAmountViewDataBindingSafeUnboxUMinAmount, tenureViewDataBindingSafeUnboxUTenure);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Without a view model, the text is set to null, which clears any earlier note.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emiText, emiViewModelEmiAmountText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
}
