/*
 * Abstract binding for a card layout of three image views, four layout containers and three text
 * views, fed by a CardListener, a card index and a CardItemModel. The constructor stores ten views
 * in a fixed parameter order that concrete bindings must follow. Each bindable input has an
 * abstract setter for the concrete binding and a getter that returns the field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.CardItemModel;
import com.symelix.android.mvvm.home.view.CardListener;

public abstract class HomeCardBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * A nullable listener reference; getHomeCardHandler returns it unchanged, or null until it is
   * set.
   */
  @Bindable
  protected CardListener homeCardHandler;

  /**
   * A boxed index that reads as null until setCardIndex is called, so unboxing it without a check
   * would throw.
   */
  @Bindable
  protected Integer cardIndex;

  @Bindable
  protected CardItemModel cardItem;

  /**
   * Parameter order is the contract with the concrete binding. Swapping two views of the same
   * type, such as titleText and subtitleText or two of the ConstraintLayouts, would compile yet
   * bind the wrong view.
   */
  protected HomeCardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatImageView thumbImage,
      @NonNull AppCompatImageView arrowImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout tagLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.thumbImage = thumbImage;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.tagLayout = tagLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setHomeCardHandler(@Nullable CardListener homeCardHandler);

    public CardListener getHomeCardHandler() {
        return homeCardHandler;
    }

  public abstract void setCardIndex(@Nullable Integer cardIndex);

    public Integer getCardIndex() {
        return cardIndex;
    }

  public abstract void setCardItem(@Nullable CardItemModel cardItem);

    public CardItemModel getCardItem() {
        return cardItem;
    }
}
