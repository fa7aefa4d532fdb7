/*
 * A category section: header, item list, an image with height and width, and an Android banner
 * image with its own size.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.ArrayList;

public class HomePageNewCategory {
    public String header;
    public ArrayList<NewHomePageCategoriesItems> category_items;
    public String image;
    public int image_height;
    public int image_width;
    public String android_banner_image;
    public int android_banner_height;
    public int android_banner_width;
}
