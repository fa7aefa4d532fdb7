/*
 * Holds a page title with a string-to-string parameter map and moves both through a Parcel, title
 * first and the map second.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class TAHAllJewelleryPage implements Parcelable {

    private final String title;
    private final HashMap<String, String> params;

    protected TAHAllJewelleryPage(Parcel in) {
        this.title = in.readString();
        // The raw HashMap cast is unchecked, and a null map written by writeValue reads back as
        // null.
        this.params = (HashMap) in.readValue(HashMap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor: title, then params.
        dest.writeString(title);
        dest.writeValue(params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TAHAllJewelleryPage> CREATOR = new Creator<TAHAllJewelleryPage>() {
        @Override
        public TAHAllJewelleryPage createFromParcel(Parcel in) {
            return new TAHAllJewelleryPage(in);
        }

        @Override
        public TAHAllJewelleryPage[] newArray(int size) {
            return new TAHAllJewelleryPage[size];
        }
    };
}
