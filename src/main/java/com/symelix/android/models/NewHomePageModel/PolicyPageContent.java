/*
 * Parcelable page of frequently asked questions, holding a header and an optional list of
 * PolicyFaqData pairs. It follows the header, flag byte, optional list layout used by
 * PolicyContent, so null and empty lists are kept apart.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PolicyPageContent implements Parcelable {

    private String header;
    private ArrayList<PolicyFaqData> data;

    protected PolicyPageContent(Parcel in) {
        header = in.readString();
        byte tmpDataVisible = in.readByte();
        // Only exactly 1 reads the list; writeToParcel writes 0 when data was null.
        if (tmpDataVisible == 1) {
            data = new ArrayList<>();
            // Each pair is rebuilt through PolicyFaqData's CREATOR, located with its class loader.
            in.readList(data, PolicyFaqData.class.getClassLoader());
        } else {
            data = null;
        }
    }

    public static final Creator<PolicyPageContent> CREATOR = new Creator<PolicyPageContent>() {
        @Override
        public PolicyPageContent createFromParcel(Parcel in) {
            return new PolicyPageContent(in);
        }

        @Override
        public PolicyPageContent[] newArray(int size) {
            return new PolicyPageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(header);
        if (data == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(data);
        }
    }

    public ArrayList<PolicyFaqData> getData() {
        return data;
    }

    public String getHeader() {
        return header;
    }
}
