/*
 * Date-list holder for one date entry; it gives the layout the shared BookingViewModel and its
 * adapter position so binding expressions can use both.
 */
package com.symelix.android.mvvm.tah.booking.view.viewholder.dates

import com.symelix.android.databinding.BookingDetailsBinding
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel

class DateItemViewHolder(private val binding: BookingDetailsBinding) : DateViewHolder(binding){
    override fun onBind(viewModel: BookingViewModel, position: Int) {
            binding.bookingViewModel = viewModel
            binding.position = position
    }
}
