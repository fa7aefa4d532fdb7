/*
 * A search category filled by Gson from JSON or rebuilt from a parcel, with getters only and no
 * setters. The items list starts empty, but JSON or a parcel can replace it.
 */
package com.symelix.android.mvvm.shaya.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One search category: its title and icon, and the items listed under it. The parcel order is
 * img, title, items.
 */
public class Category implements Parcelable {

    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("items")
    @Expose
    private List<Item> items = new ArrayList<>();

    /**
     * Reads the fields in the order writeToParcel wrote them; any other order would put values in
     * the wrong fields.
     */
    protected Category(Parcel in) {
        img = in.readString();
        title = in.readString();
        // A list written as null comes back as null, not as an empty list.
        items = in.createTypedArrayList(Item.CREATOR);
    }

    /**
     * Android finds this public static CREATOR to rebuild a Category from a parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the field itself, so changes a caller makes show up in this category.
     */
    public List<Item> getItems() {
        return items;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(title);
        dest.writeTypedList(items);
    }
}
