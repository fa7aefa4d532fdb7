/*
 * Represents one option inside a ReadyToShipModel's options list and is parceled element by
 * element through writeTypedList and createTypedArrayList.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class ReadyToShipModelItemModel implements Parcelable {

    public String id;
    public boolean enabled;
    public String sku;
    public ArrayList<HashMap<String, String>> values;

    /**
     * Reads id and then the enabled byte, the same two values writeToParcel writes. Items are read
     * back to back inside ReadyToShipModel's parcel, so an extra or missing read here misaligns
     * the description that follows the list.
     */
    protected ReadyToShipModelItemModel(Parcel in) {
        id = in.readString();
        enabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReadyToShipModelItemModel> CREATOR = new Creator<ReadyToShipModelItemModel>() {
        @Override
        public ReadyToShipModelItemModel createFromParcel(Parcel in) {
            return new ReadyToShipModelItemModel(in);
        }

        @Override
        public ReadyToShipModelItemModel[] newArray(int size) {
            return new ReadyToShipModelItemModel[size];
        }
    };
}
