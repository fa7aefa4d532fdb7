/*
 * Abstract binding base for a login form. It exposes fourteen views as public final fields and
 * holds two binding variables, a LoginViewModel and an EnterPasswordFragment, in protected fields.
 * The abstract setters are left to subclasses, while the getters only return what is currently in
 * those fields, null until something is stored there.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText;
import com.symelix.android.mvvm.loginFeature.view.fragments.EnterPasswordFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public abstract class LoginFormBinding3 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout formLayout;

  public final AppCompatImageView logoView;

  public final TextView titleText;

  public final AppCompatImageView closeIcon;

  public final Guideline guideline;

  public final TextView subtitleText;

  public final LinearLayout socialLayout;

  public final TextView linkText;

  public final AppCompatTextView primaryButton;

  public final AppCompatTextView secondaryButton;

  public final SymelixTextInputEditText emailInput;

  public final TextView errorText;

  public final Toolbar toolbar;

  /**
   * Protected, so a subclass can store into it; getViewModel reads it.
   */
  protected LoginViewModel viewModel;

  /**
   * Protected, so a subclass can store into it; getFragment reads it.
   */
  protected EnterPasswordFragment fragment;

  protected LoginFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout formLayout, AppCompatImageView logoView,
      TextView titleText, AppCompatImageView closeIcon, Guideline guideline, TextView subtitleText,
      LinearLayout socialLayout, TextView linkText, AppCompatTextView primaryButton,
      AppCompatTextView secondaryButton, SymelixTextInputEditText emailInput, TextView errorText,
      Toolbar toolbar) {
    // Every view reference is assigned once, after the superclass has been given the component,
    // root and observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.formLayout = formLayout;
    this.logoView = logoView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.guideline = guideline;
    this.subtitleText = subtitleText;
    this.socialLayout = socialLayout;
    this.linkText = linkText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the subclass decides how storing the view model triggers rebinding.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

    /**
     * Returns the field as it stands, null if nothing has been stored.
     */
    public LoginViewModel getViewModel() {
        return viewModel;
    }

  /**
   * Abstract, like setViewModel; getFragment simply reads the protected field.
   */
  public abstract void setFragment(EnterPasswordFragment fragment);

    public EnterPasswordFragment getFragment() {
        return fragment;
    }
}
