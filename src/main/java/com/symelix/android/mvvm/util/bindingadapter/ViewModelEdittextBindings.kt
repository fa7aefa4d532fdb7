package com.symelix.android.mvvm.util.bindingadapter

import android.widget.EditText
import androidx.databinding.BindingAdapter

object ViewModelEdittextBindings {

    /** Same rule as the asciiOnlyFilter adapter: false lets only ASCII characters in. */
    @JvmStatic
    @BindingAdapter("asciiOnly")
    fun setAsciiOnlyFilter(view: EditText, isKannada: Boolean?) = view.setAsciiOnlyFilter(isKannada)
}
