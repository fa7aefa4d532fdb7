/*
 * Describes one reward card entry, filled by Gson from the annotated JSON keys and parcelled so
 * that PaymentOptionsModel can carry a list of them. The Parcel constructor and writeToParcel must
 * read and write the fields in the same order.
 */
package com.symelix.android.Models.PaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardDetailModel implements Parcelable {

    @SerializedName("card_id")
    @Expose
    public String cardId;

    @SerializedName("card_number")
    @Expose
    public String cardNo;

    @SerializedName("expiry")
    @Expose
    public String expiry;

    @SerializedName("balance")
    @Expose
    public String balance;

    @SerializedName("mapping_id")
    @Expose
    public String mappingId;

    @SerializedName("redeemed_points")
    @Expose
    public String redeemedPoints;

    @SerializedName("is_applied")
    @Expose
    public boolean isApplied;

    @SerializedName("expiry_day")
    @Expose
    public String expiryDay;

    /**
     * The JSON key "discount_formatted" is parsed into a RewardTitle object holding number and
     * text strings, not into a plain string.
     */
    @SerializedName("discount_formatted")
    @Expose
    public RewardTitle rewardTitle;


    protected RewardDetailModel(Parcel in) {
        cardId = in.readString();
        cardNo = in.readString();
        expiry = in.readString();
        balance = in.readString();
        mappingId = in.readString();
        redeemedPoints = in.readString();
        isApplied = in.readByte() != 0;
        expiryDay = in.readString();
        // readValue reads the type tag that writeValue stored, so both a null title and a
        // RewardTitle round-trip. The cast relies on nothing else having been written at this
        // position.
        rewardTitle = (RewardTitle) in.readValue(RewardTitle.class.getClassLoader());
    }

    public static final Creator<RewardDetailModel> CREATOR = new Creator<RewardDetailModel>() {
        @Override
        public RewardDetailModel createFromParcel(Parcel in) {
            return new RewardDetailModel(in);
        }

        @Override
        public RewardDetailModel[] newArray(int size) {
            return new RewardDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(cardNo);
        dest.writeString(expiry);
        dest.writeString(balance);
        dest.writeString(mappingId);
        dest.writeString(redeemedPoints);
        dest.writeByte((byte) (isApplied ? 1 : 0));
        dest.writeString(expiryDay);
        // writeValue records the value's type before its contents, which is why the constructor
        // reads it back with readValue rather than readString.
        dest.writeValue(rewardTitle);
    }
}
