/*
 * Declares typed references to the views of a form layout, 27 public final fields in all, so code
 * can reach them without looking up views by id. The class holds no bound variables or binding
 * logic of its own: a concrete subclass maps the inflated views and passes each one to the
 * protected constructor, which stores it once.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutFormBinding extends ViewDataBinding {

    /**
     * Public and final: callers read the view directly, and the reference cannot be repointed, so
     * it stays tied to the view tree passed in as root.
     */
    @NonNull
    public final AppCompatTextView headerText;
    /**
     * TextInputEditText is the editable view from the Material components library; the
     * TextInputLayout fields below are its container type, so entered text is read from the edit
     * fields, not from the layouts.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    /**
     * AutoCompleteTextView is the platform text view that can show a suggestion list from an
     * adapter set on it.
     */
    @NonNull
    public final AutoCompleteTextView cityDropdown;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addressLayout;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final RelativeLayout toolbarLayout;
    /**
     * Some types are written fully qualified rather than imported;
     * androidx.appcompat.widget.AppCompatTextView below is the same class as the imported
     * AppCompatTextView, so those fields can be treated alike.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat buttonBar;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cityLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView counterText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    /**
     * Views arrive by position, so the parameter order is the contract with the subclass: swapping
     * two parameters of the same type, such as emailInput and passwordInput, still compiles but
     * puts each view in the other's field.
     */
    protected CheckoutFormBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView headerText
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputEditText phoneInput
        , AutoCompleteTextView cityDropdown
        , com.google.android.material.textfield.TextInputLayout addressLayout
        , AppCompatImageView clearIcon
        , AppCompatImageView searchIcon
        , RelativeLayout toolbarLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.LinearLayoutCompat buttonBar
        , RelativeLayout footerLayout
        , androidx.constraintlayout.widget.ConstraintLayout bodyLayout
        , androidx.constraintlayout.widget.ConstraintLayout progressLayout
        , androidx.constraintlayout.widget.ConstraintLayout dialogLayout
        , RelativeLayout headerLayout
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , com.google.android.material.textfield.TextInputLayout cityLayout
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView errorText
        , androidx.appcompat.widget.AppCompatTextView hintText
        , androidx.appcompat.widget.AppCompatTextView valueText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView captionText
        , androidx.appcompat.widget.AppCompatTextView counterText
        , androidx.appcompat.widget.AppCompatTextView footerText
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it; a subclass passing 0 observes none.
        super(bindingComponent, root, localFieldCount);
        // No view is checked for null here; @NonNull only annotates, so a missing view would
        // surface as a null field when it is first used.
        this.headerText = headerText;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.cityDropdown = cityDropdown;
        this.addressLayout = addressLayout;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.buttonBar = buttonBar;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.progressLayout = progressLayout;
        this.dialogLayout = dialogLayout;
        this.headerLayout = headerLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.cityLayout = cityLayout;
        this.labelText = labelText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.counterText = counterText;
        this.footerText = footerText;
    }
}
