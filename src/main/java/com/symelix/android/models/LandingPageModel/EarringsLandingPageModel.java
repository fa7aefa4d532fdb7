/*
 * Groups the parts of an earrings landing page: a banner, a category section, a view-all entry and
 * a shop-by-price section, each exposed through a read-only getter.
 */
package com.symelix.android.models.LandingPageModel;

public class EarringsLandingPageModel {
    private ItemModel earring_banner;
    private TAHCategoryModel earring_category;
    private ViewAllModel earring_viewall;
    private ShopByPriceModel earring_by_price;

    public ItemModel getEarringBanner() {
        return earring_banner;
    }

    public TAHCategoryModel getEarringCategory() {
        return earring_category;
    }

    public ViewAllModel getEarringViewall() {
        return earring_viewall;
    }

    public ShopByPriceModel getEarringByPrice() {
        return earring_by_price;
    }
}
