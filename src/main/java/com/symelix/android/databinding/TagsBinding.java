/*
 * Binds a layout made of a ConstraintLayout root and one RecyclerView that has no binding
 * variables or expressions. The constructor finds both views with mapBindings, clears the root's
 * tag and schedules one pass. executeBindings only clears the dirty flags, and setVariable reports
 * every variable as accepted without storing it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

public class TagsBinding extends RecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Only invalidateAll sets a bit (1); executeBindings clears it, which is all that
     * hasPendingBindings checks.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slot 1 holds the RecyclerView found by id; slot 0 is the root.
        sparseIntArray.put(R.id.rv_tags, 1);
    }

    public TagsBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the RecyclerView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIdMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flags is the whole pass and makes
            // hasPendingBindings false afterwards.
            this.dirtyFlags = 0;
        }
    }

    private TagsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        // Overwritten by invalidateAll below, which leaves only bit 1 pending.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, ignores the value and never requests a rebind.
        return true;
    }
}
