/*
 * Wraps the shared analytics tracker so that product page code sends events by calling a method
 * rather than typing an event name. Every public method forwards to send with one fixed string
 * literal, and the methods differ only in that string. No state is kept between calls, so they can
 * be called in any order and any number of times. Renaming a method changes nothing that is sent,
 * and editing a string changes the event whatever the method is called.
 */
package com.symelix.android.mvvm.newpd.viewModel

import android.content.Context
import com.symelix.android.analytics.AnalyticsTracker

/**
 * The product details screens' analytics events. Each call sends one custom event, named after the
 * call (without its "track" prefix), with the properties the view model gathered.
 */
class PdpAnalytics(private val context: Context) {

    /**
     * A null params map becomes an empty one, so the tracker always receives a map. The HashMap
     * copy means a caller may pass a read-only map, or reuse or change its own map afterwards,
     * without touching what was handed over.
     */
    private fun send(eventName: String, params: Map<String, Any?>?) {
        // The context given at construction is passed with every event, so it is held for as long
        // as this object lives.
        AnalyticsTracker.trackCustomEvent(context, eventName, HashMap(params ?: emptyMap()), null)
    }

    /**
     * Methods without the track prefix send their own name unchanged: AddToWishlistTap(null) sends
     * event AddToWishlistTap with an empty property map.
     */
    fun AddToWishlistTap(params: Map<String, Any?>?) = send("AddToWishlistTap", params)

    fun NewPDP(params: Map<String, Any?>?) = send("NewPDP", params)

    fun NotificationContact(params: Map<String, Any?>?) = send("NotificationContact", params)

    /**
     * Sends PDPAddToWishlistTap, which the tracker receives as a different event name from
     * AddToWishlistTap above.
     */
    fun PDPAddToWishlistTap(params: Map<String, Any?>?) = send("PDPAddToWishlistTap", params)

    fun PDPAvailability(params: Map<String, Any?>?) = send("PDPAvailability", params)

    fun PDPFiSCTAClick(params: Map<String, Any?>?) = send("PDPFiSCTAClick", params)

    fun PDPMoreItemsClick(params: Map<String, Any?>?) = send("PDPMoreItemsClick", params)

    fun PDPMoreProductsClick(params: Map<String, Any?>?) = send("PDPMoreProductsClick", params)

    /**
     * Kept apart from RemoveFromWishlistTap further down in the same way that the two add events
     * are kept apart.
     */
    fun PDPRemoveFromWishlistTap(params: Map<String, Any?>?) = send("PDPRemoveFromWishlistTap", params)

    fun PDPStoreSearchCTAClick(params: Map<String, Any?>?) = send("PDPStoreSearchCTAClick", params)

    fun PDPStoreSearchCloseClick(params: Map<String, Any?>?) = send("PDPStoreSearchCloseClick", params)

    fun PDPStoreSelected(params: Map<String, Any?>?) = send("PDPStoreSelected", params)

    fun PDPStoreSelection(params: Map<String, Any?>?) = send("PDPStoreSelection", params)

    fun PDPStored(params: Map<String, Any?>?) = send("PDPStored", params)

    fun PDPTAHCTAClick(params: Map<String, Any?>?) = send("PDPTAHCTAClick", params)

    fun PDPTimeStampFinished(params: Map<String, Any?>?) = send("PDPTimeStampFinished", params)

    fun PDPTimeStampStored(params: Map<String, Any?>?) = send("PDPTimeStampStored", params)

    fun RemoveFromWishlistTap(params: Map<String, Any?>?) = send("RemoveFromWishlistTap", params)

    /**
     * From here on the track prefix is dropped from the event name:
     * trackAddToCartClick(mapOf("qty" to 1)) sends AddToCartClick with {qty=1}.
     */
    fun trackAddToCartClick(params: Map<String, Any?>?) = send("AddToCartClick", params)

    fun trackBuyNowClick(params: Map<String, Any?>?) = send("BuyNowClick", params)

    fun trackCompareAdded(params: Map<String, Any?>?) = send("CompareAdded", params)

    fun trackCompareRemoved(params: Map<String, Any?>?) = send("CompareRemoved", params)

    /**
     * Event names keep each method's own spelling, so CustomisationPopupTime is spelt with an s
     * while CustomizeOpen and CustomizeClose use a z.
     */
    fun trackCustomisationPopupTime(params: Map<String, Any?>?) = send("CustomisationPopupTime", params)

    fun trackCustomizeClose(params: Map<String, Any?>?) = send("CustomizeClose", params)

    fun trackCustomizeOpen(params: Map<String, Any?>?) = send("CustomizeOpen", params)

    fun trackEngravingSave(params: Map<String, Any?>?) = send("EngravingSave", params)

    fun trackEngravingSelect(params: Map<String, Any?>?) = send("EngravingSelect", params)

    fun trackEngravingTextBox(params: Map<String, Any?>?) = send("EngravingTextBox", params)

    fun trackFilterApplied(params: Map<String, Any?>?) = send("FilterApplied", params)

    fun trackFilterCleared(params: Map<String, Any?>?) = send("FilterCleared", params)

    fun trackPageView(params: Map<String, Any?>?) = send("PageView", params)

    fun trackPdpCheckout(params: Map<String, Any?>?) = send("PdpCheckout", params)

    fun trackPdpCtaClick(params: Map<String, Any?>?) = send("PdpCtaClick", params)

    fun trackPdpEvent(params: Map<String, Any?>?) = send("PdpEvent", params)

    fun trackPdpImpression(params: Map<String, Any?>?) = send("PdpImpression", params)

    fun trackPdpItemPosition(params: Map<String, Any?>?) = send("PdpItemPosition", params)

    fun trackPdpSheetPosition(params: Map<String, Any?>?) = send("PdpSheetPosition", params)

    fun trackPdpStoreName(params: Map<String, Any?>?) = send("PdpStoreName", params)

    fun trackPdpTabPosition(params: Map<String, Any?>?) = send("PdpTabPosition", params)

    fun trackPdpTimeStamp(params: Map<String, Any?>?) = send("PdpTimeStamp", params)

    fun trackPdpViewEvent(params: Map<String, Any?>?) = send("PdpViewEvent", params)

    fun trackPdpViewMoreCategory(params: Map<String, Any?>?) = send("PdpViewMoreCategory", params)

    /**
     * Alt is part of the event name, so this sends PdpViewMoreCategoryAlt and not
     * PdpViewMoreCategory.
     */
    fun trackPdpViewMoreCategoryAlt(params: Map<String, Any?>?) = send("PdpViewMoreCategoryAlt", params)

    /**
     * Sends Position2 exactly, with the digit as part of the name.
     */
    fun trackPosition2(params: Map<String, Any?>?) = send("Position2", params)

    fun trackProductDetails(params: Map<String, Any?>?) = send("ProductDetails", params)

    /**
     * ProductDetailsWithPrice is an event of its own, not ProductDetails with extra properties;
     * any price values travel only in params.
     */
    fun trackProductDetailsWithPrice(params: Map<String, Any?>?) = send("ProductDetailsWithPrice", params)

    fun trackProductViewEvent(params: Map<String, Any?>?) = send("ProductViewEvent", params)

    fun trackScreenTime(params: Map<String, Any?>?) = send("ScreenTime", params)

    fun trackShareEvent(params: Map<String, Any?>?) = send("ShareEvent", params)

    fun trackSimilarItemClick(params: Map<String, Any?>?) = send("SimilarItemClick", params)

    fun trackStoreCardClick(params: Map<String, Any?>?) = send("StoreCardClick", params)

    fun trackStoreCardView(params: Map<String, Any?>?) = send("StoreCardView", params)

    fun trackStoreFilter(params: Map<String, Any?>?) = send("StoreFilter", params)

    fun trackStoreListView(params: Map<String, Any?>?) = send("StoreListView", params)

    fun trackStoreSelect(params: Map<String, Any?>?) = send("StoreSelect", params)

    fun trackStoreSort(params: Map<String, Any?>?) = send("StoreSort", params)

    fun trackStoreView(params: Map<String, Any?>?) = send("StoreView", params)

    fun trackVariantClick(params: Map<String, Any?>?) = send("VariantClick", params)

    fun trackVariantView(params: Map<String, Any?>?) = send("VariantView", params)

    fun trackVideoDuration(params: Map<String, Any?>?) = send("VideoDuration", params)

    /**
     * Like every method here, its return type is inferred from send, so it returns Unit.
     */
    fun trackWishlistEvent(params: Map<String, Any?>?) = send("WishlistEvent", params)
}
