/*
 * Binds a ConstraintLayout item holding one image view and keeps three variables, a sort index, a
 * filter index and a SideMenuViewModel, that no view in this layout reads. setVariable routes ids
 * 50, 119 and 163 to the setters, which only store the value without touching dirtyFlags or
 * requesting a rebind. executeBindings therefore has nothing to push and just clears the flags, so
 * the only pending state ever recorded is the 0x8 full-refresh bit from invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FilterItemBinding4 extends FilterBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image is found by its view id rather than by a binding tag and lands in slot 1 of
        // the array mapBindings returns.
        sViewsWithIds.put(com.symelix.android.R.id.image, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Apart from the -1 start value, only invalidateAll writes a nonzero value here (0x8), and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    public FilterItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 the root ConstraintLayout, index 1 the image view registered in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter; a value of the wrong type fails its cast with
        // ClassCastException.
        if (50 == variableId) {
            setSortIndex((java.lang.Integer) variable);
        }
        else if (119 == variableId) {
            setFilterIndex((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding did not accept the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    // The variables are only stored; nothing in this layout is bound to them.
    @Override
    public void setSortIndex(@Nullable java.lang.Integer SortIndex) {
        this.mSortIndex = SortIndex;
    }
    @Override
    public void setFilterIndex(@Nullable java.lang.Integer FilterIndex) {
        this.mFilterIndex = FilterIndex;
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false once a pass has run, even
        // though no view is updated.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
