/*
 * Holds one AppCompatButton together with a bindable StorePickUpLandingViewModel and an Integer
 * position, which change only through the abstract setters. The getters return the stored
 * protected fields, each null until assigned, and the constructor fixes the button once.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel;

public abstract class StorePickupBinding4 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @Bindable
  protected StorePickUpLandingViewModel mViewModel;

  /**
   * Boxed Integer, so it can be null before any position is set.
   */
  @Bindable
  protected Integer mPosition;

  protected StorePickupBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(@Nullable StorePickUpLandingViewModel viewModel);

    public StorePickUpLandingViewModel getViewModel() {
        return mViewModel;
    }

  public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return mPosition;
    }
}
