/*
 * Banner description holding a title, a view type, background images for several targets with
 * their pixel sizes, filter keys and free-form params. It only holds data and exposes part of it
 * through getters that rename the snake_case fields to camelCase.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.ArrayList;
import java.util.HashMap;

public class Text_Banners {

    private String title, view_type, bg_img, ipad_pg_img, android_bg_img, target_page;
    private int bg_img_height, bg_img_width;
    private int android_bg_img_height, android_bg_img_width, ipad_pg_img_height, ipad_pg_img_width;
    private ArrayList<Integer> filter_key;
    private HashMap<String, Object> params;

    public String getAndroidBgImg() {
        return android_bg_img;
    }

    public int getAndroidBgImgHeight() {
        return android_bg_img_height;
    }

    public int getAndroidBgImgWidth() {
        return android_bg_img_width;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object;
     * getParams does the same with its map.
     */
    public ArrayList<Integer> getFilterKey() {
        return filter_key;
    }

    public int getBgImgHeight() {
        return bg_img_height;
    }

    public String getBgImg() {
        return bg_img;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }

    public String getViewType() {
        return view_type;
    }

    public int getBgImgWidth() {
        return bg_img_width;
    }
}
