/*
 * Parcelable gift-box entry holding a recipient name, a message and a checked flag, parcelled as
 * two strings then one byte.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftBoxDetails implements Parcelable {
    public String recipient_name;
    public String message;
    public boolean is_gift_wrapBox_checked;

    protected GiftBoxDetails(Parcel in) {
        recipient_name = in.readString();
        message = in.readString();
        // The flag is stored as byte 1 or 0, and any nonzero byte reads as true; this read must
        // stay last to match writeToParcel's order.
        is_gift_wrapBox_checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recipient_name);
        dest.writeString(message);
        dest.writeByte((byte) (is_gift_wrapBox_checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftBoxDetails> CREATOR = new Creator<GiftBoxDetails>() {
        @Override
        public GiftBoxDetails createFromParcel(Parcel in) {
            return new GiftBoxDetails(in);
        }

        @Override
        public GiftBoxDetails[] newArray(int size) {
            return new GiftBoxDetails[size];
        }
    };
}
