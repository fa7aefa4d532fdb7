package com.symelix.android.models.GiftCardModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One gift card design: its id and name, the image the card is shown with and sent as, and the
 * voucher modes it can be sent in. The parcel order is id (a presence byte, then the int), name,
 * base_img, mode.
 */
public class Items implements Parcelable {
    public Integer id;
    public String name;
    public String base_img;
    public ArrayList<String> mode;

    protected Items(Parcel in) {
        id = in.readByte() == 0 ? null : in.readInt();
        name = in.readString();
        base_img = in.readString();
        mode = in.createStringArrayList();
    }

    public static final Creator<Items> CREATOR = new Creator<Items>() {
        @Override
        public Items createFromParcel(Parcel in) {
            return new Items(in);
        }

        @Override
        public Items[] newArray(int size) {
            return new Items[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(base_img);
        dest.writeStringList(mode);
    }
}
