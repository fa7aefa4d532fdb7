/*
 * Holds a Material text input layout and its edit text, plus a CLPopRefundViewModel variable. Its
 * setter is left to the concrete binding, and its getter returns mViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.symelix.android.mvvm.pop.viewmodel.CLPopRefundViewModel;

public abstract class TextInputBinding2 extends ViewDataBinding {

    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    protected CLPopRefundViewModel mViewModel;
    /**
     * The edit text comes before its enclosing input layout in the argument order.
     */
    protected TextInputBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText editText
        , TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }
        public abstract void setViewModel(CLPopRefundViewModel ViewModel);

    public CLPopRefundViewModel getViewModel() {
        return mViewModel;
    }
}
