package com.symelix.android.mvvm.home.view;

import android.view.View;

import com.symelix.android.models.cartModel.NewCartItemModel;

/**
 * Not among HomeViewListener's parents, so it is implemented on its own.
 */
public interface CartItemListener {

    void onCartItemClick(NewCartItemModel model, int position);

    /** A row bound to its item: the cart page binds the row's quantity and size controls here (the popup shows none). */
    default void onCartItemBound(View row, NewCartItemModel model) {
    }
}
