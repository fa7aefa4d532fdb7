/*
 * Bare view that holds the indicator's two sizes for the code that owns it; it adds no drawing of
 * its own and reads no XML attributes.
 */
package com.symelix.android.mvvm.newpd.util.indicatorforviewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.symelix.android.mvvm.newpd.util.indicatorforviewpager2.option.IndicatorOptions

/**
 * Page indicator placed under the product page's image pager.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Null until a caller assigns sizes; nothing in this class reads it.
     */
    var options: IndicatorOptions? = null
}
