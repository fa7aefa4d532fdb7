/*
 * Holds the views of a landing card as public final fields: title and subtitle texts, two
 * dividers, two icons, an overlay, two columns, a content layout, an action text and the CardView.
 * It declares no bound variables, so storing the views is its only behaviour and callers update
 * the views directly.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class LandingCardBinding extends ViewDataBinding {

  public final TextView titleText;

  public final View dividerTop;

  public final View dividerBottom;

  public final TextView subtitleText;

  public final AppCompatImageView primaryIcon;

  public final AppCompatImageView secondaryIcon;

  public final View overlayView;

  public final LinearLayoutCompat leftColumn;

  public final LinearLayoutCompat rightColumn;

  public final RelativeLayout contentLayout;

  public final AppCompatTextView actionText;

  public final CardView cardView;

  /**
   * Assigns each argument as given, without null checks. Several parameters share a type, so the
   * subclass must pass them in exactly this order; a swap would still compile.
   */
  protected LandingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View dividerTop, View dividerBottom, TextView subtitleText,
      AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, View overlayView,
      LinearLayoutCompat leftColumn, LinearLayoutCompat rightColumn, RelativeLayout contentLayout,
      AppCompatTextView actionText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.subtitleText = subtitleText;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.overlayView = overlayView;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.cardView = cardView;
  }
}
