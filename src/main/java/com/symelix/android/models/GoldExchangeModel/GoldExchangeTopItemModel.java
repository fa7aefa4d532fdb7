/*
 * Serializable top item with an image and its size, button text, a screen title, introduction
 * lines and a params map with Object values. HashMap serializes its entries through the object
 * stream, so every value placed in params must also be Serializable for the item to be written.
 */
package com.symelix.android.models.GoldExchangeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GoldExchangeTopItemModel implements Serializable {

    public String image;
    public int image_width;
    public int image_height;
    public String button_text;
    public String screen_title;
    private ArrayList<String> introduction;
    public HashMap<String, Object> params;

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getScreenTitle() {
        return screen_title;
    }

    public ArrayList<String> getIntroduction() {
        return introduction;
    }

    public int getImageHeight() {
        return image_height;
    }

    public int getImageWidth() {
        return image_width;
    }

}
