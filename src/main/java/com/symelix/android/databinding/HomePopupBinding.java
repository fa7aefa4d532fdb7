/*
 * Binds a home popup layout whose only variable is a CartItemAdapter. executeBindings hands that
 * adapter to the recycler view through setRecyclerAdapter. setAdapter marks bit 0x1 and
 * invalidateAll marks 0x2, and either bit makes the adapter be applied again. The other mapped
 * views are only looked up and passed to HomeSectionBinding; no values are bound to them.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class HomePopupBinding extends HomeSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views without bindings go to slots 2 to 6; slot 0 is the root and slot 1 is the
     * recycler view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.top_line_view, 2);
        sViewsWithIds.put(ViewIds.cart_popup_close_icon, 3);
        sViewsWithIds.put(ViewIds.cart_popup_title, 4);
        sViewsWithIds.put(ViewIds.popup_subject, 5);
        sViewsWithIds.put(ViewIds.popup_go_to_cart, 6);
    }

    /**
     * Bit 0x1 marks the adapter as changed and 0x2 a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HomePopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots cover indices 0 to 6, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomePopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
        );
        this.header.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 still matches the 0x3 mask in executeBindings, so the
            // adapter is reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(com.symelix.android.mvvm.home.view.adapter.CartItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the adapter variable's generated ID, the same ID setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setAdapter call during the pass marks new
            // work rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.home.view.adapter.CartItemAdapter adapter = mAdapter;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null adapter, as before setAdapter is first called, is passed on unchanged.
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.home.view.adapter.CartItemAdapter) variable);
        } else {
            // Any other ID returns false.
            variableSet = false;
        }
        return variableSet;
    }

}
