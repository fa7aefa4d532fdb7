/*
 * Declares a thank-you item with a container, two texts and two bound variables, a position and a
 * ThankYouViewModel. The constructor only stores the views, the abstract setters are for a
 * concrete binding to implement, and each getter returns its protected field, which is null until
 * set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel;

public abstract class ThankYouMainBinding3 extends ViewDataBinding {

  public final RelativeLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  protected Integer position;

  protected ThankYouViewModel viewModel;

  protected ThankYouMainBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

  public abstract void setViewModel(ThankYouViewModel viewModel);

    public ThankYouViewModel getViewModel() {
        return viewModel;
    }
}
