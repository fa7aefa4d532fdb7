/*
 * Holds a reward's title and cta1 text and parcels both strings in declaration order.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardModel implements Parcelable {

    public String title;
    public String cta1;

    protected RewardModel(Parcel in) {
        // title is read before cta1 because writeToParcel writes them in that order;
        // AccountInfoModel rebuilds this object through this class's CREATOR.
        title = in.readString();
        cta1 = in.readString();
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(cta1);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
