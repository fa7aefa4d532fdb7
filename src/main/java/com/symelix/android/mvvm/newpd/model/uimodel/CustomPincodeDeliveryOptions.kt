/*
 * Bundles title, isIndianUser, pincode and delivery options; each is nullable with no default.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class CustomPincodeDeliveryOptions(
    val title: String?,
    val isIndianUser: Boolean?,
    val pincode: String?,
    val deliveryOptions: ArrayList<DeliveryOptions>?
)
