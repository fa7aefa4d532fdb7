/*
 * Holds typed references to the views of a card item (a divider, an icon, the card and its
 * container, a footer row and three text views) so callers reach them without id lookups. The
 * class is abstract and only stores what its constructor receives, leaving variable handling and
 * bind passes to a concrete subclass.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {
  public final View divider;

  public final ImageView icon;

  public final CardView cardView;

  public final ConstraintLayout container;

  public final LinearLayoutCompat footerLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView actionText;

  protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, CardView cardView, ConstraintLayout container,
      LinearLayoutCompat footerLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView actionText) {
    // The three leading arguments go to ViewDataBinding unchanged before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.cardView = cardView;
    this.container = container;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
