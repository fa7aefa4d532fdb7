/*
 * Defines a closed set of listing tags. Each tag is a singleton that carries the string
 * identifying it, so a when over ListingTag can cover every case without an else branch.
 */
package com.symelix.android.mvvm.listing.ui.modals

// Use sealed class to define the type of ListingTag
sealed class ListingTag(val value: String) {
    object TahTag : ListingTag("tah")
    object XClusiveTag : ListingTag("xClusive")
    object EmiTag : ListingTag("emi")
    object GiftTag : ListingTag("gift")
    object EarringTag : ListingTag("earring")
    object StoreTag : ListingTag("store")
    object PartnershipTag : ListingTag("partnership")
    object ProductOfTheDayTag : ListingTag("productoftheday")
    object StaticTag : ListingTag("static")
    object OldGoldExchangeTag : ListingTag("oldGoldExchange")
    object CustomizationTag : ListingTag("customization")
    object TwoDayTag : ListingTag("twoDay")
    object CollectionTag : ListingTag("collection")
    /**
     * The values are not normalized. Some are camelCase and some snake_case, so any comparison
     * with them must use the exact spelling shown here.
     */
    object GiftCardTag : ListingTag("gift_card")
    object ClaimVoucherTag : ListingTag("claim_voucher")
    object EncircleTag : ListingTag("encircle")
    object StorePickupTag : ListingTag("store_pickup")
    object ShayaTag : ListingTag("shaya")
    object ClPopTag : ListingTag("cl_pop")
    object WhatsappTag : ListingTag("whatsapp")
    object ClLiveTag : ListingTag("cl_live")
    object ListingPageTag : ListingTag("listing")
    object LandingTag : ListingTag("landing")
    object WebTag : ListingTag("web")
}
