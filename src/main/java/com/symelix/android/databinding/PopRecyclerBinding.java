/*
 * Binds a layout whose root is a RecyclerView to a FaqMainAdapter. setAdapter stores the adapter
 * and marks bit 1. executeBindings installs the stored adapter on the RecyclerView whenever bit 1
 * or the full-invalidation bit 4 is set. A CLPopLandingViewModel can also be supplied, but the
 * binding pass never reads it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PopRecyclerBinding extends PopListBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public PopRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 because the RecyclerView is the root and the only mapped view; with no id table
        // it is found at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PopRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 routes to setAdapter and id 163 to setViewModel; any other id returns false.
        if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.pop.view.adapter.FaqMainAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.pop.view.adapter.FaqMainAdapter Adapter) {

        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel ViewModel) {
        // Only stores the model. No dirty bit, property notification or rebind request follows, so
        // setting it alone schedules no binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.pop.view.adapter.FaqMainAdapter Adapter = this.mAdapter;
        // Mask 5 is bits 1 and 4. A null adapter is passed through as is, which detaches any
        // previous adapter from the RecyclerView.
        if ((dirtyFlags & 5) != 0) {

            this.recyclerView.setAdapter(Adapter);
        }
    }

}
