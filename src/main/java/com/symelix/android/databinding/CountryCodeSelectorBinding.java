/*
 * Binds a country-code selector layout that has no data variables. It only locates five child
 * views plus the root and hands them to the NotifyInputBinding parent. mapBindings fills a
 * six-slot array, and the private constructor casts each slot to its widget type. invalidateAll
 * then marks the binding dirty so that a first executeBindings pass is scheduled. Because nothing
 * is bound, that pass only clears the dirty bits, and setVariable stores nothing.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class CountryCodeSelectorBinding extends NotifyInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout, which has no
     * entry here, so the id-mapped slots run from 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.llSelectCountry, 1);
        sViewsWithIds.put(ViewIds.line, 2);
        sViewsWithIds.put(ViewIds.tvTitle, 3);
        sViewsWithIds.put(ViewIds.etSearch, 4);
        sViewsWithIds.put(ViewIds.rvCountryCodes, 5);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction until the
     * first executeBindings pass.
     */
    private long dirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CountryCodeSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the pending state. hasPendingBindings then
        // stays false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding as pending; 0x1 is the only bit this class
            // uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private CountryCodeSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds: slot 4 (etSearch) is cast to EditText, 2 (line) to
        // View, 1 (llSelectCountry) to LinearLayout, 5 (rvCountryCodes) to RecyclerView and 3
        // (tvTitle) to TextView.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no value is stored, yet true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }
}
