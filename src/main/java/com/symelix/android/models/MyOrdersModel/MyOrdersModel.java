/*
 * Wraps a list of orders so that the whole list can travel in one Parcel. Each OrdersModel is
 * written by its own writeToParcel and rebuilt through OrdersModel.CREATOR.
 */
package com.symelix.android.models.MyOrdersModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyOrdersModel implements Parcelable {

    public List<OrdersModel> orders;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each order. A null list is written as
        // count -1.
        dest.writeTypedList(this.orders);
    }

    public MyOrdersModel() {
    }

    protected MyOrdersModel(Parcel in) {
        // Builds a new ArrayList, calling OrdersModel.CREATOR once for each element that was
        // written.
        this.orders = in.createTypedArrayList(OrdersModel.CREATOR);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MyOrdersModel> CREATOR = new Parcelable.Creator<MyOrdersModel>() {
        @Override
        public MyOrdersModel createFromParcel(Parcel source) {
            return new MyOrdersModel(source);
        }

        @Override
        public MyOrdersModel[] newArray(int size) {
            return new MyOrdersModel[size];
        }
    };
}
