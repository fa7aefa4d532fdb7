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

/**
 * Base class for the address form: holds its input views and the address, error, common address
 * and default-flag variables a subclass binds.
 */
public abstract class AddressFormBinding extends ViewDataBinding {
    public final AutoCompleteTextView cityInput;
    public final MaterialButton saveButton;
    public final AppCompatEditText firstNameInput;
    public final AppCompatEditText lastNameInput;
    public final AppCompatTextView pincodeLabel;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText addressLine1Input;
    public final AppCompatEditText addressLine2Input;
    public final TextInputLayout stateLayout;
    public final AppCompatEditText landmarkInput;
    public final AppCompatTextView titleLabel;
    protected AddressData mAddress;
    /**
     * Typed as the fragment itself, so this binding can only call back into that fragment.
     */
    protected AddAddressFragment mListener;
    protected AddressErrorData mErrors;
    /**
     * A primitive, so unlike the other variables it starts as false rather than null.
     */
    protected boolean mIsDefault;
    protected CommonAddressData mCommonAddress;

    /**
     * Views are matched by position; several share a type, so a reordered argument still compiles
     * but wires the wrong view.
     */
    protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView cityInput, MaterialButton saveButton, AppCompatEditText firstNameInput, AppCompatEditText lastNameInput, AppCompatTextView pincodeLabel, AppCompatEditText phoneInput, AppCompatEditText addressLine1Input, AppCompatEditText addressLine2Input, TextInputLayout stateLayout, AppCompatEditText landmarkInput, AppCompatTextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityInput = cityInput;
        this.saveButton = saveButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.pincodeLabel = pincodeLabel;
        this.phoneInput = phoneInput;
        this.addressLine1Input = addressLine1Input;
        this.addressLine2Input = addressLine2Input;
        this.stateLayout = stateLayout;
        this.landmarkInput = landmarkInput;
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

    public boolean getIsDefault() {
        return mIsDefault;
    }
}
