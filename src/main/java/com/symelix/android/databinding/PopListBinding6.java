/*
 * Binds a RecyclerView and a TextView inside a ConstraintLayout to a CLPopLandingViewModel, a
 * FaqQuestionnaireAdapter and two integers. Setters store their value, set one dirty bit each and
 * request a rebind. executeBindings clears the bits under the lock and refreshes only the views
 * whose inputs changed: the text when position, viewModel or total changed, the list when the
 * adapter changed, and both after invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopListBinding6 extends PopListBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    private final ConstraintLayout rootLayout;


    /**
     * Bits: 0x1 position, 0x2 adapter, 0x4 viewModel, 0x8 total, 0x10 full invalidation; the
     * starting value -1 marks everything as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public PopListBinding6(DataBindingComponent bindingComponent, View root) {
        // 3 mapped views: slot 0 is the root ConstraintLayout, slot 1 the TextView passed on as
        // emptyText, and slot 2 the RecyclerView passed on as list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PopListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.list.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside both masks, 0x1d and 0x12, so a full invalidation rebinds both the
            // label and the adapter.
            mDirtyFlags = 0x10L;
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

    // Binding variable ids: 3 = position, 1 = adapter, 163 = viewModel, 166 = total
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // A null position is allowed and unboxes to 0 in executeBindings.
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.pop.view.adapter.FaqQuestionnaireAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel) variable);
        }
        else if (166 == variableId) {
            setTotal((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(com.symelix.android.mvvm.pop.view.adapter.FaqQuestionnaireAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setTotal(java.lang.Integer total) {
        this.total = total;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(166);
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
            // Reading and zeroing in a single locked step keeps setter bits that arrive mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel viewModel = this.viewModel;
        java.lang.Integer total = this.total;
        com.symelix.android.mvvm.pop.view.adapter.FaqQuestionnaireAdapter adapter = this.adapter;
        int positionInt = 0;
        int totalInt = 0;
        java.lang.String viewModelGetFaqGroupLabel = null;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1, so a change in position, viewModel or total, or a full
        // invalidation, triggers the lookup; an adapter change alone (0x2) skips it.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Null position or total becomes 0 through safeUnbox.
            positionInt = safeUnbox(position);
            totalInt = safeUnbox(total);

            if (viewModel != null) {
                // total is passed before position: with position=1 and total=4 the call is
                // getFaqGroupLabel(4, 1).
                viewModelGetFaqGroupLabel = viewModel.getFaqGroupLabel(totalInt, positionInt);
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // If viewModel is null, emptyText is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelGetFaqGroupLabel);
        }
        // 0x12 is the adapter bit plus the full-invalidation bit; if no adapter was set, null is
        // passed to setAdapter.
        if ((dirtyFlags & 0x12L) != 0) {

            this.list.setAdapter(adapter);
        }
    }
}
