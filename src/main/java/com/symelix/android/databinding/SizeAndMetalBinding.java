/*
 * Binds a size-and-metal section layout that has no data variables. The public constructor
 * collects six views through mapBindings. The private one passes slots 1 to 5 to the
 * RecyclerLayoutBinding parent and keeps the root ConstraintLayout. invalidateAll schedules a
 * first pass, which only clears the pending flag because nothing is bound.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class SizeAndMetalBinding extends RecyclerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so id-mapped views start at 1. The parent constructor receives them
        // in its own parameter order, not in slot order.
        sViewsWithIds.put(ViewIds.line_view, 1);
        sViewsWithIds.put(ViewIds.empty_line, 2);
        sViewsWithIds.put(ViewIds.tv_size_and_metal_title, 3);
        sViewsWithIds.put(ViewIds.lyt_aminities_items, 4);
        sViewsWithIds.put(ViewIds.rv_size_and_metal_items, 5);
    }

    /**
     * Starting at -1 keeps the binding pending until the first pass; hasPendingBindings is true
     * whenever any bit is set.
     */
    private long dirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SizeAndMetalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No variables exist, so a pass just clears the flags.
        synchronized (this) {
            dirtyFlags = 0L;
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
            // 0x1 is the only flag used, and it only marks a rebind as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SizeAndMetalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in this order: slot 2 as View, slot 1 as ConstraintLayout, slot 4 as container,
        // slot 5 as RecyclerView and slot 3 as title text.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }
}
