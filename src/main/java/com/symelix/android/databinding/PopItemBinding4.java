/*
 * Fills two text views inside a RelativeLayout from a PaymentPageViewModel, using two integer
 * indices to look up a prefix string and a value string. Each setter stores its variable, sets one
 * dirty bit and requests a rebind. executeBindings then reads and clears the bits under the lock
 * and pushes both texts. The constructor clears the view tags and calls invalidateAll, so the
 * first pass treats everything as changed.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopItemBinding4 extends PopTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    private final RelativeLayout rootLayout;


    /**
     * Bits: 0x1 first, 0x2 second, 0x4 viewModel, 0x8 full invalidation. It starts at -1 (every
     * bit set), so hasPendingBindings is true even before the constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PopItemBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views from the tree; by the casts below, slot 0 is the root
        // RelativeLayout, slot 1 the title and slot 2 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PopItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags by which mapBindings located these views now that they are held in
        // fields.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, leaving only 0x8 set, and 0x8 still falls inside the
            // 0xf mask in executeBindings, so both texts are recomputed.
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

    // Binding variable ids: 3 = first, 119 = second, 163 = viewModel
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // A value that is not an Integer for this id throws ClassCastException; a null value
            // is accepted and later unboxes to 0.
            setFirst((java.lang.Integer) variable);
        }
        else if (119 == variableId) {
            setSecond((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirst(java.lang.Integer first) {
        this.first = first;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSecond(java.lang.Integer second) {
        this.second = second;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel viewModel) {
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
            // Copying and clearing together under the lock means a bit set by a setter during this
            // pass is kept for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer first = this.first;
        java.lang.Integer second = this.second;
        com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel viewModel = this.viewModel;
        int firstInt = 0;
        java.lang.String viewModelGetSubItemPrefixFirstSecond = null;
        int secondInt = 0;
        java.lang.String viewModelGetSubItemValueFirstSecond = null;

        // Every bit lies in 0xf, so any single change recomputes both strings; for example,
        // setFirst alone gives dirtyFlags 0x1, and 0x1 & 0xf is non-zero.
        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox turns a null Integer into 0, so an unset index is read as 0.
            firstInt = safeUnbox(first);
            secondInt = safeUnbox(second);

            if (viewModel != null) {
                // The arguments are passed second first: with first=2 and second=5 the call is
                // getSubItemPrefix(5, 2), and the same order is used for getSubItemValue.
                viewModelGetSubItemPrefixFirstSecond = viewModel.getSubItemPrefix(secondInt, firstInt);
                viewModelGetSubItemValueFirstSecond = viewModel.getSubItemValue(secondInt, firstInt);
            }
        }
        // This uses the same mask as the block above, so the strings are always applied in the
        // same pass that computed them.
        if ((dirtyFlags & 0xfL) != 0) {

            // With no viewModel both strings stay null, so both text views are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGetSubItemPrefixFirstSecond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelGetSubItemValueFirstSecond);
        }
    }
}
