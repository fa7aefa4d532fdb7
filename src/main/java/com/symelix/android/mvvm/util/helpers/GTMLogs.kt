/*
 * Sends the Store Availability screen view to EventLogger as a screen_view event; callers reach it
 * through the single instance that the companion creates when it loads.
 */
package com.symelix.android.mvvm.util.helpers

import android.os.Bundle
import com.symelix.android.mvvm.util.EventLogger

/** Screen views sent as analytics events. */
class GTMLogs private constructor() {

    fun trackStoreAvailabilityScreen() {
        EventLogger.logEvent("screen_view", Bundle().apply { putString("screen_name", "Store Availability") })
    }

    companion object {
        private val instance = GTMLogs()

        @JvmStatic
        fun getInstance(): GTMLogs? = instance
    }
}
