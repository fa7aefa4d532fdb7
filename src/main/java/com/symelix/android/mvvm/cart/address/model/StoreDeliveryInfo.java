package com.symelix.android.mvvm.cart.address.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only deliveryText has an explicit JSON key. Gson maps name and thumbnail by their field names.
 */
public class StoreDeliveryInfo {

    @Expose
    @SerializedName("delivery_txt")
    private String deliveryText;

    private String name;

    private String thumbnail;

    public String getDeliveryText() {
        return deliveryText;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
