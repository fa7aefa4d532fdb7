/*
 * A no-argument callback that asks the fragment's view model to perform the payment.
 */
package com.symelix.android.mvvm.cart.payment.view

internal class MoreActionCallback(private val fragment: PaymentFragment) : () -> Unit {

    override fun invoke() {
        onMoreClicked()
    }

    fun onMoreClicked() {
        viewModelFrom(fragment).performPayment()
    }
}
