/*
 * Records retargeting events in memory and in the debug log. Each public method names an event and
 * passes its fields as pairs to send; thankyou and purchase also append the cart's SKUs, grand
 * total and currency through orderData.
 */
package com.symelix.android.Events

import android.content.Context
import android.util.Log
import com.symelix.android.models.cartModel.DetailedCartInfo

/**
 * Retargeting (RTB) events: the pages and products a user saw and the orders placed. Each event
 * is recorded with its data, newest last, in [events].
 */
object RtbHandler {

    /**
     * Gives Java callers the object as a static field.
     */
    @JvmField
    val instance: RtbHandler = this

    /** Every event sent so far, as its name and data. */
    val events = ArrayList<Pair<String, Map<String, Any?>>>()

    /**
     * A null context drops the event, so nothing is recorded or logged. mapOf keeps the pairs in
     * order and lets a later duplicate key replace an earlier one; additions happen under the
     * list's lock.
     */
    private fun send(context: Context?, name: String, vararg data: Pair<String, Any?>) {
        if (context == null) return
        val map = mapOf(*data)
        synchronized(events) { events.add(name to map) }
        Log.d("RtbHandler", "$name $map")
    }

    /**
     * A null cart still yields all three keys, each with a null value. The array is spread after
     * the fixed pairs, so thankyou's order is advertisingId, orderId, skus, total, currency.
     */
    private fun orderData(cart: DetailedCartInfo?) = arrayOf(
        "skus" to cart?.cart_item?.map { it.sku },
        "total" to cart?.cart_total?.grand_total,
        "currency" to cart?.currency_code
    )

    fun sendHomeEvent(context: Context?, data: Any?) = send(context, "home", "data" to data)

    fun sendShayaEvent(context: Context?, page: String?, data: Any?) = send(context, "shaya", "page" to page, "data" to data)

    fun sendListingEvent(context: Context?, appKey: String?, filters: Map<String, List<String>>?) =
        send(context, "listing", "appKey" to appKey, "filters" to filters)

    fun sendSearchCategoryEvent(context: Context?, appKey: String?, skus: List<String>?) =
        send(context, "search", "appKey" to appKey, "skus" to skus)

    fun sendPdEvent(context: Context?, appKey: String?, sku: String?) = send(context, "product", "appKey" to appKey, "sku" to sku)

    fun sendThankYouEvent(context: Context?, advertisingId: String?, cart: DetailedCartInfo?, orderId: String?) =
        send(context, "thankyou", "advertisingId" to advertisingId, "orderId" to orderId, *orderData(cart))

    fun trackPurchase(context: Context?, user: Any?, cart: DetailedCartInfo?, orderId: String?) =
        send(context, "purchase", "user" to user, "orderId" to orderId, *orderData(cart))
}
