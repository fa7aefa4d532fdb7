/*
 * Binds a layout whose root is itself a RecyclerView to an adapter object. setSideMenuItem stores
 * a LocaleAdapter and sets bit 0x1. On each binding pass where that bit or the full-rebind bit 0x2
 * is set, the stored adapter is passed with the RecyclerView to setRecyclerAdapter, even when it
 * is null.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SideMenuBinding extends SideMenuBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SideMenuBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one slot: the root view in slot 0, which is also the RecyclerView passed
        // to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SideMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);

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
            // Bit 0x2 marks a full rebind. The first pass after construction therefore applies the
            // adapter even if none was set, passing null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. Other ids return false and leave the adapter unchanged.
        if (1 == variableId) {
            setSideMenuItem((com.symelix.android.mvvm.sidemenu.view.LocaleAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSideMenuItem(@Nullable com.symelix.android.mvvm.sidemenu.view.LocaleAdapter SideMenuItem) {
        this.mSideMenuItem = SideMenuItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.sidemenu.view.LocaleAdapter sideMenuItem = this.mSideMenuItem;
        // Mask 0x3 covers a new adapter and a full rebind. If setSideMenuItem is called twice
        // before the pass, only the last adapter is applied, because the field is overwritten and
        // the bit is already set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, sideMenuItem);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sideMenuItem
        flag 1 (0x2L): null
    flag mapping end*/
}
