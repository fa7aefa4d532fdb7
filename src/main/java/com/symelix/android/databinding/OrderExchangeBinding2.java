/*
 * Shows the order-number line of an order-exchange entry. Setting a model marks it dirty and
 * requests a rebind, and executeBindings prefixes the model's order number with "Order No: " and
 * writes it to the text view. The payment view model is only stored and takes no part in binding.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.cart.payment.model.OrderExchangeModel;
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel;

public class OrderExchangeBinding2 extends OrderExchangeBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 2 model, 4 full refresh from invalidateAll.
     */
    private long mDirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The order list is found by id into slot 2. Slot 0 is the root layout and slot 1 the text
        // view.
        VIEWS_WITH_IDS.put(ViewIds.rvOrder, 2);
    }

    public OrderExchangeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private OrderExchangeBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        if (163 == variableId) {
            setViewModel((PaymentViewModel) variable);
        } else if (28 == variableId) {
            setModel((OrderExchangeModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PaymentViewModel ViewModel) {
        // Stored without a dirty bit or rebind, so a new view model alone changes nothing on
        // screen.
        this.viewModel = ViewModel;
    }

    public void setModel(OrderExchangeModel Model) {
        this.orderExchangeModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        OrderExchangeModel Model = this.orderExchangeModel;
        String modelGetOrderNoD = null;
        // Mask 0b110 matches setModel (bit 2) or a full refresh (bit 4).
        long paymentViewModelDirtyFlags = 0b00000110 & dirtyFlags;

        if (paymentViewModelDirtyFlags != 0) {

            if (Model != null) {
                modelGetOrderNoD = Model.getOrderNo();
            }
            // Java string concatenation turns a null model or null order number into the text
            // "Order No: null". An order number of 1234 gives "Order No: 1234".
            modelGetOrderNoD = "Order No: " + modelGetOrderNoD;
        }

        if (paymentViewModelDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelGetOrderNoD);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 4, so the first pass always sets the text.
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
