/*
 * Carries four availability flags and parcels each one as a single byte, in the same order for
 * writing and reading.
 */
package com.symelix.android.models.TryAtHomeModel;

import android.os.Parcel;
import android.os.Parcelable;

public class TAHStatus implements Parcelable {
    public Boolean tah_availability;
    public Boolean tah_at_location;
    public Boolean tah_live;
    public Boolean tah_at_pincode;

    /**
     * Reads the flags in the order writeToParcel writes them; changing the order on one side only
     * would give bytes to the wrong flags.
     */
    protected TAHStatus(Parcel in) {
        tah_availability = in.readByte() != 0;
        tah_at_location = in.readByte() != 0;
        tah_live = in.readByte() != 0;
        tah_at_pincode = in.readByte() != 0;
    }

    public static final Creator<TAHStatus> CREATOR = new Creator<TAHStatus>() {
        @Override
        public TAHStatus createFromParcel(Parcel in) {
            return new TAHStatus(in);
        }

        @Override
        public TAHStatus[] newArray(int size) {
            return new TAHStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as 1 for true or 0 for false, and the constructor reads any
        // non-zero byte as true.
        dest.writeByte((byte) (tah_availability ? 1 : 0));
        dest.writeByte((byte) (tah_at_location ? 1 : 0));
        dest.writeByte((byte) (tah_live ? 1 : 0));
        dest.writeByte((byte) (tah_at_pincode ? 1 : 0));
    }
}
