/*
 * Helpers for indicator geometry: a dp-to-pixel conversion using the system display density, and
 * the horizontal centre of a slider at a given index.
 */
package com.symelix.android.mvvm.newpd.util.indicatorforviewpager2.utils

import android.content.res.Resources
import com.symelix.android.mvvm.newpd.util.indicatorforviewpager2.option.IndicatorOptions

object IndicatorUtils {

    /**
     * convert dp to px
     *
     * @param dpValue dp
     * @return px
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int =
        (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Half of size, plus one width-and-gap step per index; for example, size 10, width 8, gap 4
     * and index 2 give 5 + 24 = 29.
     */
    fun calculateCenterOffset(options: IndicatorOptions, size: Float, index: Int): Float =
        half(size) + (options.sliderWidth + options.sliderGap) * index

    fun half(value: Float): Float = value / 2
}
