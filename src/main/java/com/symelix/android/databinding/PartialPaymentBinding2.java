/*
 * Declares, as an abstract data binding class, a partial payment layout: a pay button, a container
 * frame, a payment RecyclerView and a summary layout. A concrete subclass passes these views
 * through the protected constructor and implements setViewModel, which stores the
 * PartialPaymentViewModel that getViewModel returns.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.partialpayment.viewmodel.PartialPaymentViewModel;

public abstract class PartialPaymentBinding2 extends ViewDataBinding {

    public final AppCompatButton payButton;
    public final FrameLayout containerLayout;
    public final RecyclerView paymentList;
    public final LinearLayoutCompat summaryLayout;

    /**
     * Assigned only by subclass code, because setViewModel is abstract. It reads as null until a
     * model is stored.
     */
    protected PartialPaymentViewModel viewModel;

    protected PartialPaymentBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton payButton, FrameLayout containerLayout, RecyclerView paymentList, LinearLayoutCompat summaryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.containerLayout = containerLayout;
        this.paymentList = paymentList;
        this.summaryLayout = summaryLayout;
    }

    public abstract void setViewModel(PartialPaymentViewModel viewModel);

    public PartialPaymentViewModel getViewModel() {
        return viewModel;
    }
}
