/*
 * Binds a price breakup sheet. A PriceBreakupModel supplies a title and four column headers, and a
 * PriceBreakupAdapter is attached to the breakup RecyclerView. setPriceBreakup sets bit 0x1,
 * setAdapter sets bit 0x2, and invalidateAll sets the full-rebind bit 0x4; each requests a rebind.
 * executeBindings takes and clears the bits under the lock. It then refreshes the texts only when
 * the model or full bit is set, and the adapter only when the adapter or full bit is set, so
 * replacing the adapter does not rewrite the labels.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class PriceBreakupBinding2 extends PriceBreakupBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table header row has no expression and is looked up by id into slot 7 of the
        // eight-slot array. Slot 0 is the root.
        sViewsWithIds.put(ViewIds.lyt_table_header, 7);
    }
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The four header labels are held only in this class and are filled from slots 2 to 5. The
     * title, the recycler and the header row are passed to the base class instead.
     */
    private final TextView priceLabel;
    private final TextView discountLabel;
    private final TextView taxLabel;
    private final TextView totalLabel;
    public PriceBreakupBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PriceBreakupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[7]
            , (RecyclerView) bindings[6] , (TextView) bindings[1]
            );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[2];
        this.priceLabel.setTag(null);
        this.discountLabel = (android.widget.TextView) bindings[3];
        this.discountLabel.setTag(null);
        this.taxLabel = (android.widget.TextView) bindings[4];
        this.taxLabel.setTag(null);
        this.totalLabel = (android.widget.TextView) bindings[5];
        this.totalLabel.setTag(null);
        this.priceBreakupRecyclerView.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 90 and id 1 route to the two setters. Any other id returns false and stores
            // nothing.
            if (90 == variableId) {
                setPriceBreakup((com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupModel) variable);
            }
            else if (1 == variableId) {
                setAdapter((com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.PriceBreakupAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPriceBreakup(@Nullable com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupModel PriceBreakup) {
        this.mPriceBreakup = PriceBreakup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.PriceBreakupAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupModel PriceBreakup = mPriceBreakup;
        com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.PriceBreakupAdapter Adapter = mAdapter;
        java.lang.String priceBreakupColumnHeader2 = null;
        java.lang.String priceBreakupTitle = null;
        java.lang.String priceBreakupColumnHeader4 = null;
        java.lang.String priceBreakupColumnHeader3 = null;
        java.lang.String priceBreakupColumnHeader1 = null;

        // Mask 0x5 is model (0x1) or full rebind (0x4). With a null model, the title and every
        // header become null, which clears those texts.
        if ((dirtyFlags & 0x5L) != 0) {

                // read PriceBreakup.getTitle()
            priceBreakupTitle = ((PriceBreakup != null) ? PriceBreakup.getTitle() : null);
                // read PriceBreakup.getColumnHeader4()
            priceBreakupColumnHeader4 = ((PriceBreakup != null) ? PriceBreakup.getColumnHeader4() : null);
                // read PriceBreakup.getColumnHeader3()
            priceBreakupColumnHeader3 = ((PriceBreakup != null) ? PriceBreakup.getColumnHeader3() : null);
                // read PriceBreakup.getColumnHeader2()
            priceBreakupColumnHeader2 = ((PriceBreakup != null) ? PriceBreakup.getColumnHeader2() : null);
                // read PriceBreakup.getColumnHeader1()
            priceBreakupColumnHeader1 = ((PriceBreakup != null) ? PriceBreakup.getColumnHeader1() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Headers 1 to 4 map in order to the price, discount, tax and total labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, priceBreakupColumnHeader1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountLabel, priceBreakupColumnHeader2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxLabel, priceBreakupColumnHeader3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, priceBreakupColumnHeader4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, priceBreakupTitle);
        }
        // Mask 0x6 is adapter (0x2) or full rebind (0x4). The adapter, possibly null, goes through
        // the app's setRecyclerAdapter binding adapter. Example: setAdapter alone leaves
        // dirtyFlags at 0x2. Since 0x2 & 0x5 is 0, the labels are skipped, while 0x2 & 0x6 is 0x2,
        // so the adapter is applied.
        if ((dirtyFlags & 0x6L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.priceBreakupRecyclerView, Adapter);
        }
    }
}
