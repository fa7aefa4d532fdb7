/*
 * Abstract binding for the thank-you screen that exposes its title, subtitle and recycler views
 * plus two variables, a RatingAdapter and a ThankYouViewModel. Subclasses implement the setters
 * and store into the protected fields, which the getters return unchanged, null until set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.thankyou.main.view.adapter.RatingAdapter;
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel;

public abstract class ThankYouBinding extends ViewDataBinding {
    protected RatingAdapter adapter;
    protected ThankYouViewModel viewModel;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;


    /**
     * The constructor takes the title, the subtitle and then the recycler view, in that order, and
     * assigns each to its matching field.
     */
    protected ThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView, TextView subtitleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(RatingAdapter adapter);

    public RatingAdapter getAdapter() {
        return adapter;
    }

    public abstract void setViewModel(ThankYouViewModel viewModel);

    public ThankYouViewModel getViewModel() {
        return viewModel;
    }
}
