/*
 * Declares the view references and two view-model slots of a login and sign-up form, for concrete
 * bindings to extend and fill. The class has no binding logic of its own. Its constructor forwards
 * the binding component, root and local field count to ViewDataBinding, then stores each view it
 * is given in a public final field. Callers reach the buttons, inputs, containers and text views
 * through these fields. The two view-model references are protected, so only subclasses and code
 * in this package can reach them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.login.inapp.viewmodel.InAppRegisterViewModel;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppSignUpViewModel;

public abstract class InAppLoginBinding extends ViewDataBinding {

    protected InAppLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                androidx.appcompat.widget.AppCompatButton loginButton,
                                androidx.appcompat.widget.AppCompatButton signupButton,
                                androidx.appcompat.widget.AppCompatButton forgotPasswordButton,
                                androidx.appcompat.widget.AppCompatCheckBox termsCheckBox,
                                com.google.android.material.textfield.TextInputEditText nameInput,
                                com.google.android.material.textfield.TextInputEditText emailInput,
                                com.google.android.material.textfield.TextInputEditText phoneInput,
                                com.google.android.material.textfield.TextInputEditText passwordInput,
                                com.google.android.material.textfield.TextInputEditText confirmPasswordInput,
                                com.google.android.material.textfield.TextInputEditText addressInput,
                                android.widget.AutoCompleteTextView cityDropdown,
                                android.widget.LinearLayout formContainer,
                                android.widget.LinearLayout addressContainer,
                                com.google.android.material.textfield.TextInputLayout phoneLayout,
                                android.widget.LinearLayout genderContainer,
                                android.widget.LinearLayout termsContainer,
                                androidx.appcompat.widget.AppCompatRadioButton maleRadio,
                                androidx.appcompat.widget.AppCompatRadioButton femaleRadio,
                                android.widget.RadioGroup genderGroup,
                                com.google.android.material.textfield.TextInputLayout nameLayout,
                                com.google.android.material.textfield.TextInputLayout emailLayout,
                                com.google.android.material.textfield.TextInputLayout passwordLayout,
                                com.google.android.material.textfield.TextInputLayout confirmPasswordLayout,
                                com.google.android.material.textfield.TextInputLayout addressLayout,
                                com.google.android.material.textfield.TextInputLayout cityLayout,
                                android.widget.TextView titleText,
                                android.widget.TextView subtitleText,
                                android.widget.TextView footerText,
                                android.widget.TextView messageText,
                                android.view.View divider) {
        // The base constructor must run first. The field assignments follow, and each view is
        // assigned exactly once because the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.signupButton = signupButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.termsCheckBox = termsCheckBox;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.addressInput = addressInput;
        this.cityDropdown = cityDropdown;
        this.formContainer = formContainer;
        this.addressContainer = addressContainer;
        this.phoneLayout = phoneLayout;
        this.genderContainer = genderContainer;
        this.termsContainer = termsContainer;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderGroup = genderGroup;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.messageText = messageText;
        this.divider = divider;
    }

    /**
     * Typed as InAppSignUpViewModel. Nothing in this class assigns it, so it stays null unless a
     * subclass or code in the same package sets it.
     */
    protected InAppSignUpViewModel mInAppLoginHandler;

    /**
     * The action buttons and the terms checkbox. No click or check listeners are attached to them
     * in this class.
     */
    public final androidx.appcompat.widget.AppCompatButton loginButton;
    public final androidx.appcompat.widget.AppCompatButton signupButton;
    public final androidx.appcompat.widget.AppCompatButton forgotPasswordButton;
    public final androidx.appcompat.widget.AppCompatCheckBox termsCheckBox;
    /**
     * These edit texts hold the typed values. The separate TextInputLayout fields below are the
     * Material containers that can show a hint or an error around an edit text.
     */
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputEditText confirmPasswordInput;
    public final com.google.android.material.textfield.TextInputEditText addressInput;
    /**
     * An AutoCompleteTextView shows suggestions only after an adapter is set on it, and this class
     * sets none.
     */
    public final android.widget.AutoCompleteTextView cityDropdown;
    /**
     * These are container layouts; changing a container's visibility shows or hides all of its
     * children together.
     */
    public final android.widget.LinearLayout formContainer;
    public final android.widget.LinearLayout addressContainer;
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    public final android.widget.LinearLayout genderContainer;
    public final android.widget.LinearLayout termsContainer;
    /**
     * For the radio group, getCheckedRadioButtonId() returns the id of the checked button, or -1
     * when none is checked.
     */
    public final androidx.appcompat.widget.AppCompatRadioButton maleRadio;
    public final androidx.appcompat.widget.AppCompatRadioButton femaleRadio;
    public final android.widget.RadioGroup genderGroup;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
    public final com.google.android.material.textfield.TextInputLayout addressLayout;
    public final com.google.android.material.textfield.TextInputLayout cityLayout;
    /**
     * Text views whose content is not set anywhere in this class.
     */
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView messageText;
    /**
     * Held as a plain View, so only View methods such as setVisibility can be used on it without a
     * cast.
     */
    public final android.view.View divider;
    /**
     * Typed as InAppRegisterViewModel. Like mInAppLoginHandler, it is never assigned in this
     * class.
     */
    protected InAppRegisterViewModel mInAppLoginViewModel;

}
