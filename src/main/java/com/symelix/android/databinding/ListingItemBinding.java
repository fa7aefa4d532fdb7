/*
 * Holds the seven views of a listing item card and two bindable variables, a
 * ShayaSimilarItemBottomSheetViewModel and an Integer position, for a generated subclass to bind.
 * The constructor passes the binding component, the root and the local field count to
 * ViewDataBinding, then fixes each view once. The variables change only through the abstract
 * setters. The getters return whatever the protected fields hold, which is null until something
 * assigns them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaSimilarItemBottomSheetViewModel;

public abstract class ListingItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView discount;

  @Bindable
  protected ShayaSimilarItemBottomSheetViewModel mListingViewModel;

  /**
   * Boxed Integer, so it is null until setPosition stores a value, and any code that unboxes it
   * must allow for that.
   */
  @Bindable
  protected Integer mPosition;

  protected ListingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView imageView, LinearLayout container,
      AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView price,
      AppCompatTextView discount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.discount = discount;
  }

  public abstract void setListingViewModel(@Nullable ShayaSimilarItemBottomSheetViewModel listingViewModel);

    public ShayaSimilarItemBottomSheetViewModel getListingViewModel() {
        return mListingViewModel;
    }

  public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return mPosition;
    }
}
