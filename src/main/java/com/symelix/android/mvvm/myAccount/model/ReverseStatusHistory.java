/*
 * ReverseStatusHistory holds one entry of a status history: a status text, its date, a checked
 * flag and a sub text, all decoded from JSON. Unlike the other models, it parcels with typed calls
 * (writeString, writeByte) instead of writeValue, so read order and types must match writeToParcel
 * exactly.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReverseStatusHistory implements Parcelable, Serializable {

    @Expose
    @SerializedName("status_date")
    private String statusDate;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * A primitive, so it is false when the JSON omits is_checked.
     */
    @Expose
    @SerializedName("is_checked")
    private boolean isChecked;
    @Expose
    @SerializedName("sub_text")
    private String subText;

    /**
     * Reads status before statusDate, unlike the declaration order, to mirror writeToParcel;
     * readString returns null where null was written.
     */
    protected ReverseStatusHistory(Parcel in) {
        status = in.readString();
        statusDate = in.readString();
        // Any non-zero byte means true; writeToParcel writes 1 for true and 0 for false.
        isChecked = in.readByte() != 0;
        subText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(statusDate);
        // Parcel has no boolean write here, so the flag is stored as one byte, 1 or 0, and decoded
        // by the constructor's != 0 test.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(subText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReverseStatusHistory> CREATOR = new Creator<ReverseStatusHistory>() {
        @Override
        public ReverseStatusHistory createFromParcel(Parcel in) {
            return new ReverseStatusHistory(in);
        }

        @Override
        public ReverseStatusHistory[] newArray(int size) {
            return new ReverseStatusHistory[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public String getSubText() {
        return subText;
    }

    /**
     * Returns false when the JSON omitted is_checked.
     */
    public boolean isChecked() {
        return isChecked;
    }
}
