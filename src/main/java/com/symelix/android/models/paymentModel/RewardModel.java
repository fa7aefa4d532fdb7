/*
 * Holds a title, subtitle1, subtitle2 and reward_eligible_amount as final strings set from a
 * Parcel. writeToParcel writes the four strings in declaration order, and the constructor reads
 * them by position in that same order, so reordering either side moves every later value into the
 * wrong field.
 */
package com.symelix.android.models.paymentModel;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardModel implements Parcelable {
    public static final Creator<RewardModel> CREATOR = new Creator<RewardModel>() {
        @Override
        public RewardModel createFromParcel(Parcel in) {
            return new RewardModel(in);
        }

        @Override
        public RewardModel[] newArray(int size) {
            return new RewardModel[size];
        }
    };
    private final String title;
    private final String subtitle1;
    private final String subtitle2;
    private final String reward_eligible_amount;

    protected RewardModel(Parcel in) {
        title = in.readString();
        subtitle1 = in.readString();
        subtitle2 = in.readString();
        reward_eligible_amount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle1);
        dest.writeString(subtitle2);
        dest.writeString(reward_eligible_amount);
    }
}
