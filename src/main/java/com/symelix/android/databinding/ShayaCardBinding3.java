/*
 * Holds a card's image and title views with three bindable values: the card's position, the card
 * count and the ShayaLandingViewModel. Setters are abstract for a concrete subclass; getters
 * return the protected fields as stored.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public abstract class ShayaCardBinding3 extends ViewDataBinding {
  public final ImageView cardImage;

  public final TextView cardTitle;

  /**
   * Position and count are boxed Integers and read null until their setters run.
   */
  protected Integer mCardPosition;

  protected Integer mCardCount;

  protected ShayaLandingViewModel mShayaViewModel;

  protected ShayaCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, TextView cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
  }

  public abstract void setCardPosition(Integer cardPosition);

    public Integer getCardPosition() {
        return mCardPosition;
    }

  public abstract void setCardCount(Integer cardCount);

    public Integer getCardCount() {
        return mCardCount;
    }

  public abstract void setShayaViewModel(ShayaLandingViewModel shayaViewModel);

    public ShayaLandingViewModel getShayaViewModel() {
        return mShayaViewModel;
    }
}
