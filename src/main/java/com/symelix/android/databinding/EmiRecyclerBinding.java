/*
 * Concrete binding that hands one EmiAdapter to the emiListView RecyclerView. setEmiAdapter marks
 * bit 0x1 dirty and requests a rebind. executeBindings takes and clears the dirty bits under the
 * object's lock and calls setAdapter when 0x1 or 0x2 is set; invalidateAll sets 0x2 to force that
 * step.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.view.adapters.EmiAdapter;

public class EmiRecyclerBinding extends EmiListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public EmiRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Asks mapBindings for a one-slot array with no includes or id map; slot 0 is the
        // RecyclerView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, includes, viewIds));

    }

    @Override
    public void setEmiAdapter(EmiAdapter emiAdapter) {
        this.emiAdapter = emiAdapter;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a setter running meanwhile either
            // lands in this pass or stays set for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.emi.view.adapters.EmiAdapter adapter = emiAdapter;
        // 0x3 covers both a new adapter (0x1) and invalidateAll (0x2). For example, flags of 2
        // after construction still attach the current adapter, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emiListView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): emiAdapter
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the same id setEmiAdapter passes to notifyPropertyChanged; any other id returns
        // false.
        if (1 == variableId) {
            setEmiAdapter((com.symelix.android.mvvm.emi.view.adapters.EmiAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private EmiRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.emiListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
