/*
 * Lists the regions available for one country code and parcels them, the code first and the region
 * list after. GeneralAddressModel matches a country id against country_code to reach the regions.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AvailableShippingRegionsModel implements Parcelable{

    public String country_code;
    public ArrayList<AddressRegionModel> regions_list;

    protected AvailableShippingRegionsModel(Parcel in) {
        country_code = in.readString();
        // The list is rebuilt through AddressRegionModel.CREATOR and mirrors writeTypedList below;
        // a list written as null comes back null.
        regions_list = in.createTypedArrayList(AddressRegionModel.CREATOR);
    }

    public static final Creator<AvailableShippingRegionsModel> CREATOR = new Creator<AvailableShippingRegionsModel>() {
        @Override
        public AvailableShippingRegionsModel createFromParcel(Parcel in) {
            return new AvailableShippingRegionsModel(in);
        }

        @Override
        public AvailableShippingRegionsModel[] newArray(int size) {
            return new AvailableShippingRegionsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country_code);
        dest.writeTypedList(regions_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
