/*
 * Holds two strings, beforeApply and onApply, mapped from JSON keys and parceled in that order.
 */
package com.symelix.android.models.Coupons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Save implements Parcelable {

    @SerializedName("before_apply")
    @Expose
    public String beforeApply;
    @SerializedName("on_apply")
    @Expose
    public String onApply;

    /**
     * Reads in the same order that writeToParcel writes; either value may be null.
     */
    protected Save(Parcel in) {
        beforeApply = (String) in.readValue(String.class.getClassLoader());
        onApply = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves both strings null.
     */
    public Save() {
    }

    public static final Creator<Save> CREATOR = new Creator<Save>() {
        @Override
        public Save createFromParcel(Parcel in) {
            return new Save(in);
        }

        @Override
        public Save[] newArray(int size) {
            return new Save[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(beforeApply);
        dest.writeValue(onApply);
    }

}
