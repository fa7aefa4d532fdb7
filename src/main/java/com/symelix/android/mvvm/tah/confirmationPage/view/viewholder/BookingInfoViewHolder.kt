/*
 * Shows the booking-info section. It binds the section's model to the layout and fills a nested
 * product list through ConfirmationProductAdapter, which gets the page listener.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.viewholder

import com.symelix.android.databinding.BookingInfoBinding
import com.symelix.android.mvvm.tah.bookingv2.view.adapters.ConfirmationProductAdapter
import com.symelix.android.mvvm.tah.confirmationPage.model.ConfirmationPageViewType
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ConfirmationAdapterListener
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.SectionViewHolder

class BookingInfoViewHolder(
    private val binding: BookingInfoBinding,
    private val listener: ConfirmationAdapterListener
) :
    SectionViewHolder(binding.root) {
    override fun bind(viewType: ConfirmationPageViewType, position: Int) {
        // The safe cast plus the null check make a wrong subtype or a missing model a no-op. The
        // previous content stays in place.
        val tahViewType = viewType as? ConfirmationPageViewType.BookingInfoSection
        tahViewType?.bookingInfoModel?.let {

            binding.bookingInfo = it
            // A new adapter is built on every bind, so the nested list always reflects this
            // model's productList.
            val adapter = ConfirmationProductAdapter(it.productList, listener)
            binding.itemsList2.adapter = adapter
        }
    }



}
