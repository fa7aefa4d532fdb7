/*
 * Holds one gift card's number, recipient email and message as Gson reads them from the named JSON
 * keys, and carries them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the three fields in one shared order, so the constructor rebuilds exactly what
 * was written. CREATOR is how Android reaches that protected constructor.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftcardInfo implements Serializable, Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * newArray to size arrays for typed-array reads, with each slot starting null.
     */
    public final static Parcelable.Creator<GiftcardInfo> CREATOR = new Creator<GiftcardInfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GiftcardInfo createFromParcel(Parcel in) {
            return new GiftcardInfo(in);
        }

        public GiftcardInfo[] newArray(int size) {
            return (new GiftcardInfo[size]);
        }

    };
    @SerializedName("gift_card_no")
    @Expose
    private String giftCardNo;
    @SerializedName("recipient_email")
    @Expose
    private String recipientEmail;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Reads in the order writeToParcel writes: number, email, message. A null written by
     * writeValue comes back as null, so unset fields survive the round trip.
     */
    protected GiftcardInfo(Parcel in) {
        this.giftCardNo = ((String) in.readValue((String.class.getClassLoader())));
        this.recipientEmail = ((String) in.readValue((String.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
    }

    public GiftcardInfo() {
    }

    public String getGiftCardNo() {
        return giftCardNo;
    }


    /**
     * @return The recipientEmail
     */
    public String getRecipientEmail() {
        return recipientEmail;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. A new field has to go in at the same
        // position in both, or every later field is read into the wrong slot.
        dest.writeValue(giftCardNo);
        dest.writeValue(recipientEmail);
        dest.writeValue(message);
    }

}
