/*
 * Single term entry with a has_bullet string and a description; only the description is exposed.
 */
package com.symelix.android.models.ProductDetailModel;

public class DynamicInventoryTnCTermsModel {

    String has_bullet;
    String description;

    public String getDescription() {
        return description;
    }
}
