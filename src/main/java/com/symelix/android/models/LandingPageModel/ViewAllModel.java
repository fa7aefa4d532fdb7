/*
 * A view-all link for a landing section: title, integer filter keys, params, an image with its
 * height and width, and a screen title, all read through getters.
 */
package com.symelix.android.models.LandingPageModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewAllModel {
    private String title;
    private ArrayList<Integer> filter_key;
    private String image;
    private String screen_title;
    private HashMap<String, Object> params;
    private int image_height;
    private int image_width;

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes alters this
     * model.
     */
    public ArrayList<Integer> getFilterKey() {
        return filter_key;
    }

    public String getImage() {
        return image;
    }

    public int getImageHeight() {
        return image_height;
    }

    public int getImageWidth() {
        return image_width;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getScreenTitle() {
        return screen_title;
    }

    public String getTitle() {
        return title;
    }
}
