/*
 * Describes one side-menu entry, with a name, an icon address, an optional arrow flag and a page
 * type, and parcels it. Its fields are package-private with no accessors, so only code in the same
 * package reads them directly.
 */
package com.symelix.android.models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SideMenuListModel implements Parcelable {


    String name;
    String icon_cdn;
    Boolean show_arrow;
    String page_type;

    protected SideMenuListModel(Parcel in) {
        name = in.readString();
        icon_cdn = in.readString();
        // The nullable Boolean travels as one byte: 0 decodes to null and 1 to true, while 2,
        // which is written for false, decodes to false.
        byte tmpShow_arrow = in.readByte();
        show_arrow = tmpShow_arrow == 0 ? null : tmpShow_arrow == 1;
        page_type = in.readString();
    }

    public static final Creator<SideMenuListModel> CREATOR = new Creator<SideMenuListModel>() {
        @Override
        public SideMenuListModel createFromParcel(Parcel in) {
            return new SideMenuListModel(in);
        }

        @Override
        public SideMenuListModel[] newArray(int size) {
            return new SideMenuListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon_cdn);
        dest.writeByte((byte) (show_arrow == null ? 0 : show_arrow ? 1 : 2));
        dest.writeString(page_type);
    }
}
