/*
 * Holds a single card image view with three bindable values: the card's position, the card count
 * and the ShayaLandingViewModel. Setters are abstract for a concrete subclass; the getters return
 * the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public abstract class ShayaImageBinding2 extends ViewDataBinding {
  public final ImageView cardImage;

  /**
   * Boxed Integer; null until setCardPosition runs.
   */
  protected Integer mCardPosition;

  protected Integer mCardCount;

  protected ShayaLandingViewModel mShayaViewModel;

  protected ShayaImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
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
