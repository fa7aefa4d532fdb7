/*
 * Holds a category landing header image, its pixel size, and its links.
 */
package com.symelix.android.models.CategoryLandingModel;

import java.util.List;

public class CategoryLandingModel {
    public String image;
    public int image_width;
    public int image_height;
    public List<CategoryLinkItem> links;
}
