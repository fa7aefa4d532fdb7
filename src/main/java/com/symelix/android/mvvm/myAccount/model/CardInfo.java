/*
 * Card record with a number, an issued amount and an expiry, mapped by Gson and passed as a
 * Parcelable; only expiry has a getter.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardInfo implements Serializable, Parcelable {

    @Expose
    @SerializedName("card_number")
    private String cardNumber;
    @Expose
    @SerializedName("issued_amount")
    private String issuedAmount;
    @Expose
    @SerializedName("expiry")
    private String expiry;

    /**
     * Reads the three strings in writeToParcel's order, each preceded by its type tag.
     */
    protected CardInfo(Parcel in) {
        cardNumber = (String) in.readValue(String.class.getClassLoader());
        issuedAmount = (String) in.readValue(String.class.getClassLoader());
        expiry = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Framework hook that rebuilds a CardInfo from a Parcel; newArray only allocates nulls.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    /**
     * Leaves every field null; with no setters, only Gson or a Parcel can fill them.
     */
    public CardInfo() {}

    public String getExpiry() {
        return expiry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags null too, so an absent field reads back as null.
        parcel.writeValue(cardNumber);
        parcel.writeValue(issuedAmount);
        parcel.writeValue(expiry);
    }
}
