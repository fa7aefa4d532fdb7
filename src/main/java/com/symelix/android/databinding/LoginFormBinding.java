/*
 * Abstract binding for a login form that exposes eighteen views as public final fields, each set
 * once in the constructor. These are a logo, title and subtitle, email and phone rows with their
 * labels and icons, a close button, and footer, terms, forgot, error and helper texts. A single
 * LoginViewModel is stored in mViewModel, assigned through the abstract setViewModel and read
 * through getViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public abstract class LoginFormBinding extends ViewDataBinding {
    public final AppCompatImageView logoImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final LinearLayout emailContainer;
    public final AppCompatTextView emailLabel;
    public final AppCompatTextView emailText;
    public final AppCompatImageView emailIcon;
    public final AppCompatTextView phoneLabel;
    public final AppCompatTextView phoneText;
    public final RelativeLayout phoneContainer;
    public final AppCompatImageButton closeButton;
    public final AppCompatTextView footerText;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView termsText;
    public final AppCompatTextView forgotText;
    public final AppCompatImageView infoIcon;
    public final AppCompatTextView errorText;
    public final AppCompatTextView helperText;
    /**
     * Stays null until a concrete subclass stores a view model, so getViewModel can return null
     * early in the view's life.
     */
    protected LoginViewModel mViewModel;

    /**
     * Arguments map to fields by position, and many share a type (AppCompatTextView,
     * AppCompatImageView). A caller that swaps two of them still compiles but wires the wrong
     * view.
     */
    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logoImage, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout emailContainer, AppCompatTextView emailLabel, AppCompatTextView emailText, AppCompatImageView emailIcon, AppCompatTextView phoneLabel, AppCompatTextView phoneText, RelativeLayout phoneContainer, AppCompatImageButton closeButton, AppCompatTextView footerText, AppCompatImageView arrowIcon, AppCompatTextView termsText, AppCompatTextView forgotText, AppCompatImageView infoIcon, AppCompatTextView errorText, AppCompatTextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emailContainer = emailContainer;
        this.emailLabel = emailLabel;
        this.emailText = emailText;
        this.emailIcon = emailIcon;
        this.phoneLabel = phoneLabel;
        this.phoneText = phoneText;
        this.phoneContainer = phoneContainer;
        this.closeButton = closeButton;
        this.footerText = footerText;
        this.arrowIcon = arrowIcon;
        this.termsText = termsText;
        this.forgotText = forgotText;
        this.infoIcon = infoIcon;
        this.errorText = errorText;
        this.helperText = helperText;
    }

    public abstract void setViewModel(LoginViewModel var1);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
