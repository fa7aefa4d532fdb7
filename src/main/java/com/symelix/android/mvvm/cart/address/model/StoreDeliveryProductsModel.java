/*
 * Holds a status and a list of per-store delivery entries parsed from JSON, with the list taken
 * from the delivery_info key, and lets the result travel between Android components as a
 * Parcelable.
 */
package com.symelix.android.mvvm.cart.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.cartModel.StatusModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreDeliveryProductsModel implements Parcelable {

    private final StatusModel status;

    @Expose
    @SerializedName("delivery_info")
    private final ArrayList<StoreDeliveryInfo> deliveryInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the status with its type so readValue can restore it, and a null status
        // round-trips as null; it throws at runtime if StatusModel is not a type a Parcel can
        // write.
        dest.writeValue(this.status);
        // The flag byte lets the reader return null instead of an empty list; the constructor
        // reads the status first, then this flag, matching this order.
        if (deliveryInfo == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.deliveryInfo);
        }
    }

    protected StoreDeliveryProductsModel(Parcel in) {
        this.status = (StatusModel) in.readValue(StatusModel.class.getClassLoader());
        if (in.readByte() == 0x01) {
            deliveryInfo = new ArrayList<StoreDeliveryInfo>();
            in.readList(this.deliveryInfo, StoreDeliveryInfo.class.getClassLoader());
        } else {
            deliveryInfo = null;
        }
    }

    public static final Creator<StoreDeliveryProductsModel> CREATOR = new Creator<StoreDeliveryProductsModel>() {
        @Override
        public StoreDeliveryProductsModel createFromParcel(Parcel source) {
            return new StoreDeliveryProductsModel(source);
        }

        @Override
        public StoreDeliveryProductsModel[] newArray(int size) {
            return new StoreDeliveryProductsModel[size];
        }
    };

    public ArrayList<StoreDeliveryInfo> getDeliveryInfo() {
        return deliveryInfo;
    }
}
