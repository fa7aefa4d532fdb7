package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

/**
 * ConstraintLayout root holding one RecyclerView, rvList. There are no variables or observed
 * fields.
 */
public class RecyclerListBinding extends RecyclerViewBinding {

    private static final ViewDataBinding.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rvList takes slot 1, matching bindings[1]. Slot 0 is the root kept in rootLayout, so n0
        // is given 2 slots.
        sViewsWithIds.put(R.id.rvList, 1);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public RecyclerListBinding(androidx.databinding.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.n0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerListBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        y0(root);
        k0();
    }

    @Override
    public void k0() {
        synchronized (this) {
                // 0x1 is the only bit, and i0 keeps reporting pending work until N clears it.
                mDirtyFlags = 0x1L;
        }
        s0();
    }

    @Override
    public boolean i0() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean z0(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean o0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void N() {
        // Nothing is bound from expressions, so N only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
