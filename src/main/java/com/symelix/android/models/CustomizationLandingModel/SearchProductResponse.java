/*
 * Pairs a searched product with a StatusModel; only the product has a getter.
 */
package com.symelix.android.models.CustomizationLandingModel;

import com.symelix.android.models.cartModel.StatusModel;

public class SearchProductResponse {
    private SearchedProduct product;
    private StatusModel status;

    public SearchedProduct getProduct() {
        return product;
    }
}
