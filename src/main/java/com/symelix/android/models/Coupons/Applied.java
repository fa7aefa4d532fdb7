/*
 * Holds a code, an applied flag and a message, mapped from JSON keys by Gson. It is parceled as
 * tagged values in the order code, flag, message.
 */
package com.symelix.android.models.Coupons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Applied implements Parcelable {

    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("is_applied")
    @Expose
    public boolean isApplied;
    @SerializedName("message")
    @Expose
    public String message;

    protected Applied(Parcel in) {
        code = (String) in.readValue(String.class.getClassLoader());
        // readValue returns a boxed Boolean that is unboxed into the field. writeToParcel always
        // boxes the primitive, so the value is never null on this path.
        isApplied = (Boolean) in.readValue(boolean.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves code and message null and isApplied false.
     */
    public Applied() {
    }

    public static final Creator<Applied> CREATOR = new Creator<Applied>() {
        @Override
        public Applied createFromParcel(Parcel in) {
            return new Applied(in);
        }

        @Override
        public Applied[] newArray(int size) {
            return new Applied[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(isApplied);
        dest.writeValue(message);
    }

}
