/*
 * Describes one home banner in public fields: default and Android images with sizes, a screen
 * title, a collection-landing flag, and a string params map.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.HashMap;

public class HomePageBannersModel {
    public String banner_image;
    public int banner_height;
    public int banner_width;
    public String android_banner_image;
    public int android_banner_height;
    public int android_banner_width;
    public String screen_title;
    public boolean has_collection_landing_page;
    public HashMap<String, String> params;
}
