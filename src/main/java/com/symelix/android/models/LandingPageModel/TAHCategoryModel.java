/*
 * A titled section that holds a list of category entries.
 */
package com.symelix.android.models.LandingPageModel;

import java.util.ArrayList;

public class TAHCategoryModel {
    public String title;
    public ArrayList<TAHLandingCategoryModel> categories;
}
