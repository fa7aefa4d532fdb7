/*
 * One circular category tile kept in public fields: default and Android image URLs with their
 * sizes, a title, two ids, and a string params map.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.HashMap;

public class HomeCircularCategoriesModel {
    public boolean is_circular;
    public String image;
    public String id;
    public String home_widget_id;
    public HashMap<String, String> params;
    public int width;
    public int height;
    public String item_title;
    public String android_image;
    public int android_image_width;
    public int android_image_height;
}
