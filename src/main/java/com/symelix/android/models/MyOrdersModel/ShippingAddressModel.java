/*
 * Holds a shipping address as nine strings, with the same fields and Parcel layout as
 * BillingAddressModel, but as a separate type. writeToParcel and the protected constructor reached
 * through CREATOR use one fixed order. OrdersModel writes it with writeParcelable and reads it
 * back using this class's loader.
 */
package com.symelix.android.models.MyOrdersModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingAddressModel implements Parcelable {
    public String lastname;
    public String city;
    public String postcode;
    public String telephone;
    public String country_id;
    public String region;
    public String street;
    public String mobile;
    public String firstname;

    /**
     * The order of these writes is the layout, and the constructor depends on it. For example,
     * moving street ahead of region here alone would load the street into region.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lastname);
        dest.writeString(this.city);
        dest.writeString(this.postcode);
        dest.writeString(this.telephone);
        dest.writeString(this.country_id);
        dest.writeString(this.region);
        dest.writeString(this.street);
        dest.writeString(this.mobile);
        dest.writeString(this.firstname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ShippingAddressModel> CREATOR = new Parcelable.Creator<ShippingAddressModel>() {
        @Override
        public ShippingAddressModel createFromParcel(Parcel source) {
            return new ShippingAddressModel(source);
        }

        @Override
        public ShippingAddressModel[] newArray(int size) {
            return new ShippingAddressModel[size];
        }
    };

    /**
     * The only constructor shown. It reads each string in the order writeToParcel wrote it.
     */
    protected ShippingAddressModel(Parcel in) {
        this.lastname = in.readString();
        this.city = in.readString();
        this.postcode = in.readString();
        this.telephone = in.readString();
        this.country_id = in.readString();
        this.region = in.readString();
        this.street = in.readString();
        this.mobile = in.readString();
        this.firstname = in.readString();
    }
}
