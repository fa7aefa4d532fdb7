/*
 * Switches checkout to home delivery by turning delivery on and store pickup off, then checks for
 * a shipping address. A missing address book, a missing address and an empty shipping address all
 * count as no address.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import android.os.Bundle
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel

internal class ShippingAddressCheckLambda(
    private val viewModel: GiftCheckoutShippingViewModel
) : Function0<Unit> {

    override fun invoke() {
        navigateToAddressForm()
    }

    fun navigateToAddressForm() {
        viewModel.homeDeliveryEnabled.value = true
        viewModel.storePickupEnabled.value = false
        // The safe-call chain yields null at the first missing link, and isNullOrEmpty treats that
        // the same as an empty value.
        val shippingAddress = viewModel.addressBook?.address?.shipping_address
        if (shippingAddress.isNullOrEmpty()) {
            // The arguments are built but not handed on
            val args = Bundle().apply {
                putInt("source", 3)
                putParcelable("addressModel", viewModel.addressModel)
                putParcelable("addressBookModel", viewModel.addressBook)
            }
        }
    }
}
