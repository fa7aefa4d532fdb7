/*
 * Binds an icon-and-title item that has no variables. The constructor maps three views by id into
 * ImageTextBaseBinding and keeps the root, and rebinds only clear a single dirty bit. The slot
 * numbers in the static table must match the indexes read in the private constructor.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class IconTitleItemBinding extends ImageTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // The root takes slot 0, so icon, title and sub_title occupy slots 1 to 3 and mapBindings
        // is asked for 4 slots.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.icon, 1);
        sparseIntArray.put(ViewIds.title, 2);
        sparseIntArray.put(ViewIds.sub_title, 3);
    }

    public IconTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private IconTitleItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots in the ImageTextBaseBinding constructor's order: icon, title, sub_title.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // The -1 set here is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's binding tag; setRootTag then links this binding to the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so a rebind only marks the binding clean and
            // hasPendingBindings turns false.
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
            // Bit 1 is the only flag: invalidateAll sets it and schedules a rebind, which clears
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever requires a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Returns true for any id without storing the value.
        return true;
    }
}
