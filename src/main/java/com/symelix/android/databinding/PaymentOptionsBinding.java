/*
 * Abstract binding for a payment options layout. It holds back and close icons, a title and an
 * options list, plus four variable fields for a subclass to fill.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.models.paymentModel.PaymentOptionsModel;
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel;

public abstract class PaymentOptionsBinding extends ViewDataBinding {
  public final AppCompatImageView backIcon;

  public final AppCompatImageView closeIcon;

  public final AppCompatTextView titleText;

  public final RecyclerView optionsList;

  /**
   * Variable slots. count is a boxed Integer that may be null, while enabled is a primitive
   * boolean that defaults to false.
   */
  protected Integer count;

  protected PaymentOptionsModel model;

  protected boolean enabled;

  protected PaymentViewModel viewModel;

  protected PaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, AppCompatImageView closeIcon, AppCompatTextView titleText,
      RecyclerView optionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.optionsList = optionsList;
  }
}
