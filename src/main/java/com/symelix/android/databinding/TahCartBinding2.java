/*
 * Binds a cart screen with two lists. One setter supplies the item adapter and another the summary
 * adapter, and each adapter is handed to its RecyclerView through a shared binding adapter.
 * Setting an adapter ORs its bit into mDirtyFlags and requests a rebind. executeBindings then
 * pushes only the adapters whose bits are set. The view model is stored but plays no part in
 * binding.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;
import com.symelix.android.mvvm.tah.tahCart.view.adapter.StickyButtonAdapter;
import com.symelix.android.mvvm.tah.tahCart.view.adapter.TahCartAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class TahCartBinding2 extends TahCartBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 item adapter, 4 summary adapter, 8 full refresh.
     */
    private long mDirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The buy-now layout is found by id into slot 3. Slots 1 and 2 hold the two lists, found
        // by tag.
        VIEWS_WITH_IDS.put(ViewIds.buy_now_layout, 3);
    }

    public TahCartBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private TahCartBinding2(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The views reach the superclass in the order buy-now layout, slot-2 list, slot-1 list.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RecyclerView) bindings[2]
                , (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemRecyclerView.setTag(null);
        this.summaryRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemAdapter((TahCartAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((TAHCartViewModel) variable);
        } else if (6 == variableId) {
            setSummaryAdapter((StickyButtonAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemAdapter(TahCartAdapter ItemAdapter) {
        this.mItemAdapter = ItemAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSummaryAdapter(StickyButtonAdapter SummaryAdapter) {
        this.mSummaryAdapter = SummaryAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        TahCartAdapter itemAdapter = this.mItemAdapter;
        StickyButtonAdapter summaryAdapter = this.mSummaryAdapter;
        // For example, setSummaryAdapter alone gives dirtyFlags 4: 0b1100 & 4 = 4 rebinds the
        // summary list, and 0b1001 & 4 = 0 leaves the item list untouched.
        long viewModelDirtyFlags = 0b00001100 & dirtyFlags;

        // The item list is rebound for item-adapter bit 1 or full-refresh bit 8.
        if ((0b00001001 & dirtyFlags) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.itemRecyclerView, itemAdapter);
        }
        if (viewModelDirtyFlags != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.summaryRecyclerView, summaryAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 8, which is in both masks, so the first pass sets both adapters
            // whether or not they are null.
            this.mDirtyFlags = 0b00001000;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void setViewModel(TAHCartViewModel ViewModel) {
        // Stored only: no dirty bit and no rebind request, so nothing on screen changes.
        this.mViewModel = ViewModel;
    }
}
