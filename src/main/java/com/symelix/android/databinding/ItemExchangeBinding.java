/*
 * Abstract data-binding base for an exchange-item row. It holds final references to a checkbox, an
 * image and two text views. It declares two bindable variables, a PaymentViewModel and an
 * ItemExchangeModel, but gives them no setters or getters here.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.cart.payment.model.ItemExchangeModel;
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel;

public abstract class ItemExchangeBinding extends ViewDataBinding {

    @Bindable
    protected PaymentViewModel viewModel;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleTextView, priceTextView;
    @Bindable
    protected ItemExchangeModel itemExchangeModel;

    /**
     * priceTextView comes before titleTextView in the parameter list, the reverse of the field
     * declaration. Subclasses must pass the views in this order, or the two text views get
     * swapped.
     */
    protected ItemExchangeBinding(Object _bindingComponent, View _root, int index, AppCompatCheckBox checkBox, AppCompatImageView imageView, AppCompatTextView priceTextView, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, index);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.priceTextView = priceTextView;
        this.titleTextView = titleTextView;
    }
}
