/*
 * Holds a listing's screen title, button text and string parameters map.
 */
package com.symelix.android.models.CollectionLandingModel;

import java.util.HashMap;

public class CollectionListingModel {
    private String screen_title;
    private String button_text;
    private HashMap<String, String> params;
}
