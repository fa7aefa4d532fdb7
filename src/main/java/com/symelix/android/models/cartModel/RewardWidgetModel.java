/*
 * Holds content text, a point count, an image with its height and width, an intl_msg string and a
 * points-eligibility flag, all as public mutable fields that parcel as strings, ints and one byte.
 */
package com.symelix.android.models.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardWidgetModel implements Parcelable {
    public static final Creator<RewardWidgetModel> CREATOR = new Creator<RewardWidgetModel>() {
        @Override
        public RewardWidgetModel createFromParcel(Parcel in) {
            return new RewardWidgetModel(in);
        }

        @Override
        public RewardWidgetModel[] newArray(int size) {
            return new RewardWidgetModel[size];
        }
    };
    public String content;
    public int xcl_points;
    public String image;
    public int image_height;
    public int image_width;
    public String intl_msg;
    public boolean is_xcl_points_eligible;

    /**
     * Read order is content, xcl_points, image, intl_msg, image_height, image_width, then the
     * flag, which differs from the declaration order; it must mirror writeToParcel, not the field
     * list, or ints and strings would be read from the wrong slots.
     */
    protected RewardWidgetModel(Parcel in) {
        content = in.readString();
        xcl_points = in.readInt();
        image = in.readString();
        intl_msg = in.readString();
        image_height = in.readInt();
        image_width = in.readInt();
        is_xcl_points_eligible = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(xcl_points);
        dest.writeString(image);
        dest.writeString(intl_msg);
        dest.writeInt(image_height);
        dest.writeInt(image_width);
        dest.writeByte((byte) (is_xcl_points_eligible ? 1 : 0));
    }
}
