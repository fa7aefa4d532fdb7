/*
 * Holds a single text view for one gift-wrap occasion option, plus bound values for the option
 * index, the occasion data and the gift-wrap view model. Setters are abstract and getters return
 * the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.cart.giftwrap.model.OccasionData;
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel;

public abstract class GiftWrapBinding6 extends ViewDataBinding {
  /**
   * Primitive int, so it reads 0 until set rather than null.
   */
  protected int mOptionIndex;

  protected OccasionData mOccasion;

  protected int mOptionCount;

  protected CartGiftWrapViewModel mWrapViewModel;

  public final TextView textView;

  /**
   * Only one view is kept; the rest of the item is reached through the root passed to
   * ViewDataBinding.
   */
  protected GiftWrapBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setOptionIndex(int optionIndex);

    public int getOptionIndex() {
        return mOptionIndex;
    }

  public abstract void setOccasion(OccasionData occasion);

    public OccasionData getOccasion() {
        return mOccasion;
    }

  public abstract void setWrapViewModel(CartGiftWrapViewModel wrapViewModel);

    public CartGiftWrapViewModel getWrapViewModel() {
        return mWrapViewModel;
    }
}
