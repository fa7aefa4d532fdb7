/*
 * Defines two private integer constants for payment page steps: selecting a payment method and
 * verifying a COD OTP.
 */
package com.symelix.android.mvvm.cart.payment.model

class PaymentPageState {
    companion object {
        private const val SELECT_PAYMENT_METHOD = 1
        private const val VERIFY_COD_OTP = 2
    }
}
