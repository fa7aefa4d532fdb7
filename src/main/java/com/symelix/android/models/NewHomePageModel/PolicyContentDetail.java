/*
 * Parcelable line of policy text with a flag telling whether it shows a bullet; the flag travels
 * first as one byte, then the text.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyContentDetail implements Parcelable {

    private String text;
    private boolean hasBullet;

    protected PolicyContentDetail(Parcel in) {
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        hasBullet = in.readByte() != 0;
        text = in.readString();
    }

    public static final Creator<PolicyContentDetail> CREATOR = new Creator<PolicyContentDetail>() {
        @Override
        public PolicyContentDetail createFromParcel(Parcel in) {
            return new PolicyContentDetail(in);
        }

        @Override
        public PolicyContentDetail[] newArray(int size) {
            return new PolicyContentDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep the order flag then text, so the constructor reads the same sequence.
        parcel.writeByte((byte) (hasBullet == true ? 1 : 0));
        parcel.writeString(text);
    }

    public String getText() {
        return text;
    }

    public boolean getHasBullet() {
        return hasBullet;
    }
}
