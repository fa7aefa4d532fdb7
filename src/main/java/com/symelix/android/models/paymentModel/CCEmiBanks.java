/*
 * Carries one bank offered for credit-card EMI between Android components as a Parcelable. CREATOR
 * rebuilds an instance through the protected constructor. That constructor has to read fields in
 * exactly the sequence writeToParcel writes them, because a Parcel stores no field names. The
 * two-dimensional emi_data is framed by a leading row count, so the reader knows how many string
 * arrays follow.
 */
package com.symelix.android.Models.PaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bank offered for credit-card EMI. Name, code, image, the selected flag and the EMI data go
 * through the parcel in that fixed order.
 */
public class CCEmiBanks implements Parcelable {

    private String name;
    private String code;
    private String image;
    private boolean is_selected;
    private String[][] emi_data;

    protected CCEmiBanks(Parcel in) {
        name = in.readString();
        code = in.readString();
        image = in.readString();
        is_selected = in.readByte() != 0;
        // writeToParcel writes -1 for a null table, so a negative count leaves emi_data null. A
        // count of 0 gives an empty table rather than null, and 3 is followed by three string
        // arrays.
        int rows = in.readInt();
        if (rows >= 0) {
            emi_data = new String[rows][];
            for (int i = 0; i < rows; i++) {
                emi_data[i] = in.createStringArray();
            }
        }
    }

    public static final Creator<CCEmiBanks> CREATOR = new Creator<CCEmiBanks>() {
        @Override
        public CCEmiBanks createFromParcel(Parcel in) {
            return new CCEmiBanks(in);
        }

        @Override
        public CCEmiBanks[] newArray(int size) {
            return new CCEmiBanks[size];
        }
    };

    public String[][] getEmiData() {
        return emi_data;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return is_selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(image);
        dest.writeByte((byte) (is_selected ? 1 : 0));
        // The -1 marker keeps a null table apart from an empty one.
        dest.writeInt(emi_data == null ? -1 : emi_data.length);
        if (emi_data != null) {
            for (String[] row : emi_data) {
                dest.writeStringArray(row);
            }
        }
    }
}
