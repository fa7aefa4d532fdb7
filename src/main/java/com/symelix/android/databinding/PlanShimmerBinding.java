/*
 * Binds a LandingSectionAdapter to a RecyclerView in a layout that also holds an empty-state
 * layout, a ShimmerProgress view and an included layout bound through ServiceFaqBinding.
 * setAdapter, called directly or through setVariable with id 1, stores the adapter, sets dirty bit
 * 1 and requests a rebind. executeBindings later hands the adapter to itemList whenever bit 1 or
 * the full-refresh bit 2 is set. The included binding is created once in the constructor and is
 * not touched by later rebinds.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.pop.view.adapter.LandingSectionAdapter;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;

public class PlanShimmerBinding extends PopListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final ServiceFaqBinding mIncludedBinding;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // plan_layout_section and shimmer_plan go to slots 4 and 5. Slot 3 holds the included
        // layout's root and slot 0 holds the root ConstraintLayout.
        sViewsWithIds.put(R.id.plan_layout_section, 4);
        sViewsWithIds.put(R.id.shimmer_plan, 5);
    }

    public PlanShimmerBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 6 slots, indices 0 to 5.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private PlanShimmerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (FrameLayout) bindings[4]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (ShimmerProgress) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        Object view1 = bindings[3];
        // A missing view in slot 3 leaves mIncludedBinding null rather than failing.
        this.mIncludedBinding = view1 != null ? ServiceFaqBinding.bind((View) view1) : null;
        this.itemList.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setAdapter(LandingSectionAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LandingSectionAdapter adapter = this.adapter;

        // Example: setAdapter makes the flags 1, and 1 & 3 = 1, so the adapter is applied. The
        // initial invalidateAll makes them 2, so itemList receives the adapter field even if it is
        // still null.
        if ((dirtyFlags & 3L) != 0L) {
            this.itemList.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1. Nothing is lost, because 2 alone passes the
            // 3L mask.
            this.mDirtyFlags = 2L;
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
        if (1 == variableId) {
            setAdapter((LandingSectionAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
