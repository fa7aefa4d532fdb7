/*
 * Parcelable certificate entry: a title, a description and an image url with integer width and
 * height.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificationModel implements Parcelable {

    public String Title;
    public String Description;
    public String url;
    public int width;
    public int height;

    /**
     * Reads three strings and then two ints, the same order as writeToParcel. Swapping width and
     * height on only one side would silently exchange the sizes, because both are ints.
     */
    protected CertificationModel(Parcel in) {
        Title = in.readString();
        Description = in.readString();
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<CertificationModel> CREATOR = new Creator<CertificationModel>() {
        @Override
        public CertificationModel createFromParcel(Parcel in) {
            return new CertificationModel(in);
        }

        @Override
        public CertificationModel[] newArray(int size) {
            return new CertificationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Title);
        parcel.writeString(Description);
        parcel.writeString(url);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }
}
