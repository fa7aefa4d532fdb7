/*
 * Abstract binding for a listing row holding a LinearLayout container and a title. A position and
 * a ShayaListingViewModel are supplied through abstract setters and read back by getters.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel;

public abstract class ShayaListingBinding9 extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleText;

  /**
   * Boxed Integer, so getPosition returns null until a subclass setter stores a value.
   */
  protected Integer position;

  protected ShayaListingViewModel listingViewModel;

  protected ShayaListingBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

  public abstract void setListingViewModel(ShayaListingViewModel listingViewModel);

    public ShayaListingViewModel getListingViewModel() {
        return listingViewModel;
    }
}
