/*
 * Carries the display data for an exchange section: a heading, lists of orders and redeem entries,
 * and button, refund, amount and balance texts for applied exchange values.
 */
package com.symelix.android.mvvm.cart.payment.model

/**
 * Every field is nullable and defaults to null, except isApplicable, which defaults to false but
 * can still be set to null.
 */
data class ExchangeSectionUiModel(

    var widgetType: String? = null,

    var heading: String? = null,

    var orderList: List<ExchangeOrderUiModel>? = null,

    var redeemList: List<ResRedeem>? = null,

    var buttonText: String? = null,

    var amount: String? = null,

    var refundText: String? = null,

    val subtitle: String? = null,

    val isApplicable: Boolean? = false,

    val availableText: String? = null,

    val formattedExchangeValue: String? = null,

    val appliedDescription: String? = null,

    val bottomSticky: String? = null,

    val balanceExchangeValue: String? = null,

    val payBalanceAmount: String? = null,

    val icon: String? = null,

    val paymentType: String? = null,

    val paymentMethod: String? = null,

    val appliedIcon: String? = null
)
