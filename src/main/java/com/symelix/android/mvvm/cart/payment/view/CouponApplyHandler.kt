/*
 * Passes the possibly null code straight to the view model's removeGiftCard, unchanged.
 */
package com.symelix.android.mvvm.cart.payment.view

internal class CouponApplyHandler(
    private val fragment: PaymentFragment
) : (String?) -> Unit {
    override fun invoke(code: String?) {
        viewModelFrom(fragment).removeGiftCard(code)
    }
}
