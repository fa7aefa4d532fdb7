/*
 * Abstract binding that exposes a summary RecyclerView and a summary text view and holds three
 * variables: a TAHCartViewModel, a position and a SummarySubItemAdapter. Subclasses implement the
 * setters, and the getters return the stored fields, which stay null until set. The static bind
 * methods attach a binding to a view that is already inflated.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;
import com.symelix.android.mvvm.tah.tahCart.view.adapter.SummarySubItemAdapter;

public abstract class TahCartSummaryBinding extends ViewDataBinding {

    protected TAHCartViewModel viewModel;
    protected Integer position;
    protected SummarySubItemAdapter adapter;
    public final RecyclerView summaryRecyclerView;
    public final AppCompatTextView summaryText;

    protected TahCartSummaryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView summaryRecyclerView,
            AppCompatTextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryRecyclerView = summaryRecyclerView;
        this.summaryText = summaryText;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

    public abstract void setAdapter(SummarySubItemAdapter adapter);

    public SummarySubItemAdapter getAdapter() {
        return adapter;
    }

    public abstract void setViewModel(TAHCartViewModel viewModel);

    public TAHCartViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    public static TahCartSummaryBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TahCartSummaryBinding bindWithComponent(View view,
            Object bindingComponent) {
        // Resolves the binding for the vh_tah_cart_summary_view_kt layout on this view and casts
        // it to this type.
        return (TahCartSummaryBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.vh_tah_cart_summary_view_kt);
    }
}
