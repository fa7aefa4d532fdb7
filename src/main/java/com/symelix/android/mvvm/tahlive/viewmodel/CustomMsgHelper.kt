/*
 * Turns an HTML string into styled text for a TextView and, when the parsed text holds a bullet
 * character, draws a 4dp red circle over its last character. A throwaway 14dp TextView supplies
 * the font metrics that set the circle's vertical offset.
 */
@file:JvmName("CustomMsgHelper")

package com.symelix.android.mvvm.tahlive.viewmodel

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils

fun setCustomMsg2(textView: TextView, text: String?) {
    Log.d("PVN","-----> setCustomMsg() text:"+text)
    // A null text leaves the TextView untouched.
    text?.let {
        val styledText = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val bulletDrawable = ContextCompat.getDrawable(textView.context, R.drawable.ic_red_circle)
        val bulletSize = AppUtils.dpToPx(textView.context, 4f)
        // The !! throws if the drawable cannot be loaded; the square bounds make the image 4dp on
        // each side.
        bulletDrawable!!.setBounds(0, 0,
            bulletSize,
            bulletSize
        )

        val spannableString = SpannableString(styledText)
        // The check runs after HTML parsing, so a bullet written as an entity also matches; an
        // empty text never passes, which keeps the span range below valid.
        if (spannableString.contains("\u2022")) {
            val sizeP2 = AppUtils.dpToPx(textView.context, 14f)
            val dummyTextView = TextView(textView.context)
            dummyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeP2.toFloat())
            val span = object : ImageSpan(bulletDrawable, DynamicDrawableSpan.ALIGN_BASELINE) {
                override fun draw(
                    canvas: Canvas,
                    text: CharSequence,
                    start: Int,
                    end: Int,
                    x: Float,
                    top: Int,
                    y: Int,
                    bottom: Int,
                    paint: Paint
                ) {
                    val b = drawable
                    canvas.save()
                    // Lift the bullet by half the descent of a 14dp reference text
                    val fm: Paint.FontMetricsInt = dummyTextView.paint.fontMetricsInt
                    // Example: bottom 40, bounds bottom 10 and descent 7 give 40 - 10 - 3 = 27,
                    // because descent / 2 is integer division.
                    val transY = (bottom - b.bounds.bottom).toFloat() - fm.descent / 2
                    canvas.translate(x, transY)
                    b.draw(canvas)
                    canvas.restore()
                }
            }
            spannableString.setSpan(span, styledText.length - 1, styledText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }
}
