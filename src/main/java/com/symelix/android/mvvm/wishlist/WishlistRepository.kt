/*
 * Reads user identifiers from the AppPreferences singleton and turns them into request parameters
 * for the wishlist and cart calls on the shared api object. Every getter reads preferences again
 * on each access, so the built parameters follow whatever was stored last. The save and remove
 * methods write back to the same preferences. The suspend fetch methods only assemble arguments
 * and delegate to api.
 */
package com.symelix.android.mvvm.wishlist

import com.symelix.android.models.cartModel.CartIdModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import com.symelix.android.mvvm.wishlist.model.WishlistResult

object WishlistRepository {

    /**
     * The string template turns a missing preferences instance or userId into the text "null",
     * never an empty value.
     */
    val customerId: String
        get() = "${AppPreferences.getInstance()?.userId}"

    val userEmail: String
        get() = "${AppPreferences.getInstance()?.cartId}"



    val authToken: String?
        get() {
            return AppPreferences.getInstance()?.locale
        }

    val guestWishlistId: String?
        get() {
            return AppPreferences.getInstance()?.wishlistId

        }


    val isLoggedIn: Boolean
        get() {
            // Kotlin's nullable equals gives false when cartId is null, so a missing value counts
            // as logged in. Only "0", in any case, counts as logged out.
            return !(AppPreferences.getInstance()?.cartId.equals("0", true))

        }


    val isGuestUser: Boolean?
        get() {
            return AppPreferences.getInstance()?.isUserIdMissing

        }

    fun saveCartId(cartId: String) {
        AppPreferences.getInstance()?.syncCartId(cartId)
    }


    fun saveSku(sku: String) {
        AppPreferences.getInstance()?.addWishlistSku(sku)
    }

    fun removeSku(sku: String) {
        AppPreferences.getInstance()?.removeWishlistSku(sku)
    }

    suspend fun fetchWishlist(): WishlistMain {
        // Throws if the stored locale value is null, because authToken is forced non-null here.
        return api.getWishlist(buildWishlistParams(), true, authToken!!)
    }


    suspend fun updateWishlistSku(sku: String): WishlistResult {
        return api.updateWishlist(buildSkuParams(sku))
    }



    suspend fun fetchCartInfo(props: HashMap<String, String>, deviceToken: String): CartInfoModel {
        return api.getCartInfo(userEmail, props, deviceToken)
    }


    suspend fun fetchCartId(): CartIdModel {
        // A missing userId becomes "null", not "0", so it also takes the customer branch.
        if (!customerId.equals("0", true)) {
            return api.getCustomerCartId(customerId, authToken)
        }
        return api.getGuestCartId(customerId, authToken)
    }



    fun buildWishlistParams(): HashMap<String, String> {
        val props = hashMapOf<String, String>()
        // Throws if the preferences instance is missing, because isGuestUser is then null.
        if (!isGuestUser!!) {
            props["customerid"] = customerId
        }


        props["device_type"] = "Mobile"


        // An absent id is sent as the literal text "null".
        props["guest_wishlist_id"] = guestWishlistId.toString()

        return props
    }


    fun buildSkuParams(sku: String): HashMap<String, String> {
        val props = hashMapOf<String, String>()

        if (!isGuestUser!!) {
            props["customerid"] = customerId
        }
        props["guest_wishlist_id"] = guestWishlistId.toString()

        props["sku"] = sku

        return props
    }
}
