/*
 * Carries a banner string and a text string and flattens them to a Parcel as two strings, banner
 * first. The Parcel constructor and writeToParcel must keep the same order, because strings are
 * read by position with no field names.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class PopDetailsModel implements Parcelable {

    private String pop_banner_android;
    private String text;


    /**
     * A null string is stored and returned as null, since writeString and readString keep null
     * distinct from any text.
     */
    protected PopDetailsModel(Parcel in) {
        pop_banner_android = in.readString();
        text = in.readString();
    }

    public static final Creator<PopDetailsModel> CREATOR = new Creator<PopDetailsModel>() {
        @Override
        public PopDetailsModel createFromParcel(Parcel in) {
            return new PopDetailsModel(in);
        }

        @Override
        public PopDetailsModel[] newArray(int size) {
            return new PopDetailsModel[size];
        }
    };

    public String getPopBannerAndroid() {
        return pop_banner_android;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pop_banner_android);
        dest.writeString(text);
    }
}
