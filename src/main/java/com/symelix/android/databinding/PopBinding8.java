/*
 * Declares, as an abstract data binding class, a layout with a ScrollView, an item RecyclerView
 * and an empty-state TextView, bound to a PaymentPageViewModel. A subclass supplies the views
 * through the constructor and implements setViewModel to store the model that getViewModel
 * returns.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel;

public abstract class PopBinding8 extends ViewDataBinding {

    public final ScrollView scrollView;
    public final RecyclerView itemList;
    public final TextView emptyText;

    /**
     * Stays null until a subclass's setViewModel stores a model.
     */
    protected PaymentPageViewModel viewModel;

    protected PopBinding8(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView, RecyclerView itemList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(PaymentPageViewModel viewModel);

    public PaymentPageViewModel getViewModel() {
        return viewModel;
    }
}
