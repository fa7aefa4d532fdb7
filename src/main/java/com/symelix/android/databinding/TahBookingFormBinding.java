/*
 * Abstract binding for a four-field booking form. Each field is a TextInputEditText paired with
 * its TextInputLayout, and the form also has a container and three labels. The constructor stores
 * every view in a public final field, and the BookingViewModel is set through the abstract
 * setViewModel and read through getViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TahBookingFormBinding extends ViewDataBinding {
    public final TextInputEditText firstInput;
    public final TextInputLayout firstLayout;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondLayout;
    public final TextInputEditText thirdInput;
    public final TextInputLayout thirdLayout;
    public final TextInputEditText fourthInput;
    public final TextInputLayout fourthLayout;
    public final LinearLayout container;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;

    protected BookingViewModel viewModel;

    /**
     * Arguments alternate input then layout for the first through fourth fields, followed by the
     * container and the three labels. Two TextInputEditText or two TextInputLayout arguments can
     * be swapped without a compile error, which would attach an input to the wrong field.
     */
    protected TahBookingFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText FirstInput, TextInputLayout FirstLayout, TextInputEditText SecondInput
            , TextInputLayout SecondLayout, TextInputEditText ThirdInput, TextInputLayout ThirdLayout
            , TextInputEditText FourthInput, TextInputLayout FourthLayout, LinearLayout LinearLayout
            , TextView TextView, TextView TextView0, TextView TextView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = FirstInput;
        this.firstLayout = FirstLayout;
        this.secondInput = SecondInput;
        this.secondLayout = SecondLayout;
        this.thirdInput = ThirdInput;
        this.thirdLayout = ThirdLayout;
        this.fourthInput = FourthInput;
        this.fourthLayout = FourthLayout;
        this.container = LinearLayout;
        this.labelOne = TextView;
        this.labelTwo = TextView0;
        this.labelThree = TextView1;
    }

    public abstract void setViewModel(@Nullable BookingViewModel ViewModel);

    /**
     * Returns the protected field as last stored. It may be null, since setViewModel accepts null.
     */
    public BookingViewModel getViewModel() {
        return viewModel;
    }
}
