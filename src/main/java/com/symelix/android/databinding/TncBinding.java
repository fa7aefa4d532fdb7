/*
 * Binds a terms layout whose root ScrollView holds a header TextView and a RecyclerView, and
 * accepts a PaymentPageViewModel variable. No expression reads the view model, so setViewModel
 * only stores it without marking anything dirty. executeBindings just clears the flag set by
 * invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class TncBinding extends PopBinding8 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tnc_header, 1);
        // Slots 1 and 2 are found by id; with slot 0 as the root they fill the three-entry array
        // built below.
        sViewsWithIds.put(ViewIds.rv_tnc_main, 2);
    }
    private long dirtyFlags = -1L;

    public TncBinding(@androidx.annotation.NonNull
    DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, matching onFieldChange, which never sees a change.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // scrollView is both the root and slot 0; the tag mapBindings used to find it is cleared
        // here.
        this.scrollView.setTag(null);
        // initialize components
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested, since nothing in
     * executeBindings reads it.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set; it keeps hasPendingBindings true until executeBindings
            // clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 163 is the only accepted variable; any other id returns false.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
