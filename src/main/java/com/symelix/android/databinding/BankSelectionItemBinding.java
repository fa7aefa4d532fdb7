/*
 * Inflates the bank selection list item layout and returns a binding that holds its two text views
 * as public fields.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public abstract class BankSelectionItemBinding extends ViewDataBinding {
  // views for binding
  public final android.widget.TextView firstText;
  public final android.widget.TextView secondText;
  protected BankSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView firstText,
      android.widget.TextView secondText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
  public static BankSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, so this gives the same result as calling the
    // four-argument form with that default.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static BankSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // The cast needs the layout's binding to be a BankSelectionItemBinding; attachToParent true
    // adds the new root to parent, false only takes layout params from parent.
    return (BankSelectionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_bank_selection, parent, attachToParent, component);
  }
}
