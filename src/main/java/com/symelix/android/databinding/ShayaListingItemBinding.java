/*
 * Holds eight view references for one layout plus two variables, a ShayaListingViewModel and an
 * Integer position. Subclasses implement the setters that fill the protected fields, and the
 * getters return those fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel;

public abstract class ShayaListingItemBinding extends ViewDataBinding {
   public final CardView card;
   public final TextView descriptionText;
   public final TextView nameText;
   public final TextView priceText;
   public final ImageView productImage;
   public final TextView stockText;
   public final ImageView wishlistIcon;
   public final RelativeLayout rootLayout;
   protected ShayaListingViewModel viewModel;
   /**
    * Boxed, so getPosition returns null before setPosition runs.
    */
   protected Integer position;

   /**
    * Parameter order is not field order: card, productImage, wishlistIcon and rootLayout come
    * first, then the four TextViews nameText, descriptionText, stockText and priceText. A swap
    * among same-type neighbours would mix them up without a compile error.
    */
   protected ShayaListingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card,
                                     ImageView productImage, ImageView wishlistIcon, RelativeLayout rootLayout,
                                     TextView nameText, TextView descriptionText, TextView stockText,
                                     TextView priceText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.card = card;
      this.productImage = productImage;
      this.wishlistIcon = wishlistIcon;
      this.rootLayout = rootLayout;
      this.nameText = nameText;
      this.descriptionText = descriptionText;
      this.stockText = stockText;
      this.priceText = priceText;
   }

   public abstract void setViewModel(ShayaListingViewModel data);

    public ShayaListingViewModel getViewModel() {
        return viewModel;
    }

   public abstract void setPosition(Integer data);

    public Integer getPosition() {
        return position;
    }

}
