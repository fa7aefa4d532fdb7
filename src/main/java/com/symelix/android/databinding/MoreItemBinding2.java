package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.newpd.model.uimodel.MoreItemModel;

/**
 * Row binding with one variable, model, and no observed fields.
 */
public class MoreItemBinding2 extends MoreItemBinding {

    private static final ViewDataBinding.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageParent takes slot 1 and image slot 2. With the root at slot 0, n0 is given 3 slots.
        sViewsWithIds.put(R.id.imageParent, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    private long mDirtyFlags = -1L;

    public MoreItemBinding2(androidx.databinding.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.n0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreItemBinding2(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // The parent takes image, imageParent, root: the reverse of slot order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        y0(root);
        k0();
    }

    @Override
    public void k0() {
        synchronized (this) {
                // k0 uses 0x2 as its full-pass bit. Any nonzero value keeps i0 returning true
                // until N clears it.
                mDirtyFlags = 0x2L;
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
            // 28 is the only id routed to setModel; any other id returns false.
            if (28 == variableId) {
                setModel((MoreItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(MoreItemModel Model) {
        this.model = Model;
    }

    @Override
    protected boolean o0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void N() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
