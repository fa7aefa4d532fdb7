/*
 * Stores the refund form's views once in the constructor and exposes them as public final fields.
 * The only variable is the view model, which is set through an abstract setter and read back
 * unchanged by getViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopRefundViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the refund form's inputs and their TextInputLayouts, plus the CLPopRefundViewModel variable.
 */
public abstract class PopFormBinding extends ViewDataBinding {

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText messageInput;

  /**
   * Unlike the four text inputs, the city field has no matching TextInputLayout among these
   * fields.
   */
  public final AutoCompleteTextView cityDropdown;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout messageLayout;

  protected CLPopRefundViewModel viewModel;

  /**
   * Takes the four inputs, then the dropdown, then the four layouts, and stores each argument as
   * given, with no null checks; inputs and layouts must be passed in the same order as their
   * fields.
   */
  protected PopFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput,
      TextInputEditText messageInput, AutoCompleteTextView cityDropdown,
      TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
      TextInputLayout messageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.messageInput = messageInput;
    this.cityDropdown = cityDropdown;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.messageLayout = messageLayout;
  }

  /**
   * getViewModel returns null until an implementation of this setter assigns the field.
   */
  public abstract void setViewModel(CLPopRefundViewModel viewModel);

    public CLPopRefundViewModel getViewModel() {
        return viewModel;
    }
}
