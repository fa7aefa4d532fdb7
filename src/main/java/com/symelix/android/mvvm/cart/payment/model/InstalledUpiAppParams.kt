/*
 * Holds the value, title and image strings for an installed UPI app, each empty by default.
 */
package com.symelix.android.mvvm.cart.payment.model

data class InstalledUpiAppParams(
    val value: String = "",
    val title: String = "",
    val image: String = ""
)
