/*
 * Parcelable terms section with a title, a subtitle and an optional list of content entries; the
 * constructor reads back what writeToParcel wrote, in the same order.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EncircleTerms implements Parcelable {
    private String title, subtitle;

    private ArrayList<EncircleTermsContent> items;


    protected EncircleTerms(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        // A presence byte precedes the list: 0x01 means a list follows, and anything else leaves
        // items null. For example, null writes only 0x00 and reads back as null, while an empty
        // list writes 0x01 plus a zero-length list and reads back empty.
        if (in.readByte() == 0x01) {
            items = new ArrayList<EncircleTermsContent>();
            in.readList(items, EncircleTermsContent.class.getClassLoader());
        } else {
            items = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        if (items == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(items);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EncircleTerms> CREATOR = new Creator<EncircleTerms>() {
        @Override
        public EncircleTerms createFromParcel(Parcel in) {
            return new EncircleTerms(in);
        }

        @Override
        public EncircleTerms[] newArray(int size) {
            return new EncircleTerms[size];
        }
    };

    public ArrayList<EncircleTermsContent> getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
