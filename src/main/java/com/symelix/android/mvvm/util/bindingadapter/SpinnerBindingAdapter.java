package com.symelix.android.mvvm.util.bindingadapter;

import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * Spinner bindings under the names the slot bindings call them by.
 */
public final class SpinnerBindingAdapter {

    private SpinnerBindingAdapter() {
    }

    public static void setItems(AppCompatSpinner spinner, List<SpannableString> items) {
        BindingAdaptersKt.setSpinnerSelectableItems(spinner, items);
    }

    public static void setSpinnerEnabled(View spinner, boolean enabled) { spinner.setEnabled(enabled); }
}
