/*
 * Holds the views of an in-app login form: a submit button, an input field with its layout, a form
 * container, an error text and a title. It keeps a login view model and a sign-up view model as
 * bindable fields but declares no setters or getters for them, so only subclasses and same-package
 * code can reach them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.login.inapp.viewmodel.InAppLoginViewModel;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppSignUpViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InAppLoginBinding3 extends ViewDataBinding {
    @Bindable
    protected InAppLoginViewModel mLoginViewModel;
    @Bindable
    protected InAppSignUpViewModel mInputViewModel;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters are stored in the order given. A subclass must pass the two TextView arguments as
     * error text and then title, since swapping them still compiles.
     */
    protected InAppLoginBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton submitButton, TextInputEditText inputField, LinearLayout formLayout, TextInputLayout inputLayout
            , TextView errorText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.formLayout = formLayout;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.titleText = titleText;
    }
}
