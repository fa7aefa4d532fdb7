/*
 * Holds one saved address, with contact details, street, city, zip, country, region and
 * default-address flags, and flattens it into a Parcel field by field.
 */
package com.symelix.android.Models.UserModel;

import android.os.Parcel;
import android.os.Parcelable;

public class NewUserAddress implements Parcelable {
    public int entity_id;
    public String name;
    public String phone_number;
    public String email;
    public String city;
    public String zip;
    public AddressCountryModel country;
    public String street;
    public AddressRegionModel region;
    /**
     * The default flags are kept as ints rather than booleans and are written and read with
     * writeInt/readInt.
     */
    public int is_default_billing;
    public int is_default_shipping;
    public String prefix;
    public String extension;
    public String mobile_number;

    /**
     * Reads the fourteen fields in the same sequence writeToParcel writes them. Country and region
     * are nested Parcelables, each read with its own class loader. A change to either method must
     * be mirrored in the other.
     */
    protected NewUserAddress(Parcel in) {
        entity_id = in.readInt();
        name = in.readString();
        phone_number = in.readString();
        email = in.readString();
        city = in.readString();
        zip = in.readString();
        country = in.readParcelable(AddressCountryModel.class.getClassLoader());
        street = in.readString();
        region = in.readParcelable(AddressRegionModel.class.getClassLoader());
        is_default_billing = in.readInt();
        is_default_shipping = in.readInt();
        prefix = in.readString();
        extension = in.readString();
        mobile_number = in.readString();
    }

    public static final Creator<NewUserAddress> CREATOR = new Creator<NewUserAddress>() {
        @Override
        public NewUserAddress createFromParcel(Parcel in) {
            return new NewUserAddress(in);
        }

        @Override
        public NewUserAddress[] newArray(int size) {
            return new NewUserAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive ints need no null marker, and strings written as null read back as null
        // through readString.
        dest.writeInt(entity_id);
        dest.writeString(name);
        dest.writeString(phone_number);
        dest.writeString(email);
        dest.writeString(city);
        dest.writeString(zip);
        // writeParcelable records the object's class name so readParcelable can find its CREATOR.
        // It writes a null marker when the field is null.
        dest.writeParcelable(country, flags);
        dest.writeString(street);
        dest.writeParcelable(region, flags);
        dest.writeInt(is_default_billing);
        dest.writeInt(is_default_shipping);
        dest.writeString(prefix);
        dest.writeString(extension);
        dest.writeString(mobile_number);
    }
}
