/*
 * Holds two collection title strings and an ordered list of widgets.
 */
package com.symelix.android.models.CollectionLandingModel;

import java.util.ArrayList;

public class CollectionDetailsModel {

    private String collection_title;
    private String collection_title1;
    private ArrayList<CollectionWidgetModel> widget;
}
