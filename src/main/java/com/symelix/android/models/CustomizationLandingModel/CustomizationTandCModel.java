/*
 * Parcelable and Serializable terms section: a title, a section title and two lists of
 * CustomizationTandCDetails. writeToParcel writes both strings, then for each list a presence byte
 * followed by the list. The Parcel constructor reads in the same order. Only the section title,
 * the title and the t_and_c_details list have getters.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomizationTandCModel implements Parcelable, Serializable {
    private String title;
    private String section_title;
    private ArrayList<CustomizationTandCDetails> gold_exchange_details;
    private ArrayList<CustomizationTandCDetails> t_and_c_details;


    protected CustomizationTandCModel(Parcel in) {
        title = in.readString();
        section_title = in.readString();
        // 0x01 means the first list was written; any other byte sets it to null. That list must be
        // consumed in full before the second flag byte is read, or every later read is misaligned.
        if (in.readByte() == 0x01) {
            gold_exchange_details = new ArrayList<CustomizationTandCDetails>();
            in.readList(gold_exchange_details, CustomizationTandCDetails.class.getClassLoader());
        } else {
            gold_exchange_details = null;
        }
        if (in.readByte() == 0x01) {
            t_and_c_details = new ArrayList<CustomizationTandCDetails>();
            in.readList(t_and_c_details, CustomizationTandCDetails.class.getClassLoader());
        } else {
            t_and_c_details = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(section_title);
        if (gold_exchange_details == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each element with writeValue. Because the details are Parcelable,
            // each entry carries its class name and is rebuilt through its CREATOR on read.
            dest.writeList(gold_exchange_details);
        }
        if (t_and_c_details == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(t_and_c_details);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomizationTandCModel> CREATOR = new Creator<CustomizationTandCModel>() {
        @Override
        public CustomizationTandCModel createFromParcel(Parcel in) {
            return new CustomizationTandCModel(in);
        }

        @Override
        public CustomizationTandCModel[] newArray(int size) {
            return new CustomizationTandCModel[size];
        }
    };

    public String getSectionTitle() {
        return section_title;
    }

    public ArrayList<CustomizationTandCDetails> getTAndCDetails() {
        return t_and_c_details;
    }

    public String getTitle() {
        return title;
    }
}
