/*
 * Holds a show_form flag, a sku, an item_id and a string-to-string form map, and carries them
 * through a Parcel. A Parcel has no map field here, so writeToParcel flattens the map into an
 * entry count followed by key/value string pairs. The Parcel constructor rebuilds a HashMap from
 * those pairs.
 */
package com.symelix.android.models.MyWishlistModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class DropAHintModel implements Parcelable {
    public boolean show_form;
    public String sku;
    public String item_id;
    public HashMap<String, String> form;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.show_form ? (byte) 1 : (byte) 0);
        dest.writeString(this.sku);
        dest.writeString(this.item_id);
        // form must be non-null here, because its size is read first. For example, show_form true
        // and form {k: v} produce: byte 1, sku, item_id, int 1, "k", "v".
        dest.writeInt(this.form.size());
        for (Map.Entry<String, String> entry : this.form.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public DropAHintModel() {
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DropAHintModel> CREATOR = new Parcelable.Creator<DropAHintModel>() {
        @Override
        public DropAHintModel createFromParcel(Parcel source) {
            return new DropAHintModel(source);
        }

        @Override
        public DropAHintModel[] newArray(int size) {
            return new DropAHintModel[size];
        }
    };

    protected DropAHintModel(Parcel in) {
        // Any nonzero byte reads as true.
        this.show_form = in.readByte() != 0;
        this.sku = in.readString();
        this.item_id = in.readString();
        // A count of 0 yields an empty map, not null. HashMap iteration order may differ from the
        // written order, but the resulting map holds the same entries.
        int formSize = in.readInt();
        this.form = new HashMap<String, String>();
        for (int i = 0; i < formSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.form.put(key, value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
