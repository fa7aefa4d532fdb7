/*
 * Declares the binding for a row of three text views with three bindable inputs: a selected index,
 * a pincode index and a landing view model. The setters are abstract and the getters return the
 * protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel;

public abstract class StorePickupBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    /**
     * Both indices are boxed Integer, so an absent value reads as null. Comparing them needs
     * equals, or unboxing after a null check, rather than ==.
     */
    @Bindable
    protected Integer mPincodeIndex;
    @Bindable
    protected Integer mSelectedIndex;
    @Bindable
    protected StorePickUpLandingViewModel mViewModel;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    protected StorePickupBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText,
                                  TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount)
        ;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

    public Integer getSelectedIndex() {
        return mSelectedIndex;
    }

    public abstract void setViewModel(@Nullable StorePickUpLandingViewModel viewModel);

    public StorePickUpLandingViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPincodeIndex(@Nullable Integer pincodeIndex);

    public Integer getPincodeIndex() {
        return mPincodeIndex;
    }
}
