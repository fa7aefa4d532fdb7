/*
 * Holds one customer address decoded by Gson from the JSON keys named in each @SerializedName, and
 * carries it between Android components either as a Parcel or through Java serialization. The
 * Parcel constructor and writeToParcel form a pair that must move the same seventeen values in the
 * same order. Each value goes through writeValue and readValue, which put a type tag in front of
 * it, so a null string comes back as null. Read-only getters expose some of the fields.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingAddress implements Serializable, Parcelable {

    @SerializedName("customer_address_id")
    @Expose
    private int customerAddressId;
    @SerializedName("region_id")
    @Expose
    private int regionId;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("store_hours")
    @Expose
    private String storeHours;
    @SerializedName("street_additional")
    @Expose
    private String streetAdditional;
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives here: a JSON number becomes a
     * Double, a string stays a String, and null stays null. readValue restores the value from the
     * type tag that writeValue recorded.
     */
    @SerializedName("erp_shipping_address_id")
    @Expose
    private Object erpShippingAddressId;
    @SerializedName("erp_billing_address_id")
    @Expose
    private Object erpBillingAddressId;
    @SerializedName("display_text")
    @Expose
    private String displayText;

    /**
     * Rebuilds an instance by reading the values in exactly the order writeToParcel wrote them.
     * Swapping a read, or adding a field on one side only, shifts every later read onto the wrong
     * value. The two int fields come back as boxed Integer values, and the cast unboxes them.
     */
    protected ShippingAddress(Parcel in) {
        customerAddressId = (int) in.readValue(int.class.getClassLoader());
        regionId = (int) in.readValue(int.class.getClassLoader());
        region = (String) in.readValue(String.class.getClassLoader());
        postcode = (String) in.readValue(String.class.getClassLoader());
        lastname = (String) in.readValue(String.class.getClassLoader());
        firstname = (String) in.readValue(String.class.getClassLoader());
        street = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        telephone = (String) in.readValue(String.class.getClassLoader());
        storeHours = (String) in.readValue(String.class.getClassLoader());
        streetAdditional = (String) in.readValue(String.class.getClassLoader());
        countryId = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        erpShippingAddressId = in.readValue(Object.class.getClassLoader());
        erpBillingAddressId = in.readValue(Object.class.getClassLoader());
        displayText = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Writes each field with its type tag. The sequence here is the contract the Parcel
     * constructor reads back, so a new field must be added at the same position in both methods.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerAddressId);
        dest.writeValue(regionId);
        dest.writeValue(region);
        dest.writeValue(postcode);
        dest.writeValue(lastname);
        dest.writeValue(firstname);
        dest.writeValue(street);
        dest.writeValue(city);
        dest.writeValue(email);
        dest.writeValue(telephone);
        dest.writeValue(storeHours);
        dest.writeValue(streetAdditional);
        dest.writeValue(countryId);
        dest.writeValue(country);
        dest.writeValue(erpShippingAddressId);
        dest.writeValue(erpBillingAddressId);
        dest.writeValue(displayText);
    }

    /**
     * Zero tells Android that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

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

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the class.
     * createFromParcel hands off to the protected Parcel constructor, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ShippingAddress> CREATOR = new Parcelable.Creator<ShippingAddress>() {


        @Override
        public ShippingAddress createFromParcel(Parcel source) {
            return new ShippingAddress(source);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };

    public String getLastname() {
        return lastname;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }

    public String getStoreHours() {
        return storeHours;
    }

    public String getDisplayText() {
        return displayText;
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
}
