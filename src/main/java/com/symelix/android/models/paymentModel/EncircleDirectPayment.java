/*
 * Describes one direct-payment choice: title, type, method and an enabled flag. It parcels the
 * four fields in a fixed order that the constructor reads back identically, and it declares no
 * getters.
 */
package com.symelix.android.Models.PaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

public class EncircleDirectPayment implements Parcelable {

    private String title;
    private String payment_type;
    private String payment_method;
    private boolean enabled;

    protected EncircleDirectPayment(Parcel in) {
        title = in.readString();
        payment_type = in.readString();
        payment_method = in.readString();
        // The boolean travels as one byte, written as 1 or 0. On reading, any non-zero byte counts
        // as true.
        enabled = in.readByte() != 0;
    }

    public static final Creator<EncircleDirectPayment> CREATOR = new Creator<EncircleDirectPayment>() {
        @Override
        public EncircleDirectPayment createFromParcel(Parcel in) {
            return new EncircleDirectPayment(in);
        }

        @Override
        public EncircleDirectPayment[] newArray(int size) {
            return new EncircleDirectPayment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(payment_type);
        dest.writeString(payment_method);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

}
