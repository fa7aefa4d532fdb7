/*
 * Binds a second-level filter row in which one text label shows the item's display name. setItem,
 * or setVariable with id 28, stores the item, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the flags under the lock, clears them, and
 * rewrites the label when either bit is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData;

public class FilterSecondLevelBinding2 extends SecondLevelFilterBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final AppCompatTextView labelText;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh. The initial -1 has both
     * bits set, so the first pass always runs.
     */
    private long dirtyFlags = -1L;

    public FilterSecondLevelBinding2(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, includes, viewsWithIds));
    }

    private FilterSecondLevelBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        this.labelText = (AppCompatTextView) bindings[0];
        this.labelText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable SBSecondLevelItemData item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 28 is the variable id of the item
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock. A change that arrives during the view
        // update then raises a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SBSecondLevelItemData item = this.item;
        String itemDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemDisplayName null, and that null is passed to the adapter.
            // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 1 is nonzero, so the label
            // is updated.
            if (item != null) {
                itemDisplayName = item.getDisplayName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemDisplayName);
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
            // Assigns rather than ORs, which drops any pending 0x1 bit. The 0x3 mask still
            // matches, so the label update is forced anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 28 is handled; any other id returns false and leaves the item untouched.
        if (28 == variableId) {
            setItem((SBSecondLevelItemData)
                        variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
