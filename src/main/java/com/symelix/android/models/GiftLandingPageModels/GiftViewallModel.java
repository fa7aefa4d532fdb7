/*
 * Image tile with a title, screen title, size and a string map of params, shaped like
 * GiftLastMinuteModel.
 */
package com.symelix.android.models.GiftLandingPageModels;

import java.util.HashMap;

public class GiftViewallModel {
    public String title;
    public HashMap<String, String> params;
    public String screen_title;
    public String image;
    public int image_width;
    public int image_height;
}
