/*
 * Holds one delivery option; type and url are fixed, while title, subTitle and ctaText are var and
 * can be reassigned.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class DeliveryOptions(
    val type: String? = null,
    val url: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var ctaText: String? = null
)
