/*
 * Image with a pixel width and height, plus title, content text and phone number strings, all
 * final and read through getters. Its only constructor rebuilds it from a Parcel. writeToParcel
 * and that constructor must list the six values in the same order: image, width, height, title,
 * content, phone number.
 */
package com.symelix.android.models.CollectionLandingModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModel implements Parcelable {

    private final String image;
    private final int image_width;
    private final int image_height;
    private final String image_title;
    private final String image_content;
    private final String phone_number;

    protected ImageModel(Parcel in) {
        image = in.readString();
        image_width = in.readInt();
        image_height = in.readInt();
        image_title = in.readString();
        image_content = in.readString();
        phone_number = in.readString();
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null because writeString and readString carry null through; the two ints
        // always hold a number.
        dest.writeString(image);
        dest.writeInt(image_width);
        dest.writeInt(image_height);
        dest.writeString(image_title);
        dest.writeString(image_content);
        dest.writeString(phone_number);
    }

    public String getImage() {
        return image;
    }

    public String getImageContent() {
        return image_content;
    }

    public int getImageHeight() {
        return image_height;
    }

    public String getImageTitle() {
        return image_title;
    }

    public int getImageWidth() {
        return image_width;
    }

    public String getPhoneNumber() {
        return phone_number;
    }
}
