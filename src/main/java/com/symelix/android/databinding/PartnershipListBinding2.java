/*
 * Binds a layout holding a RecyclerView and a hidden text view to a PartnershipWidgetAdapter.
 * setAdapter stores the adapter and sets bit 1, and invalidateAll sets bit 2. executeBindings
 * hands the current adapter to the RecyclerView whenever either bit is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PartnershipListBinding2 extends PartnershipListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the hidden text view, found by id; slot 1, the list, comes from a binding tag,
        // and slot 0 is the root.
        sViewsWithIds.put(com.symelix.android.R.id.hidden_tv, 2);
    }

    public PartnershipListBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private PartnershipListBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        super(bindingComponent, view, 0, (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, since 2 & 3 is non-zero, so the first pass sets the adapter
            // even when it is still null.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 112 is the same id that setAdapter passes to notifyPropertyChanged; every other id
        // returns false without storing anything.
        if (112 == variableId) {
            setAdapter((com.symelix.android.mvvm.partnership.view.PartnershipWidgetAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.partnership.view.PartnershipWidgetAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.partnership.view.PartnershipWidgetAdapter adapter = this.adapter;
        if ((dirtyFlags & 3) != 0) {
            // A null adapter is passed through as well, which detaches whatever adapter the list
            // held.
            this.list.setAdapter(adapter);
        }
    }
}
