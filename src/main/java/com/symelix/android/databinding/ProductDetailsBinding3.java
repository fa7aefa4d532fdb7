/*
 * Holds an image view, two ConstraintLayouts and three text views for one layout, with a
 * ProductDetailsModel variable that a subclass's setter stores and getProductDetails returns.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.confirmationPage.model.ProductDetailsModel;

public abstract class ProductDetailsBinding3 extends ViewDataBinding {
   public final ImageView imageView;
   public final TextView nameText;
   public final TextView priceText;
   public final ConstraintLayout rootLayout;
   public final ConstraintLayout footerLayout;
   public final TextView strikePriceText;
   protected ProductDetailsModel productDetails;

   /**
    * Parameter order is not field order: rootLayout and footerLayout come right after imageView,
    * then nameText, priceText and strikePriceText. Neighbours share a type, so a swap compiles
    * silently.
    */
   protected ProductDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
                                    ConstraintLayout rootLayout, ConstraintLayout footerLayout, TextView nameText,
                                    TextView priceText, TextView strikePriceText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
      this.rootLayout = rootLayout;
      this.footerLayout = footerLayout;
      this.nameText = nameText;
      this.priceText = priceText;
      this.strikePriceText = strikePriceText;
   }

   public abstract void setProductDetails(ProductDetailsModel data);

    public ProductDetailsModel getProductDetails() {
        return productDetails;
    }

}
