/*
 * Holds a decoded reply: the TAH orders under "tah_info", the cancellation reasons and a total
 * count. Parceling writes each list after a presence byte so that null lists survive, then writes
 * the count as a plain int. The Parcel constructor reads the same three items in the same order.
 * Lists rebuilt from a parcel are always new ArrayLists, filled with TAHOrder and Reason entries
 * through their class loaders.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TahResponse implements Parcelable {

    @SerializedName("tah_info")
    @Expose
    private List<TAHOrder> order = null;
    @SerializedName("cancellation_reasons")
    @Expose
    private final ArrayList<Reason> tahCancellationReasons;
    @SerializedName("total_count")
    @Expose
    private final int totalCount;


    /**
     * Example: if order was null and two reasons were present, the parcel holds 0x00, then 0x01
     * and the reason list, then the count. Reading 0x00 first moves straight on to the reason
     * flag.
     */
    protected TahResponse(Parcel in) {
        if (in.readByte() == 0x01) {
            order = new ArrayList<>();
            in.readList(order, TAHOrder.class.getClassLoader());
        } else {
            order = null;
        }
        if (in.readByte() == 0x01) {
            tahCancellationReasons = new ArrayList<>();
            in.readList(tahCancellationReasons, Reason.class.getClassLoader());
        } else {
            tahCancellationReasons = null;
        }
        totalCount = in.readInt();
    }

    public static final Creator<TahResponse> CREATOR = new Creator<TahResponse>() {
        @Override
        public TahResponse createFromParcel(Parcel in) {
            return new TahResponse(in);
        }

        @Override
        public TahResponse[] newArray(int size) {
            return new TahResponse[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        if (order == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(order);
        }
        if (tahCancellationReasons == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(tahCancellationReasons);
        }
        // totalCount is written last, so it is read only after both list blocks have been
        // consumed.
        dest.writeInt(totalCount);
    }

    public List<TAHOrder> getOrder() {
        return order;
    }

    public ArrayList<Reason> getTahCancellationReasons() {
        return tahCancellationReasons;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Zero signals that no file descriptors are in the parcel.
     */
    public int describeContents() {
        return 0;
    }
}
