/*
 * Binds an occasion item that has no variables. The root RelativeLayout and the title view are
 * captured once by mapBindings and passed to RelativeTextBaseBinding, and the rebind cycle only
 * sets and clears one dirty bit.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class OccasionItemBinding3 extends RelativeTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the title comes from an id, in slot 1. The root fills slot 0, giving 2 slots in
        // total.
        sparseIntArray.put(ViewIds.occasion_title, 1);
    }

    public OccasionItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private OccasionItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root itself is passed to the base class as container, so no separate root field is
        // kept.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // container is the root, so this clears the root's binding tag before setRootTag links
        // this binding to it.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so rebinding only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Accepts any id and ignores the value.
        return true;
    }
}
