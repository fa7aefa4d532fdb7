/*
 * Provides the common base type for the booking screen's row holders, each bound to a
 * BookingViewModel through the lifecycle-aware holder it extends. Its companion factory turns a
 * data-binding object into the matching concrete holder.
 */
package com.symelix.android.mvvm.tah.booking.view.viewholder

import androidx.databinding.ViewDataBinding
import com.symelix.android.databinding.BookingBinding
import com.symelix.android.databinding.TahBookingFormBinding
import com.symelix.android.mvvm.common.LifeCycleAwareViewHolderKt
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel

abstract class BaseBookingViewHolder(itemBinding: ViewDataBinding) : LifeCycleAwareViewHolderKt<BookingViewModel>(itemBinding) {
    companion object Factory {
        /**
         * The choice rests on the binding's runtime class, and any layout not matched falls
         * through to EmptyViewHolder, whose onBind does nothing.
         */
        fun createViewHolder(binding: ViewDataBinding): BaseBookingViewHolder {
            if (binding is BookingBinding) {
                return DateNSlotViewHolder(binding)
            } else if (binding is TahBookingFormBinding) {
                return BookingInfoViewHolder(binding)
            } else
                return EmptyViewHolder(binding)
        }
    }
}
