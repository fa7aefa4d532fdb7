/*
 * Abstract binding base for a product card. It exposes eleven views as public final fields and
 * holds ten binding variables in protected fields: strings for image URL, brand, MRP, discount,
 * title and price, Integer quantity and position, the ProductModel, and a ProductListener.
 * Subclasses implement each abstract setter, while every getter only returns the matching field,
 * which stays null until something stores into it.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.ProductModel;
import com.symelix.android.mvvm.home.view.ProductListener;

public abstract class ProductCardBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView imageView;

  public final CardView cardView;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final ImageView badgeView;

  public final TextView priceView;

  public final LinearLayout actionLayout;

  public final TextView actionText;

  public final LinearLayout footerLayout;

  public final TextView footerText;

  /**
   * Variables are kept as separate fields alongside product rather than read from it, so each can
   * be set on its own.
   */
  protected String imageUrl;

  protected String brand;

  /**
   * Boxed Integer, so it can be null before it is set.
   */
  protected Integer quantity;

  /**
   * Listener variable; getProductView returns whatever is stored, possibly null.
   */
  protected ProductListener productView;

  protected String mrp;

  protected String discount;

  protected String productTitle;

  protected ProductModel product;

  protected String price;

  /**
   * Boxed Integer, so it can be null before it is set.
   */
  protected Integer position;

  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView imageView, CardView cardView, ConstraintLayout firstLayout,
      ConstraintLayout secondLayout, ImageView badgeView, TextView priceView,
      LinearLayout actionLayout, TextView actionText, LinearLayout footerLayout,
      TextView footerText) {
    // The superclass receives the component, root and observed-field count first, then the eleven
    // view references are stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.badgeView = badgeView;
    this.priceView = priceView;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  /**
   * Each variable follows the same pattern: an abstract setter for the subclass and a getter that
   * reads the protected field.
   */
  public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        return imageUrl;
    }

  public abstract void setBrand(String brand);

    public String getBrand() {
        return brand;
    }

  public abstract void setQuantity(Integer quantity);

    public Integer getQuantity() {
        return quantity;
    }

  public abstract void setProductView(ProductListener productView);

    public ProductListener getProductView() {
        return productView;
    }

  public abstract void setMrp(String mrp);

  public String getMrp() {
      return mrp;
  }

  public abstract void setDiscount(String discount);

    public String getDiscount() {
        return discount;
    }

  public abstract void setProductTitle(String productTitle);

    public String getProductTitle() {
        return productTitle;
    }

  public abstract void setProduct(ProductModel product);

  public ProductModel getProduct() {
    return product;
  }

  public abstract void setPrice(String price);

    public String getPrice() {
        return price;
    }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }
}
