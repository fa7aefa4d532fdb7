/*
 * Abstract binding base for a cart summary row, with an amount view, a label view and two
 * variables: a TAHCartViewModel and an Integer position. The static bind methods attach an
 * existing view to this binding through the library's ViewDataBinding.bind, using the row layout
 * resource.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;

public abstract class TahCartSummaryItemBinding extends ViewDataBinding {
  public final AppCompatTextView amountText;

  public final AppCompatTextView labelText;

  /**
   * Protected so a subclass setter can store it; getCart returns it as is.
   */
  protected TAHCartViewModel cart;

  /**
   * Boxed Integer, so it is null until set.
   */
  protected Integer position;

  protected TahCartSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView amountText, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.labelText = labelText;
  }

  public abstract void setCart(TAHCartViewModel cart);

    public TAHCartViewModel getCart() {
        return cart;
    }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

  public static TahCartSummaryItemBinding bind(View view) {
    // Uses the library's default DataBindingComponent, which may be null if none is configured.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static TahCartSummaryItemBinding bind(View view, Object component) {
    // The result is cast to this type, so binding a view whose layout differs from the row layout
    // fails at the cast or inside ViewDataBinding.bind.
    return (TahCartSummaryItemBinding) ViewDataBinding.bind(component, view, R.layout.vh_tah_cart_summary_sub_item_view_kt);
  }
}
