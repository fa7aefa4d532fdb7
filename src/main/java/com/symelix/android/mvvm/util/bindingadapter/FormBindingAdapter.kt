package com.symelix.android.mvvm.util.bindingadapter

import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.BindingAdapter

object FormBindingAdapter {

    /** 0 keeps the current hint colour. */
    @JvmStatic
    @BindingAdapter("hintTextColor")
    fun setHintTextColor(view: EditText, color: Int) {
        if (color != 0) view.setHintTextColor(color)
    }

    /** An invalid choice shows the spinner's error state. */
    @JvmStatic
    @BindingAdapter("valid")
    fun setValid(spinner: AppCompatSpinner, valid: Boolean) = spinner.setSpinnerError(!valid)
}
