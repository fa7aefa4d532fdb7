/*
 * Holds one country's validation settings for postal codes and mobile numbers, plus its name,
 * codes, locale and currency, and moves them through a Parcel. Eight string fields and two int
 * lengths are written by writeToParcel and read back by the Parcel constructor in one fixed
 * sequence, so both methods must change together when a field is added.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ShippingCodeValidation implements Parcelable {
    public String pincode_regex;
    public String country_name;
    public String country_code;
    public String locale;
    public String currency;
    public String country_id;
    public int mobile_length;
    public int pincode_length;
    public String mobile_regex;
    public String input_type;

    /**
     * The two readInt calls sit between country_id and mobile_regex to match writeToParcel.
     * Reading a string where an int was written would shift every later field.
     */
    protected ShippingCodeValidation(Parcel in) {
        pincode_regex = in.readString();
        country_name = in.readString();
        country_code = in.readString();
        locale = in.readString();
        currency = in.readString();
        country_id = in.readString();
        mobile_length = in.readInt();
        pincode_length = in.readInt();
        mobile_regex = in.readString();
        input_type = in.readString();
    }

    public static final Creator<ShippingCodeValidation> CREATOR = new Creator<ShippingCodeValidation>() {
        @Override
        public ShippingCodeValidation createFromParcel(Parcel in) {
            return new ShippingCodeValidation(in);
        }

        @Override
        public ShippingCodeValidation[] newArray(int size) {
            return new ShippingCodeValidation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(pincode_regex);
        dest.writeString(country_name);
        dest.writeString(country_code);
        dest.writeString(locale);
        dest.writeString(currency);
        dest.writeString(country_id);
        dest.writeInt(mobile_length);
        dest.writeInt(pincode_length);
        dest.writeString(mobile_regex);
        dest.writeString(input_type);
    }
}
