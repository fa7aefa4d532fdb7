/*
 * One collection card: title, image, description and a string params map.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.HashMap;

public class HomePageCollectionsModel {
    public String collection_title;
    public String collection_image;
    public String collection_desc;
    public HashMap<String, String> params;
}
