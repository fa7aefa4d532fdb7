/*
 * Holds the views of one cart product sub-item: an image, title, price, original price, discount
 * and quantity text, an action row and a card. It also holds four bindable values: the cart view
 * model, the item's position, a title and a subtitle. The static bind methods attach the binding
 * to a view that is already inflated. A concrete subclass implements the setters, and the getters
 * return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;

public abstract class TahCartProductsSubItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView discountText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView originalPriceText;
    @NonNull
    public final AppCompatTextView quantityText;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final CardView cardView;
    @Nullable
    @Bindable
    protected TAHCartViewModel cartViewModel;
    @Nullable
    @Bindable
    protected Integer position;
    @Nullable
    @Bindable
    protected String title;
    @Nullable
    @Bindable
    protected String subtitle;

    /**
     * The parameter order differs from the field order, and five AppCompatTextViews share one
     * type, so a swapped argument still compiles but shows a value in the wrong view.
     */
    protected TahCartProductsSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout rootLayout,
                                            AppCompatTextView titleText,
                                            AppCompatTextView priceText,
                                            AppCompatTextView originalPriceText,
                                            AppCompatTextView discountText,
                                            AppCompatTextView quantityText,
                                            LinearLayout actionLayout,
                                            CardView cardView,
                                            ImageView productImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.quantityText = quantityText;
        this.actionLayout = actionLayout;
        this.cardView = cardView;
        this.productImage = productImage;
    }

    @NonNull
    public static TahCartProductsSubItemBinding bind(@NonNull View view) {
        // Passes the app-wide default DataBindingComponent from DataBindingUtil, which is null
        // when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TahCartProductsSubItemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the view's existing binding or creates one for the given
        // layout resource; the cast throws ClassCastException if the result is not this binding
        // type.
        return (TahCartProductsSubItemBinding) ViewDataBinding.bind(component, view, R.layout.vh_tah_cart_products_sub_item_view_kt);
    }

    public abstract void setCartViewModel(@Nullable TAHCartViewModel value);

    public TAHCartViewModel getCartViewModel() {
        return cartViewModel;
    }

    /**
     * The position is a boxed Integer, so null is allowed here and getPosition may return null.
     */
    public abstract void setPosition(@Nullable Integer value);

    public Integer getPosition() {
        return position;
    }

    public abstract void setTitle(@Nullable String value);

    public String getTitle() {
        return title;
    }

    public abstract void setSubtitle(@Nullable String value);

    public String getSubtitle() {
        return subtitle;
    }
}
