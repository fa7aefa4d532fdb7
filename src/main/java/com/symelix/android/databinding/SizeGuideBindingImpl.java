/*
 * Binds a layout whose only view is a RecyclerView to a MultiImageAdapter. setAdapter stores the
 * adapter, raises bit 0x1 under the instance lock and requests a rebind. executeBindings then
 * hands the adapter to the RecyclerView through a binding adapter. Bit 0x2 marks a full rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SizeGuideBindingImpl extends MultiImageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long mDirtyFlags = -1L;

    public SizeGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the RecyclerView in slot 0 is also the root view.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SizeGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only 0x2 set, so the first pass hands the current adapter to the RecyclerView,
        // which is null if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is known; other ids return false, and a value of the wrong type fails
        // the cast.
        if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.sizeguide.view.adapters.MultiImageAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // setters

    @Override
    public void setAdapter(com.symelix.android.mvvm.sizeguide.view.adapters.MultiImageAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(1);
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
            // Copy-and-clear under the lock means a setAdapter call during this pass sets its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.sizeguide.view.adapters.MultiImageAdapter adapter = SizeGuideBindingImpl.this.adapter;

        // Mask 0x3 means either a new adapter or a full rebind re-applies it; there is nothing
        // else to bind.
        if ((dirtyFlags & 0x3L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
    }

}
