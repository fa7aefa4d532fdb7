/*
 * Concrete binding for a list item whose root ConstraintLayout holds an image inside a parent
 * layout. The constructor maps three slots, clears the root's tag and requests a first pass.
 * setModel only stores the MoreItemModel in moreItem, and executeBindings clears the flags without
 * writing to any view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.newpd.model.uimodel.MoreItemModel;

public class MoreItemBinding2 extends MoreItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageParent takes slot 1 and image slot 2. With the root at slot 0, mapBindings is given 3 slots.
        sViewsWithIds.put(R.id.imageParent, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    /**
     * Begins with all bits set, so the binding reads as pending before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MoreItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: the image from slot 2, then its parent from
        // slot 1, then the root from slot 0.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // invalidateAll uses 0x2 as its full-pass bit. Any nonzero value keeps hasPendingBindings returning true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 28 is the only id accepted; any other id returns false.
            if (28 == variableId) {
                setModel((MoreItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(MoreItemModel Model) {
        // No dirty bit is set and no rebind is requested, so assigning a model does not schedule a
        // pass.
        this.moreItem = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
