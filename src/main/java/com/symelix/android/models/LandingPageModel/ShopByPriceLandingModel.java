/*
 * One shop-by-price entry: a title, integer filter keys, free-form params, an image with its
 * height and width, and the screen title to show.
 */
package com.symelix.android.models.LandingPageModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopByPriceLandingModel {

    public String category_title;
    public ArrayList<Integer> filter_key;
    public HashMap<String, Object> params;
    public String image;
    public String screen_title;
    public int image_height;
    public int image_width;
}
