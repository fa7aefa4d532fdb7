package com.symelix.android.mvvm.storepickup

import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.storepickup.model.StorePickUpWidgetModel

object StorePickupRepository {
    /**
     * The store list the landing page shows.
     */
    suspend fun fetchStores(): ArrayList<StorePickUpWidgetModel> = api.getStores()
}
