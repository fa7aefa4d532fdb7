/*
 * Binds a store pickup list whose only view is a RecyclerView that is also the layout root.
 * setAdapter stores the adapter, marks bit 0x1 and asks for a rebind, while invalidateAll marks
 * bit 0x2. executeBindings hands the stored adapter to the RecyclerView whenever either bit is
 * set.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StorePickupListBinding extends StorePickupAdapterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; only
     * touched under this object's lock.
     */
    private long dirtyFlags = -1L;

    public StorePickupListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the RecyclerView at index 0, which is the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private StorePickupListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the one setAdapter passes to notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpWidgetAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpWidgetAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpWidgetAdapter adapter = this.adapter;

        // Runs on both the adapter bit and the full-rebind bit, so a null adapter detaches the
        // current one. The field is read after the flags are cleared, so the adapter applied is
        // the latest one stored.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }
}
