/*
 * Confirm handler for a function-typed slot: records a true confirmation, deletes the gift video
 * URL, then hides the confirmation.
 */
package com.symelix.android.mvvm.cart.payment.view

internal class ConfirmCallback(
    private val fragment: PaymentFragment
) : () -> Unit {

    override fun invoke(): Unit = confirm()

    private fun confirm() {
        viewModelFrom(fragment).trackEmotionVideoConfirmation(true)
        viewModelFrom(fragment).deleteGiftVideoUrl()
        viewModelFrom(fragment).confirmationVisible.value = false
    }
}
