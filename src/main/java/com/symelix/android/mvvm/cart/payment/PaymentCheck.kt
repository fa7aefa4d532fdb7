/*
 * Closed set of payment summary checks, each carrying the fixed string key its value is stored
 * under.
 */
package com.symelix.android.mvvm.cart.payment

sealed class PaymentCheck(val key: String) {
    object AmountPayableCheck : PaymentCheck("CHK_AmountPayable")
    object TotalOrderValueCheck : PaymentCheck("CHK_TotalOrderValue")
}
