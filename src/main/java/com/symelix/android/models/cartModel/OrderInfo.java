/*
 * Bundles an order's encircle, reward and pop-detail sub-objects so they can travel together
 * through an Android Parcel. writeToParcel stores encircle_info, reward_info and cl_pop_details in
 * that order, and the Parcel constructor reads them back in the same order, so the two must change
 * together. Each nested object goes through writeValue/readValue, which store the value's type tag
 * with it, so a null sub-object comes back as null.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable {
    private final RewardInfoModel reward_info;
    private PopDetailsModel cl_pop_details;
    private EncircleInfo encircle_info;
    private String payment_method;
    private String payment_mode;

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(encircle_info);
        parcel.writeValue(reward_info);
        parcel.writeValue(cl_pop_details);
    }

    protected OrderInfo(Parcel in) {
        // Each read passes the class loader of the expected type so the nested Parcelable can be
        // rebuilt, and the result is cast to that type.
        encircle_info = (EncircleInfo) in.readValue(EncircleInfo.class.getClassLoader());
        reward_info = (RewardInfoModel) in.readValue(RewardInfoModel.class.getClassLoader());
        cl_pop_details = (PopDetailsModel) in.readValue(PopDetailsModel.class.getClassLoader());
    }

    public PopDetailsModel getClPopDetails() {
        return cl_pop_details;
    }

    public EncircleInfo getEncircleInfo() {
        return encircle_info;
    }

    public RewardInfoModel getRewardInfo() {
        return reward_info;
    }
}
