/*
 * Parcelable section made of a header and a list of terms entries. The list is written behind a
 * one-byte presence flag: 0x00 means null and nothing follows, while 0x01 means writeList output
 * follows. The constructor reads the header, then the flag, so a null list comes back as null
 * rather than as an empty list.
 */
package com.symelix.android.models.GoldExchangeModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoldExchangeContentsModel implements Parcelable {

    public String header;
    public ArrayList<GoldExchangeTermsAndConditionsModel> details;

    protected GoldExchangeContentsModel(Parcel in) {
        header = in.readString();
        if (in.readByte() == 0x01) {
            details = new ArrayList<GoldExchangeTermsAndConditionsModel>();
            // readList appends into the new list and resolves each element's CREATOR through the
            // terms model's class loader.
            in.readList(details, GoldExchangeTermsAndConditionsModel.class.getClassLoader());
        } else {
            details = null;
        }
    }

    public static final Creator<GoldExchangeContentsModel> CREATOR = new Creator<GoldExchangeContentsModel>() {
        @Override
        public GoldExchangeContentsModel createFromParcel(Parcel in) {
            return new GoldExchangeContentsModel(in);
        }

        @Override
        public GoldExchangeContentsModel[] newArray(int size) {
            return new GoldExchangeContentsModel[size];
        }
    };

    public ArrayList<GoldExchangeTermsAndConditionsModel> getDetails() {
        return details;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        // presence flag, followed by the list when it is set
        if (details == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(details);
        }
    }
}
