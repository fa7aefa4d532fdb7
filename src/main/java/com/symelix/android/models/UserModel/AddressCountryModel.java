/*
 * Holds a country's id and display name and carries them between Android components as a Parcel.
 * Both values are plain strings, written and read back in the same fixed order: id first, then
 * name.
 */
package com.symelix.android.Models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressCountryModel implements Parcelable
{
    public String country_id;
    public String country_name;

    protected AddressCountryModel(Parcel in)
    {
        country_id = in.readString();
        country_name = in.readString();
    }

    public static final Creator<AddressCountryModel> CREATOR = new Creator<AddressCountryModel>() {
        @Override
        public AddressCountryModel createFromParcel(Parcel in) {
            return new AddressCountryModel(in);
        }

        @Override
        public AddressCountryModel[] newArray(int size) {
            return new AddressCountryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the constructor's read order exactly, or the id and name
        // would come back swapped.
        dest.writeString(country_id);
        dest.writeString(country_name);
    }
}
