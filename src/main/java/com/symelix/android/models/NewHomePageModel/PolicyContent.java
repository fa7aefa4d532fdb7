/*
 * Parcelable section of policy text, made of a header string and an optional list of
 * PolicyContentDetail lines. The constructor and writeToParcel mirror each other: first the
 * header, then a one-byte flag, then the list only when the flag is 1. Because of the flag, a null
 * list and an empty list stay distinct after the trip.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PolicyContent implements Parcelable {

    private String header;
    private ArrayList<PolicyContentDetail> details;

    protected PolicyContent(Parcel in) {
        header = in.readString();
        byte tmpDetailsVisible = in.readByte();
        // Only a flag of exactly 1 reads a list, and writeToParcel writes 0 for null and 1
        // otherwise. An empty list therefore comes back empty rather than null.
        if (tmpDetailsVisible == 1) {
            details = new ArrayList<>();
            // readList rebuilds each element through PolicyContentDetail's CREATOR, which it finds
            // with that class's loader.
            in.readList(details, PolicyContentDetail.class.getClassLoader());
        } else {
            details = null;
        }
    }

    public static final Creator<PolicyContent> CREATOR = new Creator<PolicyContent>() {
        @Override
        public PolicyContent createFromParcel(Parcel in) {
            return new PolicyContent(in);
        }

        @Override
        public PolicyContent[] newArray(int size) {
            return new PolicyContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(header);
        if (details == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(details);
        }
    }

    public ArrayList<PolicyContentDetail> getDetails() {
        return details;
    }

    public String getHeader() {
        return header;
    }
}
