/*
 * Binds a layout whose root view is itself the RecyclerView, handing it the HorizontalListAdapter.
 * setHomeAdapter marks bit 0 and requests a rebind. executeBindings passes the adapter to the list
 * when that bit or the full-rebind bit 0x4 is set. The list position is stored on the superclass
 * field but is never read or bound here.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.view.adapter.HorizontalListAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class ProductListBinding extends HomeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is located by id; the one slot holds the root.
        sViewsWithIds = null;
    }

    // bit 0: adapter, bit 2: full rebind
    private long dirtyFlags = -1;

    public ProductListBinding(DataBindingComponent bindingComponent,
                              View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ProductListBinding(DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
        // Slot 0 is the root and becomes itemList, so no separate root field is kept.
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[0]
        );

        this.itemList.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHomeAdapter((HorizontalListAdapter) variable);
        } else if (165 == variableId) {
            // Id 165 carries an Integer; a value of another type fails the cast with a
            // ClassCastException.
            setListPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }


    @Override
    public void setHomeAdapter(HorizontalListAdapter HomeAdapter) {
        this.mHomeAdapter = HomeAdapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setListPosition(Integer ListPosition) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mListPosition = ListPosition;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.symelix.android.mvvm.home.view.adapter.HorizontalListAdapter homeAdapter = this.mHomeAdapter;
        // Example: after setHomeAdapter the flags are 0x1, and 0x1 & 0x5 = 0x1 rebinds the
        // adapter. No setter here ever sets bit 1.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.setRecyclerAdapter(this.itemList, homeAdapter);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
