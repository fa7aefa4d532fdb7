/*
 * Declares the title, subtitle and action button of a pop landing item, plus two bound variables,
 * a position and a CLPopLandingViewModel, each with an abstract setter and a getter over its
 * protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopActionBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatButton actionButton;

  /**
   * A boxed Integer, so getPosition returns null until a position is set, rather than 0.
   */
  protected Integer position;

  protected CLPopLandingViewModel viewModel;

  protected PopActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

  public abstract void setViewModel(CLPopLandingViewModel viewModel);

    public CLPopLandingViewModel getViewModel() {
        return viewModel;
    }
}
