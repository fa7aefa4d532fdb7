package com.symelix.android.mvvm.util.bindingadapter;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Form state binding adapters under the names the engraving form bindings call them by.
 */
public final class FormBindingAdapter {

    private FormBindingAdapter() {
    }

    public static void setHintTextColor(EditText view, int color) { BindingAdaptersKt.setHintColorWithShake(view, color); }

    public static void setValid(AppCompatSpinner spinner, boolean valid) { BindingAdaptersKt.setSpinnerError(spinner, !valid); }
}
