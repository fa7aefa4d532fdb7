/*
 * Makes every page scroll of a ViewPager animate over a fixed duration. At construction,
 * reflection finds a declared ViewPager field by name, makes it accessible and stores a
 * DurationScroller in it. Both startScroll overloads of that scroller ignore any requested
 * duration and use the scroller's own value, 500 ms.
 */
package com.symelix.android.mvvm.reviewsratings.utils

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

class CustomDurationViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ViewPager(context, attrs) {

    private var scroller: DurationScroller? = null
    fun setScrollDuration(duration: Int) {
    }

    init {
        // If the field lookup or assignment throws, the error is ignored and the pager stays as
        // its base class built it.
        try {
            val viewPager = ViewPager::class.java
            val scroller = viewPager.getDeclaredField("j")
            scroller.isAccessible = true
            this.scroller = DurationScroller(context, DecelerateInterpolator())
            scroller.set(this, this.scroller)
        } catch (e: Exception) {
            //do nothing
        }
    }

    private inner class DurationScroller(
        context: Context,
        interpolator: Interpolator
    ) : Scroller(context, interpolator) {
        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int,
            duration: Int
        ) {
            // The duration parameter hides the field, so the qualified reference is needed to pass
            // the fixed field value instead of the requested one.
            super.startScroll(startX, startY, dx, dy, this@DurationScroller.duration)
        }

        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int
        ) {
            // With no duration given, the same fixed field value is used, so both overloads
            // animate equally long.
            super.startScroll(startX, startY, dx, dy, duration)
        }

        private var duration = 500 //default is 500
    }
}
