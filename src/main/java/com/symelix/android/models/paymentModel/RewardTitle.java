/*
 * Holds a two-string label, number and text, that RewardDetailModel uses as its rewardTitle. It
 * has no setters, so code only reads the values through the getters.
 */
package com.symelix.android.Models.PaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardTitle implements Parcelable {

    private String number;
    private String text;

    /**
     * Reads number and then text, the same order in which writeToParcel writes them.
     */
    protected RewardTitle(Parcel in) {
        number = in.readString();
        text = in.readString();
    }

    public static final Creator<RewardTitle> CREATOR = new Creator<RewardTitle>() {
        @Override
        public RewardTitle createFromParcel(Parcel in) {
            return new RewardTitle(in);
        }

        @Override
        public RewardTitle[] newArray(int size) {
            return new RewardTitle[size];
        }
    };

    public String getNumber() {
        return number;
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
        dest.writeString(number);
        dest.writeString(text);
    }
}
