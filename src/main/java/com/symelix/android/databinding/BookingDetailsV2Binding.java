/*
 * Abstract binding that holds references to a booking-details form: eleven custom text inputs, a
 * guideline, four images, three constraint containers, a linear container, seven labels and a
 * nested ImageTextBinding2. The constructor takes all of these in one fixed positional order and
 * stores each in a public final field, so callers reach the views directly without lookups. The
 * view model goes in through the abstract setViewModel and comes out through getViewModel. The
 * fragment field has neither a setter nor a getter here.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.SymelixTextInputEditText;
import com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment;
import com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM;

public abstract class BookingDetailsV2Binding extends ViewDataBinding {

    public final Guideline guideline;
    protected TAHBookingDetailsVM viewModel;
    /**
     * No accessor for this field is declared in this class, so only subclasses or code in the same
     * package can set or read it.
     */
    protected TahBookingDetailsFragment fragment;
    public final SymelixTextInputEditText textInputOne;
    public final SymelixTextInputEditText textInputTwo;
    public final SymelixTextInputEditText textInputThree;
    public final SymelixTextInputEditText textInputFour;
    public final SymelixTextInputEditText textInputFive;
    public final SymelixTextInputEditText textInputSix;
    public final SymelixTextInputEditText textInputSeven;
    public final SymelixTextInputEditText textInputEight;
    public final SymelixTextInputEditText textInputNine;
    public final SymelixTextInputEditText textInputTen;
    public final SymelixTextInputEditText textInputEleven;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final ConstraintLayout containerFirst;
    public final ConstraintLayout containerSecond;
    public final ConstraintLayout containerThird;
    public final LinearLayout linearContainer;
    public final TextView labelOne;
    /**
     * This is a binding object rather than a view, so the included layout's own views are reached
     * through the members of ImageTextBinding2, not through this class.
     */
    public final ImageTextBinding2 detailsView;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;



    /**
     * Arguments are positional, and many share a type. Swapping two SymelixTextInputEditText or
     * two TextView arguments still compiles and wires the wrong view to a field. Note that the
     * guideline comes after the eleventh input, and detailsView sits between labelOne and
     * labelTwo.
     */
    protected BookingDetailsV2Binding(Object _bindingComponent, View _root,
                                      int _localFieldCount,SymelixTextInputEditText textInputOne
            ,SymelixTextInputEditText textInputTwo,
                                      SymelixTextInputEditText textInputThree
            ,SymelixTextInputEditText textInputFour,
                                      SymelixTextInputEditText textInputFive
            , SymelixTextInputEditText textInputSix,
                                      SymelixTextInputEditText textInputSeven
            ,SymelixTextInputEditText textInputEight,
                                      SymelixTextInputEditText textInputNine
            ,SymelixTextInputEditText textInputTen,
                                      SymelixTextInputEditText textInputEleven
            ,Guideline guideline,
                                      ImageView imageFirst,ImageView imageSecond,
                                      ImageView imageThird
            ,ImageView imageFourth,
                                      ConstraintLayout containerFirst
            ,ConstraintLayout containerSecond,
                                      ConstraintLayout containerThird
            ,LinearLayout linearContainer,
                                      TextView labelOne,ImageTextBinding2 detailsView
            ,TextView labelTwo,
                                      TextView labelThree,TextView labelFour
            ,TextView labelFive,TextView labelSix,TextView labelSeven) {

        // Java requires the super call first. After it, each final field must be assigned exactly
        // once before the constructor returns, or compilation fails.
        super(_bindingComponent, _root, _localFieldCount);
        this.textInputOne = textInputOne;
        this.textInputTwo = textInputTwo;
        this.textInputThree = textInputThree;
        this.textInputFour = textInputFour;
        this.textInputFive = textInputFive;
        this.textInputSix = textInputSix;
        this.textInputSeven = textInputSeven;
        this.textInputEight= textInputEight;
        this.textInputNine = textInputNine;
        this.textInputTen = textInputTen;
        this.textInputEleven = textInputEleven;
        this.guideline = guideline;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.containerThird = containerThird;
        this.linearContainer = linearContainer;
        this.labelOne = labelOne;
        this.detailsView = detailsView;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;

    }
    /**
     * Abstract, so a subclass decides how the value is stored and when the layout is refreshed. A
     * null argument is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable TAHBookingDetailsVM ViewModel);

    /**
     * Returns whatever is currently in the protected field, which may be null because setViewModel
     * accepts null.
     */
    public TAHBookingDetailsVM getViewModel() {
        return viewModel;
    }
}
