/*
 * Binds the layout's root RecyclerView to a StoreAdapter. setAdapter sets a dirty bit and
 * schedules a rebind, and executeBindings then gives the adapter to the RecyclerView. The store
 * view model can be set too, but it is only stored: it sets no flag and no view here reads it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.mvvm.product.store.viewmodel.PdStoreAvailabilityViewModel;

public class StoreListBinding extends RecyclerFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;
    public StoreListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }

    private StoreListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One slot and no id table: slot 0 is the root view, passed up as the recycler view.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.mDirtyFlags = -1;
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4) is the full-rebind bit. It makes the next pass set the adapter even
            // if setAdapter was never called, in which case null is set.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set;
        set = true;
        // Id 1 matches the id setAdapter notifies, and 163 goes to setStoreViewModel. Any other id
        // returns false.
        if (1 == variableId) {
            setAdapter((StoreAdapter) variable);
        } else if (163 == variableId) {
            setStoreViewModel((PdStoreAvailabilityViewModel) variable);
        } else set = false;
        return set;
    }

    @Override
    public void setAdapter(StoreAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStoreViewModel(PdStoreAvailabilityViewModel viewModel) {
        // No dirty bit, notification or rebind is requested, so setting only the view model
        // schedules no pass.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoreAdapter adapter = this.adapter;
        // bit 0: adapter set, bit 2: full rebind
        boolean adapterJavaLangObjectNull = (dirtyFlags & 5) != 0;
        if (adapterJavaLangObjectNull) {
            // Example: after construction the flags are 4, and 4 & 5 = 4, so the adapter, possibly
            // null, is applied. A later setAdapter sets bit 1, which also passes the mask.
            this.recyclerView.setAdapter(adapter);
        }
    }
}
