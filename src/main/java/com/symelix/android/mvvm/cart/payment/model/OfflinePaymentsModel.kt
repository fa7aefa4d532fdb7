/*
 * Groups the offline-payment title, confirm and cancel labels, comment text, sticky text and
 * reason list. Each field is private, nullable and null by default.
 */
package com.symelix.android.mvvm.cart.payment.model

data class OfflinePaymentsModel(
    private var offlinePaymentTitle: String? =null,
    private var confirm: String? =null,
    private var cancel: String? =null,
    private var additionalComments: String? =null,
    private var bottomSticky: String? =null,
    private var offlineReasons: ArrayList<OfflineReasonsModel>? =null,
)
