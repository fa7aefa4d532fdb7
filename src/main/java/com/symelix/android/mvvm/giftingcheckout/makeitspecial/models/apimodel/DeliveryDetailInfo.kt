/*
 * Collects optional page, shipping, billing and delivery-mode titles, plus nested billing address
 * texts, each of which may be absent.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

data class DeliveryDetailInfo(
    val billing_address_info: BillingAddressInfo?,
    val billing_title: String?,
    val home_delivery_subtitle: String?,
    val home_delivery_title: String?,
    val in_store_pick_up_sub_title: String?,
    val in_store_pick_up_title: String?,
    val page_title: String?,
    val shipping_title: String?
)
