/*
 * Serializable header block: an image with its width and height, and a list of introduction
 * strings. Getters return fields as stored; unset sizes read as 0.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;
import java.util.ArrayList;

public class TopItems implements Serializable {
    private String image;
    private int image_width;
    private ArrayList<String> introduction;
    private int image_height;

    public String getImage() {
        return image;
    }

    public int getImageWidth() {
        return image_width;
    }

    public ArrayList<String> getIntroduction() {
        return introduction;
    }

    public int getImageHeight() {
        return image_height;
    }
}
