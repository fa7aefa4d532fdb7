/*
 * Abstract binding for a layout with a RecyclerView and an AppCompatTextView, both exposed as
 * public final fields and assigned once in the constructor. The OrderExchangeModel and
 * PaymentViewModel fields have no accessors here, so only subclasses and same-package code reach
 * them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.cart.payment.model.OrderExchangeModel;
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel;

public abstract class OrderExchangeBinding extends ViewDataBinding {
    protected OrderExchangeModel orderExchangeModel;
    public final RecyclerView recyclerView;
    protected PaymentViewModel viewModel;
    public final AppCompatTextView textView;

    protected OrderExchangeBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = appCompatTextView;
    }
}
