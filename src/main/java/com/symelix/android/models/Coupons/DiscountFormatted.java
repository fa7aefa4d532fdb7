/*
 * A discount given as a number string and a text string, both from JSON, parceled number first and
 * then text.
 */
package com.symelix.android.models.Coupons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountFormatted implements Parcelable {

    @SerializedName("number")
    @Expose
    public String number;
    @SerializedName("text")
    @Expose
    public String text;

    /**
     * Each cast matches the String written by writeValue. A null survives the round trip because
     * writeValue tags null values.
     */
    protected DiscountFormatted(Parcel in) {
        number = (String) in.readValue(String.class.getClassLoader());
        text = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves both strings null.
     */
    public DiscountFormatted() {
    }

    public static final Creator<DiscountFormatted> CREATOR = new Creator<DiscountFormatted>() {
        @Override
        public DiscountFormatted createFromParcel(Parcel in) {
            return new DiscountFormatted(in);
        }

        @Override
        public DiscountFormatted[] newArray(int size) {
            return new DiscountFormatted[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(number);
        dest.writeValue(text);
    }
}
