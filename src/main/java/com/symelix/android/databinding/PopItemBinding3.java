/*
 * Holds a RecyclerView and a title TextView for a payment-page item, together with a bindable
 * PaymentPageViewModel and an Integer position. The views are fixed in the constructor. The
 * variables change only through the abstract setters, and the getters return the stored protected
 * fields, which are null until assigned.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel;

public abstract class PopItemBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PaymentPageViewModel mViewModel;

  /**
   * Boxed, so it can be null before any position is set.
   */
  @Bindable
  protected Integer mPosition;

  protected PopItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable PaymentPageViewModel viewModel);

    public PaymentPageViewModel getViewModel() {
        return mViewModel;
    }

  public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return mPosition;
    }
}
