/*
 * Maps the views of a store parking info layout onto the base binding's fields and binds no data
 * to them. With no variables, the only dirty bit is the all bit 0x1. invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StoreParkingInfoBinding extends com.symelix.android.databinding.IconTextItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view gets an id-based slot from 1 to 7; together with the root at slot 0
        // that makes the 8 slots passed to mapBindings.
        sViewsWithIds.put(com.symelix.android.R.id.lyt_store_card_item, 1);
        sViewsWithIds.put(com.symelix.android.R.id.icon_parking_available, 2);
        sViewsWithIds.put(com.symelix.android.R.id.tv_parking_available, 3);
        sViewsWithIds.put(com.symelix.android.R.id.tv_item_see_more_btn, 4);
        sViewsWithIds.put(com.symelix.android.R.id.lyt_bottom_sheet_item, 5);
        sViewsWithIds.put(com.symelix.android.R.id.icon_bottom_sheet_parking_available, 6);
        sViewsWithIds.put(com.symelix.android.R.id.tv_bottom_sheet_parking_available, 7);
    }

    public StoreParkingInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StoreParkingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because every child view is located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // From here hasPendingBindings stays true until the next executeBindings pass clears
            // the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and it is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
