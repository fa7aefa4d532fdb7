/*
 * Describes one entry in a menu category: a title, an icon string, a flag marking a view-all entry
 * and a map of string options. This class has no setters or constructor, so the values are
 * assigned from outside it.
 */
package com.symelix.android.models.MenuModel;

import java.util.HashMap;

public class MenuCategoryItem {
    private String menu_item_title;
    private String menu_item_icon;
    private boolean is_view_all_item;
    private HashMap<String, String> item_options;

    public HashMap<String, String> getItemOptions() {
        return item_options;
    }

    public String getMenuItemIcon() {
        return menu_item_icon;
    }

    public String getMenuItemTitle() {
        return menu_item_title;
    }

    public boolean isViewAllItem() {
        return is_view_all_item;
    }
}
