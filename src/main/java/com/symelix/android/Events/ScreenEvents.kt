package com.symelix.android.Events

import android.content.Context

/** Page and product views of a screen, sent as retargeting events. */
object ScreenEvents {

    fun logPageView(context: Context?, page: String?, appKey: String?) = RtbHandler.sendShayaEvent(context, page, appKey)

    fun logProductView(context: Context?, appKey: String?, sku: String?) = RtbHandler.sendPdEvent(context, appKey, sku)
}
