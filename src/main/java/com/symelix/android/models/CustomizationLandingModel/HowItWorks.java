/*
 * Serializable how-it-works step: an image with its width and height, and a description. Only the
 * description and the image have getters.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;

public class HowItWorks implements Serializable {
    private String image;
    private int image_width;
    private String description;
    private int image_height;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
