/*
 * Holds typed references to the views of a login layout that has a mobile-and-password form and a
 * separate OTP container: three buttons, two text inputs with their input layouts, two linear
 * containers, and title, subtitle and error text views. The class is abstract and its constructor
 * protected, so a subclass supplies the concrete views and the constructor stores each one once.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InAppLoginBinding7 extends ViewDataBinding {

    /**
     * Every view field is public and final, so callers read the views directly and none can be
     * replaced after construction.
     */
    public final AppCompatButton btnContinue;
    public final AppCompatButton btnResend;
    public final AppCompatButton btnSubmit;
    public final TextInputEditText etMobile;
    public final TextInputEditText etPassword;
    public final LinearLayout loginLayout;
    public final LinearLayout otpLayout;
    public final TextInputLayout mobileInputLayout;
    public final TextInputLayout passwordInputLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView errorText;
    /**
     * The name differs from the type: inAppOtpViewModel holds the InAppLoginNavigator.
     */
    protected com.symelix.android.mvvm.login.inapp.viewmodel.InAppLoginViewModel inAppLoginViewModel;
    protected com.symelix.android.mvvm.login.inapp.viewmodel.InAppLoginNavigator inAppOtpViewModel;

    protected InAppLoginBinding7(Object bindingComponent, View view, int intendedIndex,
                                 AppCompatButton btnContinue, AppCompatButton btnResend, AppCompatButton btnSubmit,
                                 TextInputEditText etMobile, TextInputEditText etPassword, LinearLayout loginLayout, LinearLayout otpLayout, TextInputLayout mobileInputLayout, TextInputLayout passwordInputLayout,
                                 TextView titleText, TextView subtitleText, TextView errorText) {
        // Java requires this super call first; it hands the binding component, root view and
        // intendedIndex to ViewDataBinding before the view fields are assigned.
        super(bindingComponent, view, intendedIndex);
        this.btnContinue = btnContinue;
        this.btnResend = btnResend;
        this.btnSubmit = btnSubmit;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.loginLayout = loginLayout;
        this.otpLayout = otpLayout;
        this.mobileInputLayout = mobileInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
    }
}
