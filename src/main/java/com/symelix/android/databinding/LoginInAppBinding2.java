/*
 * Holds the fourteen views of an in-app login layout, six of them EditTexts, for a generated
 * subclass to bind against an InAppPasswordViewModel. mLoginViewModel is marked @Bindable, but
 * this class declares no setter or getter for it, so only subclass code can assign or read it. The
 * constructor takes every view already looked up, passes the binding component, the root and the
 * local field count to ViewDataBinding, and stores each view in a final public field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.login.inapp.viewmodel.InAppPasswordViewModel;

public abstract class LoginInAppBinding2 extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText otpInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected InAppPasswordViewModel mLoginViewModel;

  protected LoginInAppBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, EditText emailInput, EditText passwordInput, EditText phoneInput,
      EditText otpInput, EditText codeInput, EditText nameInput, View separatorView,
      TextView titleText, LinearLayout titleContainer, TextView subtitleText,
      LinearLayout buttonContainer, TextView primaryText, TextView secondaryText) {
    // _localFieldCount sets how many observer slots ViewDataBinding keeps for the LiveData or
    // observable fields a subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.otpInput = otpInput;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
    this.subtitleText = subtitleText;
    this.buttonContainer = buttonContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
