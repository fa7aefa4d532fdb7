/*
 * Represents a block placed among the product listing entries, carrying an image link and path, a
 * matrix type, a screen title, a video URL, a brand, listing parameters and two positions. It
 * extends ProductListBaseModel, so a list typed to that base can hold it alongside
 * ProductItemModel. Most fields are private and read through getters, and only the two positions
 * have setters. The Parcel form covers id, the image and title strings, position, video_url and a
 * three-state strike-price byte.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class InterspersedBlockModel extends ProductListBaseModel implements Parcelable{

    private int id;
    private String image_link;
    private String image_path;
    private String matrix_type;
    /**
     * Public, and also reachable through getPosition and setPosition.
     */
    public int position;
    private String screen_title;
    private Boolean has_strike_price;
    private String video_url;
    private String brand;
    /**
     * getListingParams returns this map itself rather than a copy, so callers that change it
     * change this block.
     */
    private HashMap<String,String> listing_params;
    private ShayaListingParams shaya_listing_params;
    /**
     * Separate from position; callers set it through setInterspersedBannerPosition.
     */
    private int interspersedBannerPosition;

    public String getImageLink() {
        return image_link;
    }

    public String getImagePath() {
        return image_path;
    }

    public String getMatrixType() {
        return matrix_type;
    }

    public int getPosition() {
        return position;
    }

    public String getScreenTitle() {
        return screen_title;
    }

    public String getBrand() { return brand; }

    public ShayaListingParams getShayaListingParams() { return shaya_listing_params; }

    public HashMap<String, String> getListingParams() {
        return listing_params;
    }

    public InterspersedBlockModel() {
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The write order here must match InterspersedBlockModel(Parcel) field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.image_link);
        dest.writeString(this.image_path);
        dest.writeString(this.matrix_type);
        dest.writeInt(this.position);
        dest.writeString(this.screen_title);
        dest.writeString(this.video_url);
        // Encodes the Boolean in three states, null as 0, true as 1 and false as 2, so null
        // survives the round trip.
        dest.writeByte(this.has_strike_price == null ? (byte) 0 : this.has_strike_price ? (byte) 1 : (byte) 2);
    }

    protected InterspersedBlockModel(Parcel in) {
        this.id = in.readInt();
        this.image_link = in.readString();
        this.image_path = in.readString();
        this.matrix_type = in.readString();
        this.position = in.readInt();
        this.screen_title = in.readString();
        this.video_url = in.readString();
        // Decodes 0 to null, 1 to true and any other value to false; for example, a stored false
        // is written as 2, and 2 == 1 evaluates to false.
        byte tmpHas_strike_price = in.readByte();
        this.has_strike_price = tmpHas_strike_price == 0 ? null : tmpHas_strike_price == 1;
    }

    public static final Creator<InterspersedBlockModel> CREATOR = new Creator<InterspersedBlockModel>() {
        @Override
        public InterspersedBlockModel createFromParcel(Parcel source) {
            return new InterspersedBlockModel(source);
        }

        @Override
        public InterspersedBlockModel[] newArray(int size) {
            return new InterspersedBlockModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getInterspersedBannerPosition() {
        return interspersedBannerPosition;
    }

    public void setInterspersedBannerPosition(int interspersedBannerPosition) {
        this.interspersedBannerPosition = interspersedBannerPosition;
    }
}
