/*
 * Holds the views of a product info row: its ConstraintLayout root, a primary and a secondary
 * icon, and text views for title, subtitle, price and old price. No bindable variables are
 * declared; the abstract class only stores the views passed to its constructor.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductInfoBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView primaryIcon;

  public final ImageView secondaryIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView oldPriceText;

  protected ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView primaryIcon, ImageView secondaryIcon,
      TextView titleText, TextView subtitleText, TextView priceText, TextView oldPriceText) {
    // ViewDataBinding is set up first, then each final view field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
  }
}
