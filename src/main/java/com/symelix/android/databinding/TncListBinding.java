/*
 * Binds a terms list item, a LinearLayout with a title and a RecyclerView, to a
 * PaymentPageViewModel and an Integer position. Setting either one marks a dirty bit and requests
 * a rebind. executeBindings sets the title from the model's item title for that position. The
 * RecyclerView is mapped and handed to the superclass, but this binding never assigns anything to
 * it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class TncListBinding extends PopItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id at slot 2. The root at slot 0 and the title at slot 1
        // have no id entry, and the size 3 below covers all three.
        sViewsWithIds.put(ViewIds.rv_tnc_items, 2);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout layoutRoot;

    public TncListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TncListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view's tag is free again.
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 4 is full invalidation; bits 1 and 2 are the position and the view model, and mask 7
        // in executeBindings reacts to any of them.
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
        // Id 119 goes to setPosition and id 163 to setViewModel; any other id returns false.
        if (119 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {

        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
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
        java.lang.String viewModelGetItemTitlePosition = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.mPosition;
        com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 7) != 0) {
            // safeUnbox maps a null position to 0. Example: with a model set and position 5, the
            // title comes from getItemTitle(5).
            int positionUtil0 = ViewDataBinding.safeUnbox(position);

            if (viewModel != null) {
                // read viewModel.getItemTitle(positionUtil0)
                viewModelGetItemTitlePosition = viewModel.getItemTitle(positionUtil0);
            }
        }
        if ((dirtyFlags & 7) != 0) {

            // With no model the title is set to null, which leaves it empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetItemTitlePosition);
        }
    }

}
