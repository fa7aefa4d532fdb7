/*
 * Binds a single RecyclerView, rvList, to a LandingAdapter. setAdapter stores the adapter, marks
 * bit 0x1 and requests a rebind. executeBindings then passes the adapter to setRecyclerAdapter.
 * invalidateAll marks the initial-bind bit 0x2, which triggers the same call.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.landing.view.adapters.LandingAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class TahLandingBinding4 extends TahLandingBinding3 {

    /**
     * No included layouts and no id lookups, so mapBindings fills its single slot without them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // flag 0 (0x1L): adapter
    // flag 1 (0x2L): initial bind
    private long dirtyFlags = -1L;

    /**
     * Collects one view under root, which the private constructor casts to RecyclerView.
     */
    public TahLandingBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    /**
     * Stores the adapter, marks 0x1 under the lock, notifies property id 1 and schedules a rebind;
     * null is stored and passed on like any other value.
     */
    @Override
    public void setAdapter(@Nullable LandingAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and zero under the lock, so a setAdapter during the update stays pending
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LandingAdapter Adapter = this.mAdapter;
        // Mask 0x3 is the adapter bit or the initial-bind bit, so the adapter, possibly null, is
        // handed to rvList on the first pass and after every setAdapter.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.rvList, Adapter);
        }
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

    /**
     * Sets only 0x2, which is enough for the 0x3 test to pass on the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 1, the adapter, belongs here; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((LandingAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so nothing arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zero local fields; slot 0 is cast to RecyclerView for the superclass, its tag is cleared and
     * this binding is stored on root before the first invalidation.
     */
    private TahLandingBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
