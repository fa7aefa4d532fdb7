/*
 * No-argument callback that asks the view model to reset the gift card pin with the captured pin.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

internal class ResetGiftCardPinAction(
    private val viewModel: PaymentViewModel2,
    private val pin: String
) : () -> Unit {
    override fun invoke() = invokeResetGiftCardPin()
    private fun invokeResetGiftCardPin() = viewModel.resetGiftCardPin(pin)
}
