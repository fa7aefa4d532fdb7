package com.symelix.android.mvvm.home.view;

import com.symelix.android.models.cartModel.NewCartItemModel;

/**
 * Not among HomeViewListener's parents, so it is implemented on its own.
 */
public interface CartItemListener {

    void onCartItemClick(NewCartItemModel model, int position);
}
