/*
 * Abstract binding for a layout with an image, a FrameLayout container and a RadioButton, driven
 * by a selected option id and a CartGiftWrapViewModel. Setters are abstract and left to the
 * concrete binding; the getters return the protected fields as stored.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel;

public abstract class GiftWrapBinding extends ViewDataBinding {

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final RadioButton giftRadio;

  /**
   * A boxed Integer, so it reads as null until setSelectedOptionId is called.
   */
  @Bindable
  protected Integer selectedOptionId;

  @Bindable
  protected CartGiftWrapViewModel giftWrapViewModel;

  protected GiftWrapBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull ImageView giftImage, @NonNull FrameLayout giftContainer, @NonNull RadioButton giftRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftContainer = giftContainer;
    this.giftRadio = giftRadio;
  }

  public abstract void setSelectedOptionId(@Nullable Integer selectedOptionId);

    public Integer getSelectedOptionId() {
        return selectedOptionId;
    }

  public abstract void setGiftWrapViewModel(@Nullable CartGiftWrapViewModel giftWrapViewModel);

  @Nullable
  public CartGiftWrapViewModel getGiftWrapViewModel() {
    return giftWrapViewModel;
  }
}
