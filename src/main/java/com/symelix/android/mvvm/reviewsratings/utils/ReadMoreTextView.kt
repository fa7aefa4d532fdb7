/*
 * Shows text cut to a number of lines or characters, followed by a tappable label that switches
 * between the cut and the full form. setText keeps the original text, and applyText renders
 * getTrimmedText's result through the base class. In line mode a one-time layout listener measures
 * where the allowed lines end, then renders again using that cut point.
 */
package com.symelix.android.mvvm.reviewsratings.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.symelix.android.R
import com.symelix.android.mvvm.reviewsratings.viewHolder.ReviewItemListener

class ReadMoreTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    companion object

    // == Variables - Private =====================================================================

    private val expandToggleSpan: ExpandToggleSpan
    /**
     * While true, text over the limit is shown cut with trimCollapsedText. When false, the full
     * text is shown with trimExpandedText. It starts true, so the first render is the short form.
     */
    private var expanded = true
    private var text: CharSequence? = null
    private var bufferType: BufferType? = null
    private var trimCollapsedText: CharSequence? = "Read Less"
    private var trimExpandedText: CharSequence? = "Read More"
    private var trimLength = 0
    private var trimLines = 0
    /**
     * Set by computeLineEnd: 0 means the text has not been measured yet and -1 means it has too
     * few lines. Text is cut only when the value is above 0.
     */
    private var trimEndIndex: Int = 0
    private var colorClickableText: Int = 0
    private val showUnderline: Boolean
    private val showTrimExpanded: Boolean
    private var readMoreListener: ReviewItemListener? = null

    // 0 trims by line count, 1 by character length
    private var trimMode = 0
    // == Constructor =============================================================================

    init {
        // Attributes are read by index, so these indices must follow the order of the
        // ReadMoreTextView styleable. The defaults are 140 characters, 3 lines and line mode.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView)
        trimLength = typedArray.getInt(5, 140)
        val resourceIdTrimCollapsedText = typedArray.getResourceId(3, R.string.read_more)
        val resourceIdTrimExpandedText = typedArray.getResourceId(4, R.string.read_less)
        trimCollapsedText = resources.getString(resourceIdTrimCollapsedText)
        trimExpandedText = resources.getString(resourceIdTrimExpandedText)
        trimLines = typedArray.getInt(6, 3)
        colorClickableText = typedArray.getColor(0, ContextCompat.getColor(context, R.color.black))
        showTrimExpanded = typedArray.getBoolean(2, true)
        showUnderline = typedArray.getBoolean(1, true)
        trimMode = typedArray.getInt(7, 0)
        typedArray.recycle()
        expandToggleSpan = ExpandToggleSpan()
        addLayoutListener()
        applyText()
    }

    // == Methods =================================================================================

    private fun addLayoutListener() {
        if (trimMode == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // Removing itself first makes the measurement run once per registration.
                    // setText registers a new one.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    computeLineEnd()
                    applyText()
                }
            })
        }
    }

    /**
     * With trimLines 0 the cut is the end of the first line. With 3 lines allowed and 5 laid out,
     * it is the end of the third line. With fewer lines it is -1. If anything throws, the error is
     * printed and the previous value is kept.
     */
    private fun computeLineEnd() {
        try {
            when {
                trimLines == 0 -> trimEndIndex = layout.getLineEnd(0)
                trimLines > 0 && lineCount >= trimLines -> trimEndIndex = layout.getLineEnd(trimLines - 1)
                else -> trimEndIndex = -1
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun applyText() {
        // super.setText is needed because this class's override would replace the stored original
        // with the cut copy.
        super.setText(getDisplayableText(), bufferType)
        // LinkMovementMethod delivers taps to the ClickableSpan, and the transparent highlight
        // hides the tapped-link highlight.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    private fun buildCollapsedText(): CharSequence? {
        var length = text!!.length
        when (trimMode) {
            0 -> {
                // The count leaves room for "... " (4 chars), the label and one more char. A cut
                // at 120 with a 9-char label keeps 106 chars. If the result is negative, the code
                // falls back to trimLength + 1, capped at the text length.
                length = trimEndIndex - (4 + trimCollapsedText!!.length + 1)
                if (length < 0) {
                    length = minOf(trimLength + 1, text!!.length)
                }
            }
            1 -> {
                // getTrimmedText calls this only for text longer than trimLength, so trimLength +
                // 1 chars always fit.
                length = trimLength + 1
            }
        }

        val s = SpannableString(trimCollapsedText)
        s.setSpan(UnderlineSpan(), 0, trimCollapsedText!!.length, 0)
        val appendedText =
            SpannableStringBuilder(text, 0, length)
                .append("... ")
                .append(s)
        return appendClickSpan(appendedText, trimCollapsedText!!)
    }

    private fun buildExpandedText(): CharSequence? {
        if (showTrimExpanded) {
            val s = SpannableString(trimExpandedText)
            s.setSpan(UnderlineSpan(), 0, trimExpandedText!!.length, 0)
            val appendedText = SpannableStringBuilder(text, 0, text!!.length).append(" ").append(s)

            return appendClickSpan(appendedText, trimExpandedText!!)
        }
        // Without showTrimExpanded the full text has no label, so there is nothing to tap to
        // shorten it again.
        return text
    }

    /**
     * The span covers the last sequence.length chars, so the label must be the last thing
     * appended. One shared span instance is reused on every build.
     */
    private fun appendClickSpan(str: SpannableStringBuilder, sequence: CharSequence): CharSequence {
        str.setSpan(
            expandToggleSpan,
            str.length - sequence.length,
            str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return str
    }

    private fun getTrimmedText(text: CharSequence?): CharSequence? {
        if (trimMode == 1) {
            if (text != null && text.length > trimLength) {
                if (expanded) {
                    return buildCollapsedText()
                }
                return buildExpandedText()

            } else {
                return text
            }
        }
        if (trimMode == 0) {
            // Until the listener has measured the text, the full text is shown. Text that has
            // exactly trimLines lines is also shown unchanged.
            if (text != null && trimEndIndex > 0) {
                when {
                    expanded -> {
                        return when {
                            layout.lineCount > trimLines -> {
                                buildCollapsedText()
                            }
                            else -> {
                                text
                            }
                        }
                    }
                    else -> return buildExpandedText()
                }

            } else {
                return text
            }
        }
        return text
    }

    fun setExpand(isExpand: Boolean) {
        expanded = isExpand
        applyText()
    }

    fun setReadMoreListener(readMoreListener: ReviewItemListener) {
        this.readMoreListener = readMoreListener
    }

    override fun setText(text: CharSequence, type: BufferType) {
        this.text = text
        bufferType = type
        // Clearing the cut point and re-registering the listener forces a new measurement of the
        // new text.
        trimEndIndex = 0
        addLayoutListener()
        applyText()
    }

    // == Methods - Setter/Getter =================================================================

    fun setTrimCollapsedText(trimCollapsedText: CharSequence) {
        // Takes effect on the next render, such as setText, setExpand, setTrimLength or a tap.
        this.trimCollapsedText = trimCollapsedText
    }

    fun setTrimExpandedText(trimExpandedText: CharSequence) {
        this.trimExpandedText = trimExpandedText
    }

    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        applyText()
    }

    private fun getDisplayableText() = getTrimmedText(text)
    // == Methods - Listener ======================================================================
    inner class ExpandToggleSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            expanded = !expanded
            // The listener gets the value after the flip, so true means the short form is about to
            // be shown.
            readMoreListener?.onSelectionChanged(expanded)
            applyText()
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!showUnderline) {
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
            }
            ds.color = colorClickableText
        }
    }

    fun setColorClickableText(colorClickableText: Int) {
        this.colorClickableText = colorClickableText
    }

    /**
     * The cut point is remeasured only after the next setText.
     */
    fun setTrimLines(trimLines: Int) {
        this.trimLines = trimLines
    }

    /**
     * Switching to line mode adds no layout listener until the next setText.
     */
    fun setTrimMode(trimMode: Int) {
        this.trimMode = trimMode
    }
}
