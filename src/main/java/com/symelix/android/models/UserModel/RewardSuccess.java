/*
 * Carries four display strings, a title, two subtitles and one call-to-action label, between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, because a Parcel stores values by position and has no field names.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RewardSuccess implements Parcelable {

    public String title;
    public String sub_title1;
    public String sub_title2;
    public String cta1;

    /**
     * Reads in exactly the order writeToParcel writes, so swapping two reads would silently swap
     * those texts.
     */
    protected RewardSuccess(Parcel in) {
        title = in.readString();
        sub_title1 = in.readString();
        sub_title2 = in.readString();
        cta1 = in.readString();
    }

    public static final Creator<RewardSuccess> CREATOR = new Creator<RewardSuccess>() {
        @Override
        public RewardSuccess createFromParcel(Parcel in) {
            return new RewardSuccess(in);
        }

        @Override
        public RewardSuccess[] newArray(int size) {
            return new RewardSuccess[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(sub_title1);
        dest.writeString(sub_title2);
        dest.writeString(cta1);
    }
}
