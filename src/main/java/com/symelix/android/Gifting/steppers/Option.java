/*
 * Holds one answer choice of a step, filled by Gson from the "title", "code" and "img" keys, plus
 * a selection flag that the app toggles. The flag goes into the Parcel with the other fields, so a
 * listing screen receives the picks.
 */
package com.symelix.android.Gifting.steppers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option implements Parcelable {
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("img")
    public String imageUrl;
    /**
     * Has no Gson annotations; StepsAdapter.collectOptions resets it, and trackAnswer reads it.
     */
    private boolean selected;

    protected Option(Parcel in) {
        // Fields are read in the same order writeToParcel writes them, so both methods must change
        // together.
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.code = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        // readValue gives back the Boolean that writeValue boxed, and the cast unboxes it.
        this.selected = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(code);
        dest.writeValue(imageUrl);
        dest.writeValue(selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    public Option() {
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
