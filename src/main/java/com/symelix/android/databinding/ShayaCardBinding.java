/*
 * Abstract binding for a card with a product image and a title, driven by an item position, a
 * column count and a ShayaLandingViewModel. Setters are abstract for the concrete binding; the
 * getters return the protected fields unchanged.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public abstract class ShayaCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  /**
   * Position and column count are boxed Integers that read as null until their setters run, so
   * callers that unbox them need a null check first.
   */
  @Bindable
  protected Integer itemPosition;

  @Bindable
  protected Integer columnCount;

  @Bindable
  protected ShayaLandingViewModel shayaViewModel;

  /**
   * The views are stored once, in the order given, and never reassigned.
   */
  protected ShayaCardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull CardView cardContainer, @NonNull ImageView productImage,
      @NonNull TextView productTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.productImage = productImage;
    this.productTitle = productTitle;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

    public Integer getItemPosition() {
        return itemPosition;
    }

  public abstract void setColumnCount(@Nullable Integer columnCount);

    public Integer getColumnCount() {
        return columnCount;
    }

  public abstract void setShayaViewModel(@Nullable ShayaLandingViewModel shayaViewModel);

    public ShayaLandingViewModel getShayaViewModel() {
        return shayaViewModel;
    }
}
