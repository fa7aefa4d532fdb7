/*
 * Binds a grid layout to a videos adapter. The root ConstraintLayout sits at slot 0 and the
 * RecyclerView at slot 1. setGridAdapter stores the adapter, sets bit 0x1 and requests a rebind.
 * executeBindings installs it through the shared setRecyclerAdapter binding adapter whenever that
 * bit or the invalidation bit 0x2 is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShayaLandingItemBinding extends LandingGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new adapter and 0x2 a full invalidation; -1 makes a bind pending before the
     * first pass.
     */
    private long dirtyFlags = -1L;

    public ShayaLandingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Both slots come from binding tags, since sViewsWithIds is null: root at 0, list at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private ShayaLandingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        // The root is kept in this class; only the list goes to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGridAdapter(
            @Nullable com.symelix.android.mvvm.shaya.view.adapter.landing.VideosAdapter GridAdapter) {
        this.gridAdapter = GridAdapter;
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
            // Assigning 0x2 is enough, because it falls inside the 0x3 mask used by
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Any other id returns false; a value of the wrong type throws ClassCastException.
            setGridAdapter((com.symelix.android.mvvm.shaya.view.adapter.landing.VideosAdapter) variable);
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
            // Clearing under the same lock as the setters means an adapter set mid-bind is picked
            // up on the next pass.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // gridAdapter
        com.symelix.android.mvvm.shaya.view.adapter.landing.VideosAdapter gridAdapter = this.gridAdapter;
        // The mask is 0x3, so the first pass after construction applies the adapter even if it is
        // still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt
                    .setRecyclerAdapter(this.recyclerView, gridAdapter);
        }
    }
}
