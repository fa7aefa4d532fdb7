/*
 * String keys for the product list widgets; best sellers has two separate keys, "best_sellers" and
 * "BS", so code that checks for best sellers must test both.
 */
package com.symelix.android.mvvm.home.models.response;

public final class ProductTypes {
    public static final ProductTypes INSTANCE = new ProductTypes();

    public static final String RECENTLY_VIEWED_WIDGET = "recently_viewed";
    public static final String RECOMMENDED_PRODUCT_WIDGET = "recommendations";

    public static final String BEST_SELLERS_WIDGET_1 = "best_sellers";
    public static final String BEST_SELLERS_WIDGET_2 = "BS";
    public static final String TAH_CART = "tah_cart";

    private ProductTypes() {

    }
}
