/*
 * Describes a cart item tag, with a key, a template, colors and a tracking value, read through
 * getters.
 */
package com.symelix.android.models.cartModel;

import com.google.gson.annotations.SerializedName;

public class CartItemTag {
    private String key;

    private String template;

    /**
     * The three annotated fields take their values from background_color, text_color and
     * track_value in the JSON.
     */
    @SerializedName("background_color")
    private String bgColor;

    @SerializedName("text_color")
    private String textColor;

    @SerializedName("track_value")
    private String trackValue;

    public String getBgColor() {
        return bgColor;
    }

    public String getKey() {
        return key;
    }

    public String getTemplate() {
        return template;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTrackValue() {
        return trackValue;
    }
}
