/*
 * Holds the thirteen views of a registration form layout and one bindable
 * EncircleRegisterViewModel for a generated subclass to bind. The constructor receives every view
 * already looked up and fixes each one as a final public field, so callers read the inputs and
 * attach listeners directly through those fields. The view model changes only through the abstract
 * setter, which is left to a subclass. The getter returns the stored field, which is null until
 * something assigns it.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleRegisterViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EncircleFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final TextInputLayout fourthLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView footerText;

  /**
   * Protected and written by nothing in this class, so only the getter reads it and only subclass
   * code can set it.
   */
  @Bindable
  protected EncircleRegisterViewModel mEncircleViewModel;

  /**
   * Several parameters share a type, so a caller that passes two views of the same type in the
   * wrong order still compiles but fills the wrong fields; the order of the arguments alone
   * decides which field each view lands in.
   */
  protected EncircleFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView subtitleText, AppCompatButton submitButton,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputLayout firstLayout,
      TextInputLayout secondLayout, TextInputLayout thirdLayout, TextInputLayout fourthLayout,
      TextInputEditText thirdInput, TextInputEditText fourthInput, AppCompatSpinner spinner,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.spinner = spinner;
    this.footerText = footerText;
  }

  public abstract void setEncircleViewModel(@Nullable EncircleRegisterViewModel encircleViewModel);

    public EncircleRegisterViewModel getEncircleViewModel() {
        return mEncircleViewModel;
    }
}
