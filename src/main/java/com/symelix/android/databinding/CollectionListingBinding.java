/*
 * Binds a listing layout that has no variables. The constructor looks up six views, passes five of
 * them to VhListingBinding and keeps the root. The rebind cycle only sets and clears a one-bit
 * dirty flag. Views are found once through mapBindings using the id-to-slot table built in the
 * static block, so the slot numbers there must match the indexes read in the private constructor.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class CollectionListingBinding extends VhListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.collection_listing_container, 1);
        sparseIntArray.put(ViewIds.view_more_products, 2);
        sparseIntArray.put(ViewIds.listing_title_lyt, 3);
        sparseIntArray.put(ViewIds.listing_title, 4);
        sparseIntArray.put(ViewIds.listing_item_count, 5);
    }

    public CollectionListingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 6 is the slot count: the root plus the five ids mapped in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CollectionListingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: container 1, item
        // count 5, title 4, title layout 3, view-more 2. The 0 is the local field count, because
        // nothing is observed.
        super(bindingComponent, view, 0, (FrameLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's binding tag left by mapBindings; setRootTag then attaches this binding
        // to the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with the single all-dirty bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only marks the binding clean and
            // hasPendingBindings turns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // There are no variables, so every id is accepted and nothing is stored.
        return true;
    }
}
