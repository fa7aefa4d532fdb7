/*
 * Parcelable pairing of a status and order info, with a getter for the order info.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailsModel implements Parcelable {
    private StatusModel status;
    private OrderInfo order_info;

    /**
     * readValue reads a type tag before each object, so values written by writeValue come back
     * with their own type, and a null written earlier returns as null; the casts assume the parcel
     * holds these two types in this order.
     */
    protected OrderDetailsModel(Parcel in) {
        status = (StatusModel) in.readValue(StatusModel.class.getClassLoader());
        order_info = (OrderInfo) in.readValue(OrderInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(order_info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderDetailsModel> CREATOR = new Parcelable.Creator<OrderDetailsModel>() {
        @Override
        public OrderDetailsModel createFromParcel(Parcel in) {
            return new OrderDetailsModel(in);
        }

        @Override
        public OrderDetailsModel[] newArray(int size) {
            return new OrderDetailsModel[size];
        }
    };

    public OrderInfo getOrderInfo() {
        return order_info;
    }

}
