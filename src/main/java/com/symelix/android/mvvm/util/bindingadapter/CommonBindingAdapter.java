package com.symelix.android.mvvm.util.bindingadapter;

import android.animation.LayoutTransition;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * Form binding adapters under the names the engraving form bindings call them by.
 */
public final class CommonBindingAdapter {

    private CommonBindingAdapter() {
    }

    /** Animates the layout's changes while true. */
    public static void setAnimate(ViewGroup layout, boolean animate) {
        layout.setLayoutTransition(animate ? new LayoutTransition() : null);
    }

    public static void setInputFilters(EditText view, InputFilter[] filters) { BindingAdaptersKt.setFilters(view, filters); }

    public static void setItems(AppCompatSpinner spinner, List<String> items) { BindingAdaptersKt.setSpinnerItems(spinner, items); }

    public static void setStrikeThrough(TextView view, boolean strikeThrough) { BindingAdaptersKt.setStrikeThrough(view, strikeThrough); }
}
