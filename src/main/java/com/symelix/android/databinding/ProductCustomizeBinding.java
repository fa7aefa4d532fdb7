/*
 * Declares the fields and accessors of a customize-variant binding. It holds three views fixed at
 * construction and three variables (a CustomizeViewModel, a VariantItemAdapter and a position),
 * and leaves the setters for those variables abstract for a subclass to implement.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.product.customize.view.adapter.VariantItemAdapter;
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel;

public abstract class ProductCustomizeBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    protected CustomizeViewModel mViewModel;
    protected VariantItemAdapter mAdapter;
    protected Integer mPosition;

    /**
     * The views are passed in already found, so this class does no lookup; _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected ProductCustomizeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(VariantItemAdapter adapter);

    public VariantItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setPosition(Integer position);

    /**
     * Returns whatever the subclass setter stored, and null before any position is set.
     */
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(CustomizeViewModel viewModel);

    public CustomizeViewModel getViewModel() {
        return mViewModel;
    }
}
