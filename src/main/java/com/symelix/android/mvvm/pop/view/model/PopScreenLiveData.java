package com.symelix.android.mvvm.pop.view.model;

import androidx.lifecycle.q;

/**
 * Holds one field holder per form value; header has no getter.
 */
public final class PopScreenLiveData {
    /**
     * Fields without final have no setters either, so every getter always returns the same
     * instance and callers share its state.
     */
    private final q<String> header = new q<>();
    private q<String> name = new q<>();
    private q<String> email = new q<>();
    private q<String> phone = new q<>();
    private final q<String> dob = new q<>();
    private q<String> gender = new q<>();
    private final q<String> city = new q<>();
    private final q<String> state = new q<>();
    private final q<String> pincode = new q<>();
    private q<String> address = new q<>();

    private q<String> message = new q<>();

    // --- Getters ---
    public final q<String> getPincode() {
        return pincode;
    }

    public final q<String> getCity() {
        return city;
    }

    public final q<String> getGender() {
        return gender;
    }

    public final q<String> getName() {
        return name;
    }

    public final q<String> getEmail() {
        return email;
    }

    public final q<String> getPhone() {
        return phone;
    }

    public final q<String> getDob() {
        return dob;
    }

    public final q<String> getState() {
        return state;
    }

    public final q<String> getAddress() {
        return address;
    }

    public final q<String> getMessage() {
        return message;
    }
}
