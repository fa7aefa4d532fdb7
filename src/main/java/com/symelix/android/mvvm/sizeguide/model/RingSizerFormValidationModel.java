/*
 * Holds the results of a ring sizer form check as plain int fields: one for each empty or invalid
 * field condition, plus a mobile verification flag, each with its own getter and setter. Nothing
 * here computes a flag. Whatever fills the model sets each value and the view side reads it back,
 * so the meaning of each number belongs to that code.
 */
package com.symelix.android.mvvm.sizeguide.model;

public class RingSizerFormValidationModel {
    /**
     * Every flag starts at 0, the default for an int field, and keeps the last value a setter
     * stored; the class never clears or cross-checks them.
     */
    private int nameEmpty, emailEmpty, phoneEmpty, addressEmpty,
            cityEmpty, stateEmpty, genderEmpty, allFieldEmpty, pincodeEmpty,
            nameError, emailError, phoneError, pincodeError, mobileVerified;

    public int getStateEmpty() {
        return stateEmpty;
    }

    public int getPincodeEmpty() {
        return pincodeEmpty;
    }

    public void setPincodeEmpty(int pincodeEmpty) {
        this.pincodeEmpty = pincodeEmpty;
    }

    public int getPincodeError() {
        return pincodeError;
    }

    public void setPincodeError(int pincodeError) {
        this.pincodeError = pincodeError;
    }

    public int getMobileVerified() {
        return mobileVerified;
    }

    /**
     * Stored as an int like the other flags rather than as a boolean, so any value passed in is
     * kept exactly as given.
     */
    public void setMobileVerified(int mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public void setStateEmpty(int stateEmpty) {
        this.stateEmpty = stateEmpty;
    }

    public int getNameEmpty() {
        return nameEmpty;
    }

    public void setNameEmpty(int nameEmpty) {
        this.nameEmpty = nameEmpty;
    }

    public int getEmailEmpty() {
        return emailEmpty;
    }

    public void setEmailEmpty(int emailEmpty) {
        this.emailEmpty = emailEmpty;
    }

    public int getPhoneEmpty() {
        return phoneEmpty;
    }

    public void setPhoneEmpty(int phoneEmpty) {
        this.phoneEmpty = phoneEmpty;
    }

    public int getAddressEmpty() {
        return addressEmpty;
    }

    public void setAddressEmpty(int addressEmpty) {
        this.addressEmpty = addressEmpty;
    }

    public int getCityEmpty() {
        return cityEmpty;
    }

    public void setCityEmpty(int cityEmpty) {
        this.cityEmpty = cityEmpty;
    }

    public int getGenderEmpty() {
        return genderEmpty;
    }

    public void setGenderEmpty(int genderEmpty) {
        this.genderEmpty = genderEmpty;
    }

    /**
     * allFieldEmpty is stored on its own; setting the per-field empty flags does not change it,
     * and setting it does not change them.
     */
    public int getAllFieldEmpty() {
        return allFieldEmpty;
    }

    public void setAllFieldEmpty(int allFieldEmpty) {
        this.allFieldEmpty = allFieldEmpty;
    }

    public int getNameError() {
        return nameError;
    }

    public void setNameError(int nameError) {
        this.nameError = nameError;
    }

    public int getEmailError() {
        return emailError;
    }

    public void setEmailError(int emailError) {
        this.emailError = emailError;
    }

    public int getPhoneError() {
        return phoneError;
    }

    public void setPhoneError(int phoneError) {
        this.phoneError = phoneError;
    }
}
