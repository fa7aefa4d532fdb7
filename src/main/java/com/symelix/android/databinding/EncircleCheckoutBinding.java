/*
 * Holds fourteen view references for one layout, each assigned once in the constructor, plus an
 * EncircleLoginViewModel variable whose setter a subclass implements. Callers reach the views
 * through the public final fields. They reach the view model through getViewModel, which returns
 * only what the subclass setter put in the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EncircleCheckoutBinding extends ViewDataBinding {
   public final AppCompatButton loginButton;
   public final TextView titleText;
   public final AppCompatButton skipButton;
   public final TextInputEditText phoneInput;
   public final TextView headerText;
   public final TextView descriptionText;
   public final TextView helperText;
   public final LinearLayout phoneContainer;
   public final TextInputLayout phoneLayout;
   public final LinearLayout errorContainer;
   public final TextView errorText;
   public final TextView linkText;
   public final TextView memberText;
   public final TextView footerText;
   /**
    * Null until a subclass's setViewModel stores a value.
    */
   protected EncircleLoginViewModel viewModel;

   /**
    * Parameters are matched to fields by position, and several have other names. phoneTextField
    * fills phoneInput, phoneInputLayout fills phoneContainer, phoneTextFieldLayout fills
    * phoneLayout, errorLayout fills errorContainer, errorMessage fills errorText and
    * loginLinkTextView fills linkText. Eight parameters are TextView and two are AppCompatButton,
    * so a swapped pair of the same type still compiles.
    */
   protected EncircleCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatButton loginButton, TextView titleText, AppCompatButton skipButton,
                                     TextInputEditText phoneTextField, TextView headerTextView,
                                     TextView descriptionTextView, TextView helperTextView, LinearLayout phoneInputLayout,
                                     TextInputLayout phoneTextFieldLayout, LinearLayout errorLayout, TextView errorMessage,
                                     TextView loginLinkTextView, TextView memberTextView, TextView footerTextView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.loginButton = loginButton;
      this.titleText = titleText;
      this.skipButton = skipButton;
      this.phoneInput = phoneTextField;
      this.headerText = headerTextView;
      this.descriptionText = descriptionTextView;
      this.helperText = helperTextView;
      this.phoneContainer = phoneInputLayout;
      this.phoneLayout = phoneTextFieldLayout;
      this.errorContainer = errorLayout;
      this.errorText = errorMessage;
      this.linkText = loginLinkTextView;
      this.memberText = memberTextView;
      this.footerText = footerTextView;
   }

   public abstract void setViewModel(EncircleLoginViewModel data);

    public EncircleLoginViewModel getViewModel() {
        return viewModel;
    }

}
