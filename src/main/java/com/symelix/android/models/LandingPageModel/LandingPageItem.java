/*
 * Holds a group of banners that share one type, mapped from the JSON keys "type" and "items". It
 * is Parcelable and Serializable, and it writes the type string before the banner array.
 */
package com.symelix.android.models.LandingPageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LandingPageItem implements Parcelable, Serializable {

    @SerializedName("type")
    public String bannerType;

    @SerializedName("items")
    public LandingPageBanner[] landingPageBanner;

    protected LandingPageItem(Parcel in) {
        bannerType = in.readString();
        // createTypedArray builds each element with LandingPageBanner.CREATOR, which matches the
        // writeTypedArray call in writeToParcel. A null array that was written is read back as
        // null.
        landingPageBanner = in.createTypedArray(LandingPageBanner.CREATOR);
    }

    public static final Creator<LandingPageItem> CREATOR = new Creator<LandingPageItem>() {
        @Override
        public LandingPageItem createFromParcel(Parcel in) {
            return new LandingPageItem(in);
        }

        @Override
        public LandingPageItem[] newArray(int size) {
            return new LandingPageItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerType);
        dest.writeTypedArray(landingPageBanner, flags);
    }
}
