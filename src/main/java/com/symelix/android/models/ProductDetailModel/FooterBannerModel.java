package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product page's footer banner: its image URL, title and the image's own size, from which
 * the page scales the banner to the screen width. The parcel order is url, title, width, height.
 */
public class FooterBannerModel implements Parcelable {

    public String url;
    public String title;
    public int width;
    public int height;

    protected FooterBannerModel(Parcel in) {
        url = in.readString();
        title = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<FooterBannerModel> CREATOR = new Creator<FooterBannerModel>() {
        @Override
        public FooterBannerModel createFromParcel(Parcel in) {
            return new FooterBannerModel(in);
        }

        @Override
        public FooterBannerModel[] newArray(int size) {
            return new FooterBannerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
