/*
 * Abstract base binding for a form layout. The form has an AutoCompleteTextView dropdown, three
 * TextInputEditText fields, four TextInputLayout containers, and a RadioGroup with two radio
 * buttons. It stores these eleven views and a PopNomineeDetailsViewModel whose setter a subclass
 * implements. getViewModel returns the stored field, or null before one is set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.PopNomineeDetailsViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PopFormBinding2 extends ViewDataBinding {

    public final AutoCompleteTextView dropdown;

    public final TextInputEditText editEmail;

    public final TextInputEditText editName;

    public final AppCompatRadioButton femaleRadio;

    public final AppCompatRadioButton maleRadio;

    public final RadioGroup radioGroup;

    public final TextInputLayout tilEmail;

    public final TextInputLayout tilName;

    public final TextInputLayout tilNumber;

    public final TextInputLayout tilSalutation;

    public final TextInputEditText tvPhone;

    protected PopNomineeDetailsViewModel viewModel;

    /**
     * Parameter order differs from field order: editName comes before editEmail, and maleRadio
     * before femaleRadio. A subclass passing views of the same type must follow this list, because
     * a swap would still compile.
     */
    protected PopFormBinding2(Object bindingComponent, View root, int localFieldCount,
        AutoCompleteTextView dropdown,
        TextInputEditText editName,
        TextInputEditText editEmail,
        AppCompatRadioButton maleRadio,
        AppCompatRadioButton femaleRadio,
        RadioGroup radioGroup,
        TextInputLayout tilEmail,
        TextInputLayout tilName,
        TextInputLayout tilNumber,
        TextInputLayout tilSalutation,
        TextInputEditText tvPhone
    ) {

        super(bindingComponent, root, localFieldCount);
        this.dropdown = dropdown;
        this.editName = editName;
        this.editEmail = editEmail;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.radioGroup = radioGroup;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.tilNumber = tilNumber;
        this.tilSalutation = tilSalutation;
        this.tvPhone = tvPhone;
    }

    public abstract void setViewModel(PopNomineeDetailsViewModel viewModel);

    public PopNomineeDetailsViewModel getViewModel() {
        return viewModel;
    }
}
