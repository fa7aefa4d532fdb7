/*
 * One line of terms text, usable both as a Parcelable and through Java serialization. The Parcel
 * form is just the single string, written and read with writeString and readString, which keep a
 * null detail null.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CustomizationTandCDetails implements Parcelable, Serializable {
    private String detail;


    protected CustomizationTandCDetails(Parcel in) {
        detail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detail);
    }

    public static final Creator<CustomizationTandCDetails> CREATOR = new Creator<CustomizationTandCDetails>() {
        @Override
        public CustomizationTandCDetails createFromParcel(Parcel in) {
            return new CustomizationTandCDetails(in);
        }

        @Override
        public CustomizationTandCDetails[] newArray(int size) {
            return new CustomizationTandCDetails[size];
        }
    };

    /**
     * Returns the text as stored; it may be null.
     */
    public String getDetail() {
        return detail;
    }
}
