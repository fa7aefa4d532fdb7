/*
 * Switches the shipping choice to store pickup. Store pickup ends enabled, while home delivery and
 * billing selection are set to false through the view model's mutable states.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel

internal class ResetSelectionLambda(
    private val viewModel: GiftCheckoutShippingViewModel
) : Function0<Unit> {

    override fun invoke() {
        resetSelection()
    }

    fun resetSelection() {
        val storePickupState = viewModel.storePickupEnabled
        storePickupState.value = false
        viewModel.storePickupEnabled.value = true
        viewModel.homeDeliveryEnabled.value = false
        viewModel.billingSelected.value = false
    }
}
