/*
 * Holds a landing title and its list of collection categories.
 */
package com.symelix.android.models.CollectionLandingModel;

import java.util.ArrayList;

public class CollectionLandingModel {

    private String title;
    private ArrayList<CollectionCategoriesModel> collection_categories;
}
