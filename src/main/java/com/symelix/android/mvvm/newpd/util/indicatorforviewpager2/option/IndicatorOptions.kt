package com.symelix.android.mvvm.newpd.util.indicatorforviewpager2.option

/**
 * Sizes of the page indicator, in px: the width of one slider and the gap between two.
 */
class IndicatorOptions(var sliderWidth: Float, var sliderGap: Float)
