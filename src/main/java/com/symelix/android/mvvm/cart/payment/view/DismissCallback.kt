/*
 * Records a false confirmation and hides it; unlike ConfirmCallback, the gift video URL is not
 * deleted.
 */
package com.symelix.android.mvvm.cart.payment.view

internal class DismissCallback(
    private val fragment: PaymentFragment
) : () -> Unit {

    override fun invoke(): Unit = dismiss()

    private fun dismiss() {
        viewModelFrom(fragment).trackEmotionVideoConfirmation(false)
        viewModelFrom(fragment).confirmationVisible.value = false
    }
}
