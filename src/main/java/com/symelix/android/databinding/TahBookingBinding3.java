/*
 * Exposes the booking layout's views, a background view, back image, six text inputs, two linear
 * layouts and three texts, as final fields set once by the protected constructor. It holds a
 * BookingViewModel field but declares no setter or getter for it, so it is reachable only through
 * protected access.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TahBookingBinding3 extends ViewDataBinding {

    protected com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel mBookingViewModel;

    @NonNull
    public final View viewBackground;

    @NonNull
    public final ImageView imageBack;

    /**
     * All six inputs are plain EditTexts, not Material or Symelix input types, and are told apart
     * only by name and order.
     */
    @NonNull
    public final EditText inputFieldOne;

    @NonNull
    public final EditText inputFieldTwo;

    @NonNull
    public final EditText inputFieldThree;

    @NonNull
    public final EditText inputFieldFour;

    @NonNull
    public final EditText inputFieldFive;

    @NonNull
    public final EditText inputFieldSix;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;


    /**
     * Stores each argument in the field of the same name; the six EditTexts are adjacent, so a
     * subclass that swaps two of them still compiles and the text simply lands in the wrong field.
     */
    protected TahBookingBinding3(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View viewBackground, @NonNull ImageView imageBack, @NonNull EditText inputFieldOne, @NonNull EditText inputFieldTwo, @NonNull EditText inputFieldThree, @NonNull EditText inputFieldFour, @NonNull EditText inputFieldFive, @NonNull EditText inputFieldSix, @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBackground = viewBackground;
        this.imageBack = imageBack;
        this.inputFieldOne = inputFieldOne;
        this.inputFieldTwo = inputFieldTwo;
        this.inputFieldThree = inputFieldThree;
        this.inputFieldFour = inputFieldFour;
        this.inputFieldFive = inputFieldFive;
        this.inputFieldSix = inputFieldSix;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;

    }
}
