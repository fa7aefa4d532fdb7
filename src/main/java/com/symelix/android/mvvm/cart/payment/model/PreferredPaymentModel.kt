/*
 * Pairs an optional bank-offer notification with optional payment option entries.
 */
package com.symelix.android.mvvm.cart.payment.model

data class PreferredPaymentModel(
    val notification: BankOfferNotification?, val paymentOptionsList: ArrayList<PaymentOptionsModel>?
)
