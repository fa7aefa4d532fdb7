/*
 * Mutable address record for the cart address screens, carrying the user's entered fields plus
 * per-country lookup data such as phone and pincode length and regex, and lists of countries,
 * states, cities and titles. It can be cloned and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must write and read the same fields in the
 * same order, and only the fields written there survive the trip. An instance created empty has
 * every field null or 0 until its setter runs.
 */
package com.symelix.android.mvvm.cart.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddressModel implements Parcelable, Cloneable {
    private String name;

    private String addressPreference;
    private String inputType;

    private ArrayList<String> stateList;
    private ArrayList<String> cityList;

    private String title;

    private String firstname;
    private String lastname;

    private String mobile;

    private String address;

    private String pincode;

    private String city;
    private String state;
    private String country;

    private String zipCode;

    private String mobileWithoutZip;

    private String countryCode;
    /**
     * This is a primitive int, so getPhoneLength boxes it and returns 0, never null, when no
     * length was set; the same holds for pincodeLength.
     */
    private int phoneLength;
    private String phoneRegex;
    private ArrayList<String> countryList;

    private ArrayList<String> titleList;

    public void setTitleList(ArrayList<String> titleList) {
        this.titleList = titleList;
    }

    private int pincodeLength;
    private String pincodeRegex;

    private int source;

    public AddressModel() {

    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Joins the two parts with one space and does no null check, so a missing part prints as the
     * text null: firstname "A" with lastname null gives "A null".
     */
    public String getFullName() {
        return firstname + " " + lastname;
    }

    public Integer getPhoneLength() {
        return phoneLength;
    }

    public String getPhoneRegex() {
        return phoneRegex;
    }

    public String getPincode() {
        return pincode;
    }

    public Integer getPincodeLength() {
        return pincodeLength;
    }

    public String getPincodeRegex() {
        return pincodeRegex;
    }

    public int getSource() {
        return source;
    }

    public String getState() {
        return state;
    }

    public ArrayList<String> getStateList() {
        return stateList;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressPreference() {
        return addressPreference;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same countryList, stateList,
     * cityList and titleList objects with the original; changing a list through one changes it for
     * both, while reassigning a String field affects only one.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressPreference(String addressPreference) {
        this.addressPreference = addressPreference;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ArrayList<String> getCountryList() {
        return countryList;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getInputType() {
        return inputType;
    }

    public void setCountryList(ArrayList<String> countryList) {
        this.countryList = countryList;
    }

    public String getLastname() {
        return lastname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileWithoutZip(String mobileWithoutZip) {
        this.mobileWithoutZip = mobileWithoutZip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneLength(int phoneLength) {
        this.phoneLength = phoneLength;
    }

    public void setPhoneRegex(String phoneRegex) {
        this.phoneRegex = phoneRegex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getMobileWithoutZip() {
        return mobileWithoutZip;
    }

    public void setPincodeLength(int pincodeLength) {
        this.pincodeLength = pincodeLength;
    }

    public void setPincodeRegex(String pincodeRegex) {
        this.pincodeRegex = pincodeRegex;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateList(ArrayList<String> stateList) {
        this.stateList = stateList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes source, then the nine string fields from firstname to countryCode, then the four
     * lists. name, addressPreference, inputType, title, zipCode, mobileWithoutZip and the phone
     * and pincode length and regex are not written, so a copy rebuilt from the Parcel has them
     * null or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.source);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.pincode);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.country);
        dest.writeString(this.countryCode);
        // Each list is preceded by a flag byte, 1 when present and 0 when null, so the reader can
        // restore null instead of an empty list; the same pattern repeats for stateList, cityList
        // and titleList in that order.
        if (this.countryList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.countryList);
        }
        if (this.stateList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.stateList);
        }
        if (this.cityList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.cityList);
        }
        if (this.titleList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.titleList);
        }
    }

    /**
     * Reads in exactly the order writeToParcel wrote, since Parcel values carry no field names; a
     * new field must be added at the same position in both methods.
     */
    protected AddressModel(Parcel in) {
        this.source = in.readInt();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.pincode = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.country = in.readString();
        this.countryCode = in.readString();
        // Only a flag of 1 builds a fresh list and fills it with readList; any other value leaves
        // the list null, matching the 0 written for a null list.
        if (in.readByte() == 0x01) {
            this.countryList = new ArrayList<String>();
            in.readList(this.countryList, String.class.getClassLoader());
        } else {
            this.countryList = null;
        }
        if (in.readByte() == 0x01) {
            this.stateList = new ArrayList<String>();
            in.readList(this.stateList, String.class.getClassLoader());
        } else {
            this.stateList = null;
        }
        if (in.readByte() == 0x01) {
            this.cityList = new ArrayList<String>();
            in.readList(this.cityList, String.class.getClassLoader());
        } else {
            this.cityList = null;
        }
        if (in.readByte() == 0x01) {
            this.titleList = new ArrayList<String>();
            in.readList(this.titleList, String.class.getClassLoader());
        } else {
            this.titleList = null;
        }
    }

    /**
     * Parcelable requires this static CREATOR; Android calls createFromParcel to rebuild one
     * object and newArray to allocate typed arrays of it.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
