/*
 * Holds one table cell's text, background colour and style strings and copies them through a
 * Parcel in that order; EncircleLandingPageWidget keeps these cells in its nested table list.
 */
package com.symelix.android.models.LandingPageModel.EncircleLandingPage;

import android.os.Parcel;
import android.os.Parcelable;

public class TableItemModel implements Parcelable {
    private final String text;
    private final String bg_color;
    private final String style;

    /**
     * Strings are read in the order writeToParcel writes them: text, bg_color, style. Any of them
     * may be null, because readString gives back null for a null written string.
     */
    protected TableItemModel(Parcel in) {
        text = in.readString();
        bg_color = in.readString();
        style = in.readString();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(bg_color);
        dest.writeString(style);
    }

    @Override public int describeContents() {return 0;}

    public static final Parcelable.Creator<TableItemModel> CREATOR = new Parcelable.Creator<TableItemModel>() {
        @Override public TableItemModel createFromParcel(Parcel source) {return new TableItemModel(source);}
        @Override public TableItemModel[] newArray(int size) {return new TableItemModel[size];}
    };

    public String getBgColor() {
        return bg_color;
    }

    public String getText() {
        return text;
    }
}
