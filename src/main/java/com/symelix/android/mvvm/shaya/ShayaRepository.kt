/*
 * Builds wishlist requests and passes Shaya page, widget and filter-listing calls to the API
 * clients, each suspending until its answer arrives. Adding and removing a wishlist item both
 * build their request from the same parameter map.
 */
package com.symelix.android.mvvm.shaya

import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.FilterListingModel
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.common.getGraphQLKApi
import com.symelix.android.mvvm.shaya.model.landing.ShayaWidgetsModel
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete
import com.symelix.android.mvvm.util.helpers.AppPreferences

object ShayaRepository {

    private fun wishlistParams(sku: String?): Map<String, String?> {
        val hashMap: MutableMap<String, String?> = HashMap()
        // A signed-in customer also sends customerid; a guest does not. guest_wishlist_id and sku
        // are always put in the map, even when null.
        if (!AppUtils.isLoginStatusZero()) {
            hashMap["customerid"] = AppPreferences.getInstance()?.customerId
        }
        hashMap["guest_wishlist_id"] = AppPreferences.getInstance()?.guestWishlistId
        hashMap["sku"] = sku
        return hashMap
    }

    suspend fun addToWishlist(sku: String?): WishListAddOrDelete = getApi().addToWishlist(wishlistParams(sku))

    suspend fun getShayaData(): String = getApi().getShayaData()

    suspend fun getShayaWidgets(): ShayaWidgetsModel = getApi().getShayaWidgets()

    /**
     * Only this call uses the GraphQL client; the others use getApi.
     */
    suspend fun getFilterListing(query: String?): FilterListingModel = getGraphQLKApi().getFilterListing(query)

    suspend fun removeFromWishlist(sku: String?): WishListAddOrDelete = getApi().removeFromWishlist(wishlistParams(sku))

    /** Creates a wishlist and returns its id. */
    suspend fun getWishlistId(): String? = getApi().postWishlistString()
}
