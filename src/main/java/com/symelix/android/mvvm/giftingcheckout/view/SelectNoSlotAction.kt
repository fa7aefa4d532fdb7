package com.symelix.android.mvvm.giftingcheckout.view

/**
 * Stores the chosen option index and reports the "No" selection to the view model.
 */
internal class SelectNoSlotAction(
    private val fragment: PreferredDeliveryDateFragment,
    private val index: Int
) : () -> Unit {

    private fun selectNo() {
        val vm = fragment.viewModel
        // The index is stored first, so it is already set when onOptionSelected runs.
        vm.timeSlotIndex.value = index
        vm.trackTimeSlotChange("No")
    }

    override fun invoke() {
        selectNo()
    }
}
