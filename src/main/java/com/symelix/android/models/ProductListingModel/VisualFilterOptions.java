/*
 * Holds one option of a visual filter (title, url, image and a position) and parcels the four
 * fields in declaration order.
 */
package com.symelix.android.models.ProductListingModel;

import android.os.Parcel;
import android.os.Parcelable;

public class VisualFilterOptions implements Parcelable {
    public String title;
    public String url;
    public String image;
    public int position;

    /**
     * Read order must match writeToParcel because VisualFilterModel stores a list of these back to
     * back in one Parcel; a shift here would corrupt every following option.
     */
    protected VisualFilterOptions(Parcel in) {
        title = in.readString();
        url = in.readString();
        image = in.readString();
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisualFilterOptions> CREATOR = new Creator<VisualFilterOptions>() {
        @Override
        public VisualFilterOptions createFromParcel(Parcel in) {
            return new VisualFilterOptions(in);
        }

        @Override
        public VisualFilterOptions[] newArray(int size) {
            return new VisualFilterOptions[size];
        }
    };
}
