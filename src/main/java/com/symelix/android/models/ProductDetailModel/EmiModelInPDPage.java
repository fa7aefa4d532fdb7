/*
 * Carries EMI text, title, message, their notes and a list of terms as public fields, and moves
 * them between Android components as a Parcelable. A Parcel has no field names, so writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. CREATOR is what the
 * framework calls to rebuild an instance from a Parcel.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EmiModelInPDPage implements Parcelable {


    public String emi_text;
    public ArrayList<ArrayList<String>> product_emi_config;
    public String emi_title;
    public String emi_title_note;
    public String emi_message;
    public String emi_message_note;
    public ArrayList<String> emi_terms;



    /**
     * Reads the five strings and then the terms list in exactly the order writeToParcel wrote
     * them; reordering either side shifts every later value.
     */
    protected EmiModelInPDPage(Parcel in) {
        emi_text = in.readString();
        emi_title = in.readString();
        emi_title_note = in.readString();
        emi_message = in.readString();
        emi_message_note = in.readString();
        // createStringArrayList returns null when writeStringList was given a null list, so
        // emi_terms can come back null.
        emi_terms = in.createStringArrayList();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emi_text);
        dest.writeString(emi_title);
        dest.writeString(emi_title_note);
        dest.writeString(emi_message);
        dest.writeString(emi_message_note);
        dest.writeStringList(emi_terms);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmiModelInPDPage> CREATOR = new Creator<EmiModelInPDPage>() {
        @Override
        public EmiModelInPDPage createFromParcel(Parcel in) {
            return new EmiModelInPDPage(in);
        }

        @Override
        public EmiModelInPDPage[] newArray(int size) {
            return new EmiModelInPDPage[size];
        }
    };

}
