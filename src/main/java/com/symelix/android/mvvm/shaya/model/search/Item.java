/*
 * Search result entry that Gson fills from JSON and that can be passed between components as a
 * Parcelable. Gson builds it through the public no-arg constructor, while the Parcel constructor
 * and writeToParcel mirror each other for title, img, actionPage and params.
 */
package com.symelix.android.mvvm.shaya.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class Item implements Parcelable {

    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("actionPage")
    @Expose
    private String actionPage;
    @SerializedName("params")
    @Expose
    private HashMap<String, Object> params;
    @SerializedName("filter_key")
    @Expose
    private ArrayList<Integer> filterKeys;

    public Item() {
    }

    public String getTitle() {
        return title;
    }


    public String getActionPage() {
        return actionPage;
    }



    /**
     * params holds arbitrary JSON values, so each value must be a type that Parcel.writeValue can
     * write, or writeToParcel fails.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }



    public String getImg() {
        return img;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is title, img, actionPage, params, and the Parcel constructor reads in that
        // same order; changing one side alone shifts every later field.
        parcel.writeValue(title);
        parcel.writeValue(img);
        parcel.writeValue(actionPage);
        parcel.writeValue(params);
    }

    /**
     * writeValue stores a type tag with each value, so a null field comes back as null instead of
     * failing.
     */
    protected Item(Parcel in) {
        title = (String) in.readValue(String.class.getClassLoader());
        img = (String) in.readValue(String.class.getClassLoader());
        actionPage = (String) in.readValue(String.class.getClassLoader());
        params = (HashMap<String, Object>) in.readValue(HashMap.class.getClassLoader());
    }



    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Integer> getFilterKeys() {
        return filterKeys;
    }
}
