package com.symelix.android.mvvm.util.bindingadapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.symelix.android.mvvm.home.models.CardItem
import com.symelix.android.mvvm.tah.tahCart.model.SubTitle
import com.symelix.android.mvvm.util.dpToPx
import com.symelix.android.mvvm.util.loadImage as loadUrl
import com.google.android.material.textfield.TextInputLayout

/**
 * Binding adapters for texts, and the image and field adapters that the bindings call through the
 * same class.
 */
object TextBindingAdapters {

    @JvmStatic
    fun parseHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Sets the text of a TextView, or of the first TextView inside a container.
     */
    @JvmStatic
    @BindingAdapter("bindText")
    fun bindText(view: View?, text: CharSequence?) {
        firstTextView(view)?.text = text
    }

    private fun firstTextView(view: View?): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                firstTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    @JvmStatic
    @BindingAdapter("bindCardItem")
    fun bindCardItem(view: View, item: CardItem?) = view.setGradientBackground(item)

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView?, url: String?) = loadUrl(view, url, false)

    @JvmStatic
    @BindingAdapter("loadImageUrl")
    fun loadImageUrl(view: ImageView?, url: String?) = loadUrl(view, url, false)

    @JvmStatic
    @BindingAdapter("loadProductImage")
    fun loadProductImage(view: ImageView?, url: String?) = loadUrl(view, url, true)

    @JvmStatic
    @BindingAdapter("imageFromUrl")
    fun setImageFromUrl(view: ImageView?, url: String?) = loadUrl(view, url, false)

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageUrl(view: ImageView?, url: String?) = loadUrl(view, url, false)

    /** The bindings that call this pass an image URL for an image view. */
    @JvmStatic
    fun setText(view: View?, value: String?) {
        if (view is ImageView) loadUrl(view, value, false) else if (view is TextView) view.text = value
    }

    /** Glide takes a frame of the video as its thumbnail. */
    @JvmStatic
    @BindingAdapter("videoThumbnail")
    fun loadVideoThumbnail(view: ImageView, url: String?) {
        if (url.isNullOrBlank()) return
        Glide.with(view.context).load(url).into(view)
    }

    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageRes(view: ImageView, resId: Int) {
        // 0 means no icon.
        if (resId != 0) view.setImageResource(resId) else view.setImageDrawable(null)
    }

    @JvmStatic
    @BindingAdapter("imageRotation")
    fun setImageRotation(view: View, rotation: Float) {
        view.rotation = rotation
    }

    /** A colour given as a hex string; a blank or malformed one leaves the background as it is. */
    @JvmStatic
    @BindingAdapter("backgroundColorHex")
    fun setBackgroundColor(view: View, color: String?) {
        if (color.isNullOrBlank()) return
        try {
            view.setBackgroundColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            // Not a colour: the background stays.
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundColorInt")
    fun setBackgroundColor(view: View, color: Int) = view.setBackgroundColor(color)

    @JvmStatic
    @BindingAdapter("bold")
    fun setBold(view: TextView, bold: Boolean) = view.setBoldStyle(bold)

    @JvmStatic
    @BindingAdapter("selectedStyle")
    fun setSelectedStyle(view: TextView, selected: Boolean) {
        view.isSelected = selected
        view.setBoldStyle(selected)
    }

    @JvmStatic
    @BindingAdapter("textSelected")
    fun setTextSelected(view: TextView, selected: Boolean) {
        view.isSelected = selected
    }

    /** "bold", "italic" and "bold_italic" pick that style; anything else is normal. */
    @JvmStatic
    @BindingAdapter("textStyle")
    fun setTextStyle(view: TextView, style: String?) {
        val typefaceStyle = when (style?.lowercase()) {
            "bold" -> Typeface.BOLD
            "italic" -> Typeface.ITALIC
            "bold_italic", "bolditalic" -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        }
        view.setTypeface(Typeface.create(view.typeface, typefaceStyle))
    }

    @JvmStatic
    @BindingAdapter("textColorHex")
    fun setTextColor(view: TextView, color: String?) = view.setTextColorFromHex(color)

    /** True draws a thin border in the text colour; false removes the background. */
    @JvmStatic
    @BindingAdapter("border")
    fun setBorder(view: TextView, border: Boolean) {
        view.background = if (border) GradientDrawable().apply {
            setStroke(dpToPx(view.context, 1f), view.currentTextColor)
            cornerRadius = dpToPx(view.context, 4f).toFloat()
        } else null
    }

    @JvmStatic
    @BindingAdapter("contentDescriptionText")
    fun setContentDescription(view: View, description: String?) {
        view.contentDescription = description
    }

    @JvmStatic
    @BindingAdapter("dropDownEnabled")
    fun setDropDownEnabled(view: AutoCompleteTextView, enabled: Boolean) {
        if (enabled) view.setDropDownOnTouch(true) else view.setOnTouchListener(null)
    }

    /** One text line for each error, after the status message when there is one. */
    @JvmStatic
    @BindingAdapter(value = ["errorList", "statusMessage"], requireAll = false)
    fun setErrorList(layout: LinearLayout, errors: List<String>?, statusMessage: String?) {
        layout.removeAllViews()
        val lines = listOfNotNull(statusMessage?.takeIf { it.isNotBlank() }) + (errors ?: emptyList())
        for (line in lines) {
            layout.addView(TextView(layout.context).apply { text = line })
        }
        layout.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter(value = ["orderIds", "orderText"], requireAll = false)
    fun setOrderIds(layout: LinearLayout?, orderIds: MutableList<String>?, orderText: String?) =
        com.symelix.android.mvvm.util.bindingadapter.setOrderIds(layout, orderIds, orderText)

    @JvmStatic
    @BindingAdapter("errorMessage")
    fun setErrorMessage(layout: TextInputLayout, message: String?) {
        layout.error = if (message.isNullOrEmpty()) null else message
    }

    /** On an input layout the value is its error; on a text view, its text. */
    @JvmStatic
    @BindingAdapter("textValue")
    fun setTextValue(view: View, value: String?) {
        when (view) {
            is TextInputLayout -> view.error = if (value.isNullOrEmpty()) null else value
            is TextView -> view.text = value
        }
    }

    /** On an input layout the value is its hint; on a text view, its text. */
    @JvmStatic
    @BindingAdapter("layoutText")
    fun setLayoutText(view: View, value: String?) {
        when (view) {
            is TextInputLayout -> view.hint = value
            is TextView -> view.text = value
        }
    }

    @JvmStatic
    @BindingAdapter("iconUrl")
    fun setIconUrl(layout: TextInputLayout, url: String?) = layout.setStartIconDrawable(url)

    /**
     * Field settings from the form model; a null argument leaves that setting as it is, and a
     * maxLength of 0 or less sets no limit.
     */
    @JvmStatic
    fun setFieldStyle(
        view: TextView, hint: String?, text: String?, helperText: String?, errorText: String?,
        enabled: Boolean?, visible: Boolean?, maxLength: Int,
    ) {
        hint?.let { view.hint = it }
        text?.let { view.text = it }
        val layout = view.parent?.parent as? TextInputLayout
        helperText?.let { layout?.helperText = it }
        errorText?.let { layout?.error = it }
        enabled?.let { view.isEnabled = it }
        visible?.let { (layout ?: view).visibility = if (it) View.VISIBLE else View.GONE }
        if (maxLength > 0) view.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    @JvmStatic
    @BindingAdapter("focusChangeListener")
    fun setFocusChangeListener(view: View, listener: View.OnFocusChangeListener?) {
        view.onFocusChangeListener = listener
    }

    @JvmStatic
    @BindingAdapter("onFocusChange")
    fun setOnFocusChangeListener(view: View, listener: View.OnFocusChangeListener?) {
        view.onFocusChangeListener = listener
    }

    @JvmStatic
    @BindingAdapter("formattedText")
    fun setFormattedText(view: TextView, text: String?) {
        view.text = text?.let { parseHtml(it) }
    }

    @JvmStatic
    @BindingAdapter("formattedTextLive")
    fun setFormattedText(view: TextView, text: LiveData<String>?) = setFormattedText(view, text?.value)

    /** The second brand's tiles show the list price here, struck through beside the selling price. */
    @JvmStatic
    @BindingAdapter("styledText")
    fun setStyledText(view: TextView, text: String?) = setStrikeThroughText(view, text)

    @JvmStatic
    @BindingAdapter("marginStartDp")
    fun setMarginStart(view: View, margin: Float) = view.setStartMarginDp(margin)

    @JvmStatic
    @BindingAdapter("marginEndDp")
    fun setMarginEnd(view: View, margin: Float) = view.setEndMarginDp(margin)

    @JvmStatic
    @BindingAdapter("ratingInt")
    fun setRating(bar: RatingBar, rating: Int) {
        bar.rating = rating.toFloat()
    }

    @JvmStatic
    @BindingAdapter("selectedPosition")
    fun setSelectedPosition(recyclerView: RecyclerView, position: Int) {
        // A negative position selects nothing.
        if (position >= 0) recyclerView.scrollToPosition(position)
    }

    @JvmStatic
    @BindingAdapter("spinnerSelection")
    fun setSpinnerSelection(view: View, index: String?) =
        com.symelix.android.mvvm.util.bindingadapter.setSpinnerSelection(view, index)

    /** The value is the field's text colour: normal, or the error colour after a failed check. */
    @JvmStatic
    @BindingAdapter("status")
    fun setStatus(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    @JvmStatic
    @BindingAdapter("subTitle")
    fun setSubTitle(view: TextView, subTitle: SubTitle?) =
        com.symelix.android.mvvm.util.bindingadapter.setSubTitle(view, subTitle)
}
