/*
 * Data binding class for a layout whose root is a LinearLayout holding one RecyclerView, found by
 * its recycler_view id. It accepts a GiftLandingViewModel through variable id 163 but binds
 * nothing from it, so a rebind only clears the dirty flag. The RecyclerView reaches the superclass
 * through the private constructor.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.gifting.viewmodel.GiftLandingViewModel;

public class GiftingRecyclerBinding extends GiftingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.symelix.android.R.id.recycler_view, 1);
    }

    // views
    private final android.widget.LinearLayout mRootLayout;

    public GiftingRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the RecyclerView, looked up through
        // sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GiftingRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 only marks the binding as dirty, because executeBindings tests no bits.
            mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    private long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only 163 is handled. A value of another type throws ClassCastException at the cast, and
        // any other id returns false with nothing stored.
        if (163 == variableId) {
            setViewModel((GiftLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GiftLandingViewModel viewModel) {
        // Stores the reference only: no dirty bit is set, no property change is sent and no rebind
        // is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read from the view model, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

}
