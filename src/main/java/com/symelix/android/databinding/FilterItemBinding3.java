/*
 * Binding whose single mapped view, slot 0, is an AppCompatImageView; it writes no values to
 * views. setItem only stores the item, with no dirty bit or rebind request, and executeBindings
 * only clears mDirtyFlags, so hasPendingBindings is true from construction until the first pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData;

public class FilterItemBinding3 extends FilterItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includesSpec = null;
    @Nullable
    private static final SparseIntArray viewsWithIdsSpec = null;
    private long mDirtyFlags = -1L;

    public FilterItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includesSpec, viewsWithIdsSpec));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is read only by hasPendingBindings; no binding step tests it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FilterItemBinding3(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[0]
            );
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable SBSecondLevelItemData Item) {
        // Stores the item without notifyPropertyChanged or requestRebind, so setting it schedules
        // no binding pass.
        this.item = Item;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 28 is the only id accepted; any other id returns false and the item is unchanged.
        if (28 == variableId) {
            setItem((SBSecondLevelItemData) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
