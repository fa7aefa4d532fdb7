/*
 * Binding for a tooltip layout whose only bound view is the tooltip text, found by id and placed
 * in slot 1. It accepts a pop count (id 119) and a view model (id 163) but only stores them.
 * Neither setter sets a dirty bit or requests a rebind, and executeBindings just clears the flags
 * without touching any view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public class TooltipBinding extends PopBinding2 {
    // Includes (for non merge tag)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Binding Targets
    private final LinearLayout mboundView0;
    // Values
    private long mDirtyFlags = -1L;

    static {
        // tooltip_text has no binding expression, so mapBindings finds it by this id and puts it
        // in slot 1, the slot passed to the parent constructor.
        sViewsWithIds.put(ViewIds.tooltip_text, 1);
    }

    public TooltipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TooltipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // initialize components
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            // A non-Integer value throws ClassCastException here; null is accepted.
            setPopCount((Integer) variable);
        } else if (163 == variableId) {
            setPopViewModel((CLPopLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPopCount(Integer PopCount) {
        this.popCount = PopCount;
    }

    @Override
    public void setPopViewModel(CLPopLandingViewModel PopViewModel) {
        this.popViewModel = PopViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings false after the first pass; no view is
            // written.
            mDirtyFlags = 0;
        }
    }

}
