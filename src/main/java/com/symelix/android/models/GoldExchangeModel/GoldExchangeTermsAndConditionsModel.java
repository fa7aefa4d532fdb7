/*
 * Parcelable terms line holding text and a bullet flag. The flag is parcelled as one byte, 1 for
 * true and 0 for false, and any non-zero byte reads back as true. The text goes first in both
 * directions.
 */
package com.symelix.android.models.GoldExchangeModel;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldExchangeTermsAndConditionsModel implements Parcelable {

    public String text;
    /**
     * There is no getter for this flag, so callers read the public field directly.
     */
    public boolean hasBullet;

    protected GoldExchangeTermsAndConditionsModel(Parcel in) {
        text = in.readString();
        hasBullet = in.readByte() != 0;
    }

    public static final Creator<GoldExchangeTermsAndConditionsModel> CREATOR = new Creator<GoldExchangeTermsAndConditionsModel>() {
        @Override
        public GoldExchangeTermsAndConditionsModel createFromParcel(Parcel in) {
            return new GoldExchangeTermsAndConditionsModel(in);
        }

        @Override
        public GoldExchangeTermsAndConditionsModel[] newArray(int size) {
            return new GoldExchangeTermsAndConditionsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeByte((byte) (hasBullet ? 1 : 0));
    }

    public String getText() {
        return text;
    }

}
