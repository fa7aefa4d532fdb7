/*
 * Abstract binding for a landing-page section with a RecyclerView, a TextView and a divider view,
 * carrying an OffersAdapter, a ShayaLandingViewModel and an Integer position. Getters return the
 * protected fields; subclasses implement the setters.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.shaya.view.adapter.landing.OffersAdapter;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public abstract class ShayaLandingBinding4 extends ViewDataBinding {
    public final View dividerView;
    protected OffersAdapter landingAdapter;
    protected Integer position;
    public final RecyclerView recyclerView;
    protected ShayaLandingViewModel shayaViewModel;
    public final TextView textView;

    /**
     * Arguments go by position: recycler view, then text, then the plain View kept as dividerView.
     */
    protected ShayaLandingBinding4(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, TextView textView, View view2) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.dividerView = view2;
    }

    /**
     * The adapter is a binding variable, so a subclass can attach it to recyclerView during
     * binding.
     */
    public abstract void setLandingAdapter(OffersAdapter offersAdapter);

    public OffersAdapter getLandingAdapter() {
        return landingAdapter;
    }

    public abstract void setPosition(Integer num);

    public Integer getPosition() {
        return position;
    }

    public abstract void setShayaViewModel(ShayaLandingViewModel shayaLandingViewModel);

    public ShayaLandingViewModel getShayaViewModel() {
        return shayaViewModel;
    }
}
