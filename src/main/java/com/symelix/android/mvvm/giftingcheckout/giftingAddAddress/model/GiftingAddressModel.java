/*
 * Holds the state of a gifting address form as a mutable, Serializable object, so it can be passed
 * whole, for example in a Bundle or an Intent extra. Each String field starts as an empty string,
 * not null, so a new instance reads as a blank form. The int fields start at zero. Every getter
 * and setter reads or writes one field directly, with no checks or trimming.
 */
package com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model;

import java.io.Serializable;

public final class GiftingAddressModel implements Serializable {

    public static final int $stable = 8;

    /**
     * A setter stores whatever it gets, null included. After a set to null, the matching getter
     * returns null even though the field started empty.
     */
    private String prefix = "";

    /**
     * Its accessors are getMobileNumber and setMobileNumber, which map the camel-case names onto
     * this snake_case field.
     */
    private String mobile_number = "";
    private String name = "";
    
    /**
     * Java serialization writes every non-transient field, and these ints are included. Because no
     * serialVersionUID is declared, adding or removing a field changes the computed id, and
     * objects stored before the change no longer deserialize.
     */
    private int entity_id;
    private String extension = "";
    private int is_default_billing;
    private int is_default_shipping;
    private String landmark = "";
    private String street = "";
    private String city = "";
    private String phone_number = "";
    private String pinCode = "";
    
    private String firstName = "";
    private String lastName = "";
    
    /**
     * Each name and id pair here is set by its own setter with no link between them. A caller who
     * changes the country must set both the name and the id. Nothing in this class clears the
     * state or the ISD code when the country changes.
     */
    private String selectedCountryName = "";
    private String selectedCountryId = "";
    private String selectedStateName = "";
    private String selectedStateId = "";
    private String selectedIsdCode = "";
    private String addressPreference = "";

    public final String getAddressPreference() {
        return this.addressPreference;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLandmark() {
        return this.landmark;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMobileNumber() {
        return this.mobile_number;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getSelectedCountryId() {
        return this.selectedCountryId;
    }

    public final String getSelectedCountryName() {
        return this.selectedCountryName;
    }

    public final String getSelectedIsdCode() {
        return this.selectedIsdCode;
    }

    public final String getSelectedStateId() {
        return this.selectedStateId;
    }

    public final String getSelectedStateName() {
        return this.selectedStateName;
    }

    public final String getStreet() {
        return this.street;
    }

    public final void setAddressPreference(String addressPreference) {
        this.addressPreference = addressPreference;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setMobileNumber(String mobileNumber) {
        this.mobile_number = mobileNumber;
    }

    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public final void setSelectedCountryId(String selectedCountryId) {
        this.selectedCountryId = selectedCountryId;
    }

    public final void setSelectedCountryName(String selectedCountryName) {
        this.selectedCountryName = selectedCountryName;
    }

    public final void setSelectedIsdCode(String selectedIsdCode) {
        this.selectedIsdCode = selectedIsdCode;
    }

    public final void setSelectedStateId(String selectedStateId) {
        this.selectedStateId = selectedStateId;
    }

    public final void setSelectedStateName(String selectedStateName) {
        this.selectedStateName = selectedStateName;
    }

    public final void setStreet(String street) {
        this.street = street;
    }
}
