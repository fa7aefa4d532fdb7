/*
 * Holds the views of a contact details popup form: a city dropdown, a title, seven text inputs, a
 * clear icon and eight input layouts. It also keeps a bindable view model that a subclass sets
 * through setViewModel and that getViewModel returns. Nothing here links an input to its layout;
 * each field is set independently from its own constructor argument.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopContactDetViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PopupFormBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView cityDropdown;
    @Bindable
    protected CLPopContactDetViewModel mViewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final TextInputEditText pincodeInput;
    @NonNull
    public final TextInputEditText landmarkInput;
    @NonNull
    public final TextInputEditText altPhoneInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextInputLayout pincodeLayout;
    @NonNull
    public final TextInputLayout landmarkLayout;
    @NonNull
    public final TextInputLayout altPhoneLayout;
    @NonNull
    public final TextInputLayout cityLayout;

    /**
     * Seven TextInputEditText and eight TextInputLayout parameters sit side by side, so a subclass
     * must pass them in exactly this order. The inputs run nameInput through altPhoneInput, then
     * comes the clear icon, then the layouts in the same order with cityLayout last. A swap of
     * same-typed arguments compiles and binds the wrong view.
     */
    protected PopupFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoCompleteTextView cityDropdown, TextView titleText, TextInputEditText nameInput
            , TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput
            , TextInputEditText pincodeInput, TextInputEditText landmarkInput, TextInputEditText altPhoneInput
            , ImageView clearIcon, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout
            , TextInputLayout addressLayout, TextInputLayout pincodeLayout, TextInputLayout landmarkLayout
            , TextInputLayout altPhoneLayout, TextInputLayout cityLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The body assigns fields in parameter order, which makes a mismatch easy to spot when a
        // view is added.
        this.cityDropdown = cityDropdown;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.pincodeInput = pincodeInput;
        this.landmarkInput = landmarkInput;
        this.altPhoneInput = altPhoneInput;
        this.clearIcon = clearIcon;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.pincodeLayout = pincodeLayout;
        this.landmarkLayout = landmarkLayout;
        this.altPhoneLayout = altPhoneLayout;
        this.cityLayout = cityLayout;
    }

    public abstract void setViewModel(@Nullable CLPopContactDetViewModel ViewModel);

    public CLPopContactDetViewModel getViewModel() {
        return mViewModel;
    }
}
