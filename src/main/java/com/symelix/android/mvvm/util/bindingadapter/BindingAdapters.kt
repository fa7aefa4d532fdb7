/*
 * Binds layout XML attributes to view behaviour through Data Binding. The adapters cover text
 * color, typeface and strike-through, spinner and edit-text error cues with a YoYo shake, image
 * loading by URL through AppUtils or Glide, RecyclerView scroll and span rules, gradient and
 * rounded backgrounds, and rows built from a list. Generated binding code calls each adapter again
 * whenever its bound value changes, so each one works on whatever state the view already holds.
 * Two adapters download drawables on a GlobalScope coroutine and switch to Dispatchers.Main before
 * touching the view. @file:JvmMultifileClass joins these functions into the Java facade
 * BindingAdaptersKt together with any other file that declares the same JvmName.
 */
@file:JvmName("BindingAdaptersKt")
@file:JvmMultifileClass

package com.symelix.android.mvvm.util.bindingadapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.CustomTypefaceSpan
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.mvvm.home.models.CardItem
import com.symelix.android.mvvm.tah.tahCart.model.SubTitle
import com.symelix.android.mvvm.util.drawableFromUrlAsync
import com.symelix.android.mvvm.util.nullToEmpty
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.HashMap
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When isError is true, the spinner's first child gets a red hint on its R.id.text view and the
 * spinner shakes. When it is false nothing is reset, so a hint that was made red stays red. If the
 * spinner has no child yet, getChildAt(0) is null and the whole block is skipped.
 */
@BindingAdapter("spinnerError")
fun AppCompatSpinner.setSpinnerError(isError: Boolean) {
    if (isError) {
        getChildAt(0)?.run {
            (findViewById<View>(R.id.text) as TextView).setHintTextColor(Color.RED)
            val yoyo = YoYo.with(Techniques.Shake)
            // this@setSpinnerError is the spinner, not the child that run makes the receiver, so
            // the whole spinner shakes.
            yoyo.playOn(this@setSpinnerError)
        }
    }
}

/**
 * Each call adds a scroll listener that calls onEndReached() when the adapter's last item is fully
 * visible. A null listener still runs the check but calls nothing.
 */
@BindingAdapter("onEndReached")
fun RecyclerView.setOnEndReachedListener(listener: OnEndReachedListener?) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A null layout manager skips the check. GridLayoutManager extends
            // LinearLayoutManager, so grids also pass this cast.
            val layoutManager = layoutManager as LinearLayoutManager?
            layoutManager?.let {
                // With 10 items the listener fires once position 9 is completely visible. With an
                // empty adapter, itemCount - 1 is -1, which equals the NO_POSITION value this call
                // returns when nothing is fully visible, so the listener can fire then too.
                val visibleItemPosition = it.findLastCompletelyVisibleItemPosition()
                // This runs on every scroll callback, so the listener can fire many times while
                // the position from findLastCompletelyVisibleItemPosition() stays at the last index.
                if (adapter != null && visibleItemPosition == adapter!!.itemCount - 1) {
                    listener?.onEndReached()
                }
            }
        }
    })
}

/**
 * Picks one of six star images by whole-star floor. For example, 4.7 picks rating_4_star, and 5.0
 * or anything above picks rating_5_star. Anything under 1.0 falls to rating_0_star, including
 * negatives and NaN, because every comparison with NaN is false.
 */
@BindingAdapter(value = ["ratingValue"], requireAll = false)
fun setRatingImage(ratingImgView: ImageView, rating: Float) {

    when {
        rating >= 5.0f -> {
            ratingImgView.setImageResource(R.drawable.rating_5_star)
        }

        rating >= 4.0f -> {
            ratingImgView.setImageResource(R.drawable.rating_4_star)
        }

        rating >= 3.0f -> {
            ratingImgView.setImageResource(R.drawable.rating_3_star)
        }

        rating >= 2.0f -> {
            ratingImgView.setImageResource(R.drawable.rating_2_star)
        }

        rating >= 1.0f -> {
            ratingImgView.setImageResource(R.drawable.rating_1_star)
        }

        else -> {
            ratingImgView.setImageResource(R.drawable.rating_0_star)
        }
    }
}

/**
 * Accepts any View but acts only on an AppCompatSpinner. The index arrives as text and is parsed
 * with toInt(), so "2" selects the third entry. A null or blank value leaves the selection
 * unchanged.
 */
@BindingAdapter("value")
fun setSpinnerSelection(spinnerView: View, index: String?) {
    Log.d("PVN", "----> setSpinnerSelection() index: $index")
    if (spinnerView is AppCompatSpinner && index != null && index.isNotBlank()) {
        spinnerView.setSelection(index.toInt())
    }
}

@BindingAdapter("startIconUrl")
fun TextInputLayout.setStartIconDrawable(imageUrl: String?) {
    // An invalid URL returns before any coroutine starts, so the current start icon stays.
    if (!AppUtils.isValidUrl(imageUrl)) return
    GlobalScope.launch {
        val drawable: Drawable? = drawableFromUrlAsync(imageUrl)
        // View properties are set on the main thread, so the downloaded drawable is applied inside
        // withContext(Dispatchers.Main). A null result leaves the icon as it was.
        withContext(Dispatchers.Main) {
            if (drawable != null) {
                startIconDrawable = drawable
            }
        }
    }
}


/**
 * Text and hint get the same color. Only a color exactly equal to the value parsed from "#fa9373"
 * also runs a 300 ms shake.
 */
@BindingAdapter(value = ["textColor"], requireAll = false)
fun EditText.setTextAndHintColor(color: Int) {
    setTextColor(color)
    setHintTextColor(color)
    if (color == Color.parseColor("#fa9373")) {
        YoYo.with(Techniques.Shake).duration(300).playOn(this)
    }
}


/**
 * A null string leaves the current color. Any other string goes straight to Color.parseColor,
 * which throws IllegalArgumentException for a format it does not recognize.
 */
@BindingAdapter("textColorHex")
fun TextView.setTextColorFromHex(hexColor: String?) {
    hexColor?.let {
        setTextColor(Color.parseColor(it))
    }
}

/**
 * The flag works inverted: false gives sans-serif-medium, and true gives sans-serif-light.
 */
@BindingAdapter("useMediumOrLight")
fun setMediumOrLightTypeface(view: TextView?, isHighlighted: Boolean) {
    if (isHighlighted.not()) {
        view?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    } else {
        view?.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    }
}


@BindingAdapter("showDropdownOnTouch")
@SuppressLint("ClickableViewAccessibility")
@JvmName("setShowDropdownOnTouch")
fun setDropDownOnTouch(view: AutoCompleteTextView, flag: Boolean) {
    // On finger lift, the suggestion list opens if it is not already showing. Returning false lets
    // the touch event continue to the view's own handling.
    view.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP && !view.isPopupShowing) {
            view.showDropDown()
        }
        false
    }
}

@BindingAdapter(value = ["apiValue"], requireAll = false)
fun setVisibleIfNotBlank(view: TextView?, apiValue: String?) {
    // This calls isNotBlank from com.symelix.android.mvvm.util.AppUtils, not from the imported
    // Utils.AppUtils that the other adapters use. GONE removes the view from layout space.
    if (com.symelix.android.mvvm.util.AppUtils.isNotBlank(apiValue)) {
        view?.visibility = View.VISIBLE
    } else {
        view?.visibility = View.GONE
    }
}

@BindingAdapter("strikeThroughText")
fun setStrikeThroughText(view: TextView?, price: String?) {
    // A blank price leaves the view's text and flags untouched. Otherwise strike-through is added
    // with a bitwise OR, so the other paint flags survive.
    if (AppUtils.isNotBlank(price)) {
        view?.let { it.paintFlags = it.paintFlags or STRIKE_THRU_TEXT_FLAG }
        view!!.text = price
    }
}

/**
 * Shows the subtitle text and styles its marked segment with a sans-serif typeface span and the
 * highlight color, which falls back to "#434343" when blank. A null or blank subtitle text leaves
 * the view's current text.
 */
@BindingAdapter("subTitle")
fun setSubTitle(textView: TextView, subTitle: SubTitle?) {
    if (AppUtils.isNotBlank(subTitle?.text)) {
        val text = subTitle?.text.nullToEmpty()
        // Marked text looks like "Save #<20%> today". Here highlightedText is "20%" and the shown text is "Save
        // 20% today". Only the segment after the first "#<" is highlighted, and every ">" in the
        // text is removed.
        if (text.contains("#<")) {
            val parts = text.split("#<")
            // For "Save #<20%> today", splitting on "#<" gives ["Save ", "20%> today"], and
            // splitting the second part on ">" gives "20%". If there is no closing ">", the rest
            // of the text after the marker becomes highlightedText.
            val highlightedText = parts[1].split(">")[0]
            val titleText = text.replace("#<", "").replace(">", "")
            val spannable = SpannableString(titleText)
            val color = if (AppUtils.isNotBlank(subTitle?.highlightColor)) {
                subTitle?.highlightColor.nullToEmpty()
            } else {
                "#434343"
            }
            if (titleText.contains(highlightedText)) {
                // The highlighted part is matched literally, not as a regular expression
                val pattern = Pattern.compile(Pattern.quote(highlightedText))
                val matcher = pattern.matcher(titleText)
                // Only the first literal occurrence of highlightedText in the shown text gets the spans, and it
                // can come before the marked position.
                if (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()

                    // Both spans use the same start and end. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted at either edge of the match outside the styling.
                    spannable.setSpan(
                        CustomTypefaceSpan(
                            "",
                            Typeface.create("sans-serif", Typeface.NORMAL)
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor(color)),
                        start,
                        end,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // When the guard or the match fails, the marker-free text is still shown, just without
            // spans.
            textView.text = spannable
        } else {
            textView.text = text
        }
    }
}

@BindingAdapter("bgColor")
fun setRoundedBackground(textView: TextView, bgColor: Int) {
    // The TextView's background must already be a GradientDrawable, or the cast throws. It is
    // recolored, and all eight radii (x and y for each of the four corners) are set to 20 pixels.
    with(textView.background as GradientDrawable) {
        setColor(bgColor)
        cornerRadii = floatArrayOf(20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f)
        textView.background = this
    }
}

/**
 * Toggles an accordion row by reading its current state from the views. If txt_answer is hidden,
 * it is shown, the icon becomes gradient_minus and a click event is logged. Otherwise, including
 * when txt_answer is missing, the answer is hidden and the icon becomes gradient_plus. Each
 * rebinding therefore flips the row.
 */
@BindingAdapter(value = ["data1"], requireAll = false)
fun setAccordionState(layout: LinearLayout?, question: String) {

    val imgExpand = layout?.findViewById<ImageView>(R.id.img_expand)
    val txtAnswer = layout?.findViewById<TextView>(R.id.txt_answer)

    if (txtAnswer != null && txtAnswer.visibility == View.GONE) {
        imgExpand?.setImageDrawable(ContextCompat.getDrawable(layout!!.context, R.drawable.gradient_minus))


        // The question goes into a temporary map, which is then copied into eventMap, so the event
        // carries the single key "LDP_POP_Question".
        val eventMap: HashMap<String, Any> = HashMap()
        val map: MutableMap<String, Any> = HashMap()
        map["LDP_POP_Question"] = question
        eventMap.putAll(map)

        AnalyticsTracker.trackEvent(
            layout!!.context, AnalyticsEvent.LDP_POP_CLICK_ACCORDIAN,
            eventMap,
            "LDP_POP",
            "POP Home page"
        )
        txtAnswer.visibility = View.VISIBLE
    } else {
        imgExpand?.setImageDrawable(ContextCompat.getDrawable(layout!!.context, R.drawable.gradient_plus))
        txtAnswer?.visibility = View.GONE
    }
}

@BindingAdapter(value = ["errorMsg"])
fun setErrorText(textInputLayout: TextInputLayout, errorMsg: String) {
    textInputLayout.error = errorMsg
}

/**
 * A helper, not a binding adapter. FROM_HTML_MODE_LEGACY separates block-level elements with two
 * newlines.
 */
fun htmlToSpanned(html: String): Spanned {
    return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Uses the same marker parsing and styling as setSubTitle, bound under "subTitleText". The two
 * copies are separate, so a change to one does not reach the other.
 */
@BindingAdapter("subTitleText")
fun setSubTitleText(textView: TextView, subTitle: SubTitle?) {
    if (AppUtils.isNotBlank(subTitle?.text)) {
        val text = subTitle?.text.nullToEmpty()
        if (text.contains("#<")) {
            val parts = text.split("#<")
            val highlightedText = parts[1].split(">")[0]
            val titleText = text.replace("#<", "").replace(">", "")
            val spannable = SpannableString(titleText)
            val color = if (AppUtils.isNotBlank(subTitle?.highlightColor)) {
                subTitle?.highlightColor.nullToEmpty()
            } else {
                "#434343"
            }
            if (titleText.contains(highlightedText)) {
                // The highlighted part is matched literally, not as a regular expression
                val pattern = Pattern.compile(Pattern.quote(highlightedText))
                val matcher = pattern.matcher(titleText)
                // Only the first literal match is styled. In "10 items #<10> off", the leading
                // "10" gets the spans, not the marked one.
                if (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()

                    spannable.setSpan(
                        CustomTypefaceSpan(
                            "",
                            Typeface.create("sans-serif", Typeface.NORMAL)
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor(color)),
                        start,
                        end,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            textView.text = spannable
        } else {
            textView.text = text
        }
    }
}

/**
 * Rebuilds the rows on every change. All children are removed, then one order_ids_list_item row is
 * inflated per id. Each row's title is orderText, or the order_id string when orderText is null. A
 * null or empty list leaves the layout empty.
 */
@BindingAdapter("orderIds", "orderText")
fun setOrderIds(layout: LinearLayout?, orderIds: MutableList<String>?, orderText: String?) {
    // A null layout, or one without a context, skips everything, including the removal of old
    // rows.
    layout?.context?.let { context ->
        layout.removeAllViews()
        orderIds?.forEach {
            // Inflating with a null parent drops the row root's layout_ attributes. addView then
            // gives the row the LinearLayout's default layout params.
            val rowView = LayoutInflater.from(layout.context).inflate(R.layout.order_ids_list_item, null)
            val orderTitle = rowView.findViewById<TextView>(R.id.tvOrderTitle)
            val orderNo = rowView.findViewById<TextView>(R.id.tvOrderNo)
            orderTitle!!.text = orderText ?: context.getString(R.string.order_id)
            orderNo!!.text = it
            layout.addView(rowView)
        }
    }
}

@BindingAdapter(value = ["imageUrl"])
fun setValidImage(imageView: ImageView, imageUrl: String?) {
    // Loads only when isValidUrl accepts the URL; otherwise the view keeps its current image. The
    // only difference from imageUrlCache is the false passed as the last argument to loadImage.
    if(AppUtils.isValidUrl(imageUrl).not()) return
    AppUtils.loadImage(imageView, imageUrl, false)
}

@BindingAdapter("imageBitmapUrl")
fun setBitmapImage(imageView: ImageView, imageUrl: String?) {
    if(AppUtils.isValidUrl(imageUrl).not()) return
    // DiskCacheStrategy.ALL stores both the source data and the decoded result on disk. The loaded
    // bitmap is set on the view directly from the CustomTarget callback.
    Glide.with(imageView.context).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.ic_gradient_loading).into(object :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?,
            ) {
                imageView.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })

}

@BindingAdapter(value = ["imageCacheUrl"], requireAll = false)
fun setNonEmptyImage(view: ImageView, imageUrl: String?) {
    // This checks only for null or empty, with no URL validation, before calling loadImage with
    // true.
    if (imageUrl.isNullOrEmpty().not()) {
        AppUtils.loadImage(view,imageUrl,true)
    }
}

@BindingAdapter(value = ["imageUrlCache"])
fun setValidCachedImage(imageView: ImageView, imageUrl: String?) {
    if(AppUtils.isValidUrl(imageUrl).not()) return
    AppUtils.loadImage(imageView, imageUrl, true)
}

@BindingAdapter("onCheckedChange")
fun setFocusChangeListener(text: TextInputEditText, listener: View.OnFocusChangeListener) {
    text.onFocusChangeListener = listener
}

@BindingAdapter("scrollPosition")
fun setScrollPosition(recyclerView: RecyclerView, scrollPosition: Int) {
    com.symelix.android.mvvm.util.AppUtils.ignoreTrackingEventAlt("check", "scroll==$scrollPosition")
    // -1 means no scroll. Any other value jumps to that position without animation.
    if (scrollPosition != -1) {
        recyclerView.scrollToPosition(scrollPosition)
    }
}

@BindingAdapter("gradientValues")
fun View.setGradientBackground(item: CardItem?) {
    var bg: GradientDrawable
    if (background != null) {
        bg = background as GradientDrawable
    } else {
        bg = GradientDrawable()
    }

    item?.run {
        if (AppUtils.isNotBlank(startGradientColor) && AppUtils.isNotBlank(endGradientColor)) {
            // Colors change only when both ends are non-blank; otherwise the drawable keeps its
            // earlier colors.
            bg.colors = intArrayOf(Color.parseColor(startGradientColor), Color.parseColor(endGradientColor))
        }
        val direction = item.direction
        if (direction != null){
            // Matching is exact, so "left to right" gives LEFT_RIGHT, while "Left to right" or an
            // unknown value falls back to TOP_BOTTOM.
            when(direction){
                "top to bottom" -> bg.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                "bottom to top" -> bg.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                "right to left" -> bg.orientation = GradientDrawable.Orientation.RIGHT_LEFT
                "left to right" -> bg.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                else -> bg.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
        }else{
            bg.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
        // The 24 dp radius is converted to pixels for the view's context and applies to all
        // corners.
        bg.cornerRadius = AppUtils.dpToPx(context, 24f).toFloat()
    }
    // Reassigning matters when a new GradientDrawable was created above. For a reused one, it sets
    // the same object again.
    background = bg
}

@BindingAdapter("bindTextViewIsBold")
fun TextView.setBoldStyle(bold: Boolean) {
    if (bold) {
        // Passing a null typeface makes TextView use its default family in the given style, so any
        // custom font set earlier is replaced.
        setTypeface(null, Typeface.BOLD)
    } else {
        // Set typeface to default
        setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter("imageUrl")
fun setImageUrl(imageView: ImageView, imageUrl: String?) {
    // Passes imageUrl to loadImage without validation, including a null value.
    AppUtils.loadImage(imageView, imageUrl, false)
}

@BindingAdapter("autoTintColor")
fun AppCompatImageView.setTintColor(color: Int) {
    // SRC_IN keeps the image's alpha and replaces its colors with the given color.
    setColorFilter(color,PorterDuff.Mode.SRC_IN)
}

@BindingAdapter(
    value = ["leftDrawableImageUrl", "topDrawableImageUrl", "rightDrawableImageUrl", "bottomDrawableImageUrl","scaleDown","showRightDrawable","rightDrawableRes"],
    requireAll = false
)
/**
 * Sets compound drawables from optional URLs. The four downloads run one after another on a
 * GlobalScope coroutine. A missing left, top or bottom drawable keeps the view's current one. A
 * missing right drawable uses rightDrawableRes only when showRightDrawable is true and is cleared
 * otherwise. The left and right drawables are then re-bounded to shift them vertically.
 */
fun TextView.setDrawableImageUrl(
    leftImage: String?,
    topImage: String?,
    rightImage: String?,
    bottomImage: String?,
    scaleDown: Boolean?,showRightDrawable: Boolean?,rightDrawableRes: Int
) {
    GlobalScope.launch {
        var leftDrawable: Drawable? = drawableFromUrlAsync(leftImage)
        var topDrawable: Drawable? = drawableFromUrlAsync(topImage)
        var rightDrawable: Drawable? = drawableFromUrlAsync(rightImage)
        var bottomDrawable: Drawable? = drawableFromUrlAsync(bottomImage)
        // An unset rightDrawableRes arrives as 0, but it is only resolved when showRightDrawable
        // is true.
        val rightDrawableFallback: Drawable? = if (showRightDrawable == true) context.getDrawable(rightDrawableRes) else null
        withContext(Dispatchers.Main){
            // Example: a height of 100 gives textViewHeight 50. A 40 px first line gives
            // line0Height 41 and topBottomPadding 20 - 50 = -30. Then topPadding = (41 *
            // 0.79).toInt() = 32, so the drawable's top is 2. With scaleDown, the scale is 0.9,
            // topPadding becomes 29, and the top is -1. Before layout, the height is 0.
            val textViewHeight = height / 2
            val r = Rect()
            getLineBounds(0, r)
            val line0Height = (r.bottom - r.top) + 1
            val topBottomPadding = line0Height / 2 - textViewHeight

            if (leftDrawable == null) {
                leftDrawable = compoundDrawables[0]
            }
            if (topDrawable == null) {
                topDrawable = compoundDrawables[1]
            }
            if (rightDrawable == null) {
                rightDrawable = if (showRightDrawable == true) {
                    rightDrawableFallback
                } else {
                    null
                }
            }
            if (bottomDrawable == null) {
                bottomDrawable = compoundDrawables[3]
            }
            setCompoundDrawablesWithIntrinsicBounds(
                leftDrawable,
                topDrawable,
                rightDrawable,
                bottomDrawable
            )
            // The intrinsic-bounds call resets bounds, so the custom bounds must be set after it.
            // The top and bottom drawables keep their intrinsic bounds.
            val tempDrawables = compoundDrawables
            val leftDrawablee = tempDrawables[0]
            var ratio = 0.79
            val scale = if (scaleDown == true) {
                0.9
            } else {
                1.0
            }
            val topPadding = (line0Height * ratio * scale).toInt()
            leftDrawablee?.setBounds(
                0,
                topPadding + topBottomPadding,
                leftDrawablee.intrinsicWidth,
                leftDrawablee.intrinsicHeight + topBottomPadding + topPadding
            )
            val rightDrawablee = tempDrawables[2]
            rightDrawablee?.setBounds(
                0,
                topPadding + topBottomPadding,
                rightDrawablee.intrinsicWidth,
                rightDrawablee.intrinsicHeight + topBottomPadding + topPadding
            )
        }
    }
}

@BindingAdapter("isSelected")
fun setTextColorByState(view: TextView?, isCheked: Boolean) {
    // True selects "#a1a1a1", and false selects "#FF231535".
    if (isCheked) {
        view?.setTextColor(Color.parseColor("#a1a1a1"))
    } else {
        view?.setTextColor(Color.parseColor("#FF231535"))
    }
}

@BindingAdapter("spanSizeMapper")
fun RecyclerView.setSpanSizeMapper(interfaceM: IndexMapper) {
    (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // The span size comes from the item's view type through interfaceM. With no adapter, -1 is
        // returned. The layout manager must be a GridLayoutManager, or the cast throws.
        override fun getSpanSize(position: Int): Int {
            return adapter?.let {
                interfaceM.mapPosition(it.getItemViewType(position))
            } ?: -1
        }
    }
}

@BindingAdapter(value = ["hintTextColor"], requireAll = false)
fun EditText.setHintColorWithShake(color: Int) {
    setHintTextColor(color)
    // Only a color exactly equal to Color.RED shakes the field, using YoYo's default duration.
    if (color == Color.RED) {
        YoYo.with(Techniques.Shake).playOn(this)
    }
}

@BindingAdapter("htmlText")
fun setHtmlText(textView: TextView, text: String?) {
    // A null text leaves the view's current text.
    text?.let {
        textView.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

@BindingAdapter(value = ["cacheImageUrl"])
fun setCachedImageUrl(imageView: ImageView, url: String) {
    // The url parameter is non-null, so a null binding value fails at the call.
    AppUtils.loadImage(imageView, url, true)
}

@BindingAdapter("mediumOrLight")
fun setInterFont(view: TextView?,isLightFont: Boolean) {
    view?.let {
        // True loads inter_semibold, and false loads inter_regular.
        if (isLightFont) {
            it.setTypeface(ResourcesCompat.getFont(view.context, R.font.inter_semibold))
        }else{
            it.setTypeface(ResourcesCompat.getFont(view.context, R.font.inter_regular))
        }
    }
}

/**
 * This shares the "bgColor" attribute with setRoundedBackground. Data Binding picks between them
 * by view type and value type: RelativeLayout with a String here, TextView with an Int there.
 */
@BindingAdapter(value = ["bgColor"], requireAll = false)
fun setBackgroundColorHex(layout: RelativeLayout?, color: String?) {
    layout?.setBackgroundColor(Color.parseColor(color))
}

@BindingAdapter("rating")
fun setRatingValue(bar: RatingBar?, rating: Float) {
    bar?.rating = rating
}

@BindingAdapter("android:layout_marginBottom")
fun setBottomMarginFromFloat(view: TextView?, marginBottom: Float?) {
    // A null value leaves the margin as it is. Otherwise the value is passed to setBottomMarginDp.
    marginBottom?.let {
        view?.setBottomMarginDp(marginBottom)
    }
}

@BindingAdapter("android:layout_marginTop")
fun setTopMarginFromFloat(view: TextView?, marginTop: Float?) {
    // A null value leaves the margin as it is. Otherwise the value is passed to setTopMarginDp.
    marginTop?.let {
        view?.setTopMarginDp(marginTop)
    }
}
