/*
 * Holds a collection's name, icon image and details in private fields.
 */
package com.symelix.android.models.CollectionLandingModel;

public class CollectionCategoriesModel {
    private String collection_name;
    private ImageModel icon_image;
    private CollectionDetailsModel collection_details;
}
