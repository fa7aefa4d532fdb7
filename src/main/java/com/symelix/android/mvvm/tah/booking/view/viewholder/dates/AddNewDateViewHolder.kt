/*
 * Date-list holder for the image-style item; binding only hands its layout the shared
 * BookingViewModel and ignores the position.
 */
package com.symelix.android.mvvm.tah.booking.view.viewholder.dates

import com.symelix.android.databinding.BookingImageBinding
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel

class AddNewDateViewHolder(private val binding: BookingImageBinding) : DateViewHolder(binding) {
    override fun onBind(viewModel: BookingViewModel, position: Int) {
        binding.viewModel = viewModel
    }
}
