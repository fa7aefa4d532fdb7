/*
 * Abstract binding base for a refund form with four text input fields, four matching input layouts
 * and a bank name dropdown, all bound to one refund view model. A subclass passes the nine views
 * in and implements setViewModel, and getViewModel returns the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ManageRefundBinding3 extends ViewDataBinding {

    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextInputEditText accountNumberInput;
    @NonNull
    public final TextInputEditText ifscInput;
    @NonNull
    public final TextInputEditText accountHolderInput;
    @NonNull
    public final AutoCompleteTextView bankNameDropdown;
    /**
     * The layouts pair with the inputs above in the same order: amount, account number, ifsc and
     * account holder.
     */
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final TextInputLayout accountNumberLayout;
    @NonNull
    public final TextInputLayout ifscLayout;
    @NonNull
    public final TextInputLayout accountHolderLayout;

    /**
     * Null until a subclass setter stores it.
     */
    @Bindable
    protected ManageRefundViewModel viewModel;

    /**
     * Four TextInputEditText parameters and four TextInputLayout parameters sit next to each
     * other, so a caller that swaps two of the same type still compiles but wires the wrong field.
     */
    protected ManageRefundBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText amountInput, TextInputEditText accountNumberInput, TextInputEditText ifscInput, TextInputEditText accountHolderInput, AutoCompleteTextView bankNameDropdown, TextInputLayout amountLayout, TextInputLayout accountNumberLayout, TextInputLayout ifscLayout, TextInputLayout accountHolderLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.accountNumberInput = accountNumberInput;
        this.ifscInput = ifscInput;
        this.accountHolderInput = accountHolderInput;
        this.bankNameDropdown = bankNameDropdown;
        this.amountLayout = amountLayout;
        this.accountNumberLayout = accountNumberLayout;
        this.ifscLayout = ifscLayout;
        this.accountHolderLayout = accountHolderLayout;
    }

    public abstract void setViewModel(@Nullable ManageRefundViewModel viewModel);

    public ManageRefundViewModel getViewModel() {
        return viewModel;
    }
}
