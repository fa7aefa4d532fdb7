/*
 * Abstract binding for a login screen with twenty views. They run from the ConstraintLayout root
 * and the toolbar through header and body containers, phone and email rows and an input field, to
 * error, helper, terms and footer texts and a Lottie animation view. The constructor assigns each
 * view once to a public final field. Two bound variables sit in protected fields, a
 * LoginWelcomeFragment listener and a LoginViewModel. Each has an abstract setter for a concrete
 * subclass and a getter that reads it back.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginWelcomeFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public abstract class LoginScreenBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout headerContainer;
    public final AppCompatTextView titleText;
    public final LinearLayout bodyContainer;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView backIcon;
    public final LinearLayout phoneContainer;
    public final LinearLayout emailContainer;
    public final AppCompatTextView phoneLabel;
    public final AppCompatTextView emailLabel;
    /**
     * Typed as a plain View, so any view class in the layout can fill this slot.
     */
    public final View divider;
    public final AppCompatTextView submitText;
    public final AppCompatEditText inputField;
    public final AppCompatTextView errorText;
    public final TextView termsText;
    public final TextView footerText;
    public final Toolbar toolbar;
    public final LottieAnimationView animationView;
    public final AppCompatTextView helperText;
    /**
     * Typed as the fragment class itself, so only that fragment or a subclass of it can be bound
     * as the listener.
     */
    protected LoginWelcomeFragment mListener;
    protected LoginViewModel mViewModel;

    /**
     * The twenty views arrive positionally after the three superclass arguments. Many share the
     * AppCompatTextView or LinearLayout type, so argument order alone ties each field to its view.
     */
    protected LoginScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LinearLayout headerContainer, AppCompatTextView titleText, LinearLayout bodyContainer, AppCompatImageView logoImage, AppCompatImageView closeIcon, AppCompatImageView backIcon, LinearLayout phoneContainer, LinearLayout emailContainer, AppCompatTextView phoneLabel, AppCompatTextView emailLabel, View divider, AppCompatTextView submitText, AppCompatEditText inputField, AppCompatTextView errorText, TextView termsText, TextView footerText, Toolbar toolbar, LottieAnimationView animationView, AppCompatTextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.bodyContainer = bodyContainer;
        this.logoImage = logoImage;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.phoneContainer = phoneContainer;
        this.emailContainer = emailContainer;
        this.phoneLabel = phoneLabel;
        this.emailLabel = emailLabel;
        this.divider = divider;
        this.submitText = submitText;
        this.inputField = inputField;
        this.errorText = errorText;
        this.termsText = termsText;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.animationView = animationView;
        this.helperText = helperText;
    }

    public abstract void setListener(LoginWelcomeFragment var1);

    /**
     * Returns null until a listener has been set, so callers should check before invoking it.
     */
    public LoginWelcomeFragment getListener() {
        return mListener;
    }

    public abstract void setViewModel(LoginViewModel var1);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
