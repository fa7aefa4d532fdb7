/*
 * Billing address that Gson maps from JSON and that is passed as a Parcelable; it is also marked
 * Serializable. Every field goes through Parcel.writeValue and readValue, which tag each value
 * with its type, so both methods must keep the same field order. The two ERP ids are untyped
 * Objects that keep whatever JSON shape arrives. Instances come only from Gson or from a Parcel
 * through CREATOR.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingAddress implements Serializable, Parcelable {

    /**
     * Primitive ints stay 0 when Gson finds no matching key.
     */
    @Expose
    @SerializedName("customer_address_id")
    private int customerAddressId;
    @Expose
    @SerializedName("region_id")
    private int regionId;
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("postcode")
    private String postcode;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("telephone")
    private String telephone;
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("street_additional")
    private String streetAdditional;
    /**
     * Typed as Object: Gson stores a JSON number here as Double, a string as String and an object
     * as a map, and writeValue records whichever type it holds.
     */
    @Expose
    @SerializedName("erp_shipping_address_id")
    private Object erpShippingAddressId;
    @Expose
    @SerializedName("erp_billing_address_id")
    private Object erpBillingAddressId;

    protected BillingAddress(Parcel in) {
        // int.class has no class loader, so null is passed; readValue returns a boxed Integer,
        // which the cast then unboxes.
        customerAddressId = (int) in.readValue(int.class.getClassLoader());
        regionId = (int) in.readValue(int.class.getClassLoader());
        // String needs no loader, since readValue decodes it directly from its type tag.
        region = (String) in.readValue(String.class.getClassLoader());
        postcode = (String) in.readValue(String.class.getClassLoader());
        lastname = (String) in.readValue(String.class.getClassLoader());
        firstname = (String) in.readValue(String.class.getClassLoader());
        street = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        telephone = (String) in.readValue(String.class.getClassLoader());
        countryId = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        streetAdditional = (String) in.readValue(String.class.getClassLoader());
        // Comes back as whatever type writeValue recorded, for example a Double if Gson parsed a
        // number.
        erpShippingAddressId = in.readValue(Object.class.getClassLoader());
        erpBillingAddressId = in.readValue(Object.class.getClassLoader());
    }

    /**
     * Framework hook that rebuilds a BillingAddress from a Parcel; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<BillingAddress> CREATOR = new Creator<BillingAddress>() {
        @Override
        public BillingAddress createFromParcel(Parcel in) {
            return new BillingAddress(in);
        }

        @Override
        public BillingAddress[] newArray(int size) {
            return new BillingAddress[size];
        }
    };

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getFirstname() {
        return firstname;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetAdditional() {
        return streetAdditional;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Autoboxes the int to Integer, giving readValue an Integer tag that the constructor then
        // unboxes.
        parcel.writeValue(customerAddressId);
        parcel.writeValue(regionId);
        parcel.writeValue(region);
        parcel.writeValue(postcode);
        parcel.writeValue(lastname);
        parcel.writeValue(firstname);
        parcel.writeValue(street);
        parcel.writeValue(city);
        parcel.writeValue(email);
        parcel.writeValue(telephone);
        parcel.writeValue(countryId);
        parcel.writeValue(country);
        // A null string is written as a null tag and read back as null.
        parcel.writeValue(streetAdditional);
        parcel.writeValue(erpShippingAddressId);
        parcel.writeValue(erpBillingAddressId);
    }
}
