/*
 * Exposes a RecyclerView, a title view and a divider from one layout, along with three variables:
 * a position, a ShayaLandingViewModel and a GridAdapter. Each variable has an abstract setter for
 * a subclass to implement and a getter that returns the protected field. That field stays null
 * until the subclass stores a value.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.shaya.view.adapter.landing.GridAdapter;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public abstract class ShayaLandingBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final View divider;
    /**
     * Integer rather than int, so an unset position is null and unboxing it would throw.
     */
    protected Integer position;
    protected ShayaLandingViewModel viewModel;
    protected GridAdapter adapter;

    protected ShayaLandingBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }

    public abstract void setAdapter(GridAdapter adapter);

    public GridAdapter getAdapter() {
        return adapter;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

    public abstract void setViewModel(ShayaLandingViewModel viewModel);

    public ShayaLandingViewModel getViewModel() {
        return viewModel;
    }
}
