/*
 * Abstract binding for the partial payment item layout, which exposes one CardView. It holds two
 * bindable variables, a PartialPaymentViewModel and a position. A subclass implements the setters.
 * The static bind methods attach the binding to an already inflated item_partial_payment view.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.partialpayment.viewmodel.PartialPaymentViewModel;

public abstract class PartialPaymentBinding extends ViewDataBinding {
    @Bindable
    protected PartialPaymentViewModel mViewModel;

    @Bindable
    protected Integer mPosition;

    @NonNull
    public final CardView cardView;

    protected PartialPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setViewModel(@Nullable PartialPaymentViewModel viewModel);

    public PartialPaymentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract: the subclass stores the position in mPosition and schedules any view refresh.
     */
    public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return mPosition;
    }

    public static PartialPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_partial_payment.
        return (PartialPaymentBinding) ViewDataBinding.bind(component, view, R.layout.item_partial_payment);
    }
}
