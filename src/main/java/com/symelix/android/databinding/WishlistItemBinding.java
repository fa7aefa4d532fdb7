/*
 * Abstract binding for a wishlist item layout with a card, a product image, price, discount and
 * rating texts, and favourite, remove and share icons. Its variables are a view model and a boxed
 * position. bind attaches a binding to a view already inflated from item_wishlist_vh_kt. The
 * constructor copies views in parameter order, and the setters are abstract.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.wishlist.viewmodel.WishlistViewModel;

public abstract class WishlistItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final CardView cardView;
    public final AppCompatImageView productImage;
    public final AppCompatTextView priceText;
    public final ImageView wishlistIcon;
    public final AppCompatTextView discountText;
    public final AppCompatTextView ratingText;
    public final AppCompatImageView removeIcon;
    public final AppCompatImageView shareIcon;
    protected WishlistViewModel viewModel;
    protected Integer position;

    /**
     * Arguments are matched by position, so favorite becomes wishlistIcon and wrapper becomes
     * rootLayout.
     */
    protected WishlistItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout wrapper, CardView card, AppCompatImageView image,
                                  AppCompatTextView price, ImageView favorite,
                                  AppCompatTextView discount, AppCompatTextView rating,
                                  AppCompatImageView remove, AppCompatImageView share) {
        super(bindingComponent, root, localFieldCount);
        rootLayout = wrapper;
        cardView = card;
        productImage = image;
        priceText = price;
        wishlistIcon = favorite;
        discountText = discount;
        ratingText = rating;
        removeIcon = remove;
        shareIcon = share;
    }

    /**
     * Uses the default component, read at the time of the call.
     */
    public static WishlistItemBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WishlistItemBinding bind(View root, Object bindingComponent) {
        // The layout id selects which binding is built for root, and the result is cast to this
        // type. Root should therefore be a view inflated from that layout.
        return (WishlistItemBinding) bind(bindingComponent, root, R.layout.item_wishlist_vh_kt);
    }

    public abstract void setViewModel(WishlistViewModel viewModel);

    public WishlistViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        // Returns null until a position is stored.
        return position;
    }
}
