/*
 * Holds the views of the address-type picker as final fields for its home and office choices. The
 * class is abstract, so a subclass builds it through the protected constructor, handing over the
 * views already found; the superclass takes the binding component, the root view and the local
 * field count.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the address-type picker (inflate_address_type): home and office cards with
 * their texts, a description and an error line.
 */
public abstract class AddressTypeBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clHome;
    @NonNull
    public final ConstraintLayout clOffice;
    @NonNull
    public final AppCompatTextView tvAddressType;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvError;
    @NonNull
    public final AppCompatTextView tvHome;
    @NonNull
    public final AppCompatTextView tvHomeTime;
    @NonNull
    public final AppCompatTextView tvOffice;
    @NonNull
    public final AppCompatTextView tvOfficeTime;

    /**
     * Every view argument is stored once in a final field; the fields are marked NonNull, so
     * callers pass views that exist in the layout.
     */
    protected AddressTypeBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHome, ConstraintLayout clOffice, AppCompatTextView tvAddressType, AppCompatTextView tvDesc, AppCompatTextView tvError, AppCompatTextView tvHome, AppCompatTextView tvHomeTime, AppCompatTextView tvOffice, AppCompatTextView tvOfficeTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHome = clHome;
        this.clOffice = clOffice;
        this.tvAddressType = tvAddressType;
        this.tvDesc = tvDesc;
        this.tvError = tvError;
        this.tvHome = tvHome;
        this.tvHomeTime = tvHomeTime;
        this.tvOffice = tvOffice;
        this.tvOfficeTime = tvOfficeTime;
    }
}
