package com.symelix.android.mvvm.newpd

import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import retrofit2.Response

/**
 * Store cards of the product page, shared with the store list page opened from it.
 */
object StoreCardsRepository {

    // Title of the product page's store cards widget, set when that widget is built
    @get:JvmName("storeCardsTitleValue")
    var storeCardsTitle: String? = null

    fun getStoreCardsTitle(): String? = storeCardsTitle

    // The store cards of one product near one pincode; isKiniNonOrnaments is not sent.
    suspend fun fetchStoreCardsAndPincodeFeatues(
        sku: String,
        pinCode: String,
        isKiniNonOrnaments: Boolean
    ): Response<StoreCardsAndPincodeFeatuesModel> =
        getApi().getStoreCardsByPincode(sku, pinCode, "store")
}
