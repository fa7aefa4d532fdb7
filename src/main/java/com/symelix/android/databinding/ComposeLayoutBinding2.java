package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

/**
 * Its only mapped child is composeView. It has no variables and no observed fields, so the dirty
 * flags only track the full pass requested by k0.
 */
public class ComposeLayoutBinding2 extends ComposeViewBinding {

    private static final ViewDataBinding.i sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // 1 is composeView's slot in the bindings array, matching the bindings[1] cast below. Slot
        // 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.composeView, 1);
    }

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ComposeLayoutBinding2(androidx.databinding.f bindingComponent, View root) {
        // 2 is the number of slots: 0 for the root, 1 for composeView.
        this(bindingComponent, root, ViewDataBinding.n0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ComposeLayoutBinding2(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches o0 always returning false.
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        y0(root);
        k0();
    }

    @Override
    public void k0() {
        synchronized (this) {
            // 0x1 is the only flag this binding ever sets.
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
        // There are no expressions to apply, so N only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
