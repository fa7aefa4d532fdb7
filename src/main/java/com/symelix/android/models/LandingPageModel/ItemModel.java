/*
 * An item with two titles, an image reference, and the image's height and width, all exposed
 * through read-only getters.
 */
package com.symelix.android.models.LandingPageModel;

public class ItemModel {
    private String title1;
    private String title2;
    private String image;
    private int image_height;
    private int image_width;

    public String getImage() {
        return image;
    }

    public int getImageHeight() {
        return image_height;
    }
    public int getImageWidth() {
        return image_width;
    }
    public String getTitle1() {
        return title1;
    }
    public String getTitle2() {
        return title2;
    }
}
