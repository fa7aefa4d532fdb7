/*
 * Plain banner data: an image with width and height, two string maps named listing and landing,
 * titles and a target type.
 */
package com.symelix.android.models.GiftLandingPageModels;

import java.util.HashMap;

public class GiftBannerModel {

    public String image;
    public int image_width;
    public int image_height;
    public HashMap<String, String> listing;
    public HashMap<String, String> landing;
    public String bottom_title;
    public String target_type;
    public String screen_title;
}
