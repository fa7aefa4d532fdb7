/*
 * One landing-page widget: type, title, image, and lists of categories, gift-by groups, banners
 * and gift cards, where gift_card reuses the banner type.
 */
package com.symelix.android.models.GiftLandingPageModels;

import java.util.ArrayList;

public class GiftLandingPageModel {
    public String title;
    public String image;
    public String gift_widget_type;
    public ArrayList<GiftCateogryModel> categories;
    public ArrayList<GiftByModel> gift_by;
    public ArrayList<GiftBannerModel> gift_banner, gift_card;

}
