/*
 * Holds one user address, from names and street lines through postcode, country and phone numbers,
 * and supports two transports: Android Parcel and Java serialization. Parcel handling depends on
 * the Parcel constructor reading the thirteen strings in the same order writeToParcel writes them.
 * Java serialization works from the field names instead, and CREATOR is static, so it is not part
 * of that serialized state.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class UserAddress implements Parcelable, Serializable {

    public String title;
    public String type;
    public String firstname;
    public String lastname;
    public String street;
    public String street_2;
    public String city;
    public String region;
    public String postcode;
    public String country_id;
    public String id;
    public String phone;
    public String mobile;

    /**
     * The only constructor rebuilds an address from a Parcel, and its read order mirrors
     * writeToParcel field for field.
     */
    protected UserAddress(Parcel in) {
        title = in.readString();
        type = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        street = in.readString();
        street_2 = in.readString();
        city = in.readString();
        region = in.readString();
        postcode = in.readString();
        country_id = in.readString();
        id = in.readString();
        phone = in.readString();
        mobile = in.readString();
    }

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here needs a matching read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(street);
        dest.writeString(street_2);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(postcode);
        dest.writeString(country_id);
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeString(mobile);
    }
}
