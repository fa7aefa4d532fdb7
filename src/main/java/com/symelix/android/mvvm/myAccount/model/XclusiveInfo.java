/*
 * Holds a points record as decoded by Gson: earned points and credit date as text, an issued flag,
 * a note and a nested CardInfo. It travels between components as a Parcelable or Serializable. The
 * Parcel constructor reads the five type-tagged values in the order writeToParcel writes them. The
 * no-argument constructor leaves the strings and cardInfo null and isIssued false.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XclusiveInfo implements Serializable, Parcelable {

    @SerializedName("earned_points")
    @Expose
    private String earnedPoints;

    @SerializedName("credit_date")
    @Expose
    private String creditDate;

    @SerializedName("is_issued")
    @Expose
    private boolean isIssued;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("card_info")
    @Expose
    private CardInfo cardInfo;

    protected XclusiveInfo(Parcel in) {
        earnedPoints = (String) in.readValue(String.class.getClassLoader());
        creditDate = (String) in.readValue(String.class.getClassLoader());
        // The flag travels as a boxed Boolean through writeValue, and the cast here unboxes it.
        isIssued = (Boolean) in.readValue(boolean.class.getClassLoader());
        note = (String) in.readValue(String.class.getClassLoader());
        // cardInfo is restored through CardInfo's class loader. Moving this read before or after
        // another one would misalign every later value.
        cardInfo = (CardInfo) in.readValue(CardInfo.class.getClassLoader());
    }

    /**
     * The order earnedPoints, creditDate, isIssued, note, cardInfo is what the Parcel constructor
     * expects.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(earnedPoints);
        dest.writeValue(creditDate);
        dest.writeValue(isIssued);
        dest.writeValue(note);
        dest.writeValue(cardInfo);
    }

    public static final Parcelable.Creator<XclusiveInfo> CREATOR = new Parcelable.Creator<XclusiveInfo>() {


        @Override
        public XclusiveInfo createFromParcel(Parcel source) {
            return new XclusiveInfo(source);
        }

        @Override
        public XclusiveInfo[] newArray(int size) {
            return new XclusiveInfo[size];
        }
    };


    public XclusiveInfo() {
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public String getCreditDate() {
        return creditDate;
    }

    public String getEarnedPoints() {
        return earnedPoints;
    }

    public boolean isIssued() {
        return isIssued;
    }

    /**
     * Zero means no file descriptors are in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getNote() {
        return note;
    }
}
