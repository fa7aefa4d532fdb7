/*
 * Declares, as an abstract data binding class, the views of a layout driven by an
 * EmiPincodeViewModel. A concrete subclass supplies every view through the protected constructor.
 * That constructor hands the binding component, root view and local field count to ViewDataBinding
 * and then keeps each view in a public final field. The subclass must also implement setViewModel,
 * which stores the model that getViewModel returns.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel;

public abstract class EmiProductBinding2 extends ViewDataBinding {

    public final AppCompatButton applyButton;
    public final AppCompatEditText amountEdit;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView infoImage;
    public final LinearLayout emiLayout;
    public final LinearLayout detailsLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView tenureText;
    public final TextView interestText;

    /**
     * Written only by subclasses, because setViewModel is abstract here. getViewModel returns
     * whatever was stored last, or null if nothing has been stored yet.
     */
    protected EmiPincodeViewModel viewModel;

    protected EmiProductBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton applyButton, AppCompatEditText amountEdit, AppCompatImageView closeImage, AppCompatImageView infoImage, LinearLayout emiLayout, LinearLayout detailsLayout, Toolbar toolbar, TextView titleText, TextView amountText, TextView tenureText, TextView interestText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.amountEdit = amountEdit;
        this.closeImage = closeImage;
        this.infoImage = infoImage;
        this.emiLayout = emiLayout;
        this.detailsLayout = detailsLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.amountText = amountText;
        this.tenureText = tenureText;
        this.interestText = interestText;
    }

    public abstract void setViewModel(EmiPincodeViewModel viewModel);

    public EmiPincodeViewModel getViewModel() {
        return viewModel;
    }
}
