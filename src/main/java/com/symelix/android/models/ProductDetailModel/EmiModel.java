/*
 * Parcelable instalment details: a title, a table whose rows are lists of strings, a list of
 * minimum values, and note, message and description strings.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EmiModel implements Parcelable {

    public ArrayList<String> min_emi;
    public ArrayList<ArrayList<String>> emi_data;
    public String note;
    public String title;
    public String message;
    public String emi_description;

    protected EmiModel(Parcel in) {
        title = in.readString();
        // The table is stored as a row count followed by one string list per row. For rows [3,
        // 1000] and [6, 520] the parcel holds 2 and then each list, and this loop rebuilds two
        // rows.
        int size = in.readInt();
        // emi_data is always a new list here, empty when the count is 0.
        emi_data = new ArrayList<>();
        for (int i = 0; i<size; i++) {
            emi_data.add(in.createStringArrayList());
        }

        min_emi = in.createStringArrayList();
        note = in.readString();
        message = in.readString();
        emi_description = in.readString();
    }

    public static final Creator<EmiModel> CREATOR = new Creator<EmiModel>() {
        @Override
        public EmiModel createFromParcel(Parcel in) {
            return new EmiModel(in);
        }

        @Override
        public EmiModel[] newArray(int size) {
            return new EmiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        // writeToParcel writes the title, the count and the rows before min_emi, which is not
        // declaration order; the constructor reads in that same sequence.
        parcel.writeInt(emi_data.size());
        for (int j = 0; j<emi_data.size(); j++) {
            parcel.writeStringList(emi_data.get(j));
        }
        parcel.writeStringList(min_emi);
        parcel.writeString(note);
        parcel.writeString(message);
        parcel.writeString(emi_description);
    }
}
