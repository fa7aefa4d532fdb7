/*
 * Order list response with total and open counts, the orders and a Status, mapped by Gson and
 * passed as a Parcelable. The counts use writeInt, while the list and status use writeList and
 * writeValue, so reader and writer must keep this sequence.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.ClaimGiftModel.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetOrderModel implements Serializable, Parcelable {

    @Expose
    @SerializedName("total_count")
    private int totalCount;
    @Expose
    @SerializedName("open_orders")
    private int openOrders;
    @Expose
    @SerializedName("orders_list")
    private ArrayList<Order> order;
    @Expose
    @SerializedName("status")
    private Status status;

    protected GetOrderModel(Parcel in) {
        totalCount = in.readInt();
        openOrders = in.readInt();
        // readList fills a fresh list; if null was written, readList adds nothing, so a null list
        // comes back empty.
        order = new ArrayList<>();
        // Order's loader lets readList rebuild each element from the type tag that writeList
        // stored.
        in.readList(order, Order.class.getClassLoader());
        status = (Status) in.readValue(Status.class.getClassLoader());
    }

    public static final Creator<GetOrderModel> CREATOR = new Creator<GetOrderModel>() {
        @Override
        public GetOrderModel createFromParcel(Parcel in) {
            return new GetOrderModel(in);
        }

        @Override
        public GetOrderModel[] newArray(int size) {
            return new GetOrderModel[size];
        }
    };

    public int getOpenOrders() {
        return openOrders;
    }

    public ArrayList<Order> getOrder() {
        return order;
    }

    public Status getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Plain writeInt with no tag, so the constructor must read these two values first with
        // readInt.
        parcel.writeInt(totalCount);
        parcel.writeInt(openOrders);
        parcel.writeList(order);
        parcel.writeValue(status);
    }
}
