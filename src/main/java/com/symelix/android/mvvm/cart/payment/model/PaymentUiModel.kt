/*
 * Holds the payment screen's optional widget list and summary, both mutable.
 */
package com.symelix.android.mvvm.cart.payment.model

data class PaymentUiModel(var widgets: List<WidgetUiModel>? = null, var summary: SummaryUiModel? = null)
