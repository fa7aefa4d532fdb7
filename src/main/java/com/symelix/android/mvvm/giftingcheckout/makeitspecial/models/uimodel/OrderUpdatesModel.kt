/*
 * Pairs three optional update labels for return, delivery and invoice with nullable flags. Each
 * flag records whether that update is checked.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class OrderUpdatesModel(
    val returnUpdate: String?,
    val deliveryUpdate: String?,
    val invoiceUpdate: String?,
    val isReturnUpdateChecked: Boolean?,
    val isDeliveryUpdateChecked: Boolean?,
    val inVoiceUpdateChecked: Boolean?,
)
