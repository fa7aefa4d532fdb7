/*
 * Describes one feature for a pincode: a message, an action string, an enabled flag and a
 * NearByStoreModel reference. Parcelling writes the message, the action and the flag byte in that
 * order, and the constructor reads them back in the same order.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class PincodeFeaturesItemModel implements Parcelable {

    public String message;
    public String action;
    public boolean enabled;
    public NearByStoreModel other_key;


    protected PincodeFeaturesItemModel(Parcel in) {
        message = in.readString();
        action = in.readString();
        // enabled travels as one byte, 1 for true and 0 for false; any nonzero byte reads as true.
        enabled = in.readByte() != 0;

    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(action);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }



    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PincodeFeaturesItemModel> CREATOR = new Creator<PincodeFeaturesItemModel>() {
        @Override
        public PincodeFeaturesItemModel createFromParcel(Parcel in) {
            return new PincodeFeaturesItemModel(in);
        }

        @Override
        public PincodeFeaturesItemModel[] newArray(int size) {
            return new PincodeFeaturesItemModel[size];
        }
    };

}
