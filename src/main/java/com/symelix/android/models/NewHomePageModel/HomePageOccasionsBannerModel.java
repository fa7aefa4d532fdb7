/*
 * Describes one occasion banner (title, image, image size and a source string) and is Parcelable
 * for passing between Android components. writeToParcel writes title, width, height, source and
 * image in that order, and the protected constructor, reached through CREATOR, reads them back in
 * the same order and types. Both methods must change together, since a parcel holds no field names
 * and values are matched by position only.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePageOccasionsBannerModel implements Parcelable {

    public String title;
    public int img_width;
    public int img_height;
    public String occasion_source;
    public String image;

    public static final Creator<HomePageOccasionsBannerModel> CREATOR = new Creator<HomePageOccasionsBannerModel>() {
        @Override
        public HomePageOccasionsBannerModel createFromParcel(Parcel in) {
            return new HomePageOccasionsBannerModel(in);
        }

        @Override
        public HomePageOccasionsBannerModel[] newArray(int size) {
            return new HomePageOccasionsBannerModel[size];
        }
    };

    /**
     * Reads two strings around two ints exactly as they were written; reading image before
     * occasion_source would swap the two values.
     */
    protected HomePageOccasionsBannerModel(Parcel in) {
        title = in.readString();
        img_width = in.readInt();
        img_height = in.readInt();
        occasion_source = in.readString();
        image = in.readString();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(img_width);
        dest.writeInt(img_height);
        dest.writeString(occasion_source);
        dest.writeString(image);
    }
}
