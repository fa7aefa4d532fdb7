package com.symelix.android.mvvm.util.bindingadapter;

import android.widget.EditText;

/**
 * The ASCII-only filter under the name the engraving bindings call it by.
 */
public final class ViewModelEdittextBindings {

    private ViewModelEdittextBindings() {
    }

    public static void setAsciiOnlyFilter(EditText view, boolean asciiOnly) { BindingAdaptersKt.setAsciiOnlyFilter(view, asciiOnly); }
}
