/*
 * Turns each review-screen action into one AnalyticsTracker custom event by passing a fixed event
 * name and the caller's properties through a single private send. The class holds only the context
 * it was given and keeps no state between calls, so the methods can be called in any order.
 */
package com.symelix.android.mvvm.ratingsreviews.viewmodel

import android.content.Context
import com.symelix.android.analytics.AnalyticsTracker

/**
 * The review screens' analytics events. Each call sends one custom event, named after the call
 * (without a "log" prefix), with the properties the view model gathered.
 */
class ReviewAnalytics(private val context: Context) {

    private fun send(eventName: String, params: Map<String, Any?>?) {
        // A null map still sends the event, with no properties. The caller's entries are copied
        // into a new HashMap, so the tracker gets its own map.
        AnalyticsTracker.trackCustomEvent(context, eventName, HashMap(params ?: emptyMap()), null)
    }

    fun addReviewClick(params: Map<String, Any?>?) = send("AddReviewClick", params)

    fun imageAdded(params: Map<String, Any?>?) = send("ImageAdded", params)

    fun logImageCarouselEvent(params: Map<String, Any?>?) = send("ImageCarouselEvent", params)

    fun logReviewDetailsEvent(params: Map<String, Any?>?) = send("ReviewDetailsEvent", params)

    fun logReviewErrorEvent(params: Map<String, Any?>?) = send("ReviewErrorEvent", params)

    fun logReviewSummaryEvent(params: Map<String, Any?>?) = send("ReviewSummaryEvent", params)

    fun negativeToast(params: Map<String, Any?>?) = send("NegativeToast", params)

    fun negativeToastError(params: Map<String, Any?>?) = send("NegativeToastError", params)

    fun photoUploadClick(params: Map<String, Any?>?) = send("PhotoUploadClick", params)

    fun positiveEvent(params: Map<String, Any?>?) = send("PositiveEvent", params)

    fun productDetailEvent(params: Map<String, Any?>?) = send("ProductDetailEvent", params)

    fun productNameEvent(params: Map<String, Any?>?) = send("ProductNameEvent", params)

    fun ratingScreenView(params: Map<String, Any?>?) = send("RatingScreenView", params)

    /**
     * "ReviewError" and logReviewErrorEvent's "ReviewErrorEvent" are separate event names, as are
     * "NegativeToast" and "NegativeToastError".
     */
    fun reviewError(params: Map<String, Any?>?) = send("ReviewError", params)

    fun reviewTextEntered(params: Map<String, Any?>?) = send("ReviewTextEntered", params)

    fun submitClick(params: Map<String, Any?>?) = send("SubmitClick", params)

    fun submitReview(params: Map<String, Any?>?) = send("SubmitReview", params)

    fun tagSelected(params: Map<String, Any?>?) = send("TagSelected", params)
}
