/*
 * Binds a LinearLayout holding a RecyclerView to a VisitOurStoreAdapter. setAdapter marks bit 1,
 * invalidateAll sets bit 2, and executeBindings takes and clears the flags under the lock.
 * Whenever either bit is set, it hands the current adapter to
 * BindingAdaptersKt.setRecyclerAdapter.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStoreAdapter;

public class VisitStoreListBinding extends VisitOurStoreBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    /**
     * Pending-change bits, accessed only inside synchronized(this).
     */
    private long dirtyFlags;

    public VisitStoreListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAdapter(VisitOurStoreAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together lets a setAdapter that races with this pass
        // schedule a fresh one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VisitOurStoreAdapter Adapter = this.mAdapter;
        // Mask 3 covers both bits. After setAdapter alone the flags are 1, and 1 & 3 = 1, so the
        // adapter is passed again, even when it is null.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdaptersKt.setRecyclerAdapter(recyclerView, Adapter);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which mask 3 also catches, so the adapter is
            // re-applied on the next pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 1 returns false, and nothing is stored.
        if (1 == variableId) {
            setAdapter((VisitOurStoreAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private VisitStoreListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]);
        // -1 is overwritten by invalidateAll before the first pass.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
