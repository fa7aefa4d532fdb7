/*
 * Gets a cart id from the API, using the user-bound request when a user id is stored and the plain
 * one otherwise, and sends cart item updates. Every call passes the stored locale and suspends, so
 * it must run in a coroutine.
 */
package com.symelix.android.mvvm.product.customize

import com.symelix.android.models.cartModel.CartIdModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.util.helpers.AppPreferences

object CustomizeCartRepository {

    suspend fun fetchCartId(): CartIdModel {
        val userId = AppPreferences.getExistingInstance()?.userId
        val locale = AppPreferences.getExistingInstance()?.locale

        // A null, empty or "0" user id all take the request without a user id.
        return if (userId.isNullOrEmpty() || userId == "0") {
            api.createCartJson(locale)
        } else {
            api.createCartAuthJson(userId, locale)
        }
    }

    suspend fun fetchCartInfo(cartId: String, itemId: String, params: Map<String, String>): CartInfoModel {
        return api.updateCartItem(cartId, itemId, params, AppPreferences.getExistingInstance()?.locale)
    }
}
