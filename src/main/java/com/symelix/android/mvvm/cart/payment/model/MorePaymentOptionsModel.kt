/*
 * Holds the display texts, flags and offline-payment details for one extra payment option, plus
 * its type, methods, action and code. Every field is nullable, so callers must handle any of them
 * being missing.
 */
package com.symelix.android.mvvm.cart.payment.model

data class MorePaymentOptionsModel(
    val icon: String?,
    val title: String?,
    val subTitle: String?,
    val availableText: String?,
    val info: String?,
    val paymentType: String?,
    val paymentMethods: String?,
    val action: String?,
    val code: String?,
    val isApplicable: Boolean?,
    val selected_subtitle: String?,
    val appliedIcon: String?,
    val offlinePaymentTitle: String?,
    val confirm: String?,
    val cancel: String?,
    val additionalComments: String?,
    val bottomSticky: String?,
    val offlineReasons: ArrayList<OfflineReasonsModel>?,
    val otherOfflineErrorMessage: String?,
    val isEnabled: Boolean?
)
