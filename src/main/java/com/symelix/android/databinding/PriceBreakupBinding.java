/*
 * Declares the binding for a price-breakup panel: a container, a title and a recycler view, with
 * two bindable inputs, an adapter and a price-breakup model. Both setters are abstract. The
 * getters read the protected fields, which stay null until an implementation stores a value.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupModel;
import com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.PriceBreakupAdapter;

public abstract class PriceBreakupBinding extends ViewDataBinding {
    @Bindable
    protected PriceBreakupAdapter mAdapter;

    @Bindable
    protected PriceBreakupModel mPriceBreakup;
    @NonNull
    public final RecyclerView priceBreakupRecyclerView;
    @NonNull
    public final LinearLayoutCompat rootContainer;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters come as container, recycler view, then title, while the fields are declared in
     * another order. Only the parameter positions matter to callers.
     */
    protected PriceBreakupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayoutCompat rootContainer, RecyclerView priceBreakupRecyclerView,
                                  TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount)
        ;
        this.rootContainer = rootContainer;
        this.priceBreakupRecyclerView = priceBreakupRecyclerView;
        this.titleText = titleText;
    }

    public abstract void setAdapter(@Nullable PriceBreakupAdapter adapter);

    public PriceBreakupAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setPriceBreakup(@Nullable PriceBreakupModel priceBreakupModel);

    public PriceBreakupModel getPriceBreakup() {
        return mPriceBreakup;
    }
}
