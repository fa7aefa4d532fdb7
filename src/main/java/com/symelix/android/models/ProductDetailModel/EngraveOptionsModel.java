/*
 * Holds engraving choices: predefined text strings, preview font names, and two maps from string
 * keys to integer values. As a Parcelable it writes the predefined text list and then the font
 * list, and the Parcel constructor reads them back in that same order.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class EngraveOptionsModel implements Parcelable {

    public ArrayList<String> predefined_text;
    public ArrayList<String> preview_font;
    public HashMap<String, Integer> initials;



    public HashMap<String, Integer> names;



    /**
     * predefined_text comes first in the Parcel; swapping these two reads would put font names
     * into the text list.
     */
    protected EngraveOptionsModel(Parcel in) {
        predefined_text = in.createStringArrayList();
        preview_font = in.createStringArrayList();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(predefined_text);
        dest.writeStringList(preview_font);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EngraveOptionsModel> CREATOR = new Creator<EngraveOptionsModel>() {
        @Override
        public EngraveOptionsModel createFromParcel(Parcel in) {
            return new EngraveOptionsModel(in);
        }

        @Override
        public EngraveOptionsModel[] newArray(int size) {
            return new EngraveOptionsModel[size];
        }
    };

}
