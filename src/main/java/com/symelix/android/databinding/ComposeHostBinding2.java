package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

/**
 * Hosts the ComposeView in slot 1. It has no variables and binds no values.
 */
public class ComposeHostBinding2 extends ComposeHostBinding {

    private static final androidx.databinding.ViewDataBinding.i sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.compose_view, 1);
    }

    // views
    private final android.widget.FrameLayout mRootLayout;

    public ComposeHostBinding2(androidx.databinding.f bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.n0(bindingComponent, root, 2, sIncludes, sViewsWithIds ));
    }

    private ComposeHostBinding2(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.compose.ui.platform.ComposeView) bindings[1]

                );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
            // N clears this bit without writing anything.
            mDirtyFlags = 1;
        }
        this.s0();
    }

    private long mDirtyFlags = -1;
    @Override
    public boolean z0(int variableId, Object variable)  {
        // Returns true for every id without storing anything, so any variable looks accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean o0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void N() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
