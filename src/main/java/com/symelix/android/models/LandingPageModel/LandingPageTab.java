/*
 * Holds one landing-page tab: a type, a title and its items (JSON key "items"). It sits at the top
 * of the tab, item, banner nesting and is both Parcelable and Serializable.
 */
package com.symelix.android.models.LandingPageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LandingPageTab implements Parcelable, Serializable {
    public String type;
    public String title;
    @SerializedName("items")
    public LandingPageItem[] landingPageItem;

    protected LandingPageTab(Parcel in) {
        type = in.readString();
        title = in.readString();
        landingPageItem = in.createTypedArray(LandingPageItem.CREATOR);
    }

    public static final Creator<LandingPageTab> CREATOR = new Creator<LandingPageTab>() {
        @Override
        public LandingPageTab createFromParcel(Parcel in) {
            return new LandingPageTab(in);
        }

        @Override
        public LandingPageTab[] newArray(int size) {
            return new LandingPageTab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        // The flags are passed down so each LandingPageItem, and through it each banner, is
        // written with the same flags. The constructor reads this array after both strings, so it
        // must remain the last field written.
        dest.writeTypedArray(landingPageItem, flags);
    }
}
