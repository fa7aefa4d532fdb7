/*
 * A shop-by-price section: a title and its list of price entries.
 */
package com.symelix.android.models.LandingPageModel;

import java.util.ArrayList;

public class ShopByPriceModel {
    public String title;
    public ArrayList<ShopByPriceLandingModel> categories;
}
