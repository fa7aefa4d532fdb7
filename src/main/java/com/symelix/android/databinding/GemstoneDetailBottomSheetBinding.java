/*
 * Binds a gemstone detail sheet's title, two column headers and detail list to a
 * GemstoneDetailModel and a GemstoneDetailAdapter. Each setter records its own dirty bit under the
 * lock and requests a rebind. executeBindings clears the flags in one step. It rewrites the texts
 * when the model bit or the full-rebind bit is set, and the list adapter when the adapter bit or
 * the full-rebind bit is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneDetailModel;
import com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.GemstoneDetailAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class GemstoneDetailBottomSheetBinding extends GemstoneDetailSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only lyt_header is located by id, into slot 5; the other entries of the six-slot array
        // come from binding tags.
        sViewsWithIds.put(R.id.lyt_header, 5);
    }

    private final ConstraintLayout root;
    private final TextView textView1;
    private final TextView textView2;
    // bit 0: model, bit 1: adapter, bit 2: full rebind
    private long dirtyFlags = -1;

    public GemstoneDetailBottomSheetBinding(DataBindingComponent bindingComponent,
                                            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private GemstoneDetailBottomSheetBinding(DataBindingComponent bindingComponent, View view,
                                             Object[] bindings) {
        // The superclass order is the lyt_header view (slot 5), the list (slot 4) and the title
        // (slot 1); slots 2 and 3 become the private header texts.
        super(bindingComponent, view, 0
                , (LinearLayoutCompat) bindings[5]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
        );

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textView1 = (TextView) bindings[2];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[3];
        this.textView2.setTag(null);

        this.detailsList.setTag(null);
        this.headerView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 90 and 1 select the model and the adapter; other ids return false and change
        // nothing.
        if (90 == variableId) {
            setGemstoneDetailModel((GemstoneDetailModel) variable);
        } else if (1 == variableId) {
            setGemstoneAdapter((GemstoneDetailAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }


    @Override
    public void setGemstoneAdapter(GemstoneDetailAdapter GemstoneAdapter) {
        this.mGemstoneAdapter = GemstoneAdapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setGemstoneDetailModel(GemstoneDetailModel GemstoneDetailModel) {
        this.mGemstoneDetailModel = GemstoneDetailModel;
        // Guarded by the same monitor that executeBindings uses to read and clear the flags.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags for zero under the lock keeps any bit set by a concurrent setter
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GemstoneDetailModel gemstoneDetailModel = this.mGemstoneDetailModel;
        GemstoneDetailAdapter gemstoneAdapter = this.mGemstoneAdapter;
        String title = null;
        String secondHeader = null;
        String firstHeader = null;
        // Example: setGemstoneDetailModel on a settled binding gives 0x1. Then 0x1 & 0x5 = 0x1
        // rewrites the title and both headers, while 0x1 & 0x6 = 0 leaves the list adapter alone.
        long branch_0 = (dirtyFlags & 0x5L);
        if (branch_0 != 0) {
            // With no model the three strings stay null, so the title and both headers are
            // cleared.
            if (gemstoneDetailModel != null) {
                title = gemstoneDetailModel.getTitle();
                secondHeader = gemstoneDetailModel.getColumnHeader2();
                firstHeader = gemstoneDetailModel.getColumnHeader1();
            }
        }
        long branch_1 = (dirtyFlags & 0x6L);

        if (branch_0 != 0) {
            TextViewBindingAdapter.setText(this.textView1, firstHeader);
            TextViewBindingAdapter.setText(this.textView2, secondHeader);
            TextViewBindingAdapter.setText(this.headerView, title);

        }
        if (branch_1 != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.detailsList, gemstoneAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending pass whenever any bit is still set, including the full-rebind bit
            // set at construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
