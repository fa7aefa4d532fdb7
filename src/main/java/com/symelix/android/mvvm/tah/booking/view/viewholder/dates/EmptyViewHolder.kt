/*
 * Fallback date-list holder for unrecognized layouts; its onBind does nothing.
 */
package com.symelix.android.mvvm.tah.booking.view.viewholder.dates

import androidx.databinding.ViewDataBinding
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel

class EmptyViewHolder(binding: ViewDataBinding) : DateViewHolder(binding) {
    override fun onBind(viewModel: BookingViewModel, position: Int) {

    }
}
