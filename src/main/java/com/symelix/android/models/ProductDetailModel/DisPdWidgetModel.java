/*
 * Parcelable widget content with separate text, title and content strings for guest and signed-in
 * users, plus an image with its height and width. All nine fields are final and are set only in
 * the Parcel constructor, so this class's own code builds instances only from a Parcel.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class DisPdWidgetModel implements Parcelable {

    private final String guest_user_text, auth_user_text, image;
    private final String guest_user_title, guest_user_content, auth_user_title, auth_user_content;
    private final int image_height, image_width;

    /**
     * Reads in a fixed order that differs from declaration order: the two user texts, the image,
     * height, width, then the four title and content strings. writeToParcel matches this order, so
     * both must change together.
     */
    protected DisPdWidgetModel(Parcel in) {
        guest_user_text = in.readString();
        auth_user_text = in.readString();
        image = in.readString();
        image_height = in.readInt();
        image_width = in.readInt();
        guest_user_title = in.readString();
        guest_user_content = in.readString();
        auth_user_title = in.readString();
        auth_user_content = in.readString();
    }

    public static final Creator<DisPdWidgetModel> CREATOR = new Creator<DisPdWidgetModel>() {
        @Override
        public DisPdWidgetModel createFromParcel(Parcel in) {
            return new DisPdWidgetModel(in);
        }

        @Override
        public DisPdWidgetModel[] newArray(int size) {
            return new DisPdWidgetModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(guest_user_text);
        parcel.writeString(auth_user_text);
        parcel.writeString(image);
        parcel.writeInt(image_height);
        parcel.writeInt(image_width);
        parcel.writeString(guest_user_title);
        parcel.writeString(guest_user_content);
        parcel.writeString(auth_user_title);
        parcel.writeString(auth_user_content);
    }
}
