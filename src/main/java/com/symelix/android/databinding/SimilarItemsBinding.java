package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

/**
 * Layout with no variables. Its views come from the id map, and nothing is ever bound to them.
 */
public class SimilarItemsBinding extends DividerSectionBinding {

    private static final androidx.databinding.ViewDataBinding.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 4 of the five-slot array. Slot 0 is the root, taken in the
        // constructor.
        sViewsWithIds.put(R.id.line_view, 1);
        sViewsWithIds.put(R.id.empty_line, 2);
        sViewsWithIds.put(R.id.tv_similar_items_title, 3);
        sViewsWithIds.put(R.id.rv_similar_items, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SimilarItemsBinding(androidx.databinding.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.n0(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SimilarItemsBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        y0(root);

        k0();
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
    public void k0() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and i0 stays true from here until the next N.
            mDirtyFlags = 1;
        }
        s0();
    }

    @Override
    public boolean z0(int variableId, Object value) {
        // Every id is answered with true, and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean o0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void N() {
        // There is nothing to compute, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
