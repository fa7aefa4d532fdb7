/*
 * Holds a message and the otp_verify flag as final fields; the Parcel constructor fills them with
 * the string first and the flag byte second, matching writeToParcel.
 */
package com.symelix.android.models.paymentModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CodModel implements Parcelable {
    public static final Creator<CodModel> CREATOR = new Creator<CodModel>() {
        @Override
        public CodModel createFromParcel(Parcel in) {
            return new CodModel(in);
        }

        @Override
        public CodModel[] newArray(int size) {
            return new CodModel[size];
        }
    };
    private final String message;
    private final boolean otp_verify;

    protected CodModel(Parcel in) {
        message = in.readString();
        // Any nonzero byte yields true, while writeToParcel writes only 1 or 0.
        otp_verify = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeByte((byte) (otp_verify ? 1 : 0));
    }
}
