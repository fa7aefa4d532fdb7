/*
 * Groups menu items under a category title and keeps an expanded flag. That flag is the only field
 * with a setter; it defaults to false unless it is set, and it is not derived from the title or
 * the items.
 */
package com.symelix.android.models.MenuModel;

import java.util.List;

public class MenuCategory {
    private String category_title;
    private List<MenuCategoryItem> menu_items;
    private boolean isExpanded;

    public String getCategoryTitle() {
        return category_title;
    }

    public List<MenuCategoryItem> getMenuItems() {
        return menu_items;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
