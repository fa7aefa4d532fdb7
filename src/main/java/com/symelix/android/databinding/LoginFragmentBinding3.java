/*
 * Holds final references to the views of one layout, plus two bound variables: a SignupFragment
 * and a LoginViewModel. The views include buttons, a checkbox, images, text inputs, linear
 * layouts, a radio group with three buttons, and link and label texts. A subclass looks the views
 * up and passes them all to the protected constructor, which stores each one as given once
 * ViewDataBinding has been set up. Applying a LoginViewModel is left abstract for that subclass,
 * and getViewModel reads back the field they share. The SignupFragment field is reachable only
 * from subclasses and this package.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText;
import com.symelix.android.mvvm.loginFeature.view.fragments.SignupFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public abstract class LoginFragmentBinding3 extends ViewDataBinding {

    /**
     * Stored separately from the root argument handed to ViewDataBinding; the subclass decides
     * which view this is.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatEditText passwordEditText;
    @NonNull
    public final LinearLayout mailLayout;
    @NonNull
    public final LinearLayout countryLayout;
    @NonNull
    public final ImageView showPasswordImage;
    @NonNull
    public final ImageView hidePasswordImage;
    @NonNull
    public final AppCompatImageView clearEmailImage;
    @NonNull
    public final AppCompatImageView clearPasswordImage;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout socialLayout1;
    @NonNull
    public final LinearLayout socialLayout2;
    @NonNull
    public final View secondDividerView;
    @NonNull
    public final AppCompatRadioButton radioOption1;
    @NonNull
    public final AppCompatRadioButton radioOption2;
    @NonNull
    public final AppCompatRadioButton radioOption3;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final AppCompatImageView toggleImage;
    @NonNull
    public final SymelixTextInputEditText emailInput;
    @NonNull
    public final SymelixTextInputEditText phoneInput;
    @NonNull
    public final SymelixTextInputEditText otpInput;
    @NonNull
    public final SymelixTextInputEditText passwordInput;
    @NonNull
    public final SymelixTextInputEditText confirmInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView linkText1;
    @NonNull
    public final AppCompatTextView linkText2;
    @NonNull
    public final AppCompatTextView linkText3;
    @NonNull
    public final AppCompatTextView linkText4;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final TextView labelText6;
    @NonNull
    public final TextView labelText7;
    @NonNull
    public final TextView labelText8;
    @NonNull
    public final TextView labelText9;
    /**
     * Protected and nullable; this class never assigns it, so any value comes from a subclass or
     * the package.
     */
    @Nullable
    protected SignupFragment fragment;
    /**
     * Null until something assigns it, since the constructor leaves it untouched.
     */
    @Nullable
    protected LoginViewModel viewModel;

    protected LoginFragmentBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull View rootView, @NonNull AppCompatButton submitButton, @NonNull AppCompatCheckBox rememberCheckBox, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView closeImage, @NonNull AppCompatEditText passwordEditText, @NonNull LinearLayout mailLayout, @NonNull LinearLayout countryLayout, @NonNull ImageView showPasswordImage, @NonNull ImageView hidePasswordImage, @NonNull AppCompatImageView clearEmailImage, @NonNull AppCompatImageView clearPasswordImage, @NonNull ImageView infoImage, @NonNull View dividerView, @NonNull LinearLayout socialLayout1, @NonNull LinearLayout socialLayout2, @NonNull View secondDividerView, @NonNull AppCompatRadioButton radioOption1, @NonNull AppCompatRadioButton radioOption2, @NonNull AppCompatRadioButton radioOption3, @NonNull RadioGroup optionGroup, @NonNull AppCompatImageView toggleImage, @NonNull SymelixTextInputEditText emailInput, @NonNull SymelixTextInputEditText phoneInput, @NonNull SymelixTextInputEditText otpInput, @NonNull SymelixTextInputEditText passwordInput, @NonNull SymelixTextInputEditText confirmInput, @NonNull TextView titleText, @NonNull AppCompatTextView linkText1, @NonNull AppCompatTextView linkText2, @NonNull AppCompatTextView linkText3, @NonNull AppCompatTextView linkText4, @NonNull TextView labelText1, @NonNull TextView labelText2, @NonNull TextView labelText3, @NonNull TextView labelText4, @NonNull TextView labelText5, @NonNull TextView labelText6, @NonNull TextView labelText7, @NonNull TextView labelText8, @NonNull TextView labelText9) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.passwordEditText = passwordEditText;
        this.mailLayout = mailLayout;
        this.countryLayout = countryLayout;
        this.showPasswordImage = showPasswordImage;
        this.hidePasswordImage = hidePasswordImage;
        this.clearEmailImage = clearEmailImage;
        this.clearPasswordImage = clearPasswordImage;
        this.infoImage = infoImage;
        this.dividerView = dividerView;
        this.socialLayout1 = socialLayout1;
        this.socialLayout2 = socialLayout2;
        this.secondDividerView = secondDividerView;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.optionGroup = optionGroup;
        this.toggleImage = toggleImage;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.otpInput = otpInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.titleText = titleText;
        this.linkText1 = linkText1;
        this.linkText2 = linkText2;
        this.linkText3 = linkText3;
        this.linkText4 = linkText4;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
    }

    /**
     * Left to the subclass, since nothing in this class reacts to a new view model.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return viewModel;
    }
}
