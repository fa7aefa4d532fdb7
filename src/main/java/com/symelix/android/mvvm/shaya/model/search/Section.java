/*
 * One titled group of search Items with its empty, error and clear-text labels, filled by Gson and
 * parcelable. writeToParcel and the Parcel constructor cover the five strings and then the items
 * list, in that order. isVisible is extra view state, changed through setVisible and left out of
 * the parcel.
 */
package com.symelix.android.mvvm.shaya.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class Section implements Parcelable {
    @SerializedName("widget_type")
    @Expose
    private String widgetType;
    @SerializedName("widget_title")
    @Expose
    private String widgetTitle;
    @SerializedName("clear_text_title")
    @Expose
    private String clearTextTitle;
    @SerializedName("empty_text")
    @Expose
    private String emptyText;
    @SerializedName("error_text")
    @Expose
    private String errorText;
    /**
     * Null until Gson or setItems fills it; a Section rebuilt from a Parcel always has a list,
     * which is empty if null was written.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<Item> items = null;

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(widgetType);
        parcel.writeValue(widgetTitle);
        parcel.writeValue(clearTextTitle);
        parcel.writeValue(emptyText);
        parcel.writeValue(errorText);
        parcel.writeList(items);
    }

    /**
     * Reads in the same order as writeToParcel, because any mismatch would hand one field's value
     * to the next.
     */
    protected Section(Parcel in) {
        widgetType = (String) in.readValue(String.class.getClassLoader());
        widgetTitle = (String) in.readValue(String.class.getClassLoader());
        clearTextTitle = (String) in.readValue(String.class.getClassLoader());
        emptyText = (String) in.readValue(String.class.getClassLoader());
        errorText = (String) in.readValue(String.class.getClassLoader());
        items = new ArrayList<>();
        in.readList(items, Item.class.getClassLoader());
    }

    public Section() {
    }

    /**
     * Not written to the Parcel, so a Section read back from one always starts with isVisible
     * false.
     */
    private boolean isVisible;

    public String getClearTextTitle() {
        return clearTextTitle;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public String getErrorText() {
        return errorText;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show up here.
     */
    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getWidgetTitle() {
        return widgetTitle;
    }

    public String getWidgetType() {
        return widgetType;
    }


}
