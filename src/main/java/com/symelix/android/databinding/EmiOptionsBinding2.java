/*
 * Binds a list section whose header text and its visibility come from the view model at a given
 * position, and whose RecyclerView takes the supplied adapter. Setters for position, adapter and
 * view model each set one dirty bit and schedule a rebind. executeBindings then updates only the
 * views whose inputs changed. The view model is queried with the position unboxed to an int, and
 * visibility is applied through the static setVisible helper on HtoDetailFragment.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EmiOptionsBinding2 extends EmiListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public EmiOptionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots, in the order the private constructor casts them: 0 is the root
        // LinearLayout, 1 the text view and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmiOptionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView and the text view are handed to the parent class, which holds them as
        // recyclerView and itemCountText.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.itemCountText.setTag(null);
        setRootTag(root);
        // Only bit 0x8 is set. It lies in both masks 0xd and 0xa, so the first pass binds both the
        // adapter and the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A known id casts the value to that setter's type, so a mismatched object fails with
        // ClassCastException. Any other id returns false.
        if (119 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.emi.view.adapters.ProcessStepsSubItemAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.emi.viewmodel.EmiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            // Bit 0x1 is part of mask 0xd only, so a new position refreshes the header text and
            // visibility but leaves the adapter alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setAdapter(com.symelix.android.mvvm.emi.view.adapters.ProcessStepsSubItemAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xa only, so swapping the adapter does not re-query the view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.emi.viewmodel.EmiViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared atomically, so setters running concurrently
            // queue bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        com.symelix.android.mvvm.emi.view.adapters.ProcessStepsSubItemAdapter adapter = this.adapter;
        com.symelix.android.mvvm.emi.viewmodel.EmiViewModel viewModel = this.viewModel;
        java.lang.String viewModelItemCountText = null;
        int ViewDataBindingSafeUnboxPosition = 0;
        boolean viewVisible = false;

        // 0xd combines position, viewModel and the invalidate bit. A null position becomes 0
        // through safeUnbox, so the view model is asked about position 0. A null viewModel leaves
        // the text null and viewVisible false.
        if ((dirtyFlags & 0xdL) != 0) {



                // read ViewDataBinding.safeUnbox(position)
                ViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);


                if (viewModel != null) {
                    // read viewModel.getDetailTitle(ViewDataBinding.safeUnbox(position))
                    viewModelItemCountText = viewModel.getDetailTitle(ViewDataBindingSafeUnboxPosition);
                    // read viewModel.hasDetailTitle(ViewDataBinding.safeUnbox(position))
                    viewVisible = viewModel.hasDetailTitle(ViewDataBindingSafeUnboxPosition);
                }
        }
        // 0xa combines adapter and the invalidate bit. A null adapter is passed straight to
        // setAdapter.
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Text and visibility are written together because both come from the same query block
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountText, viewModelItemCountText);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.itemCountText, viewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
