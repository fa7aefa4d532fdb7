/*
 * Describes one store card: its location, distance, contact numbers, map link, opening hours,
 * aminities and inventory entries, plus several CTA texts.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

import com.symelix.android.mvvm.newpd.model.apiresponsemodel.Aminity
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.InventoryInfo

/**
 * Every field is nullable and has a default, so callers set only what they have. isAvailable alone
 * defaults to false rather than null, and params holds values of any type keyed by string.
 */
data class StoreCardItemModel(
    val city: String? = null,
    val locationId: String? = null,
    val storeName: String? = null,
    val distance: String? = null,
    val storeAddress: String? = null,
    val isAvailable: Boolean? = false,
    val storeHours: String? = null,
    val phone: String? = null,
    val whatsapp: String? = null,
    val whatsappText: String? = null,
    val mapUrl: String? = null,
    val viewAllDesignsCtaText: String? = null,
    val inventoryText: String? = null,
    val aminities: List<Aminity>? = null,
    val inventoryInfo: List<InventoryInfo>? = null,
    val params: HashMap<String, Any?>? = null,
    val viewCta: String? = null,
    val hideCta: String? = null
)
