/*
 * Exposes a banner image with its width and height, and the page it is for, through read-only
 * getters.
 */
package com.symelix.android.models.UserModel;

public class CartPersonalisationData {
    private String page;

    private String type;

    private String widget_type;

    private int banner_image_width;
    private int banner_image_height;
    private String banner_image;

    public String getBannerImage() {
        return banner_image;
    }

    public int getBannerImageHeight() {
        return banner_image_height;
    }

    public int getBannerImageWidth() {
        return banner_image_width;
    }

    public String getPage() {
        return page;
    }
}
