/*
 * Forwards each entered string unchanged to the view model's validateVpa.
 */
package com.symelix.android.mvvm.cart.payment.view

internal class CouponInputHandler(
    private val fragment: PaymentFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModelFrom(fragment).validateVpa(it)
    }
}
