package com.symelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a single subcity string, written and read as one string through a Parcel.
 */
public class TahSubCityModel implements Parcelable {

    public static final Parcelable.Creator<TahSubCityModel> CREATOR = new Creator<TahSubCityModel>() {
        @Override
        public TahSubCityModel createFromParcel(Parcel source) {
            return new TahSubCityModel(source);
        }

        @Override
        public TahSubCityModel[] newArray(int size) {
            return new TahSubCityModel[size];
        }
    };
    public String subcity;

    protected TahSubCityModel(Parcel in) {
        // A null subcity survives the round trip, because writeString and readString both carry
        // null.
        subcity = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subcity);
    }

}
