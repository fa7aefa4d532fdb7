/*
 * Carries four display text strings and implements Parcelable, so they can travel in a Bundle or
 * Intent. The parcel constructor reads the strings in the order writeToParcel writes them: login,
 * info, header, footer. The two orders must match, or the fields come back swapped.
 */
package com.symelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicInventoryBaseInfo implements Parcelable {
    public static final Creator<DynamicInventoryBaseInfo> CREATOR = new Creator<DynamicInventoryBaseInfo>() {
        @Override
        public DynamicInventoryBaseInfo createFromParcel(Parcel in) {
            return new DynamicInventoryBaseInfo(in);
        }

        @Override
        public DynamicInventoryBaseInfo[] newArray(int size) {
            return new DynamicInventoryBaseInfo[size];
        }
    };
    public String dis_login_text;
    public String dis_info_text;
    public String dis_header_text;
    public String dis_footer_text;

    /**
     * This constructor is protected, so outside the class and package, instances come only from
     * CREATOR.createFromParcel.
     */
    protected DynamicInventoryBaseInfo(Parcel in) {
        dis_login_text = in.readString();
        dis_info_text = in.readString();
        dis_header_text = in.readString();
        dis_footer_text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field survives the round trip, since writeString and readString both carry null.
        dest.writeString(dis_login_text);
        dest.writeString(dis_info_text);
        dest.writeString(dis_header_text);
        dest.writeString(dis_footer_text);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
