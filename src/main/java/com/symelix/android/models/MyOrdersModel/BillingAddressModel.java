/*
 * Holds a billing address as nine strings and carries it through an Android Parcel. writeToParcel
 * writes the fields in one fixed order, and CREATOR hands the Parcel to the protected constructor,
 * which reads them back in that same order. OrdersModel writes this object with writeParcelable
 * and reads it back with readParcelable.
 */
package com.symelix.android.models.MyOrdersModel;

import android.os.Parcel;
import android.os.Parcelable;

public class BillingAddressModel implements Parcelable {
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
     * The order of these writes is the Parcel layout. If city and postcode were swapped here but
     * not in the constructor, a parcelled city would be read into postcode.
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
    public static final Parcelable.Creator<BillingAddressModel> CREATOR = new Parcelable.Creator<BillingAddressModel>() {
        @Override
        public BillingAddressModel createFromParcel(Parcel source) {
            return new BillingAddressModel(source);
        }

        @Override
        public BillingAddressModel[] newArray(int size) {
            return new BillingAddressModel[size];
        }
    };

    /**
     * Besides the Parcel, this is the only constructor in the class. Each readString takes the
     * next string in the order writeToParcel wrote it.
     */
    protected BillingAddressModel(Parcel in) {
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
