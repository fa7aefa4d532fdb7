/*
 * Holds three strings, description, title and param, for one entry in an order's actions list, and
 * round-trips them through a Parcel. OrdersModel writes a list of these and rebuilds it with this
 * CREATOR.
 */
package com.symelix.android.models.MyOrdersModel;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderActionModel implements Parcelable {
    public String description;
    public String title;
    public String param;

    /**
     * The Parcel layout is description, title, param. The constructor below must read the three
     * strings in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.param);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OrderActionModel> CREATOR = new Parcelable.Creator<OrderActionModel>() {
        @Override
        public OrderActionModel createFromParcel(Parcel source) {
            return new OrderActionModel(source);
        }

        @Override
        public OrderActionModel[] newArray(int size) {
            return new OrderActionModel[size];
        }
    };

    /**
     * Mirrors writeToParcel. Reading param before title would swap the two strings' values.
     */
    protected OrderActionModel(Parcel in) {
        this.description = in.readString();
        this.title = in.readString();
        this.param = in.readString();
    }
}
