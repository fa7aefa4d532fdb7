/*
 * Base type for date-list holders bound to a BookingViewModel. The companion factory picks the
 * concrete holder from the binding's runtime class.
 */
package com.symelix.android.mvvm.tah.booking.view.viewholder.dates

import androidx.databinding.ViewDataBinding
import com.symelix.android.databinding.BookingDetailsBinding
import com.symelix.android.databinding.BookingImageBinding
import com.symelix.android.mvvm.common.LifeCycleAwareViewHolderKt
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel

abstract class DateViewHolder(binding : ViewDataBinding): LifeCycleAwareViewHolderKt<BookingViewModel>(binding){
    companion object Factory {
        /**
         * Any other binding yields this package's EmptyViewHolder, not the booking-row one,
         * because the result must be a DateViewHolder.
         */
        fun createViewHolder(binding: ViewDataBinding): DateViewHolder {
            if (binding is BookingDetailsBinding) {
                return DateItemViewHolder(binding)
            } else if(binding is BookingImageBinding){
                return AddNewDateViewHolder(binding)
            } else
                return EmptyViewHolder(binding)
        }
    }
}
