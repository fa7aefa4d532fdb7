/*
 * Fetches and caches the data behind the home screen. Each suspend function makes one call on the
 * API object from getApi() and returns that call's result, building query maps and GraphQL strings
 * from the shared AppPreferences instance. The synchronous functions read recently viewed SKUs
 * from the local database, or read and write counters and flags kept in AppPreferences. All
 * callers share the one eagerly created instance in the companion object. Any function that uses
 * !! on a preference value throws if AppPreferences has no instance or that value is null, so
 * preferences must be set up before those calls.
 */
package com.symelix.android.mvvm.home

import android.content.Context
import android.database.Cursor
import android.util.Log
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppDatabaseHelper
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.StatusWrapperModel
import com.symelix.android.mvvm.cart.giftwrap.GiftWrapRepository
import com.symelix.android.mvvm.common.OrderStatusPopupModel
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.home.models.response.HomeResponseModel
import com.symelix.android.mvvm.home.models.response.PopDataModel
import com.symelix.android.mvvm.home.models.response.RecentlyViewed.RecentlyViewedModel
import com.symelix.android.mvvm.home.models.response.RecommendedProducts.RecommendedProducts
import com.symelix.android.mvvm.home.models.response.RewardsResponseModel
import com.symelix.android.mvvm.home.models.response.StatusWrapperDataModel
import com.symelix.android.mvvm.home.models.response.bestsellers.HomeBestsellers
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel
import com.symelix.android.mvvm.home.models.response.homeCouponse.HomeCoupon
import com.symelix.android.mvvm.home.models.response.occasions.OccassionBannerResponseModel
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.AppUtils
import java.util.Collections
import retrofit2.Response

/**
 * The private constructor means the only instance is the companion's instance field.
 */
class HomeRepository private constructor() {

    suspend fun fetchRewards(): Response<RewardsResponseModel> {
        return getApi().getRewardsInfo()
    }

    /**
     * The map is built with nullable values and then cast unchecked to Map<String, String>, so a
     * missing locale or user id still reaches the API as null. ipFlag is true only for the first
     * home fetch after AppConstants.isEnabled was set, because consumeRefreshFlag clears it.
     */
    suspend fun fetchHomeResponse(recentlyViewedSkusWithTime: ArrayList<String>?): Response<HomeResponseModel> {
        return getApi().getHome(
            params = buildUserParams() as Map<String, String>,
            ipFlag = consumeRefreshFlag(),
        )
    }

    suspend fun fetchHomeCoupons(): Response<HomeCoupon> {
        // loginToken is the stored user id, which may be null for a guest; version is always "1".
        return getApi().getHomeCoupons(
            loginToken = getCustomerId(),
            version = "1",
            locale = getLocale(),
        )
    }

    suspend fun fetchBestsellers(): Response<HomeBestsellers> {
        val locale = AppPreferences.getExistingInstance()?.locale
        return getApi().getBestSellers(
            locale = locale,
        )
    }

    /**
     * Sends the same GraphQL popQuery as fetchSubscriptionStatus and adds the device type as
     * request_for.
     */
    suspend fun fetchSubscriptionInfo(deviceType: String?): Response<PopDataModel> {
        return getApi().getPopSubscriptionRequest(
            request_for = deviceType,
            query = popQuery,
        )
    }

    suspend fun fetchSubscriptionStatus(): Response<PopDataModel> {
        return getApi().getPopSubscription(
            query = popQuery,
        )
    }

    suspend fun fetchRecommendedProducts(
        ids: ArrayList<String>?,
        deviceType: String?,
    ): Response<RecommendedProducts> {
        // A null SKU list is sent as an empty list, and at most 12 recommendations are requested;
        // the device map includes pincode only when a non-blank one is stored.
        return getApi().getRecommendations(
            skuArray = ids ?: ArrayList(),
            limit = 12,
            params = buildDeviceParams(deviceType) as Map<String, String>,
        )
    }

    /**
     * Returns null with no network call when no cart id is stored or the session is invalid, so
     * callers must tell null apart from an error Response.
     */
    suspend fun fetchCartInfo(params: Map<String, String>?): Response<CartInfoModel>? {
        val cartId = AppPreferences.getExistingInstance()?.cartId
        if (cartId== null) return null
        if (!AppUtils.hasValidSession()) return null

        Log.d("PVN","=====>cartId: $cartId")

        return getApi().getCartInfo(
            cartId = cartId,
            cartParams = params,
            locale = AppPreferences.getExistingInstance()?.locale,
            isPreferredRequired = false,
        )
    }

    /**
     * Expects entries in the "<sku>-TIME<timestamp>" format produced by
     * getRecentlyViewedSkusWithTime; null becomes an empty list.
     */
    suspend fun fetchRecentlyViewed(recentlyViewedSkusWithTime: ArrayList<String>?): Response<RecentlyViewedModel> {
        return getApi().getRecentlyViewed(
            skusArray = recentlyViewedSkusWithTime ?: ArrayList(),
            locale = getLocale(),
        )
    }

    suspend fun fetchSymelixMoments(): Response<SymelixMomentsModel> {
        // The stored user id is passed positionally, and the gift-wrap repository's customerId is
        // sent as the email argument.
        return getApi().getSymelixMoments(
            getCustomerId(),
            email = GiftWrapRepository.instance.customerId,
            query = getMomentsQuery(),
        )
    }

    suspend fun fetchStatusWrapperData(token: String?): StatusWrapperDataModel {
        return getApi().checkUserAuth(token)
    }

    suspend fun fetchOccasionBanner(homeType: String?): Response<OccassionBannerResponseModel> {
        return getApi().getOccasionBanners(homeType)
    }

    suspend fun fetchSessionId(): String? {
        return getApi().postWishlistRaw()
    }

    suspend fun addWishlistItem(sku: String?): WishListAddOrDelete {
        return getApi().addWishlistProductsResult(
            body = buildWishlistParams(sku) as Map<String, String>,
        )
    }

    suspend fun removeWishlistItem(sku: String?): WishListAddOrDelete {
        return getApi().removeWishlistItemResult(
            params = buildWishlistParams(sku) as Map<String, String>,
        )
    }

    /**
     * Collects the sku column of every row from the recentlyViewed cursor, then reverses the list
     * so the last row read comes first. If a read throws, the exception is logged and the SKUs
     * gathered so far are returned; the cursor is closed in every case.
     */
    fun getRecentlyViewedSkus(context: Context): ArrayList<String> {
        val appDatabaseHelper = AppDatabaseHelper(context)
        val ids = ArrayList<String>()
        val cursor = appDatabaseHelper.recentlyViewed
        try {
            while (cursor.moveToNext()) {
                val productId = cursor.getString(cursor.getColumnIndexOrThrow("sku"))
                ids.add(productId)
            }
        } catch (e: Exception) {
            CommonUtils.logException(e)
        } finally {
            cursor.close()
        }
        Collections.reverse(ids)
        return ids
    }

    /**
     * Builds the same reversed list as getRecentlyViewedSkus, plus each row's TIME column. For
     * example, rows (A, "100") then (B, "") reverse to B, A and give ["B", "A-TIME100"].
     */
    fun getRecentlyViewedSkusWithTime(context: Context): ArrayList<String> {
        val appDatabaseHelper = AppDatabaseHelper(context)
        val ids = ArrayList<String>()
        val pdpTimeStamps = ArrayList<String>()
        val cursor: Cursor = appDatabaseHelper.recentlyViewed
        try {
            while (cursor.moveToNext()) {
                val productId = cursor.getString(cursor.getColumnIndexOrThrow("sku"))
                ids.add(productId)
                val milliTimestamp = cursor.getString(cursor.getColumnIndexOrThrow("TIME"))
                pdpTimeStamps.add(milliTimestamp)
            }
        } catch (e: Exception) {
            CommonUtils.logException(e)
        } finally {
            cursor.close()
        }
        Collections.reverse(ids)
        Collections.reverse(pdpTimeStamps)
        // Each entry is "<sku>-TIME<timestamp>", or just the sku when no timestamp is stored
        val recentlyViewedSkusWithTime = ArrayList<String>()
        // If either list is empty, for example when the first read threw, the result is empty.
        if (ids.size > 0 && pdpTimeStamps.size > 0) {
            for (index in ids.indices) {
                // Any id with no timestamp at the same index is added as a bare sku.
                if (index < pdpTimeStamps.size) {
                    if (pdpTimeStamps[index] == null || pdpTimeStamps[index].equals("", ignoreCase = true)) {
                        recentlyViewedSkusWithTime.add(ids[index])
                    } else {
                        recentlyViewedSkusWithTime.add(ids[index] + "-TIME" + pdpTimeStamps[index])
                    }
                } else {
                    recentlyViewedSkusWithTime.add(ids[index])
                }
            }
        }
        return recentlyViewedSkusWithTime
    }

    /**
     * Throws NullPointerException when no preferences instance or no wishlist id exists.
     */
    fun getGuestWishlistId(): String {
        return AppPreferences.getExistingInstance()?.wishlistId!!
    }

    private fun getCustomerId(): String? {
        return AppPreferences.getExistingInstance()?.userId
    }

    fun isGuest(): Boolean {
        // Throws NullPointerException when no preferences instance exists.
        return AppPreferences.getExistingInstance()?.isUserIdMissing!!
    }

    /**
     * customerid is added only for a logged-in user whose id is non-null; guest_wishlist_id is
     * always sent, and sku may be null.
     */
    private fun buildWishlistParams(sku: String?): java.util.HashMap<String, String?> {
        val params = java.util.HashMap<String, String?>()
        if (!isGuest()) {
            val customerid = getCustomerId()
            if (customerid != null) {
                params["customerid"] = customerid
            }
        }
        val wishlistId = getGuestWishlistId()
        params["guest_wishlist_id"] = wishlistId
        params["sku"] = sku
        return params
    }


    // Returns true once when a refresh was requested, clearing the request
    private fun consumeRefreshFlag(): Boolean {
        // AppConstants.isEnabled is global state, so the request is consumed by whichever caller
        // reaches this first.
        return if (AppConstants.isEnabled) {
            AppConstants.isEnabled = false
            true
        } else {
            false
        }
    }

    /**
     * user_id is included only when preferences exist and tracking is enabled; the locale key is
     * always present, holding null when there are no preferences.
     */
    private fun buildUserParams(): java.util.HashMap<String, String?> {
        val params = java.util.HashMap<String, String?>()
        val preferences = AppPreferences.getExistingInstance()
        if (preferences != null && preferences.isTrackingEnabled) {
            params["user_id"] = preferences.userId
        }
        params["locale"] = preferences?.locale
        return params
    }

    /**
     * session_id comes from tahCartId when it is set. contact_no is added only for a non-blank
     * phone other than "0", and email only when non-blank. For example, phone "0" with a stored
     * email gives {email, is_landing="true"}.
     */
    private fun buildLandingParams(): Map<String, String> {
        val params = HashMap<String, String>()
        val preferences = AppPreferences.getExistingInstance()
        if (preferences?.tahCartId != null) {
            val sessionId = "${preferences.tahCartId}"
            params["session_id"] = sessionId
        }
        if (AppUtils.isNotBlank(preferences?.profilePhone) && !preferences?.profilePhone.equals("0", ignoreCase = true)) {
            params["contact_no"] = "${preferences?.profilePhone}"
        }
        if (AppUtils.isNotBlank(preferences?.profileEmail)) {
            params["email"] = "${preferences?.profileEmail}"
        }
        params["is_landing"] = "true"
        return params
    }

    /**
     * in_detail, device_type and locale are always present; pincode is added only when the stored
     * one is non-blank.
     */
    private fun buildDeviceParams(deviceType: String?): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        val preferences = AppPreferences.getExistingInstance()
        params["in_detail"] = "true"
        params["device_type"] = deviceType
        params["locale"] = preferences?.locale
        if (AppUtils.isNotBlank(preferences?.pincodeOrNull)) {
            params["pincode"] = preferences?.pincodeOrNull
        }
        return params
    }

    suspend fun updateTahPincode(pincode: String?): StatusWrapper {
        val preferences = AppPreferences.getExistingInstance()
        // Requires tahCartId to be stored (!! throws otherwise); the body holds the single pincode
        // entry.
        return getApi().updateTahSession(
            session_id = preferences?.tahCartId!!,
            body = buildPincodeParams(pincode) as java.util.HashMap<String, String>,
        )
    }

    private fun getLocale(): String? = AppPreferences.getExistingInstance()?.locale


    /**
     * Returns the TahCartModel from the tahCart package built from the landing map, while
     * fetchTahCartModel returns the differently packaged TahCartModel with no parameters.
     */
    suspend fun fetchTahCart(): Response<TahCartModel> {
        return getApi().getTahPopupV4(
            params = buildLandingParams(),
        )
    }

    suspend fun fetchTahCartModel(): Response<com.symelix.android.models.TahCart.TahCartModel> {
        return getApi().getTahPopupInfo()
    }

    private fun buildPincodeParams(pincode: String?): java.util.HashMap<String, String?> {
        val params = java.util.HashMap<String, String?>()
        params["pincode"] = pincode
        return params
    }

    /**
     * This getter and the ones below return null when no preferences instance exists.
     */
    fun getMomentsPopupShowMaxCount(): Int? {
        return AppPreferences.getExistingInstance()?.momentsPopupShowMaxCount
    }


    fun getMomentsBottomSheetShowCount(): Int? {
        return AppPreferences.getExistingInstance()?.momentsBottomSheetShowCount
    }

    fun getOldMomentsVideoCount(): Int? {
        return AppPreferences.getExistingInstance()?.oldMomentsVideoCount
    }

    fun getMomentsVideoLinks(): String? {
        return AppPreferences.getExistingInstance()?.momentsVideoLinks
    }

    fun getMomentsViewedVideoLinks(): String? {
        return AppPreferences.getExistingInstance()?.momentsViewedVideoLinks
    }

    fun getNewMomentsVideoCount(): Int? {
        return AppPreferences.getExistingInstance()?.newMomentsVideoCount
    }

    fun isVideoExist(): Boolean? {
        return AppPreferences.getExistingInstance()?.isVideoExist
    }


    //region Setters

    fun setCartItemCount(count: Int) {
        // This setter and the ones below do nothing when no preferences instance exists.
        AppPreferences.getExistingInstance()?.cartItemCount = count
    }

    fun setNewMomentsVideoCount(count: Int) {
        AppPreferences.getExistingInstance()?.newMomentsVideoCount = count
    }

    fun setOldMomentsVideoCount(count: Int) {
        AppPreferences.getExistingInstance()?.oldMomentsVideoCount = count
    }

    fun setMomentsBottomSheetShowCount(count: Int) {
        AppPreferences.getExistingInstance()?.momentsBottomSheetShowCount = count
    }

    fun setVideoExists(exists: Boolean) {
        AppPreferences.getExistingInstance()?.videoExists = exists
    }

    fun saveVideoLink(videoLink: String) {
        // Writes momentsVideoLinks, while saveMomentsVideoLink writes momentsViewedVideoLinks.
        AppPreferences.getExistingInstance()?.momentsVideoLinks = videoLink
    }

    fun saveMomentsVideoLink(videoLink: String) {
        AppPreferences.getExistingInstance()?.momentsViewedVideoLinks = videoLink
    }

    suspend fun fetchStatusWrapper(token: String?): StatusWrapperModel {
        // Passes the token to the logout status call and returns its wrapper directly, not a
        // Response.
        return getApi().logoutUserStatus(token)
    }

    fun setTahCartCount(count: Int) {
        AppPreferences.getExistingInstance()?.tahCartCount = count
    }

    //endregion

    companion object {
        /**
         * Created once when the companion object is initialised, and shared by every caller.
         */
        val instance = HomeRepository()

        /**
         * String.format with no arguments returns the text unchanged; both subscription fetches
         * send this query.
         */
        private val popQuery = String.format(
            "query{subscription { status { code message other_message http_code } " +
            "subscription_info { installment_paid  } app_homepage_widget { cta { heading sub_heading sub_heading1 } type }} }"
        )
    }

    /**
     * Requests moments with an empty skus filter, plus the flags and video counts for sender and
     * receiver.
     */
    private fun getMomentsQuery() =
        "query { SymeLixMoments(input:{skus:[]}){ symelix_moments { video_url giftmessage sender_name " +
        "recipient_name skus order_date formatted_video_tag product_title } is_sender_data_exist" +
        " is_data_exist video_count sender_video_count status { code message other_message  } } }"

    suspend fun fetchOrderPopDetails(): Response<OrderStatusPopupModel> {
        // The gift-wrap repository's customerId is written into the query text through %s as
        // customer_email.
        val entityId = GiftWrapRepository.instance.customerId

        val query = String.format(
            "query{  getOrderPopDetails(customer_email: \"%s\") {    orders_list {      entity_id" +
                   "      hash_id      customer_email      customer_telephone      order_created_date" +
                   "      order_details {        sku        product_name        product_id" +
                   "        product_name_text        product_image_url        is_multiple        items {" +
                   "          item_qty_id          latest_status          short_status" +
                   "          reverse_latest_status          reverse_short_status" +
                   "          current_status          is_reversed          expected_delivery_date" +
                   "          reverse_request_date        }      }    }    status {" +
                   "      code      message      other_message    }  }}",
            entityId
        )

        val customerId = getCustomerId()

        // authToken uses the stored user id with !!, so this throws for a user without an id.
        return getApi().getOrderPopDetails(
            authToken = customerId!!,
            query_stirng = query
        )
    }

}
