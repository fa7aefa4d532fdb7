package com.symelix.android.mvvm.util.bindingadapter;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The error text binding under the name some form bindings call it by.
 */
public final class TextInputLayoutBindingAdapter {

    private TextInputLayoutBindingAdapter() {
    }

    public static void setErrorText(TextInputLayout layout, String error) { BindingAdaptersKt.setErrorText(layout, error); }
}
