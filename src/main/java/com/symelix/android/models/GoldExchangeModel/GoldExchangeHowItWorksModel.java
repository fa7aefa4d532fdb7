/*
 * Holds a step's description, an image and its size. It is Serializable, so Parcel.writeList can
 * store it inside GoldExchangeLandingModel.
 */
package com.symelix.android.models.GoldExchangeModel;

import java.io.Serializable;

public class GoldExchangeHowItWorksModel implements Serializable {

    public String description;
    public String image;
    public int image_width;
    public int image_height;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
