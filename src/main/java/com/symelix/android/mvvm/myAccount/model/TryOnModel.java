/*
 * Wraps the list of TAH orders decoded from the "TAH_orders" key and carries it through a Parcel
 * or Java serialization. writeToParcel writes the list with writeList, and the Parcel constructor
 * reads it back with readArrayList using TAHOrder's class loader. Each entry is therefore rebuilt
 * through TAHOrder's own parcel format. The public no-argument constructor leaves the list null,
 * and no getter is declared.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TryOnModel implements Serializable, Parcelable {

    @SerializedName("TAH_orders")
    @Expose
    private List<TAHOrder> tAHOrders = null;

    protected TryOnModel(Parcel in) {
        // yields null when a null list was written
        tAHOrders = in.readArrayList(TAHOrder.class.getClassLoader());
    }

    public static final Creator<TryOnModel> CREATOR = new Creator<TryOnModel>() {
        @Override
        public TryOnModel createFromParcel(Parcel in) {
            return new TryOnModel(in);
        }

        @Override
        public TryOnModel[] newArray(int size) {
            return new TryOnModel[size];
        }
    };

    public TryOnModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No presence byte is written here. This single writeList call is the whole format the
        // constructor reads back.
        dest.writeList(tAHOrders);
    }
}
