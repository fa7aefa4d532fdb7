/*
 * Shrinks ViewPager pages as they move away from the center. For positions from -1 to 1, the scale
 * is 1 - |position|, with a minimum of 0.85, and each page is shifted sideways to offset its
 * shrink margins. Pages further out are not changed.
 */
package com.symelix.android.mvvm.reviewsratings.utils

import android.view.View

import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager.PageTransformer {
    private val minScale = 0.85f
    private val minAlpha = 0.5f
    override fun transformPage(view: View, position: Float) {
        if (position >= -1 && position <= 1) {
            val pageHeight = view.height
            val scaleFactor = Math.max(minScale, 1 - abs(position))
            val verticalMargin = pageHeight * (1 - scaleFactor) / 2
            val horizontalMargin = view.width * (1 - scaleFactor) / 2
            view.pivotY = pageHeight * 0.5f
            // With width 400, height 800 and scale 0.9, the horizontal margin is 20 and the
            // vertical margin is 40, so the shift is 0.
            if (position < 0) view.translationX = horizontalMargin - verticalMargin / 2
            else view.translationX = -horizontalMargin + verticalMargin / 2
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        }
    }
}
