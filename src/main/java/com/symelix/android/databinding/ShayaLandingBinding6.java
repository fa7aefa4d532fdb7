/*
 * Binds a layout whose root is itself a RecyclerView to a circular-categories adapter.
 * setLandingAdapter stores the adapter, sets bit 0x1 and requests a rebind. executeBindings
 * installs it through the shared setRecyclerAdapter binding adapter. Because no view is looked up
 * by id, mapBindings needs one slot, the root.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShayaLandingBinding6 extends LandingProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new adapter and 0x2 a full invalidation; -1 makes a bind pending from the
     * start.
     */
    private long dirtyFlags = -1L;

    public ShayaLandingBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    private ShayaLandingBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is the root, so recyclerView and the root view are the same object.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLandingAdapter(
            @Nullable com.symelix.android.mvvm.shaya.view.adapter.landing.CircularCategoriesAdapter LandingAdapter) {
        this.landingAdapter = LandingAdapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 1 is the id setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask, so a full invalidation re-applies the adapter.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Any other id returns false; a value that is not a CircularCategoriesAdapter throws
            // ClassCastException.
            setLandingAdapter((com.symelix.android.mvvm.shaya.view.adapter.landing.CircularCategoriesAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // Snapshot and clear happen together under the lock, so an adapter set during the bind
            // is applied on the next pass.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // landingAdapter
        com.symelix.android.mvvm.shaya.view.adapter.landing.CircularCategoriesAdapter landingAdapter = this.landingAdapter;
        // Either a new adapter or a full invalidation applies it. The first pass after
        // construction has at least 0x2 set, so the current adapter, null if none was set, is
        // applied once.
        if ((dirtyFlags & 0x3L) != 0) {
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt
                    .setRecyclerAdapter(this.recyclerView, landingAdapter);
        }
    }
}
