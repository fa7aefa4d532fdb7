/*
 * Abstract data-binding holder for an address form. The constructor receives the form's
 * already-inflated views and keeps each one in a public final field, so callers reach them
 * directly. These are a state autocomplete with its TextInputLayout, text inputs for name, pin,
 * city, street, additional line and country, a save button and a title. Five bound variables live
 * in protected fields: address, errors, common address data, the listener fragment and a default
 * flag. Each has an abstract setter that a concrete subclass implements and a getter that reads
 * the field back.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.myAccount.model.AddressData;
import com.symelix.android.mvvm.myAccount.model.AddressErrorData;
import com.symelix.android.mvvm.myAccount.model.CommonAddressData;
import com.symelix.android.mvvm.myAccount.view.fragments.AddAddressFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding extends ViewDataBinding {
    public final AutoCompleteTextView acState;
    public final MaterialButton saveButton;
    public final AppCompatEditText etFirstName;
    public final AppCompatEditText etLastName;
    public final AppCompatEditText etPin;
    public final AppCompatEditText etCity;
    public final AppCompatEditText etStreet;
    public final AppCompatEditText etAdditional;
    public final TextInputLayout stateLayout;
    public final AppCompatEditText etCountry;
    public final AppCompatTextView titleLabel;
    /**
     * Bound variables start as null, and mIsDefault as false. They keep that value until a
     * subclass setter assigns them, so the getters can return null before binding.
     */
    protected AddressData mAddress;
    protected AddAddressFragment mListener;
    protected AddressErrorData mErrors;
    protected boolean mIsDefault;
    protected CommonAddressData mCommonAddress;

    /**
     * View arguments are assigned to fields in the order they are passed. _localFieldCount goes to
     * ViewDataBinding and sets how many observable slots it tracks.
     */
    protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView acState, MaterialButton saveButton, AppCompatEditText etFirstName, AppCompatEditText etLastName, AppCompatEditText etPin, AppCompatEditText etCity, AppCompatEditText etStreet, AppCompatEditText etAdditional, TextInputLayout stateLayout, AppCompatEditText etCountry, AppCompatTextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acState = acState;
        this.saveButton = saveButton;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPin = etPin;
        this.etCity = etCity;
        this.etStreet = etStreet;
        this.etAdditional = etAdditional;
        this.stateLayout = stateLayout;
        this.etCountry = etCountry;
        this.titleLabel = titleLabel;
    }

    public abstract void setCommonAddress(CommonAddressData var1);

    public CommonAddressData getCommonAddress() {
        return mCommonAddress;
    }

    public abstract void setAddress(AddressData var1);

    public AddressData getAddress() {
        return mAddress;
    }

    public abstract void setErrors(AddressErrorData var1);

    public AddressErrorData getErrors() {
        return mErrors;
    }

    public abstract void setListener(AddAddressFragment var1);

    public AddAddressFragment getListener() {
        return mListener;
    }

    public abstract void setIsDefault(boolean var1);

    /**
     * Returns a primitive, so a flag that was never set reads as false rather than null.
     */
    public boolean getIsDefault() {
        return mIsDefault;
    }
}
