/*
 * Holds an active flag and a list of cart item tags, read through getters.
 */
package com.symelix.android.models.cartModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartTagsInfo {
    @SerializedName("active")
    private boolean active;

    @SerializedName("tags")
    private ArrayList<CartItemTag> tags;

    public ArrayList<CartItemTag> getTags() {
        return tags;
    }

    public boolean isActive() {
        return active;
    }
}
