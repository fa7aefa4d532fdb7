/*
 * Holds only a status object read from the JSON key "status", and carries it between Android
 * components as a Parcelable. writeToParcel writes that single value, and the Parcel constructor
 * reads it back, resolving its type with the Status class loader.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderUpdate implements Serializable, Parcelable {
    /**
     * CREATOR gives Android access to the protected Parcel constructor through createFromParcel,
     * and newArray sizes arrays whose slots start null.
     */
    public final static Parcelable.Creator<OrderUpdate> CREATOR = new Creator<OrderUpdate>() {


        @SuppressWarnings({
                "unchecked"
        })
        public OrderUpdate createFromParcel(Parcel in) {
            return new OrderUpdate(in);
        }

        public OrderUpdate[] newArray(int size) {
            return (new OrderUpdate[size]);
        }

    };
    @SerializedName("status")
    @Expose
    private com.symelix.android.models.ClaimGiftModel.Status status;

    /**
     * A null status written by writeValue reads back as null, so getStatus may return null after a
     * round trip.
     */
    protected OrderUpdate(Parcel in) {
        this.status = ((com.symelix.android.models.ClaimGiftModel.Status) in.readValue((com.symelix.android.models.ClaimGiftModel.Status.class.getClassLoader())));
    }

    public OrderUpdate() {
    }

    public com.symelix.android.models.ClaimGiftModel.Status getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
    }

}
