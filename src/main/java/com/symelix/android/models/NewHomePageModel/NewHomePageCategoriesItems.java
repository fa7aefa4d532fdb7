/*
 * One category item: title, target page, screen title, params map and a landing object.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.HashMap;

public class NewHomePageCategoriesItems {
    private String title;
    private String target_page;
    private String screen_title;
    private HashMap<String, String> params;
    private LandingModel landing;
}
