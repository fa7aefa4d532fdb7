package com.symelix.android.mvvm.util.bindingadapter

import android.text.InputFilter
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.symelix.android.mvvm.util.growView

object CommonBindingAdapter {

    /** True grows the view in; false leaves it as it is. */
    @JvmStatic
    @BindingAdapter("animate")
    fun setAnimate(view: View, animate: Boolean) {
        if (animate) growView(view)
    }

    @JvmStatic
    @BindingAdapter("inputFilters")
    fun setInputFilters(view: EditText, filters: Array<InputFilter>?) {
        if (filters != null) view.setFilters(filters)
    }

    /** Each item is shown by its toString(); a null list leaves the adapter as it is. */
    @JvmStatic
    @BindingAdapter("items")
    fun setItems(spinner: Spinner, items: List<*>?) {
        if (items == null) return
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, items.map { it.toString() })
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
    }

    @JvmStatic
    @BindingAdapter("strikeThrough")
    fun setStrikeThrough(view: TextView, strikeThrough: Boolean) = view.setStrikeThrough(strikeThrough)
}
