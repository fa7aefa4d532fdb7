package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.symelix.android.mvvm.giftingcheckout.model.DeliveryDetailsData

/**
 * Dialog content listing the time slots of the selected date.
 */
internal class DateChipContent(
    private val fragment: PreferredDeliveryDateFragment,
    private val data: DeliveryDetailsData
) : Function3<Function0<Unit>, Composer, Int, Unit> {

    private fun renderChip(
        onClick: Function0<Unit>,
        composer: Composer,
        changed: Int
    ) {
        // Skipped when the flags report no change and the composer is skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1282634964,
                    changed,
                    -1,
                    "com.symelix.android.mvvm.giftingcheckout.view.PreferredDeliveryDateFragment.DeliveryDateSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferredDeliveryDateFragment.kt:262)"
                )
            }
            // Requires selectedDateIndex to lie within availableDateSlots. OnTimeSlotClickAction
            // checks that only when opening the dialog, while this reads the index again on each
            // run.
            val selectedDateIndex = fragment.viewModel.selectedDateIndex.value
            val timeSlots = data.availableDateSlots[selectedDateIndex].timeSlots
            fragment.TimeSlotSelection(
                timeSlots,
                composer,
                72
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(
        onClick: Function0<Unit>,
        composer: Composer,
        changed: Int
    ) {
        renderChip(onClick, composer, changed)
    }
}
