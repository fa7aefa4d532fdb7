/*
 * Holds optional titles and subtitles for the same-address and different-address billing options.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

data class BillingAddressInfo(
    val different_address_sub_title: String?,
    val different_address_title: String?,
    val same_address_sub_title: String?,
    val same_address_title: String?
)
