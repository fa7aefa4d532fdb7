/*
 * Groups a titled list of EMI banks with a row of heading strings and parcels them as title, bank
 * list, then headings. A presence byte comes before the bank list, so a null list comes back as
 * null instead of turning into an empty one.
 */
package com.symelix.android.Models.PaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CreditCardEmi implements Parcelable {

    private String title;
    private ArrayList<CCEmiBanks> banks;
    private String[] heading;

    protected CreditCardEmi(Parcel in) {
        title = in.readString();
        // Only byte 1, written when a list existed, rebuilds the list; any other value restores
        // null.
        if (in.readByte() == 1) {
            banks = new ArrayList<CCEmiBanks>();
            in.readList(banks, CCEmiBanks.class.getClassLoader());
        } else {
            banks = null;
        }
        heading = in.createStringArray();
    }

    public static final Creator<CreditCardEmi> CREATOR = new Creator<CreditCardEmi>() {
        @Override
        public CreditCardEmi createFromParcel(Parcel in) {
            return new CreditCardEmi(in);
        }

        @Override
        public CreditCardEmi[] newArray(int size) {
            return new CreditCardEmi[size];
        }
    };

    public ArrayList<CCEmiBanks> getBanks() {
        return banks;
    }

    public String[] getHeading() {
        return heading;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        if (banks == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            // writeList stores each CCEmiBanks through its Parcelable CREATOR. readList finds that
            // CREATOR through the class loader it is passed.
            dest.writeList(banks);
        }
        dest.writeStringArray(heading);
    }

}
