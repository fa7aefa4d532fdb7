/*
 * Binds a RecyclerView inside a LinearLayout to a ContentsAdapter through
 * BindingAdaptersKt.setRecyclerAdapter. setAdapter stores the adapter, sets bit 0x1 and requests a
 * rebind. executeBindings clears the bits under the lock and reapplies the adapter when that bit
 * or the full-invalidation bit 0x4 is set. setViewModel only stores its value: it sets no dirty
 * bit and sends no change notice, and executeBindings does not read it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class PrivacyPolicyBinding5 extends PrivacyPolicyBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    private final LinearLayout rootLayout;


    /**
     * Bits: 0x1 adapter, 0x4 full invalidation; the starting value -1 reports pending bindings
     * from construction.
     */
    private long mDirtyFlags = -1L;

    public PrivacyPolicyBinding5(DataBindingComponent bindingComponent, View root) {
        // 2 mapped views: slot 0 is the root LinearLayout and slot 1 the RecyclerView passed on as
        // recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PrivacyPolicyBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x5 mask, so the first pass applies the adapter even if
            // setAdapter was never called.
            mDirtyFlags = 0x4L;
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

    // Binding variable ids: 1 = adapter, 163 = viewModel
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.privacypolicypage.view.adapters.ContentsAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel) variable);
        }
        else {
            // Any other id, including ones this layout does not use, is left unhandled and returns
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(com.symelix.android.mvvm.privacypolicypage.view.adapters.ContentsAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel viewModel) {
        // Because no bit is set and no rebind is requested, this call alone causes no
        // executeBindings pass.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a bit set during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.privacypolicypage.view.adapters.ContentsAdapter adapter = this.adapter;

        // 0x5 is 0x1 | 0x4: after setAdapter alone, dirtyFlags is 0x1 and the adapter is applied;
        // after invalidateAll with no adapter, null is passed.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recycler, adapter);
        }
    }
}
