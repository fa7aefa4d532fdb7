/*
 * One category entry: a title, integer filter keys, free-form params, an image with its height and
 * width, and a screen title.
 */
package com.symelix.android.models.LandingPageModel;

import java.util.ArrayList;
import java.util.HashMap;

public class TAHLandingCategoryModel {
    public String category_title;
    public ArrayList<Integer> filter_key;
    public HashMap<String, Object> params;
    public String image;
    public String screen_title;
    public int image_height;
    public int image_width;
}
