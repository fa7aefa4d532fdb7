/*
 * Every public tracker hands its map to one of two send overloads: one names the event with a
 * string, the other with an AnalyticsEvent constant. Both build a TrackingEvent from the map that
 * params returns and pass it to trackScreenEvent with the application context. The caller's map is
 * never changed; values, including nulls, pass through as they are.
 */
package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.activity.MainApplication
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsHelper
import com.symelix.android.analytics.TrackingEvent

/**
 * The listing page's product, store-card, banner and price events. Each sends its map under the
 * LP prefix; null keys are dropped.
 */
object ProductAnalytics {

    /**
     * The same "LP" literal fills both string arguments, whatever the event.
     */
    private fun send(event: TrackingEvent) {
        AnalyticsHelper.trackScreenEvent(MainApplication.context, event, "LP", "LP")
    }

    /**
     * The cast is unchecked, so keys that are not Strings are not rejected here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun params(map: Map<*, *>): HashMap<String, Any> =
        HashMap(map.filterKeys { it != null } as Map<String, Any>)

    private fun send(name: String, map: Map<*, *>) = send(TrackingEvent(name, params(map)))

    private fun send(event: AnalyticsEvent, map: Map<*, *>) = send(TrackingEvent(event, params(map)))

    /**
     * Sends the same "ViewPrice" event as trackPriceView.
     */
    fun trackListingPriceEvent(map: Map<*, *>) = send("ViewPrice", map)

    fun trackPriceView(map: Map<*, *>) = send("ViewPrice", map)

    fun trackViewTypeEvent(map: Map<*, *>) = send(AnalyticsEvent.LP_CLICK_VIEW_CHANGE_TOGGLE, map)

    fun trackThumbnailEvent(map: Map<*, *>) = send(AnalyticsEvent.LP_VIEW_LAST_THUMBNAIL_SINGLE_VIEW, map)

    fun trackProductViewEvent(map: Map<*, *>) = send("ViewProduct", map)

    fun trackProductImpressionEvent(map: Map<*, *>) = send("ProductImpression", map)

    fun trackStoreCardClickEvent(map: Map<*, *>) = send("ClickStoreCard", map)

    fun trackStoreCardViewEvent(map: Map<*, *>) = send("ViewStoreCard", map)

    fun trackStoreSelectionEvent(map: Map<*, *>) = send(AnalyticsEvent.LP_SUBMIT_STORES_NEW, map)

    fun trackBanner(map: Map<*, *>) = send(AnalyticsEvent.LP_CLICK_INTERSPERSED_BLOCK, map)

    fun sendAttributionEvent(map: Map<*, *>) = send("Attribution", map)
}
