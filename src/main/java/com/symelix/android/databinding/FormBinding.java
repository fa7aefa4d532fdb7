/*
 * Holds seventeen view references for a form layout and declares no layout variables. A subclass
 * therefore only passes its mapped views to the constructor, and each view is kept in a final
 * field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {
  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final AppCompatTextView textPrimary;

  public final AppCompatTextView textSecondary;

  public final AppCompatTextView textTertiary;

  public final RelativeLayout containerLayout;

  public final AppCompatTextView textLabel;

  /**
   * An AutoCompleteTextView shows suggestions only once an adapter is set on it.
   */
  public final AutoCompleteTextView dropdownField;

  public final AppCompatTextView textHint;

  public final TextInputLayout inputLayoutSecond;

  public final AppCompatTextView textAction;

  /**
   * Shows no rows until a layout manager and an adapter are set on it.
   */
  public final RecyclerView recyclerList;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView textFooter;

  public final TextInputEditText inputFieldSecond;

  public final TextInputLayout inputLayoutThird;

  public final ProgressBar progressIndicator;

  /**
   * Argument order must match what the subclass passes. Seven AppCompatTextViews, three
   * TextInputLayouts and two TextInputEditTexts share types, so swapping two of the same type
   * compiles and wires the wrong view.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, TextInputLayout inputLayout, AppCompatTextView textPrimary,
      AppCompatTextView textSecondary, AppCompatTextView textTertiary,
      RelativeLayout containerLayout, AppCompatTextView textLabel,
      AutoCompleteTextView dropdownField, AppCompatTextView textHint,
      TextInputLayout inputLayoutSecond, AppCompatTextView textAction, RecyclerView recyclerList,
      AppCompatImageView iconImage, AppCompatTextView textFooter, TextInputEditText inputFieldSecond,
      TextInputLayout inputLayoutThird, ProgressBar progressIndicator) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may register;
    // it is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.containerLayout = containerLayout;
    this.textLabel = textLabel;
    this.dropdownField = dropdownField;
    this.textHint = textHint;
    this.inputLayoutSecond = inputLayoutSecond;
    this.textAction = textAction;
    this.recyclerList = recyclerList;
    this.iconImage = iconImage;
    this.textFooter = textFooter;
    this.inputFieldSecond = inputFieldSecond;
    this.inputLayoutThird = inputLayoutThird;
    this.progressIndicator = progressIndicator;
  }
}
