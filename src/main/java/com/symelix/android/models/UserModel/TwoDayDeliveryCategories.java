/*
 * Read-only view of a delivery-category page, with titles, two messages and a list of text
 * banners, exposed through getters that rename the snake_case fields.
 */
package com.symelix.android.models.UserModel;

import com.symelix.android.models.NewHomePageModel.Text_Banners;

import java.util.ArrayList;

public class TwoDayDeliveryCategories {
    private String page_title;
    private String category_title;
    private String message_1;
    private String message_2;
    private ArrayList<Text_Banners> category_list;

    public String getPageTitle() {
        return page_title;
    }

    public String getCategoryTitle() {
        return category_title;
    }

    public String getMessage1() {
        return message_1;
    }

    public String getMessage2() {
        return message_2;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<Text_Banners> getCategoryList() {
        return category_list;
    }
}
