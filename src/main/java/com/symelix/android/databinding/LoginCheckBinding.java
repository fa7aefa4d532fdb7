/*
 * Abstract binding for a row with a checkbox and two AppCompatTextViews, carrying a LoginViewModel
 * under the name otpViewModel and an Integer position. Getters return the protected fields; the
 * setters are left to subclasses.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public abstract class LoginCheckBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    /**
     * Typed as LoginViewModel even though its setter and getter use the otp name.
     */
    protected LoginViewModel otpViewModel;
    protected Integer position;
    public final AppCompatTextView textView;
    public final AppCompatTextView secondTextView;

    /**
     * Views are assigned by position: checkbox first, then textView, then secondTextView.
     */
    protected LoginCheckBinding(Object bindingComponent, View view, int localFieldCount, AppCompatCheckBox appCompatCheckBox, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = appCompatCheckBox;
        this.textView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
    }

    public abstract void setOtpViewModel(LoginViewModel loginViewModel);

    public LoginViewModel getOtpViewModel() {
        return otpViewModel;
    }

    public abstract void setPosition(Integer num);

    public Integer getPosition() {
        return position;
    }
}
