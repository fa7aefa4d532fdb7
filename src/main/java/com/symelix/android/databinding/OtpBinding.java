/*
 * Abstract binding base for a PIN-entry layout. It holds the inflated views as public final
 * fields, and keeps two bound variables, a VerifyOtpBottomSheetFragment and a LoginOtpViewModel,
 * in protected fields. A concrete subclass implements the setters, and the getters here return
 * whatever was last stored, or null before that.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.symelix.android.mvvm.loginFeature.view.fragments.VerifyOtpBottomSheetFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel;

public abstract class OtpBinding
extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    public final LinearLayout cancel;
    public final FrameLayout cancelTrigger;
    public final AppCompatTextView errorText;
    public final TextView idNumber;
    public final AppCompatImageView imageView5;
    protected VerifyOtpBottomSheetFragment mFragment;
    protected LoginOtpViewModel mLoginViewModel;
    public final PinEntryEditText pinInput;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout verify;
    public final TextView verifyLabel;

    /**
     * Arguments map in order to bottomLayout, errorText, pinInput, cancelTrigger, imageView5,
     * cancel, verify, idNumber, verifyLabel, titleText and subtitleText. The three LinearLayouts
     * and four TextViews share types, so a swapped pair still compiles but binds the wrong view.
     */
    protected OtpBinding(Object object, View view, int localFieldCount, LinearLayout linearLayout, AppCompatTextView appCompatTextView, PinEntryEditText pinEntryEditText, FrameLayout frameLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, localFieldCount);
        this.bottomLayout = linearLayout;
        this.errorText = appCompatTextView;
        this.pinInput = pinEntryEditText;
        this.cancelTrigger = frameLayout;
        this.imageView5 = appCompatImageView;
        this.cancel = linearLayout2;
        this.verify = linearLayout3;
        this.idNumber = textView;
        this.verifyLabel = textView2;
        this.titleText = textView3;
        this.subtitleText = textView4;
    }

    public abstract void setFragment(VerifyOtpBottomSheetFragment fragment);

    public VerifyOtpBottomSheetFragment getFragment() {
        return mFragment;
    }

    public abstract void setLoginViewModel(LoginOtpViewModel loginViewModel);

    public LoginOtpViewModel getLoginViewModel() {
        return mLoginViewModel;
    }
}
