/*
 * Package-private widget type and banner list, with no accessors or behavior.
 */
package com.symelix.android.models.GiftLandingPageModels;

import java.util.ArrayList;

public class GiftItemModel {
    String gift_widget_type;
    ArrayList<GiftBannerModel> gift_banner;
}
