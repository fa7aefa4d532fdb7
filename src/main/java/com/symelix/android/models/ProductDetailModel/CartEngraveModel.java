/*
 * Engraving choices for a cart item: predefined text, three initials, first and last name, and a
 * preview font, all strings. Gson fills the fields from the snake_case keys in the SerializedName
 * annotations. The Parcelable code carries the same seven strings in declaration order.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CartEngraveModel implements Parcelable {

    @SerializedName("predefined_text")
    public String preDefinedText;

    @SerializedName("first_initial")
    public String firstInitial;

    /**
     * The JSON key last_initial fills lastIntitial; the annotation, not the field name, sets the
     * key, so renaming the field keeps the mapping.
     */
    @SerializedName("last_initial")
    public String lastIntitial;

    @SerializedName("middle_initial")
    public String middleInitial;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("preview_font")
    public String previewFont;


    /**
     * Reads the seven strings in exactly the order writeToParcel writes them, and a null string
     * survives as null.
     */
    protected CartEngraveModel(Parcel in) {
        preDefinedText = in.readString();
        firstInitial = in.readString();
        lastIntitial = in.readString();
        middleInitial = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        previewFont = in.readString();
    }

    public static final Creator<CartEngraveModel> CREATOR = new Creator<CartEngraveModel>() {
        @Override
        public CartEngraveModel createFromParcel(Parcel in) {
            return new CartEngraveModel(in);
        }

        @Override
        public CartEngraveModel[] newArray(int size) {
            return new CartEngraveModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(preDefinedText);
        parcel.writeString(firstInitial);
        parcel.writeString(lastIntitial);
        parcel.writeString(middleInitial);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(previewFont);
    }

}
