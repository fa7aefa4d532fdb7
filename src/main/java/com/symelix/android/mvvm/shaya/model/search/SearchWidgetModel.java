/*
 * Search widget description that Gson deserializes and that can travel as a Parcelable, holding
 * sections, categories and items lists. Gson uses the public no-arg constructor, so categories and
 * items start as empty lists and stay that way when the JSON omits them, while sections stays
 * null. writeToParcel and the Parcel constructor handle the same five values in the same order.
 */
package com.symelix.android.mvvm.shaya.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SearchWidgetModel implements Parcelable {
    @SerializedName("widget_type")
    @Expose
    private String widgetType;
    @SerializedName("widget_title")
    @Expose
    private String widgetTitle;
    /**
     * Stays null unless the JSON supplies sections; after a Parcel round trip it is always a list,
     * and an empty one when null was written.
     */
    @SerializedName("sections")
    @Expose
    private ArrayList<Section> sections = null;
    @SerializedName("categories")
    @Expose
    private ArrayList<Category> categories = new ArrayList<>();

    @SerializedName("items")
    @Expose
    private ArrayList<Item> items = new ArrayList<>();


    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public ArrayList<Section> getSections() {
        return sections;
    }


    public String getWidgetTitle() {
        return widgetTitle;
    }



    public static final Creator<SearchWidgetModel> CREATOR = new Creator<SearchWidgetModel>() {
        @Override
        public SearchWidgetModel createFromParcel(Parcel in) {
            return new SearchWidgetModel(in);
        }

        @Override
        public SearchWidgetModel[] newArray(int size) {
            return new SearchWidgetModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(widgetType);
        parcel.writeValue(widgetTitle);
        // Each list is written as a length followed by tagged elements, so every element must be a
        // type that writeValue can write, such as a Parcelable.
        parcel.writeList(sections);
        parcel.writeList(categories);
        parcel.writeList(items);
    }

    /**
     * Field initializers run before this body, so categories and items are already non-null lists
     * for readList to append into.
     */
    protected SearchWidgetModel(Parcel in) {
        if(in!=null){
            widgetType = (String) in.readValue(String.class.getClassLoader());
            widgetTitle = (String) in.readValue(String.class.getClassLoader());

            sections = new ArrayList<>();
            in.readList(sections, Section.class.getClassLoader());
            in.readList(categories, Category.class.getClassLoader());
            if(items==null){
            items = new ArrayList<>();

        }
            in.readList(items, Item.class.getClassLoader());
        }
    }

    public SearchWidgetModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getWidgetType() {
        return widgetType;
    }


}
