/*
 * Builds request parameter maps from values stored in AppPreferences and sends them to the cart,
 * callback and wishlist endpoints through getApi(). Each public suspend function pairs one private
 * builder with one API method. Preferences are read again on every call, so the object holds no
 * state of its own. Several builders add session_id only when tahCartId is non-null.
 */
package com.symelix.android.mvvm.tah.tahCart

import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.tah.tahCart.model.RequestDetailsModel
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.network.ApiErrorResponse

object TahCartRepository {

    /**
     * is_landing is always sent. email and contact_no are added only when the login status is not
     * zero and the stored value is non-empty. The isFirstLaunch argument is not read while
     * building the map.
     */
    private fun buildLandingParams(isFirstLaunch: Boolean): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["is_landing"] = "true"
        val preferences = AppPreferences.getInstance()
        if (!AppUtils.isLoginStatusZero()) {
            val emailId = preferences?.profileEmail.toString()
            val mobileNo = preferences?.profilePhone.toString()
            if (!emailId.equals("")) params["email"] = emailId
            if (!mobileNo.equals("")) params["contact_no"] = mobileNo
        }
        if (preferences?.tahCartId != null) params["session_id"] = preferences.tahCartId.toString()

        return params
    }

    /**
     * A null or blank id is ignored. A non-blank id is passed to the preferences' addWishlistSku.
     */
    fun storeSessionId(sessionId: String?) {
        if (AppUtils.isNotBlank(sessionId)) {
            val preferences = AppPreferences.getInstance()
            preferences?.addWishlistSku(sessionId.toString())
        }
    }

    /**
     * mobile_no always comes from the argument. customer_email is added only when contactEmail is
     * not blank.
     */
    private fun buildCallbackParams(phoneNo: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        val preferences = AppPreferences.getInstance()
        if (preferences?.tahCartId != null) params["session_id"] = preferences.tahCartId.toString()
        params["mobile_no"] = phoneNo
        if (AppUtils.isNotBlank(preferences?.contactEmail)) {
            params["customer_email"] = preferences?.contactEmail.toString()
        }
        return params
    }

    /**
     * guest_wishlist_id and sku are always sent. customerid is added only when isGuest() returns
     * false. Both helpers use !!, so a missing preferences instance throws here before any request
     * is made.
     */
    private fun buildWishlistParams(sku: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (!isGuest()) params["customerid"] = getCustomerId()
        params["guest_wishlist_id"] = getGuestWishlistId()
        params["sku"] = sku
        return params
    }

    private fun buildSkuParams(sku: String): MutableMap<String, String> {
        val params = HashMap<String, String>()
        params["sku"] = sku
        val preferences = AppPreferences.getInstance()
        if (preferences?.tahCartId != null) params["session_id"] = preferences.tahCartId.toString()
        return params
    }

    /**
     * Throws NullPointerException when the preferences instance is null or userId is null. The
     * same holds for the two getters below.
     */
    fun getCustomerId(): String {
        val preferences = AppPreferences.getInstance()
        return preferences?.userId!!
    }

    fun getGuestWishlistId(): String {
        val preferences = AppPreferences.getInstance()
        return preferences?.wishlistId!!
    }

    fun isGuest(): Boolean {
        val preferences = AppPreferences.getInstance()
        return preferences?.isUserIdMissing!!
    }

    /**
     * Throws when the preferences instance is null, because of the !!.
     */
    fun isTahEnabled() =  AppPreferences.getInstance()?.hasWishlist()!!
    suspend fun addToWishlist(sku: String): ApiErrorResponse = getApi().addToWishlist(buildWishlistParams(sku))
    suspend fun fetchSessionId(): String = getApi().getTahSessionId()
    /**
     * Sends the sku and session id through deleteTahItem and returns the cart model that the API
     * returns.
     */
    suspend fun fetchTahCart(sku: String): TahCartModel = getApi().deleteTahItem(buildSkuParams(sku))
    suspend fun fetchLandingCart(isFirstLaunch: Boolean): TahCartModel = getApi().getTahLandingCart(buildLandingParams(isFirstLaunch))
    suspend fun requestCallback(phoneNo: String): RequestDetailsModel = getApi().requestTahCallback(buildCallbackParams(phoneNo))
}
