/*
 * Widget kinds a listing holds: products, visual filters, and interspersed banners, videos and
 * tiles.
 */
package com.symelix.android.mvvm.listing.model;

public enum ListingWidgetType {
    interspersed_top_banner, product, price_visual_filter, category_visual_filter, interspersed_video, interspersed_product_tile, interspersed_carousel_banner, interspersed_banner;
}
