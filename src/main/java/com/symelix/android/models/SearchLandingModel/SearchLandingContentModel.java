/*
 * Models one search-landing widget: its type, title, empty, error and clear-text labels, plus
 * optional lists of Items and Category sections. It is filled from JSON through Gson annotations
 * and carried across an Android Parcel. Each list is preceded by a presence byte, so a null list
 * and a non-null list are told apart explicitly. The constructor reads the five strings, then each
 * flag and its list, in the exact order writeToParcel writes them.
 */
package com.symelix.android.models.SearchLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchLandingContentModel implements Parcelable {

    @SerializedName("widget_type")
    @Expose
    private String widgetType;
    @SerializedName("widget_title")
    @Expose
    private String widgetTitle;
    @SerializedName("empty_text")
    @Expose
    private String emptyText;
    @SerializedName("error_text")
    @Expose
    private String errorText;
    @SerializedName("clear_text_title")
    @Expose
    private String clearTextTitle;
    @SerializedName("items")
    @Expose
    private List<Items> items = null;
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public SearchLandingContentModel() {
    }

    protected SearchLandingContentModel(Parcel in) {
        widgetType = in.readString();
        widgetTitle = in.readString();
        emptyText = in.readString();
        errorText = in.readString();
        clearTextTitle = in.readString();
        // Byte 0x01 means a list follows, and readList fills a fresh ArrayList. Any other byte
        // leaves items null, so a writer that sent 0x00 for a missing list yields null here rather
        // than an empty list.
        if (in.readByte() == 0x01) {
            items = new ArrayList<Items>();
            // readList reads each element's stored class name and resolves it through this loader
            // to find the matching CREATOR.
            in.readList(items, Items.class.getClassLoader());
        } else {
            items = null;
        }
        if (in.readByte() == 0x01) {
            categories = new ArrayList<Category>();
            in.readList(categories, Category.class.getClassLoader());
        } else {
            categories = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(widgetType);
        dest.writeString(widgetTitle);
        dest.writeString(emptyText);
        dest.writeString(errorText);
        dest.writeString(clearTextTitle);
        // Writes 0x00 with nothing after it for a null list, or 0x01 followed by the list. An
        // empty list still writes 0x01, so it returns as an empty list rather than null.
        if (items == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each element with its class name, which is what lets the reader
            // rebuild Items objects without being given a typed CREATOR.
            dest.writeList(items);
        }
        // Uses the same presence-byte scheme as items and must stay after it, because the reader
        // checks the items flag first.
        if (categories == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(categories);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchLandingContentModel> CREATOR = new Creator<SearchLandingContentModel>() {
        @Override
        public SearchLandingContentModel createFromParcel(Parcel in) {
            return new SearchLandingContentModel(in);
        }

        @Override
        public SearchLandingContentModel[] newArray(int size) {
            return new SearchLandingContentModel[size];
        }
    };
}
