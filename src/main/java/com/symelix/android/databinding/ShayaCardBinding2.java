/*
 * Holds the views of a card (a CardView, an image and a label) plus a bound landing view model and
 * two Integer values for the label and image. Setters are abstract and getters return the
 * protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public abstract class ShayaCardBinding2 extends ViewDataBinding {
  protected ShayaLandingViewModel mViewModel;

  /**
   * Boxed Integer, so it reads null until assigned; the same holds for the image value below.
   */
  protected Integer mLabelRes;

  protected Integer mImageRes;

  public final CardView card;

  public final ImageView image;

  public final TextView label;

  /**
   * Stores the card, image and label once as final fields.
   */
  protected ShayaCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.label = label;
  }

  public abstract void setViewModel(ShayaLandingViewModel viewModel);

    public ShayaLandingViewModel getViewModel() {
        return mViewModel;
    }

  public abstract void setLabelRes(Integer labelRes);

    public Integer getLabelRes() {
        return mLabelRes;
    }

  public abstract void setImageRes(Integer imageRes);

    public Integer getImageRes() {
        return mImageRes;
    }
}
