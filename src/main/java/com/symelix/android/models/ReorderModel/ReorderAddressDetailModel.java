/*
 * Describes one postal address used by a reorder, combining plain contact strings with nested
 * country and region objects, and round-trips it through an Android Parcel. writeToParcel and the
 * Parcel constructor walk the ten fields in the same order. The country and region are handed to
 * their own Parcelable implementations. ReorderAddressModel uses CREATOR to rebuild its shipping
 * and billing entries.
 */
package com.symelix.android.models.ReorderModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.UserModel.AddressCountryModel;
import com.symelix.android.models.UserModel.AddressRegionModel;

public class ReorderAddressDetailModel implements Parcelable {

    public int entity_id;

    public String first_name;

    public String last_name;

    public String phone_number;

    public String email;

    public String city;

    public String zip;

    public AddressCountryModel country;

    public String street;

    public AddressRegionModel region;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.entity_id);
        dest.writeString(this.first_name);
        dest.writeString(this.last_name);
        dest.writeString(this.phone_number);
        dest.writeString(this.email);
        dest.writeString(this.city);
        dest.writeString(this.zip);
        // The country sits between zip and street, so the reader must call readParcelable at
        // exactly this position. writeParcelable also records the class name, which lets a null
        // country come back as null.
        dest.writeParcelable(this.country, flags);
        dest.writeString(this.street);
        dest.writeParcelable(this.region, flags);
    }

    /**
     * Reads the values in the writer's order, passing each nested model's class loader so that the
     * stored class names resolve to AddressCountryModel and AddressRegionModel.
     */
    protected ReorderAddressDetailModel(Parcel in) {
        this.entity_id = in.readInt();
        this.first_name = in.readString();
        this.last_name = in.readString();
        this.phone_number = in.readString();
        this.email = in.readString();
        this.city = in.readString();
        this.zip = in.readString();
        this.country = in.readParcelable(AddressCountryModel.class.getClassLoader());
        this.street = in.readString();
        this.region = in.readParcelable(AddressRegionModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReorderAddressDetailModel> CREATOR = new Parcelable.Creator<ReorderAddressDetailModel>() {
        @Override
        public ReorderAddressDetailModel createFromParcel(Parcel source) {
            return new ReorderAddressDetailModel(source);
        }

        @Override
        public ReorderAddressDetailModel[] newArray(int size) {
            return new ReorderAddressDetailModel[size];
        }
    };
}
