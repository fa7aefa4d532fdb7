/*
 * One category link, with its title, type, screen title and string parameters.
 */
package com.symelix.android.models.CategoryLandingModel;

import java.util.HashMap;

public class CategoryLinkItem {
    public String title;
    public String type;
    public String screen_title;
    public HashMap<String, String> params;
}
