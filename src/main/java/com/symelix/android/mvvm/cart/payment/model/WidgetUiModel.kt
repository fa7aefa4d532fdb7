/*
 * Describes one payment widget; widgetList and widgetObject are untyped, so readers must cast
 * them.
 */
package com.symelix.android.mvvm.cart.payment.model

data class WidgetUiModel(
    val widgetType: String? = null,
    val title: String? = null,
    val paymentType: String? = null,
    val paymentMethod: String? = null,
    val widgetList: List<Any>? = null,
    val widgetObject: Any? = null,
)
