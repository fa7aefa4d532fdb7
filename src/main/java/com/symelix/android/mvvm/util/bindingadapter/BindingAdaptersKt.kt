/*
 * Data binding adapters that let layout XML set the following on views: adapters, input filters,
 * error text, touch behaviour, animations, and sizes, margins and padding given in dp. Each
 * adapter is an extension function tied to one attribute. Dp values go through AppUtils.dpToPx
 * before they reach layout params or padding. Both spinner adapters built here disable position 0.
 * A final helper parses HTML strings into Spanned text.
 */
@file:JvmName("BindingAdaptersKt")
@file:JvmMultifileClass

package com.symelix.android.mvvm.util.bindingadapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.util.AnimationUtils2
import com.symelix.android.mvvm.util.adapter.ConditionalArrayAdapter
import com.symelix.android.mvvm.util.adapter.HintSpinnerAdapter
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("asciiOnlyFilter")
fun EditText.setAsciiOnlyFilter(isKannada: Boolean?) {
    // Only an explicit false installs the filter, and it replaces any filters already set. Null or
    // true leaves the view's filters as they are.
    if (isKannada == false)
        filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                source?.let {
                    if (source == "") return source
                    // The insertion is accepted only when every character is in the range
                    // 0x00–0x7F. Otherwise "" is returned and the whole inserted chunk is dropped,
                    // so pasting "abé" inserts nothing at all.
                    return if (source.toString()
                            .matches(Regex("[\\x00-\\x7F]+"))
                    ) source else ""
                }

                // A null source is also replaced with nothing.
                return ""
            }
        })
}

@BindingAdapter("loadImage")
fun ImageView.loadImage(imageUrl: String) {
    AppUtils.loadImageAsBitmap(this, imageUrl)
}

@BindingAdapter("hideKeyboard")
fun View.hideKeyboard(value: Boolean) {

    // True passes this view to AnimationUtils2.pulseView, and the keyboard isn't touched here.
    // False does nothing.
    if (value) {
        AnimationUtils2.pulseView(this)
    }
}

@BindingAdapter("textInputErrorLive")
fun TextInputLayout.setErrorText(errorText: MutableLiveData<String>?) {
    // Reads the LiveData's current value once, when the adapter runs. A null LiveData or a null or
    // blank value turns error display off and clears the text. Any other value is shown with error
    // display enabled.
    if (errorText == null) {
        isErrorEnabled = false
        error = null
    } else {
        if (errorText.getValue().isNullOrBlank()) {
            isErrorEnabled = false
            error = null
        } else {
            isErrorEnabled = true
            error = errorText.getValue()
        }
    }
}

@SuppressLint("ClickableViewAccessibility")
@BindingAdapter("preDrawOperation")
fun AppCompatSpinner.setSpinnerTouchListener(listener: () -> Boolean) {
    // Only ACTION_UP reaches the listener, and its result decides consumption: true stops the
    // spinner's own onTouchEvent from handling the touch. Every other action returns false and
    // passes through.
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            return@setOnTouchListener listener()
        }
        return@setOnTouchListener false
    }
}

@BindingAdapter("autoCompleteTextViewItemsList")
fun AutoCompleteTextView.setAutoCompleteItems(items: List<String>?) {
    // A null list leaves the current adapter in place.
    if (items == null) return
    val arrayAdapter =
        ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item, items
        )
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    setAdapter(arrayAdapter)
}

@BindingAdapter("spinnerItemsList")
fun AppCompatSpinner.setSpinnerItems(items: List<String>?) {
    if (items == null) return
    // HintSpinnerAdapter shows item 0 as a disabled hint, so the list is expected to start with
    // the placeholder text.
    adapter = HintSpinnerAdapter(context, items)
}

@BindingAdapter("recyclerAdapter")
fun RecyclerView.setRecyclerAdapter(adapter: RecyclerView.Adapter<*>?) {
    this.adapter = adapter
}

@BindingAdapter("spinnerSelectableItemsList")
fun AppCompatSpinner.setSpinnerSelectableItems(items: List<SpannableString>?) {
    if (items == null) return
    // Disables position 0 and every item whose text contains "Fully Booked", matched
    // case-sensitively. For example, with ["Select", "10 AM", "11 AM Fully Booked"], only "10 AM"
    // can be picked.
    val arrayAdapter =
        ConditionalArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            items
        ) { position ->
            position != 0 && !items[position].contains(
                "Fully Booked",
                false
            )
        }

    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

    adapter = arrayAdapter
}

@BindingAdapter("setHeightDp")
fun View.setHeightDp(height: Float) {
    // Requires layoutParams to be non-null, since the new height is written into the existing
    // params object.
    layoutParams.height = AppUtils.dpToPx(context, height)
}

@BindingAdapter("textInputFilters")
fun EditText.setFilters(inputFilters: Array<InputFilter>?) {
    // A null array keeps the current filters.
    if (inputFilters != null) filters = inputFilters
}

/**
 * This and the next three margin adapters cast layoutParams to ViewGroup.MarginLayoutParams. The
 * view's parent must therefore give it margin-capable params, or a ClassCastException is thrown.
 */
@BindingAdapter("setBottomMarginDp")
fun View.setBottomMarginDp(margin: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = AppUtils.dpToPx(context, margin)
}

@BindingAdapter("setEndMarginDp")
fun View.setEndMarginDp(margin: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = AppUtils.dpToPx(context, margin)
}

@BindingAdapter("setStartMarginDp")
fun View.setStartMarginDp(margin: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).marginStart = AppUtils.dpToPx(context, margin)
}

@BindingAdapter("setTopMarginDp")
fun View.setTopMarginDp(margin: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = AppUtils.dpToPx(context, margin)
}

@BindingAdapter("navigationClickListenerBa")
fun Toolbar.setNavigationClickListener(listener: View.OnClickListener) {
    setNavigationOnClickListener(listener)
}

@BindingAdapter("setStrikeThrough")
fun TextView.setStrikeThrough(need: Boolean) {
    // Only adds the strike-through flag. False never removes a flag that is already set.
    if (need)
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

@SuppressLint("ClickableViewAccessibility")
@BindingAdapter("setDropDownOnTouch")
fun AutoCompleteTextView.setDropDownOnTouch(need: Boolean) {
    // False removes any touch listener on the view, including one set elsewhere.
    if (!need) {
        setOnTouchListener(null)
        return
    }
    // Every touch event, not only the end of a tap, opens the suggestions and hides the soft
    // keyboard. Returning true consumes the event, so the view's own touch handling, such as
    // placing the cursor, is skipped.
    setOnTouchListener(View.OnTouchListener { v, event ->
        showDropDown()
        try {
            val imm = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // Any failure while hiding the keyboard is logged and doesn't undo the drop-down
            // already shown.
            imm.hideSoftInputFromWindow(windowToken, 0)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        true
    })
}

@BindingAdapter("setupWithViewPager")
fun TabLayout.setupTabsWithPager(viewPager: ViewPager) {
    setupWithViewPager(viewPager)
}

@BindingAdapter("setPagerAdapter")
fun ViewPager.setPagerAdapter(adapter: PagerAdapter?) =
    setAdapter(adapter)

@BindingAdapter("setIndicatorPager")
fun CustomCirclePageIndicator.setIndicatorPager(viewPager: ViewPager) {
    setViewPager(viewPager)
}

@BindingAdapter("shakeSpinner")
fun AppCompatSpinner.shakeSpinner(circuitSizeSpinnerShake: Boolean) {
    // Plays the shake animation whenever the bound value is true. False does nothing.
    if (circuitSizeSpinnerShake) YoYo.with(Techniques.Shake).playOn(this)
}

@BindingAdapter("editable")
fun TextView.setEditable(editable: Boolean?) {
    // Only an explicit false locks the field; the text can still be set from code.
    val allow = editable != false
    isFocusable = allow
    isFocusableInTouchMode = allow
    isCursorVisible = allow
    isLongClickable = allow
}

@BindingAdapter("errorLive")
fun TextInputLayout.setError(error: androidx.lifecycle.LiveData<String>?) {
    // A null or empty value clears the error.
    val message = error?.value
    // Unlike textInputErrorLive, this adapter leaves isErrorEnabled unchanged.
    this.error = if (message.isNullOrEmpty()) null else message
}

@BindingAdapter("marginStart")
fun View.setMarginStart(margin: Float) = setStartMarginDp(margin)

@BindingAdapter("marginEnd")
fun View.setMarginEnd(margin: Float) = setEndMarginDp(margin)

/**
 * Each padding adapter converts one side from dp and keeps the other three sides. It uses the
 * relative start and end sides, so layout direction is respected.
 */
@BindingAdapter("paddingStartDp")
fun View.setPaddingStart(padding: Float) =
    setPaddingRelative(AppUtils.dpToPx(context, padding), paddingTop, paddingEnd, paddingBottom)

@BindingAdapter("paddingTopDp")
fun View.setPaddingTop(padding: Float) =
    setPaddingRelative(paddingStart, AppUtils.dpToPx(context, padding), paddingEnd, paddingBottom)

@BindingAdapter("paddingEndDp")
fun View.setPaddingEnd(padding: Float) =
    setPaddingRelative(paddingStart, paddingTop, AppUtils.dpToPx(context, padding), paddingBottom)

@BindingAdapter("paddingBottomDp")
fun View.setPaddingBottom(padding: Float) =
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, AppUtils.dpToPx(context, padding))

/**
 * Legacy mode separates block-level elements, such as paragraphs, with blank lines.
 */
fun String.fromHtml(): Spanned =
    androidx.core.text.HtmlCompat.fromHtml(this, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
