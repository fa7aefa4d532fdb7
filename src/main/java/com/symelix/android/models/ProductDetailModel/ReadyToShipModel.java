/*
 * Describes one ready-to-ship section with an id, selected value, enabled flag, heading, option
 * list and description. It is parcelable so ProductDetailModel can carry it as rts_section via
 * writeValue. Both parcel methods share one order: id, selected, enabled byte, heading, typed
 * options list, description.
 */
package com.symelix.android.models.ProductDetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReadyToShipModel implements Parcelable {

    public String id;
    public boolean enabled;
    public String heading;
    public ArrayList<ReadyToShipModelItemModel> options;
    public String description;
    public String selected;
    protected ReadyToShipModel(Parcel in) {
        id = in.readString();
        selected = in.readString();
        // Any nonzero byte restores enabled as true.
        enabled = in.readByte() != 0;
        heading = in.readString();
        // Options are rebuilt one by one through ReadyToShipModelItemModel.CREATOR. A null list
        // that was written comes back as null.
        options = in.createTypedArrayList(ReadyToShipModelItemModel.CREATOR);
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(selected);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(heading);
        dest.writeTypedList(options);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReadyToShipModel> CREATOR = new Creator<ReadyToShipModel>() {
        @Override
        public ReadyToShipModel createFromParcel(Parcel in) {
            return new ReadyToShipModel(in);
        }

        @Override
        public ReadyToShipModel[] newArray(int size) {
            return new ReadyToShipModel[size];
        }


    };
}
