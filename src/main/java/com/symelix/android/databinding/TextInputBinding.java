/*
 * Abstract binding for a Material text field: the TextInputEditText, its TextInputLayout and an
 * enclosing RelativeLayout, plus one bindable String.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RelativeLayout inputContainer;

  /**
   * Nullable text held for the concrete binding. setInputText is abstract, so the concrete binding
   * decides how the text reaches the edit field, and getInputText returns the field as stored.
   */
  @Bindable
  protected String inputText;

  /**
   * The views are stored once and never reassigned.
   */
  protected TextInputBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull RelativeLayout inputContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.inputContainer = inputContainer;
  }

  public abstract void setInputText(@Nullable String inputText);

    public String getInputText() {
        return inputText;
    }
}
