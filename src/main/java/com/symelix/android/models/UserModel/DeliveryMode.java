/*
 * Describes one delivery option: its title and type, the chosen store's id, name and city, three
 * flags, and an error message. Gson fills it from JSON by field name, and it is passed between
 * Android components as a Parcel. The Parcel constructor and writeToParcel must stay in step: five
 * strings, three flag bytes, then the error message. Only selected has a setter.
 */
package com.symelix.android.Models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryMode implements Parcelable {
    /**
     * Fields
     */
    private String title;
    private String type;
    /**
     * These annotations map JSON keys that differ from the Java names; title, type, selected,
     * shouldPrefill and enabled use their own names as keys.
     */
    @SerializedName("selected_store_id")
    private String selectedStoreId;
    @SerializedName("selected_store_name")
    private String selectedStoreName;
    @SerializedName("selected_store_city")
    private String selectedStoreCity;
    private boolean selected;
    private boolean shouldPrefill;
    private boolean enabled;
    @SerializedName("error_msg")
    private String errorMsg;

    /**
     * Getters & Setters
     */

    protected DeliveryMode(Parcel in) {
        title = in.readString();
        type = in.readString();
        selectedStoreId = in.readString();
        selectedStoreName = in.readString();
        selectedStoreCity = in.readString();
        // A boolean travels as a single byte: writeToParcel stores 1 or 0, and any nonzero byte
        // reads back as true.
        selected = in.readByte() != 0;
        shouldPrefill = in.readByte() != 0;
        enabled = in.readByte() != 0;
        // Read last because writeToParcel writes errorMsg after the three flag bytes; moving
        // either side alone would mix up the values.
        errorMsg = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getSelectedStoreId() {
        return selectedStoreId;
    }

    public String getSelectedStoreName() {
        return selectedStoreName;
    }

    public String getSelectedStoreCity() {
        return selectedStoreCity;
    }

    public static final Creator<DeliveryMode> CREATOR = new Creator<DeliveryMode>() {
        @Override
        public DeliveryMode createFromParcel(Parcel in) {
            return new DeliveryMode(in);
        }

        @Override
        public DeliveryMode[] newArray(int size) {
            return new DeliveryMode[size];
        }
    };

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(selectedStoreId);
        dest.writeString(selectedStoreName);
        dest.writeString(selectedStoreCity);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (shouldPrefill ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(errorMsg);
    }
}
