/*
 * Holds a checkbox, two ConstraintLayouts, a RelativeLayout and five text views for a payment
 * layout. It also has two fields for a payment type and a payment view model, and declares no
 * setters or getters.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel;

public abstract class PaymentBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout container;
    public final RelativeLayout priceLayout;
    public final TextView priceText;
    public final ConstraintLayout detailsLayout;
    public final TextView label;
    public final TextView subtitle;
    public final TextView amountText;
    public final TextView totalText;
    /**
     * Neither field has an accessor here, so only subclasses or same-package code can set or read
     * them. paymentType is a boxed Integer and stays null until written.
     */
    protected Integer paymentType;
    protected PaymentViewModel paymentViewModel;

    /**
     * container and detailsLayout share a type, and priceText, label, subtitle, amountText and
     * totalText share another. A swap within either group compiles but binds the wrong view.
     */
    protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatCheckBox checkBox, ConstraintLayout container, RelativeLayout priceLayout, TextView priceText,
                             ConstraintLayout detailsLayout, TextView label, TextView subtitle, TextView amountText,
                             TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.detailsLayout = detailsLayout;
        this.label = label;
        this.subtitle = subtitle;
        this.amountText = amountText;
        this.totalText = totalText;
    }
}
