/*
 * Abstract binding for one order row. It holds fifteen views covering header, item list, price,
 * status, date, quantity, product image, progress bar and action areas. Nine bindable inputs feed
 * it: the Item, its Quantity, an order id, flags for cancelling, tracking and returning, a status
 * code, a delivery date and an OrderDetailListener. Each input has an abstract setter that the
 * concrete binding implements and a getter that returns the field. Two static bind methods attach
 * a binding to an already inflated view of the order list item layout.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder.OrderDetailListener;

public abstract class OrderItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final LinearLayoutCompat itemsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout trackLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * Item and Quantity are separate inputs, so setting one does not update the other.
   */
  @Bindable
  protected Item item;

  @Bindable
  protected Quantity quantity;

  /**
   * The order id and delivery date are plain Strings, stored as given with no parsing or checks
   * here.
   */
  @Bindable
  protected String orderId;

  /**
   * The three flags are boxed Booleans, so each is null, not false, until its setter runs. Code
   * reading them through the getters must handle null before unboxing.
   */
  @Bindable
  protected Boolean cancellable;

  @Bindable
  protected Boolean showTracking;

  /**
   * A boxed status code that reads as null until setStatusCode is called.
   */
  @Bindable
  protected Integer statusCode;

  @Bindable
  protected String deliveryDate;

  @Bindable
  protected Boolean showReturn;

  /**
   * A nullable listener reference, returned unchanged by getOrderHolderState.
   */
  @Bindable
  protected OrderDetailListener orderHolderState;

  /**
   * Five LinearLayout and five TextView parameters share a type. A concrete binding that passes
   * them out of order still compiles but binds the wrong views to these fields.
   */
  protected OrderItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull LinearLayout orderContainer, @NonNull LinearLayoutCompat itemsLayout,
      @NonNull TextView titleText, @NonNull TextView priceText, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout trackLayout, @NonNull LinearLayout actionsLayout,
      @NonNull TextView statusText, @NonNull TextView dateText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView quantityText, @NonNull LinearLayout footerLayout,
      @NonNull ImageView productImage, @NonNull ProgressBar loadingBar,
      @NonNull AppCompatImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderContainer = orderContainer;
    this.itemsLayout = itemsLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.detailsLayout = detailsLayout;
    this.trackLayout = trackLayout;
    this.actionsLayout = actionsLayout;
    this.statusText = statusText;
    this.dateText = dateText;
    this.headerLayout = headerLayout;
    this.quantityText = quantityText;
    this.footerLayout = footerLayout;
    this.productImage = productImage;
    this.loadingBar = loadingBar;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setItem(@Nullable Item item);

    public Item getItem() {
        return item;
    }

  public abstract void setQuantity(@Nullable Quantity quantity);

    public Quantity getQuantity() {
        return quantity;
    }

  public abstract void setOrderId(@Nullable String orderId);

    public String getOrderId() {
        return orderId;
    }

  public abstract void setCancellable(@Nullable Boolean cancellable);

    public Boolean getCancellable() {
        return cancellable;
    }

  public abstract void setShowTracking(@Nullable Boolean showTracking);

    public Boolean getShowTracking() {
        return showTracking;
    }

  public abstract void setStatusCode(@Nullable Integer statusCode);

    public Integer getStatusCode() {
        return statusCode;
    }

  public abstract void setDeliveryDate(@Nullable String deliveryDate);

    public String getDeliveryDate() {
        return deliveryDate;
    }

  public abstract void setShowReturn(@Nullable Boolean showReturn);

    public Boolean getShowReturn() {
        return showReturn;
    }

  public abstract void setOrderHolderState(@Nullable OrderDetailListener orderHolderState);

    public OrderDetailListener getOrderHolderState() {
        return orderHolderState;
    }

  @NonNull
  public static OrderItemBinding bind(@NonNull View view) {
    // The single-argument form uses DataBindingUtil's default component and forwards to the
    // two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the order list item layout id to ViewDataBinding.bind and casts the result to this
    // type.
    return (OrderItemBinding)bind(component, view, R.layout.item_layout_of_order_list);
  }
}
