/*
 * Binds the booking row that holds the date list and the time-slot grid, both driven by one
 * BookingViewModel. onBind wires the adapter and slot model, then observes loadingState. Each
 * handled code rebuilds a SlotListModel from getSlotItems(), stores it in the view model and hands
 * it to the layout. It then resets the state to 0 so the same code is not handled twice.
 */
package com.symelix.android.mvvm.tah.booking.view.viewholder

import androidx.lifecycle.Observer
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.GridSpacingItemDecoration
import com.symelix.android.databinding.BookingBinding
import com.symelix.android.mvvm.tah.booking.model.binding.SlotListModel
import com.symelix.android.mvvm.tah.booking.view.adapter.DateAdapter
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel

class DateNSlotViewHolder(private val binding: BookingBinding) : BaseBookingViewHolder(binding) {
    /**
     * Requires viewModel.getSlotItems() to be non-null at bind time, or the !! throws.
     */
    override fun onBind(viewModel: BookingViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val spacing = AppUtils.dpToPx(binding.root.context, 14F)
        val edge = AppUtils.dpToPx(binding.root.context, 10F)
        // The count check stops a rebind from stacking another spacing decoration. The 14dp and
        // 10dp values are converted to pixels first.
        if (binding.slotList.itemDecorationCount == 0) binding.slotList.addItemDecoration(GridSpacingItemDecoration(2, spacing, false, edge))
        binding.adapter = DateAdapter(viewModel)
        viewModel.setSlotListModelForBooking(SlotListModel(viewModel.getSlotItems()!!))
        binding.slotModel = viewModel.getSlotListModel()
        viewModel.loadingState.observe(this, Observer { event -> handleEvent(event, viewModel) })
    }

    private fun handleEvent(t: Int, viewModel: BookingViewModel) {
        // Event codes: 10 rebuilds the dates with the last one selected, 7 moves the date selection, 17 refreshes the slots
        when (t) {
            10 -> {
                // With 4 dates the selection becomes index 3, and a fresh DateAdapter then redraws
                // the whole date list.
                viewModel.selectedIndexData.value = viewModel.getDateCount() - 1
                        viewModel.getSlotItems()?.let {
                            viewModel.setSlotListModelForBooking(SlotListModel(it))
                            binding.slotModel = viewModel.getSlotListModel()
                        }
                binding.adapter = DateAdapter(viewModel)
                viewModel.loadingState.value = 0
            }
            // Only the previously and newly selected dates are redrawn, and the !! throws if
            // either index is still null.
            7 -> {
                (binding.adapter as DateAdapter).notifyItemChanged(viewModel.previousIndexData.value!!)
                (binding.adapter as DateAdapter).notifyItemChanged(viewModel.selectedIndexData.value!!)
                viewModel.getSlotItems()?.let {
                    viewModel.setSlotListModelForBooking(SlotListModel(it))
                    binding.slotModel = viewModel.getSlotListModel()
                }
                viewModel.loadingState.value = 0
            }
            17 -> {
                // This is skipped when getSlotItems() is null, which leaves the old slot model
                // bound.
                viewModel.getSlotItems()?.let {
                    viewModel.setSlotListModelForBooking(SlotListModel(it))
                    binding.slotModel = viewModel.getSlotListModel()
                }
                viewModel.loadingState.value = 0
            }

        }
    }
}
