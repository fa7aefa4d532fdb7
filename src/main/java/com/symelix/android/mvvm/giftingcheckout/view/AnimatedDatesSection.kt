package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.symelix.android.mvvm.giftingcheckout.model.DeliveryDetailsData

/**
 * Animated content of the delivery date section showing the available dates.
 */
internal class AnimatedDatesSection(
    private val data: DeliveryDetailsData,
    private val fragment: PreferredDeliveryDateFragment
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    private fun renderDates(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // This block has no skip branch, so the dates row is emitted every time it runs.
        if (isTraceInProgress()) {
            traceEventStart(
                1365952554,
                changed,
                -1,
                "com.symelix.android.mvvm.giftingcheckout.view.PreferredDeliveryDateFragment.DeliveryDateSection.<anonymous>.<anonymous> (PreferredDeliveryDateFragment.kt:273)"
            )
        }
        // An empty availableDateSlots is passed on unchanged.
        val availableDateSlots = data.availableDateSlots
        fragment.AvailableDatesRow(
            availableDateSlots,
            composer,
            72
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        renderDates(scope, composer, changed)
    }
}
