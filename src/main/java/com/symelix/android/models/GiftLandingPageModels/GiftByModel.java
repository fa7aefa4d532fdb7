/*
 * A titled list of GiftCateogryModel entries, with no parceling or behavior.
 */
package com.symelix.android.models.GiftLandingPageModels;

import java.util.ArrayList;

public class GiftByModel {

    public String title;
    public ArrayList<GiftCateogryModel> categories;
}
