/*
 * Parcelable holder for two labels and a text string, nested inside GiftCardAPIModel. The strings
 * are written and read in the order label1, label2, text, so any field change must keep both
 * methods aligned.
 */
package com.symelix.android.models.GiftCardModel;

import android.os.Parcel;
import android.os.Parcelable;

public class Validity implements Parcelable {
    public String label1;
    public String label2;
    public String text;

    protected Validity(Parcel in) {
        label1 = in.readString();
        label2 = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label1);
        dest.writeString(label2);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is what GiftCardAPIModel's readParcelable call uses to rebuild the nested Validity.
     */
    public static final Creator<Validity> CREATOR = new Creator<Validity>() {
        @Override
        public Validity createFromParcel(Parcel in) {
            return new Validity(in);
        }

        @Override
        public Validity[] newArray(int size) {
            return new Validity[size];
        }
    };
}
