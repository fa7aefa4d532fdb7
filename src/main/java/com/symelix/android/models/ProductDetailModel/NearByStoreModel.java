/*
 * Records whether something is available nearby, together with a link, and parcels the link and
 * then the availability flag. Both fields are private, and only the link has a getter.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

public class NearByStoreModel implements Parcelable {

    private String link;
    private boolean available_near_by;

    protected NearByStoreModel(Parcel in) {
        link = in.readString();
        // The flag is stored as one byte, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        available_near_by = in.readByte() != 0;
    }

    public static final Creator<NearByStoreModel> CREATOR = new Creator<NearByStoreModel>() {
        @Override
        public NearByStoreModel createFromParcel(Parcel in) {
            return new NearByStoreModel(in);
        }

        @Override
        public NearByStoreModel[] newArray(int size) {
            return new NearByStoreModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeByte((byte) (available_near_by ? 1 : 0));
    }

    public String getLink() {
        return link;
    }
}
