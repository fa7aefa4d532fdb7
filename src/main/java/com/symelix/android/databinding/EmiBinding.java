/*
 * Binds a layout whose only view is an ImageView, taken from slot 0 of the one-slot array that
 * mapBindings builds from the root. The setters store a position and a view model but set no dirty
 * bit and request no rebind. As a result, executeBindings has nothing to push to the view and only
 * clears the flags.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public class EmiBinding extends EmiIconBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // pending rebind flags; the highest bit requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EmiBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EmiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.emiIcon.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules a pass. The next
        // executeBindings resets the flags to zero, after which hasPendingBindings reports false.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEmiPosition(@Nullable java.lang.Integer EmiPosition) {
        this.emiPosition = EmiPosition;
    }

    @Override
    public void setEmiViewModel(@Nullable EmiViewModel EmiViewModel) {
        this.emiViewModel = EmiViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID falls through and returns false, which tells the caller that this layout
        // declares no such variable.
        if (119 == variableId) {
            setEmiPosition((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setEmiViewModel((EmiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    
    /**
     * Returns {@code true} if any field in this object has a new value that needs to be applied to
     * the views or any other callbacks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
          mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
