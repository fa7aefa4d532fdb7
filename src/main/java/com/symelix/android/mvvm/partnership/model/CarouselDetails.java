/*
 * Gson model for one carousel entry: name, position and about text plus an image; the image key
 * maps to imageModel, and the others bind by field name.
 */
package com.symelix.android.mvvm.partnership.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarouselDetails {

    private String name;

    private String position;

    private String about;

    @Expose
    @SerializedName("image")
    private ImageModel imageModel;

    public String getAbout() {
        return about;
    }

    public ImageModel getImage() {
        return imageModel;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
