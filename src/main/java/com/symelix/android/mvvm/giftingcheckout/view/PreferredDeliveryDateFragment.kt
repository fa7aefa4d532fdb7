package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Grid content builder that adds one cell per time slot, with the list index as the cell position.
 */
private class BottomSheetTimeSlotGrid(
    list: ArrayList<String>,
    preferredDeliveryDateFragment: PreferredDeliveryDateFragment
) : Function1<LazyGridScope, Unit> {

    private var list: ArrayList<String>
    private var preferredDeliveryDateFragment: PreferredDeliveryDateFragment

    init {
        this.list = list
        this.preferredDeliveryDateFragment = preferredDeliveryDateFragment
    }

    override fun invoke(lazyGridScope: LazyGridScope) {
        addTimeSlotItems(lazyGridScope)
    }


    private fun addTimeSlotItems(scope: LazyGridScope) {
        list.forEachIndexed { index, timeSlot ->
            scope.item {
                preferredDeliveryDateFragment.TimeSlotBottomSheetItem(position = index,
                    text = timeSlot, onClick = {
                        com.symelix.android.mvvm.giftingcheckout.view.SelectNoSlotAction(index)
                    })
            }
        }
    }

}

/**
 * Uses the same cell layout as BottomSheetTimeSlotGrid, but a tap stores the chosen slot on the
 * view model.
 */
private class TimeSlotListGrid(
    list: ArrayList<String>,
    preferredDeliveryDateFragment: PreferredDeliveryDateFragment
) : Function1<LazyGridScope, Unit> {

    private var list: ArrayList<String>
    private var preferredDeliveryDateFragment: PreferredDeliveryDateFragment

    init {
        this.list = list
        this.preferredDeliveryDateFragment = preferredDeliveryDateFragment
    }

    override fun invoke(lazyGridScope: LazyGridScope) {
        addTimeSlotListItems(lazyGridScope)
    }


    private fun addTimeSlotListItems(scope: LazyGridScope) {
        list.forEachIndexed { index, timeSlot ->
            scope.item {
                preferredDeliveryDateFragment.TimeSlotBottomSheetItem(position = index,
                    text = timeSlot, onClick = {
                        preferredDeliveryDateFragment.viewModel.altTimeSlotIndex.value =
                            index
                        preferredDeliveryDateFragment.viewModel.timeSlotIndex.value = index
                        preferredDeliveryDateFragment.viewModel.setChangeType("Change the Time Slot")
                        preferredDeliveryDateFragment.viewModel.sendDeliveryAnalytics()
                    })
            }
        }
    }

}
