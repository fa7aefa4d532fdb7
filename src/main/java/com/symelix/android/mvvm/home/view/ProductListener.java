package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.ProductModel;

/**
 * Product callbacks: a plain tap, and a named action given as a type string, each with the product
 * and item positions.
 */
public interface ProductListener {
    void onProductClick(ProductModel model, int productViewPosition, int itemViewPosition);

    void onProductAction(String type, ProductModel model, int productViewPosition, int itemViewPosition);
}
