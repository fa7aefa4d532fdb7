/*
 * On click, passes "Change the Time Slot" to the view model's trackChangeType. Then, only when the
 * selected date index points at a date whose timeSlots is non-null and non-empty, it shows a
 * compose dialog holding DateChipContent, tied to timeSlotDialogState.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import com.symelix.android.Utils.compose.showComposeDialog
import com.symelix.android.mvvm.giftingcheckout.model.DeliveryDetailsData

/**
 * Opens the time slot dialog when the selected date has time slots.
 */
internal class OnTimeSlotClickAction(
    private val fragment: PreferredDeliveryDateFragment,
    private val data: DeliveryDetailsData
) : () -> Unit {

    fun onChangeTimeSlot() {
        fragment.viewModel.trackChangeType("Change the Time Slot")
        val selectedIndex = fragment.viewModel.dateIndex.value
        if (selectedIndex >= 0 && data.availableDateSlots.size > 0 && selectedIndex < data.availableDateSlots.size && data.availableDateSlots[selectedIndex].timeSlots?.size ?: 0 > 0) {
            // The lambda handed to DateChipContent sets timeSlotDialogState to false.
            fragment.showComposeDialog(
                { DateChipContent(fragment, data).invoke { fragment.viewModel.timeSlotDialogState.value = false } },
                fragment.viewModel.timeSlotDialogState
            )
        }
    }

    override fun invoke() {
        onChangeTimeSlot()
    }
}
