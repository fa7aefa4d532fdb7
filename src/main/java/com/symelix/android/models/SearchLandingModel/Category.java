/*
 * Describes a titled search-landing section with an image and a list of Items, with JSON keys
 * mapped by Gson annotations. The same data also crosses an Android Parcel, where the Parcel
 * constructor and writeToParcel handle the title, the image and the items in that order.
 */
package com.symelix.android.models.SearchLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category implements Parcelable {

    @SerializedName("section_title")
    @Expose
    private final String sectionTitle;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Starts as null and stays null when the JSON has no items key. writeTypedList then records a
     * null list, which createTypedArrayList restores as null.
     */
    @SerializedName("items")
    @Expose
    private List<Items> items = null;

    protected Category(Parcel in) {
        sectionTitle = in.readString();
        image = in.readString();
        // Items.CREATOR is needed here because a typed list stores no class names, only each
        // element's contents.
        items = in.createTypedArrayList(Items.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionTitle);
        dest.writeString(image);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
