/*
 * Collects a shipping address and a billing address as flat fields for one address request.
 * fillShippingAddress and fillBillingAddress copy the name, street, city, state, pincode and
 * mobile from an AddressModel and take the country id and state id from the caller. clear wipes
 * nearly everything so one instance can be reused between requests. The getters expose the fields,
 * and the two region-id getters substitute "0" for a missing id.
 */
package com.symelix.android.mvvm.cart.address.model;

public class AssociateAddressRequestModel {

    private boolean isBillingSameAsShipping;

    private String shippingTelephone;
    private String billingTelephone;

    private String shippingCountryId;
    private String billingCountryId;

    private String shippingPincode;
    private String billingPincode;

    /**
     * Region ids come from the caller's ccAvenueStateId argument rather than from AddressModel and
     * may stay null; the OrZero getters turn null into "0".
     */
    private String shippingRegionId;
    private String billingRegionId;

    private String shippingRegion;
    private String billingRegion;

    private String shippingCity;
    private String billingCity;

    private String shippingStreet;
    private String billingStreet;

    private String shippingLastName;
    private String billingLastName;

    private String shippingFirstName;
    private String billingFirstName;

    private String shippingId;
    private String billingId;

    /**
     * Set only by fillShippingAddress or its setter and left untouched by clear, so a preference
     * from an earlier request survives a clear.
     */
    private String shippingAddressPref;

    /**
     * Overwrites every shipping field it covers, copying nulls from addressModel as they are.
     * First and last name are copied separately, the street comes from getAddress, the region name
     * from getState and the telephone from getMobile, not getMobileWithoutZip. A null addressModel
     * throws NullPointerException on the first getter.
     */
    public void fillShippingAddress(AddressModel addressModel, String countryId, String ccAvenueStateId, String addPref) {
        setShippingFirstName(addressModel.getFirstname());
        setShippingLastName(addressModel.getLastname());
        setShippingStreet(addressModel.getAddress());
        setShippingCity(addressModel.getCity());
        setShippingRegion(addressModel.getState());
        setShippingRegionId(ccAvenueStateId);
        setShippingPincode(addressModel.getPincode());
        setShippingCountryId(countryId);
        setShippingTelephone(addressModel.getMobile());
        setShippingAddressPref(addPref);
    }

    /**
     * Resets the billing-same-as-shipping flag to false and nulls every address field and both
     * ids, but not shippingAddressPref; calling it before refilling keeps values from two requests
     * from mixing.
     */
    public void clear() {
        isBillingSameAsShipping = false;

        billingTelephone = null;
        shippingTelephone = null;

        billingCountryId = null;
        shippingCountryId = null;

        billingPincode = null;
        shippingPincode = null;

        billingRegionId = null;
        shippingRegionId = null;

        billingRegion = null;
        shippingRegion = null;

        billingCity = null;
        shippingCity = null;

        billingStreet = null;
        shippingStreet = null;

        billingLastName = null;
        billingFirstName = null;

        shippingLastName = null;
        shippingFirstName = null;

        billingId = null;
        shippingId = null;
    }

    /**
     * Mirrors fillShippingAddress for the billing fields but takes no address preference, since
     * the billing side has no such field.
     */
    public void fillBillingAddress(AddressModel addressModel, String countryId, String ccAvenueStateId) {
        setBillingFirstName(addressModel.getFirstname());
        setBillingLastName(addressModel.getLastname());
        setBillingStreet(addressModel.getAddress());
        setBillingCity(addressModel.getCity());
        setBillingRegion(addressModel.getState());
        setBillingRegionId(ccAvenueStateId);
        setBillingPincode(addressModel.getPincode());
        setBillingCountryId(countryId);
        setBillingTelephone(addressModel.getMobile());
    }

    public void setBillingRegion(String billingRegion) {
        this.billingRegion = billingRegion;
    }

    public void setBillingRegionId(String billingRegionId) {
        this.billingRegionId = billingRegionId;
    }

    public void setBillingStreet(String billingStreet) {
        this.billingStreet = billingStreet;
    }

    public void setBillingTelephone(String billingTelephone) {
        this.billingTelephone = billingTelephone;
    }

    public void setShippingAddressPref(String shippingAddressPref) {
        this.shippingAddressPref = shippingAddressPref;
    }

    public void setShippingCity(String shippingCity) {
        this.shippingCity = shippingCity;
    }

    public void setShippingCountryId(String shippingCountryId) {
        this.shippingCountryId = shippingCountryId;
    }

    public void setShippingFirstName(String shippingFirstName) {
        this.shippingFirstName = shippingFirstName;
    }

    public void setShippingLastName(String shippingLastName) {
        this.shippingLastName = shippingLastName;
    }

    public void setShippingPincode(String shippingPincode) {
        this.shippingPincode = shippingPincode;
    }

    public void setShippingRegion(String shippingRegion) {
        this.shippingRegion = shippingRegion;
    }

    public void setShippingRegionId(String shippingRegionId) {
        this.shippingRegionId = shippingRegionId;
    }

    public void setShippingStreet(String shippingStreet) {
        this.shippingStreet = shippingStreet;
    }

    public void setShippingTelephone(String shippingTelephone) {
        this.shippingTelephone = shippingTelephone;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingCountryId() {
        return billingCountryId;
    }

    public String getBillingFirstName() {
        return billingFirstName;
    }

    public String getBillingLastName() {
        return billingLastName;
    }

    public String getBillingPincode() {
        return billingPincode;
    }

    public String getBillingRegion() {
        return billingRegion;
    }

    /**
     * Falls back to the string "0" rather than null, for example after clear or when
     * fillBillingAddress got a null ccAvenueStateId; any non-null id is returned unchanged.
     */
    public String getBillingRegionIdOrZero() {
        return billingRegionId == null ? "0" : billingRegionId;
    }

    public String getBillingStreet() {
        return billingStreet;
    }

    public String getBillingTelephone() {
        return billingTelephone;
    }

    public String getShippingAddressPref() {
        return shippingAddressPref;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public String getShippingCountryId() {
        return shippingCountryId;
    }

    public String getShippingFirstName() {
        return shippingFirstName;
    }

    public String getShippingLastName() {
        return shippingLastName;
    }

    public String getShippingPincode() {
        return shippingPincode;
    }

    public String getShippingRegion() {
        return shippingRegion;
    }

    /**
     * Same fallback for the shipping side: a null shippingRegionId yields "0", otherwise the
     * stored id.
     */
    public String getShippingRegionIdOrZero() {
        return shippingRegionId == null ? "0" : shippingRegionId;
    }

    public String getShippingStreet() {
        return shippingStreet;
    }

    public String getShippingTelephone() {
        return shippingTelephone;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingCountryId(String billingCountryId) {
        this.billingCountryId = billingCountryId;
    }

    public void setBillingFirstName(String billingFirstName) {
        this.billingFirstName = billingFirstName;
    }

    public void setBillingLastName(String billingLastName) {
        this.billingLastName = billingLastName;
    }

    public void setBillingPincode(String billingPincode) {
        this.billingPincode = billingPincode;
    }
}
