/*
 * Binds the manage refund text entry, exposing a TextInputEditText and a TextInputLayout, and
 * holds a ManageRefundViewModel variable that subclasses set through setViewModel and callers read
 * with getViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ManageRefundBinding4 extends ViewDataBinding {

        protected com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel mRefundViewModel;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;


    /**
     * Both views are required and kept final.
     */
    protected ManageRefundBinding4(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;

    }
    /**
     * Abstract, so storing into mRefundViewModel is left to the subclass; getViewModel returns
     * null until that happens.
     */
    public abstract void setViewModel(@Nullable com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel viewModel);

    public com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel getViewModel() {
        return mRefundViewModel;
    }
}
