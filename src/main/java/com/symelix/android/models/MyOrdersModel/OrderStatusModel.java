/*
 * Holds the step, image and type strings for one progress entry. ProductOrderedModel keeps a list
 * of these and parcels it through this CREATOR.
 */
package com.symelix.android.models.MyOrdersModel;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderStatusModel implements Parcelable {
    public String step;
    public String image;
    public String type;

    /**
     * Writes step, image, type. The constructor depends on this order, because Parcel strings
     * carry no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.step);
        dest.writeString(this.image);
        dest.writeString(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OrderStatusModel> CREATOR = new Parcelable.Creator<OrderStatusModel>() {
        @Override
        public OrderStatusModel createFromParcel(Parcel source) {
            return new OrderStatusModel(source);
        }

        @Override
        public OrderStatusModel[] newArray(int size) {
            return new OrderStatusModel[size];
        }
    };

    /**
     * Reads the three strings back in the order they were written, so no field is filled with
     * another's value.
     */
    protected OrderStatusModel(Parcel in) {
        this.step = in.readString();
        this.image = in.readString();
        this.type = in.readString();
    }
}
