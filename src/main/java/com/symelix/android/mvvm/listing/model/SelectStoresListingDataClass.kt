/*
 * Holds the text shown for one store in a listing, including contact, map and distance details,
 * all as non-null mutable strings.
 */
package com.symelix.android.mvvm.listing.model

data class SelectStoresListingDataClass(
    var title: String,
    var descriptionOne: String,
    var phone: String,
    var mapUrl: String,
    var distance: String,
    var whatsappText: String,
    var whatsapp: String
)
