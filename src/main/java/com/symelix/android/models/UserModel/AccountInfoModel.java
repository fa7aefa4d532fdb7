/*
 * Wraps a RewardModel and passes it through parcels as a nested Parcelable.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AccountInfoModel implements Parcelable {

    public RewardModel reward;
    public ArrayList<SideMenuListModel> sidemenu_list;

    protected AccountInfoModel(Parcel in) {
        // readParcelable needs RewardModel's class loader to find its CREATOR; a reward written as
        // null comes back null.
        reward = in.readParcelable(RewardModel.class.getClassLoader());
    }

    public static final Creator<AccountInfoModel> CREATOR = new Creator<AccountInfoModel>() {
        @Override
        public AccountInfoModel createFromParcel(Parcel in) {
            return new AccountInfoModel(in);
        }

        @Override
        public AccountInfoModel[] newArray(int size) {
            return new AccountInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the reward with its class name so that readParcelable above can rebuild it; the
        // flags pass through unchanged.
        dest.writeParcelable(reward, flags);
    }
}
