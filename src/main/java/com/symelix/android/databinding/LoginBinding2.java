/*
 * Abstract binding for a login layout that exposes eight views as public final fields and one
 * LoginEmailVM variable. The constructor copies each view reference once, and getLoginViewModel
 * returns the protected field, which only subclasses can set through the abstract setter.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginEmailVM;

public abstract class LoginBinding2 extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final AppCompatTextView appCompatTextView;
    public final AppCompatImageView appCompatImageView;
    public final TextView textView;
    protected LoginEmailVM loginViewModel;
    public final ConstraintLayout constraintLayout;
    public final SymelixTextInputEditText inputEditText;
    public final TextView secondTextView;
    public final LinearLayout secondLinearLayout;

    /**
     * Arguments are matched by position, not by field order: textView2 lands in secondTextView and
     * linearLayout2 in secondLinearLayout, so callers must pass views in this parameter order.
     */
    protected LoginBinding2(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, TextView textView, ConstraintLayout constraintLayout, SymelixTextInputEditText symelixTextInputEditText, TextView textView2, LinearLayout linearLayout2) {
        super(bindingComponent, view, localFieldCount);
        this.linearLayout = linearLayout;
        this.appCompatTextView = appCompatTextView;
        this.appCompatImageView = appCompatImageView;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
        this.inputEditText = symelixTextInputEditText;
        this.secondTextView = textView2;
        this.secondLinearLayout = linearLayout2;
    }

    /**
     * Abstract; a concrete subclass decides how the new view model reaches the views.
     */
    public abstract void setLoginViewModel(LoginEmailVM loginEmailVM);

    public LoginEmailVM getLoginViewModel() {
        return loginViewModel;
    }
}
