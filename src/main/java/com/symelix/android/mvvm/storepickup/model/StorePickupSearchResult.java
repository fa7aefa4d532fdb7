/*
 * Models one entry of a store pickup search result: display and link texts, a screen title, a
 * redirect target, a count, an image, on/off flags and a free-form params map. The Parcel
 * constructor mirrors writeToParcel field by field, so any field added to one must go into the
 * other at the same position.
 */
package com.symelix.android.mvvm.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson fills all the annotated fields. A parcel carries only the eleven fields that writeToParcel
 * writes.
 */
public class StorePickupSearchResult implements Parcelable {
    @SerializedName("count")
    private int count;
    @SerializedName("display_txt")
    private String displayText;
    @SerializedName("image")
    private String image;
    @SerializedName("inventory_location_ids")
    private ArrayList<Integer> inventoryLocationIds = new ArrayList<>();
    @SerializedName("link_txt")
    private String linkText;
    @SerializedName("redirect_page")
    private String redirectPage;
    @SerializedName("screen_title")
    private String screenTitle;
    @SerializedName("type")
    private String type;
    @SerializedName("redirect")
    private boolean redirect;
    /**
     * Values are whatever Gson produces for Object, such as String, Double, Boolean, lists and
     * maps; a JSON 5 arrives as 5.0.
     */
    @SerializedName("params")
    HashMap<String, Object> params;
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("selected")
    private boolean selected;


    protected StorePickupSearchResult(Parcel in) {
        type = in.readString();
        displayText = in.readString();
        linkText = in.readString();
        screenTitle = in.readString();
        // Each boolean is stored as a byte, 1 or 0, matching the writes in writeToParcel.
        redirect = in.readByte() != 0;
        count = in.readInt();
        image = in.readString();
        enabled = in.readByte() != 0;
        selected = in.readByte() != 0;
        redirectPage = in.readString();
        // readHashMap rebuilds the map written by writeMap, using this class loader to resolve any
        // Parcelable values; a null map reads back as null.
        params = in.readHashMap(StorePickupSearchResult.class.getClassLoader());
    }

    public static final Creator<StorePickupSearchResult> CREATOR = new Creator<StorePickupSearchResult>() {
        @Override
        public StorePickupSearchResult createFromParcel(Parcel in) {
            return new StorePickupSearchResult(in);
        }

        @Override
        public StorePickupSearchResult[] newArray(int size) {
            return new StorePickupSearchResult[size];
        }
    };

    public int getCount() {
        return count;
    }


    public String getDisplayText() {
        return displayText;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<Integer> getInventoryLocationIds() {
        return inventoryLocationIds;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getRedirectPage() {
        return redirectPage;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(displayText);
        dest.writeString(linkText);
        dest.writeString(screenTitle);
        dest.writeByte((byte) (redirect ? 1 : 0));
        dest.writeInt(count);
        dest.writeString(image);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(redirectPage);
        // writeMap sends each value through writeValue, which throws a RuntimeException for a type
        // it cannot write, so params may hold only parcel-writable values.
        dest.writeMap(params);
    }
}
