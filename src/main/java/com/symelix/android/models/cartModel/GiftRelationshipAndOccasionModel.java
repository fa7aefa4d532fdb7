/*
 * Read-only pair of an id and a name, each exposed by a getter.
 */
package com.symelix.android.models.cartModel;

public class GiftRelationshipAndOccasionModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
