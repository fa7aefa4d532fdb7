/*
 * Nullable strings for two views: a notification with a label and link, and a popup with a
 * condition.
 */
package com.symelix.android.mvvm.cart.payment.model

data class BankOfferNotification(
    val notificationIcon: String?,
    val notificationTitle: String?,
    val notificationSubTitle: String?,
    val notificationLabel: String?,
    val notificationLink: String?,
    val popupIcon: String?,
    val popupTitle: String?,
    val popupSubTitle: String?,
    val popupCondition: String?
)
