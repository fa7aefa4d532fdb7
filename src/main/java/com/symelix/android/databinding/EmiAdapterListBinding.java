/*
 * Binds a layout made of a root LinearLayout, a RecyclerView and a title TextView, and pushes the
 * single adapter variable into the RecyclerView. setAdapter, or setVariable with id 1, stores the
 * adapter, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * bits under the object lock, then applies the adapter when bit 0x1 or the full-rebind bit 0x2 is
 * set. The constructor ends with invalidateAll, so the first pass applies the adapter even if none
 * was set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class EmiAdapterListBinding extends EmiOptionsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view has no binding expression, so mapBindings finds it by id and stores it at
        // slot 2 of the three-slot array. Slot 0 is the root and slot 1 is the RecyclerView.
        sViewsWithIds.put(ViewIds.tv_title, 2);
    }
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;
    public EmiAdapterListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmiAdapterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1] , (TextView) bindings[2]
            );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
                // Bit 0x2 marks a full rebind. It falls inside the 0x3 mask that executeBindings
                // tests, so the adapter is reapplied even when it is null.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setAdapter((com.symelix.android.mvvm.emi.view.adapters.SubItemNotesAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.emi.view.adapters.SubItemNotesAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock matters: a setAdapter call made after this
            // point sets its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.emi.view.adapters.SubItemNotesAdapter Adapter = EmiAdapterListBinding.this.adapter;
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(Adapter);
        }
    }
}
