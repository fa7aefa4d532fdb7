/*
 * Shows one row title of an EMI table: the row position and a view model yield the text through
 * getDetailTitle. Setting either value ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then rereads both values and rewrites the single text view whenever any bit is
 * set.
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
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public class EmiTableBinding extends EmiInfoBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final LinearLayout rootLayout;
    /**
     * Bits: 1 position, 2 view model, 4 full refresh from invalidateAll.
     */
    private long mDirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The table root is looked up by view id into slot 2 rather than by binding tag. Slots 0
        // and 1 hold the outer layout and the text view.
        VIEWS_WITH_IDS.put(ViewIds.ll_table_root, 2);
    }

    public EmiTableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private EmiTableBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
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
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setEmiViewModel((EmiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setEmiViewModel(EmiViewModel EmiViewModel) {
        this.emiViewModel = EmiViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Integer Position = this.position;
        EmiViewModel EmiViewModel = this.emiViewModel;
        int varEdge2 = 0;
        String emiViewModelInterestRatesPosition = null;
        // Mask 0b111 covers every bit, so any setter or a full refresh recomputes the text. For
        // example, setPosition alone gives 1 & 7 = 1.
        long emiAdapterDirtyFlags = 0b00000111 & dirtyFlags;
        if (emiAdapterDirtyFlags != 0) {

            // A null position becomes 0, so the title for row 0 is requested.
            varEdge2 = ViewDataBinding.safeUnbox(Position);

            // With no view model the text stays null and the view is cleared.
            if (EmiViewModel != null) {
                emiViewModelInterestRatesPosition = EmiViewModel.getDetailTitle(varEdge2);
            }
        }

        if (emiAdapterDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, emiViewModelInterestRatesPosition);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-refresh bit, which the 0b111 mask also
            // covers.
            this.mDirtyFlags = 0b00000000000000000000000000000100;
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
}
