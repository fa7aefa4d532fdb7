/*
 * Abstract binding base for a login layout. It keeps references to the root layout, a custom text
 * input, a title and a subtitle text view and a toolbar, plus one bindable login view model. A
 * subclass builds the views, passes them in and implements setViewModel, and getViewModel only
 * returns the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SymelixTextInputEditText inputField;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected LoginViewModel viewModel;

    /**
     * titleView and subtitleView share a type, so a caller that swaps those two arguments still
     * compiles but binds the wrong views.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           LinearLayout rootLayout, SymelixTextInputEditText inputField, TextView titleView,
                           TextView subtitleView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return viewModel;
    }
}
