/*
 * One category block: header, item list, default and Android images with sizes, banner image and
 * sizes, and a params map. Every field is private with no accessor, so only reflection can read or
 * set them.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.ArrayList;
import java.util.HashMap;

public class HomePageCategory {
    private String header;
    private ArrayList<NewHomePageCategoriesItems> category_items;
    private String item_title;
    private String image;
    private String android_image;
    private int android_image_width;
    private int android_image_height;
    private int width;
    private int height;
    private String android_banner_image;
    private HashMap<String, String> params;
    private int banner_height;
    private int banner_width;
}
