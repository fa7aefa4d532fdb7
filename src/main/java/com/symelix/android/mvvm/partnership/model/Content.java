/*
 * Gson model for one benefit block with title, text, image and an image_left flag that the
 * benefits list uses to place the image on the left or right.
 */
package com.symelix.android.mvvm.partnership.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    private String title;
    private String text;

    private ImageModel image;

    @Expose
    @SerializedName("image_left")
    private boolean imageLeft;

    public ImageModel getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isImageLeft() {
        return imageLeft;
    }
}
