/*
 * Binds a try-on order row. The order's request number fills the title text, and
 * TahOrderViewHolder.bindStatusView fills a custom StatusView from the row position and the list
 * view model. setTahOrder sets bit 0x1, setPosition 0x2, setViewModel 0x4, and invalidateAll the
 * full-rebind bit 0x8; each requests a rebind. executeBindings takes and clears the bits under the
 * lock and runs only the parts whose bits are set. A new order therefore does not rebuild the
 * status view, and a new position does not rewrite the title.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class TryOnOrderBinding extends TryOnListItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.try_on_req_header_tv, 3);
        sViewsWithIds.put(ViewIds.try_on_req_details, 4);
        sViewsWithIds.put(ViewIds.try_on_req_number_line, 5);
        sViewsWithIds.put(ViewIds.try_on_products_lyt, 6);
        // These five views carry no expression and are found by id into slots 3 to 7 of the
        // eight-slot array. Slot 0 is the root ConstraintLayout, and slot 2 is the StatusView kept
        // in this class.
        sViewsWithIds.put(ViewIds.try_on_req_product_line, 7);
    }
    private long mDirtyFlags = -1L;

    /**
     * The StatusView is not passed to the base class; only executeBindings uses it.
     */
    private final com.symelix.android.mvvm.myAccount.view.custom_view.StatusView mboundView2;
    public TryOnOrderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TryOnOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6] , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3] , (AppCompatTextView) bindings[1]
            , (View) bindings[5] , (View) bindings[7]
            );
        mboundView2 = (com.symelix.android.mvvm.myAccount.view.custom_view.StatusView) bindings[2];
        mboundView2.setTag(null);
        rootLayout.setTag(null);
        titleText.setTag(null);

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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (153 == variableId) {
                setTahOrder((com.symelix.android.mvvm.myAccount.model.TAHOrder) variable);
            }
            else if (119 == variableId) {
                // The cast unboxes an Integer, so this id needs a non-null value; null throws
                // NullPointerException.
                setPosition((int) variable);
            }
            else if (163 == variableId) {
                setViewModel((com.symelix.android.mvvm.myAccount.view_model.TahOrderListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTahOrder(@Nullable com.symelix.android.mvvm.myAccount.model.TAHOrder TAHOrder) {
        this.mTahOrder = TAHOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.myAccount.view_model.TahOrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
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
        com.symelix.android.mvvm.myAccount.model.TAHOrder TAHOrder = mTahOrder;
        int position = mPosition;
        com.symelix.android.mvvm.myAccount.view_model.TahOrderListViewModel viewModel = mViewModel;
        java.lang.String tAHOrderRequestNo = null;

        // Mask 0x9 is order (0x1) or full rebind (0x8). A null order leaves a null request number
        // for the title.
        if ((dirtyFlags & 0x9L) != 0) {

                // read TAHOrder.getRequestNo()
            tAHOrderRequestNo = ((TAHOrder != null) ? TAHOrder.getRequestNo() : null);
        }
        // Mask 0xe covers position (0x2), view model (0x4) and full rebind (0x8). Example:
        // setPosition(3) alone gives dirtyFlags 0x2. Since 0x2 & 0x9 is 0, the title is skipped;
        // since 0x2 & 0xe is 0x2, bindStatusView runs with position 3 and the current view model,
        // which may be null.
        if ((dirtyFlags & 0xeL) != 0) {

                // read TahOrderViewHolder.bindStatusView(mboundView2, position, viewModel)
            com.symelix.android.mvvm.myAccount.view.view_holder.TahOrderViewHolder.bindStatusView(this.mboundView2, position, viewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tAHOrderRequestNo);
        }
    }
}
