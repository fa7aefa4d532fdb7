/*
 * Holds a region's id and display name and carries them between Android components as a Parcel.
 * The id is written first and the name second, and the Parcel constructor reads them in that same
 * order.
 */
package com.symelix.android.Models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressRegionModel implements Parcelable
{
    public String region_id;
    public String region_name;

    protected AddressRegionModel(Parcel in)
    {
        region_id = in.readString();
        region_name = in.readString();
    }

    public static final Creator<AddressRegionModel> CREATOR = new Creator<AddressRegionModel>() {
        @Override
        public AddressRegionModel createFromParcel(Parcel in) {
            return new AddressRegionModel(in);
        }

        @Override
        public AddressRegionModel[] newArray(int size) {
            return new AddressRegionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep these writes in step with the Parcel constructor, since a Parcel is read back by
        // position, not by field name.
        dest.writeString(region_id);
        dest.writeString(region_name);
    }
}
