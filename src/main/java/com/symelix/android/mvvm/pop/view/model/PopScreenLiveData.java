/*
 * Groups observable fields for a screen's personal and address details and a message. Every field
 * starts with no value, so getValue returns null until something is posted. Each getter returns
 * the holder itself, which lets views both write into it and observe it.
 */
package com.symelix.android.mvvm.pop.view.model;

import androidx.lifecycle.MutableLiveData;

public final class PopScreenLiveData {
    private final MutableLiveData<String> header = new MutableLiveData<>();
    /**
     * Not final, but no method here reassigns it, so observers attached to the returned holder
     * keep seeing its updates.
     */
    private MutableLiveData<String> name = new MutableLiveData<>();
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<String> phone = new MutableLiveData<>();
    private final MutableLiveData<String> dob = new MutableLiveData<>();
    private MutableLiveData<String> gender = new MutableLiveData<>();
    private final MutableLiveData<String> city = new MutableLiveData<>();
    private final MutableLiveData<String> state = new MutableLiveData<>();
    private final MutableLiveData<String> pincode = new MutableLiveData<>();
    private MutableLiveData<String> address = new MutableLiveData<>();

    private MutableLiveData<String> message = new MutableLiveData<>();

    // --- Getters ---
    public final MutableLiveData<String> getPincode() {
        return pincode;
    }

    public final MutableLiveData<String> getCity() {
        return city;
    }

    public final MutableLiveData<String> getGender() {
        return gender;
    }

    public final MutableLiveData<String> getName() {
        return name;
    }

    public final MutableLiveData<String> getEmail() {
        return email;
    }

    public final MutableLiveData<String> getPhone() {
        return phone;
    }

    public final MutableLiveData<String> getDob() {
        return dob;
    }

    public final MutableLiveData<String> getState() {
        return state;
    }

    public final MutableLiveData<String> getAddress() {
        return address;
    }

    public final MutableLiveData<String> getMessage() {
        return message;
    }
}
