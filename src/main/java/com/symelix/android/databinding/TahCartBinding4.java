/*
 * Binds a cart product item's recycler view to a products sub-item adapter. setAdapter stores the
 * adapter in the inherited mViewModel field, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2; executeBindings hands the adapter to the recycler when either bit is
 * set. No observable fields are registered, so field changes never schedule a rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.tahCart.view.adapter.ProductsSubItemAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class TahCartBinding4 extends TahCartProductsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TahCartBinding4(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the recycler view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TahCartBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so there is nothing to observe and onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.recyclerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setAdapter(ProductsSubItemAdapter adapter) {
        // The adapter goes into mViewModel even though its type is the adapter, and
        // executeBindings reads it from there.
        this.mViewModel = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 1 is the variable id of the adapter
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setAdapter call during
            // binding causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ProductsSubItemAdapter viewModel = this.mViewModel;

        // 0x3 covers both bits; a null adapter is passed to the binding adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, viewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false.
        if (1 == variableId) {
            setAdapter((ProductsSubItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
