/*
 * Binds a detail bottom sheet's title, four column headers and detail list to a DiamondDetailModel
 * and a DiamondDetailAdapter. Setters store the value, set bit 0 for the model or bit 1 for the
 * adapter, and request a rebind. executeBindings swaps the flags for zero under the lock and
 * writes only the views whose mask matches. A model change rewrites all five texts together, while
 * an adapter change only reaches the list. The constructor ends with invalidateAll, so the first
 * pass fills everything.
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
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailModel;
import com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.DiamondDetailAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class DiamondDetailBottomSheetBinding extends DiamondDetailSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id lyt_table_header is the only one located by id, in slot 7; slots 0 to 6
        // come from binding tags.
        sViewsWithIds.put(R.id.lyt_table_header, 7);
    }

    private final ConstraintLayout root;
    private final TextView textView1;
    private final TextView textView2;
    private final TextView textView3;
    private final TextView textView4;
    // bit 0: model, bit 1: adapter, bit 2: full rebind
    private long dirtyFlags = -1;

    public DiamondDetailBottomSheetBinding(DataBindingComponent bindingComponent,
                                           View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private DiamondDetailBottomSheetBinding(DataBindingComponent bindingComponent, View view,
                                            Object[] bindings) {
        // The superclass gets slots 7, 6 and 1 as the lyt_table_header view, the list and the
        // title; slots 2 to 5 are kept as private fields here.
        super(bindingComponent, view, 0
                , (LinearLayoutCompat) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[1]
        );

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Slots 2 to 5 map in order to column headers 1 to 4 in executeBindings.
        this.textView1 = (TextView) bindings[2];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[3];
        this.textView2.setTag(null);
        this.textView3 = (TextView) bindings[4];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[5];
        this.textView4.setTag(null);

        this.detailsList.setTag(null);
        this.headerView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 90 selects the model and id 1 the adapter; any other id returns false without storing
        // anything.
        if (90 == variableId) {
            setDiamondDetailModel((DiamondDetailModel) variable);
        } else if (1 == variableId) {
            setDiamondAdapter((DiamondDetailAdapter) variable);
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
    public void setDiamondAdapter(DiamondDetailAdapter DiamondAdapter) {
        this.mDiamondAdapter = DiamondAdapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setDiamondDetailModel(DiamondDetailModel DiamondDetailModel) {
        this.mDiamondDetailModel = DiamondDetailModel;
        // Shares dirtyFlags with executeBindings under this monitor, so the bit cannot be lost
        // between the read and the reset there.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags atomically. A setter that runs while the views below are
        // being written sets its bit again and triggers a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DiamondDetailModel diamondDetailModel = this.mDiamondDetailModel;
        DiamondDetailAdapter diamondAdapter = this.mDiamondAdapter;
        String firstHeader = null;
        String title = null;
        String fourthHeader = null;
        String thirdHeader = null;
        String secondHeader = null;
        // Example: after setDiamondAdapter alone the flags are 0x2, so 0x2 & 0x5 = 0 skips all
        // five texts and 0x2 & 0x6 = 0x2 rebinds the list. The full-rebind value 0x4 passes both
        // masks.
        long branch_0 = (dirtyFlags & 0x5L);
        if (branch_0 != 0) {
            // A null model leaves all five strings null, which clears the title and every column
            // header.
            if (diamondDetailModel != null) {
                title = diamondDetailModel.getTitle();
                fourthHeader = diamondDetailModel.getColumnHeader4();
                thirdHeader = diamondDetailModel.getColumnHeader3();
                secondHeader = diamondDetailModel.getColumnHeader2();
                firstHeader = diamondDetailModel.getColumnHeader1();
            }
        }
        long branch_1 = (dirtyFlags & 0x6L);

        if (branch_0 != 0) {
            TextViewBindingAdapter.setText(this.textView1, firstHeader);
            TextViewBindingAdapter.setText(this.textView2, secondHeader);
            TextViewBindingAdapter.setText(this.textView3, thirdHeader);
            TextViewBindingAdapter.setText(this.textView4, fourthHeader);
            TextViewBindingAdapter.setText(this.headerView, title);

        }
        if (branch_1 != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.detailsList, diamondAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x4 set.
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
