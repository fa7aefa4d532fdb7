/*
 * Holds the views of an in-app login input step (a Material text field and its layout, a submit
 * button and an error text) and two protected view model fields. No setters or getters are
 * declared, so the view models can be read or written only from subclasses or this package.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.login.inapp.viewmodel.InAppEmailViewModel;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppSignUpViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InAppLoginBinding4 extends ViewDataBinding {
  protected InAppSignUpViewModel mInAppStateModel;

  protected InAppEmailViewModel mInAppViewModel;

  public final TextInputEditText inputText;

  public final TextInputLayout inputLayout;

  public final AppCompatButton submitButton;

  public final TextView errorText;

  /**
   * Keeps the four views as final fields after handing the binding component, root and local field
   * count to ViewDataBinding.
   */
  protected InAppLoginBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputText, TextInputLayout inputLayout, AppCompatButton submitButton,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.errorText = errorText;
  }
}
