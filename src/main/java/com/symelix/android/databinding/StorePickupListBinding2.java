/*
 * Binds a store pickup list section. The RecyclerView takes the supplied adapter, and the text
 * view shows the string the view model's getWidgetLink returns for the unboxed position. Setters
 * for position, adapter and view model each set one dirty bit and schedule a rebind.
 * executeBindings then splits its work by mask, so the adapter and the text update independently.
 * Dirty state lives in mDirtyFlags, which is read and cleared under synchronized(this).
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class StorePickupListBinding2 extends StorePickupBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public StorePickupListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots, in the order the constructor casts them: 0 is the root
        // LinearLayout, 1 the text view and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StorePickupListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only after mapping. rootLayout must be assigned before its own setTag
        // call; the order among the other lines does not matter.
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Only bit 0x8 is set. It lies in both masks 0xd and 0xa, so the first pass sets both the
        // adapter and the text.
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
        // Each known id casts to its setter's type, and any other id returns false.
        if (119 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpFaqAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel) variable);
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
            // Bit 0x1 belongs to mask 0xd only, so a new position refreshes the text without
            // re-setting the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setAdapter(com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpFaqAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 0x2 belongs to mask 0xa only, so re-setting the adapter does not query the view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so view-model changes reach the text only through setViewModel
        // or setPosition.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        java.lang.String viewModelSectionTitle = null;
        com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpFaqAdapter adapter = this.adapter;
        com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel viewModel = this.viewModel;
        int ViewDataBindingSafeUnboxPosition = 0;

        // 0xd is position, viewModel or invalidate. Example: flags 0x1 from setPosition(null) give
        // safeUnbox 0, and the view model is queried for position 0. A null view model leaves the
        // text null.
        if ((dirtyFlags & 0xdL) != 0) {



                // read ViewDataBinding.safeUnbox(position)
                ViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);


                if (viewModel != null) {
                    // read viewModel.getSectionTitle(ViewDataBinding.safeUnbox(position))
                    viewModelSectionTitle = viewModel.getWidgetLink(ViewDataBindingSafeUnboxPosition);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null adapter is passed through, which leaves the RecyclerView with no adapter.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelSectionTitle);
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
