package com.symelix.android.mvvm.cart.address.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Only deliveryText has an explicit JSON key. Gson maps name and thumbnail by their field names.
 * Serializable so that StoreDeliveryProductsModel can write the list to a Parcel.
 */
public class StoreDeliveryInfo implements Serializable {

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
