/*
 * Data for one category tile: image, title, size, three string-to-string maps, a target type and a
 * screen title.
 */
package com.symelix.android.models.GiftLandingPageModels;

import java.util.HashMap;

public class GiftCateogryModel {
    public String image, category_title;
    public int image_width;
    public int image_height;
    public HashMap<String, String> listing, params, landing;
    public String target_type;
    public String screen_title;

}
