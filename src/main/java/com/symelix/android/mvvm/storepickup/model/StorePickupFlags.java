/*
 * Carries three pickup booleans, available, primary and preferred, with read-only getters.
 * writeToParcel stores each as one byte, 1 or 0, and the Parcel constructor reads them back in the
 * same order.
 */
package com.symelix.android.mvvm.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StorePickupFlags implements Parcelable {
    /**
     * These fields have no SerializedName, so Gson matches JSON keys to the field names as
     * written.
     */
    private boolean available, primary, preferred;

    protected StorePickupFlags(Parcel in) {
        // Any nonzero byte reads as true; swapping the read order would mix up the three flags.
        available = in.readByte() != 0;
        primary = in.readByte() != 0;
        preferred = in.readByte() != 0;
    }

    public static final Creator<StorePickupFlags> CREATOR = new Creator<StorePickupFlags>() {
        @Override
        public StorePickupFlags createFromParcel(Parcel in) {
            return new StorePickupFlags(in);
        }

        @Override
        public StorePickupFlags[] newArray(int size) {
            return new StorePickupFlags[size];
        }
    };

    public boolean isAvailable() {
        return available;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isPreferred() {
        return preferred;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (primary ? 1 : 0));
        dest.writeByte((byte) (preferred ? 1 : 0));
    }
}
