/*
 * Binding adapters that replace a spinner's item list when a list is bound, toggle its enabled
 * state, and set or clear a text input layout's error text.
 */
package com.symelix.android.mvvm.util.bindingadapter

import android.text.SpannableString
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.BindingAdapter

object SpinnerBindingAdapter {

    /** A null list leaves the adapter as it is. */
    @JvmStatic
    @BindingAdapter("spinnerItems")
    fun setItems(spinner: Spinner, items: List<SpannableString>?) {
        if (items == null) return
        // Each non-null list builds a new ArrayAdapter that replaces the old one; the items go in
        // as CharSequence, so their spans show in both the closed spinner and the drop-down.
        spinner.adapter = ArrayAdapter<CharSequence>(spinner.context, android.R.layout.simple_spinner_item, items)
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
    }

    @JvmStatic
    @BindingAdapter("spinnerEnabled")
    fun setSpinnerEnabled(spinner: Spinner, enabled: Boolean) {
        spinner.isEnabled = enabled
    }
}

object TextInputLayoutBindingAdapter {

    /** A null or empty message clears the error. */
    @JvmStatic
    @BindingAdapter("errorText")
    fun setErrorText(layout: com.google.android.material.textfield.TextInputLayout, message: String?) {
        layout.error = if (message.isNullOrEmpty()) null else message
    }
}
