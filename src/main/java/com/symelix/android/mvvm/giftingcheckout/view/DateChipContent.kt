/*
 * Builds the time slot dialog body: on each composition it reads the selected date index from the
 * view model, picks that date's time slots from the delivery details and passes them to the
 * fragment's TimeSlotListUI.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.runtime.Composable

import com.symelix.android.mvvm.giftingcheckout.model.DeliveryDetailsData

/**
 * Dialog content listing the time slots of the selected date.
 */
internal class DateChipContent(
    private val fragment: PreferredDeliveryDateFragment,
    private val data: DeliveryDetailsData
) : @Composable (Function0<Unit>) -> Unit {

    @Composable
    private fun renderChip(
        onClick: Function0<Unit>
    ) {
        val selectedDateIndex = fragment.viewModel.dateIndex.value
        // The index must be within availableDateSlots; OnTimeSlotClickAction checks this before
        // opening the dialog.
        val timeSlots = data.availableDateSlots[selectedDateIndex].timeSlots
        fragment.TimeSlotListUI(
            timeSlots
        )
    }

    @Composable
    override fun invoke(
        onClick: Function0<Unit>
    ) {
        renderChip(onClick)
    }
}
