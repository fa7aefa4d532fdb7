/*
 * Each remote endpoint is wrapped in a small NetworkBoundRepository subclass whose fetchRemote
 * makes the call, and each public fetch method builds one of these requests and returns its
 * asFlow(). Inner request classes use the repository's parameter builders or getLocale, while
 * nested ones use only their own constructor values. Those builders read AppPreferences when
 * fetchRemote runs, so the pincode, email, phone, locale and ids sent are the ones stored at that
 * moment. clearCacheOnFetch is fixed per request type or follows the caller's shouldShowLoader.
 */
package com.symelix.android.mvvm.listing

import android.util.Log
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import com.symelix.android.mvvm.base.webService.NetworkBoundRepository
import com.symelix.android.mvvm.base.webService.WebServiceCallbacks
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.listing.model.GetStoreForSelectionModel
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.tahlive.model.TahLiveModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.wishlist.model.WishlistResult
import retrofit2.Response

/**
 * Every fetch method hands iRepository to its request as the listener, so all requests from one
 * repository report to the same callbacks object.
 */
class ListingRepository(private val iRepository: WebServiceCallbacks) {

    /**
     * A new request is built on every call, and no request object is kept on the repository.
     */
    fun fetchTahCart(sku: String?, retryCallback: () -> Unit) =
        TahCartBySkuRequest(retryCallback, sku, iRepository).asFlow()

    /**
     * Inner because fetchRemote calls buildProductParams on the enclosing repository. Turning
     * it into a nested class would break that call.
     */
    inner class TahCartBySkuRequest(
        retryCallback: () -> Unit,
        private val sku: String?,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<TahCartModel>(
        listener = webService,
        clearCacheOnFetch = true,
        retryCallback = retryCallback
    ) {
        // The sku may be null and is then stored in the map as a null value rather than left out.
        override suspend fun fetchRemote(): Response<TahCartModel> =
            getApi().getTahCartForProduct(buildProductParams(sku))
    }

    fun fetchCartDetails(retryCallback: () -> Unit) =
        TahCartRequest(retryCallback, iRepository).asFlow()

    /**
     * Inner so that fetchRemote can reach buildBaseParams on the repository.
     */
    inner class TahCartRequest(
        retryCallback: () -> Unit,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<TahCartModel>(
        listener = webService,
        clearCacheOnFetch = true,
        retryCallback = retryCallback
    ) {
        // Sends the same pincode, email, phone and locale rules as the sku call, but with no sku
        // or session_id key.
        override suspend fun fetchRemote(): Response<TahCartModel> =
            getApi().getTahCart(buildBaseParams())
    }

    fun fetchTahLive(retryCallback: () -> Unit) =
        TahLiveRequest(retryCallback, iRepository).asFlow()

    /**
     * Inner only for getLocale; the locale is null when AppPreferences has no instance.
     */
    inner class TahLiveRequest(
        retryCallback: () -> Unit,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<TahLiveModel>(
        listener = webService,
        clearCacheOnFetch = true,
        retryCallback = retryCallback
    ) {
        override suspend fun fetchRemote(): Response<TahLiveModel> =
            getApi().getTahLive(getLocale())
    }

    fun fetchStoreCards(
        pinCode: String,
        sku: String?, size: String?, retryCallback: () -> Unit,
        shouldShowLoader: Boolean
    ) =
        StoreCardsRequest(shouldShowLoader, retryCallback, sku, pinCode, size, iRepository).asFlow()

    /**
     * Nested rather than inner because fetchRemote reads only its own fields; pinCode comes from
     * the caller, not from preferences.
     */
    class StoreCardsRequest(
        shouldShowLoader: Boolean,
        retryCallback: () -> Unit,
        private val sku: String?, private val pinCode: String, private val size: String?,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<StoreCardsAndPincodeFeatuesModel>(
        listener = webService,
        clearCacheOnFetch = shouldShowLoader,
        retryCallback = retryCallback
    ) {
        // Values are passed as separate arguments, not through a parameter map, so the blank
        // checks in buildStoreCardsParams do not apply here.
        override suspend fun fetchRemote(): Response<StoreCardsAndPincodeFeatuesModel> =
            getApi().getStoreCardsAndPincodeFeatures(sku, pinCode, size)
    }

    /**
     * The constructor takes filterIds, locationIds and then filter, which is a different order
     * from this method's parameters; keep both in step when adding arguments.
     */
    fun fetchListing(
        filter: HashMap<String, Any>?,
        filterIds: ArrayList<Int>?,
        locationIds: ArrayList<Int>?,
        retryCallback: () -> Unit,
        shouldShowLoader: Boolean
    ) =
        ListingDataRequest(
            shouldShowLoader,
            retryCallback,
            filterIds,
            locationIds,
            filter,
            iRepository
        ).asFlow()

    class ListingDataRequest(
        shouldShowLoader: Boolean,
        retryCallback: () -> Unit,
        private val filterIds: ArrayList<Int>?,
        private val locationIds: ArrayList<Int>?,
        private val filter: HashMap<String, Any>?,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<ListingDataModel>(
        listener = webService,
        clearCacheOnFetch = shouldShowLoader,
        retryCallback = retryCallback
    ) {
        // Picks an endpoint by which id lists have content, and null and empty are treated alike.
        // If both lists are non-empty, the combined endpoint is used. If only one is, that list's
        // endpoint is used. Otherwise the plain listing call is made. For example, filterIds = []
        // and locationIds = [3] goes to getListingByLocationIds.
        override suspend fun fetchRemote(): Response<ListingDataModel> {
            return if ((filterIds != null) && filterIds.isNotEmpty()) {
                // Debug logs under a fixed tag that record which branch ran.
                Log.d("check dana", "fetch Data 1")
                if ((locationIds != null) && locationIds.isNotEmpty()) {
                    getApi().getListingByFilterAndLocationIds(filter, filterIds, locationIds)
                } else {
                    getApi().getListingByFilterIds(filter, filterIds)
                }
            } else if ((locationIds != null) && locationIds.isNotEmpty()) {
                Log.d("check dana", "fetch Data 2")
                getApi().getListingByLocationIds(filter, locationIds)
            } else {
                Log.d("check dana", "fetch Data 3")
                // In this branch a null filter throws NullPointerException, while the other
                // branches pass filter on as nullable.
                getApi().getListing(filter!!)
            }
        }
    }

    fun fetchFilteredListing(
        filter: HashMap<String, Any>?,
        filterIds: ArrayList<Int>?,
        locationIds: ArrayList<Int>?,
        searchText: String?,
        retryCallback: () -> Unit,
        shouldShowLoader: Boolean
    ) =
        FilteredListingRequest(
            shouldShowLoader,
            retryCallback,
            filterIds,
            locationIds,
            filter,
            searchText,
            iRepository
        ).asFlow()

    /**
     * Same as ListingDataRequest plus searchText, which is passed to every branch and may be null.
     */
    class FilteredListingRequest(
        shouldShowLoader: Boolean,
        retryCallback: () -> Unit,
        private val filterIds: ArrayList<Int>?,
        private val locationIds: ArrayList<Int>?,
        private val filter: HashMap<String, Any>?,
        private val searchText: String?,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<ListingDataModel>(
        listener = webService,
        clearCacheOnFetch = shouldShowLoader,
        retryCallback = retryCallback
    ) {
        // Uses the same precedence as ListingDataRequest: both lists, then first only, then second
        // only, then none. The second-ids branch sends the empty first list, which adds no filter[].
        override suspend fun fetchRemote(): Response<ListingDataModel> {
            return if ((filterIds != null) && filterIds.isNotEmpty()) {
                if ((locationIds != null) && locationIds.isNotEmpty()) {
                    getApi().getFilteredListingByFilterAndLocationIds(filter, filterIds, locationIds, searchText)
                } else {
                    getApi().getFilteredListingByFilterIds(filter, filterIds, searchText)
                }
            } else if ((locationIds != null) && locationIds.isNotEmpty()) {
                // filterIds here is null or empty and is passed to the combined endpoint as it is.
                getApi().getFilteredListingByFilterAndLocationIds(filter, filterIds, locationIds, searchText)
            } else {
                getApi().getFilteredListing(filter, searchText)
            }
        }
    }

    fun fetchAutoPopulateFields(
        pinCode: String,
        retryCallback: () -> Unit
    ) =
        AutoPopulateRequest(retryCallback, pinCode, iRepository).asFlow()

    /**
     * The unnamed false comes after a named argument, so Kotlin binds it to the base class
     * parameter that directly follows clearCacheOnFetch. Moving it would change which parameter it
     * fills.
     */
    class AutoPopulateRequest(
        retryCallback: () -> Unit,
        private val pinCode: String,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<AutoPopulateContactDetailFieldsModel>(
        listener = webService,
        clearCacheOnFetch = false,
        false,
        retryCallback = retryCallback
    ) {
        // pinCode comes from the caller, not from AppPreferences.
        override suspend fun fetchRemote(): Response<AutoPopulateContactDetailFieldsModel> {
            return getApi().getAutoPopulateContactDetailFields(pinCode)
        }
    }

    fun fetchStoreForSelection(
        storeKey: String?,
        retryCallback: () -> Unit
    ) =
        StoreSelectionRequest(retryCallback, storeKey, iRepository).asFlow()

    class StoreSelectionRequest(
        retryCallback: () -> Unit,
        private val storeKey: String?,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<GetStoreForSelectionModel>(
        listener = webService,
        clearCacheOnFetch = true,
        retryCallback = retryCallback
    ) {
        // storeKey may be null and is passed through unchanged.
        override suspend fun fetchRemote(): Response<GetStoreForSelectionModel> {
            return getApi().getStoreForSelection(storeKey)
        }
    }


    /**
     * Each getter reads AppPreferences.getInstance() on every call and returns null when there is
     * no instance or no stored value.
     */
    private fun getCustomerId(): String? = AppPreferences.getInstance()?.userId
    fun getLocale(): String? = AppPreferences.getInstance()?.locale
    /**
     * Throws NullPointerException when there is no preferences instance or no stored wishlistId,
     * and that happens inside buildWishlistParams during fetchRemote.
     */
    fun getGuestWishlistId(): String = AppPreferences.getInstance()?.wishlistId!!
    fun getPincode(): String? = AppPreferences.getInstance()?.pincode
    fun getEmail(): String? = AppPreferences.getInstance()?.profileEmail
    fun getContactNo(): String? = AppPreferences.getInstance()?.profilePhone


    /**
     * The parameter order is sku, schema, size, but the constructor takes sku, size, schema; both
     * are String?, so swapping them would still compile.
     */
    fun fetchStoreCardsByFeatures(
        sku: String?,
        schema: String?,
        size: String?,
        updateCT: Boolean,
        retryCallback: () -> Unit,
        shouldShowLoader: Boolean
    ) =
        StoreCardsByFeaturesRequest(
            shouldShowLoader,
            retryCallback,
            sku,
            size,
            schema,
            updateCT,
            iRepository
        ).asFlow()

    /**
     * Inner because fetchRemote calls buildStoreCardsParams on the repository.
     */
    inner class StoreCardsByFeaturesRequest(
        shouldShowLoader: Boolean,
        retryCallback: () -> Unit,
        private val sku: String?,
        private val size: String?,
        private val schema: String?,
        private val updateCT: Boolean,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<StoreCardsAndPincodeFeatuesModel>(
        listener = webService,
        clearCacheOnFetch = shouldShowLoader,
        retryCallback = retryCallback
    ) {
        override suspend fun fetchRemote(): Response<StoreCardsAndPincodeFeatuesModel> {
            // updateCT goes as its own argument, not as a key in the parameter map.
            return getApi().getProductStoreCardsAndPincodeFeatures(buildStoreCardsParams(sku, size, schema), updateCT)
        }
    }

    fun fetchSimilarItems(sku: String?, retryCallback: () -> Unit) =
        SimilarItemsRequest(retryCallback, sku, iRepository).asFlow()

    inner class SimilarItemsRequest(
        retryCallback: () -> Unit,
        private val sku: String?,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<SimilarItemModel>(
        listener = webService,
        clearCacheOnFetch = true,
        retryCallback = retryCallback
    ) {
        // buildSimilarItemsParams sends only sku and locale, with either possibly null.
        override suspend fun fetchRemote(): Response<SimilarItemModel> =
            getApi().getSimilarItems(buildSimilarItemsParams(sku))
    }

    fun addToWishlist(sku: String, retryCallback: () -> Unit) =
        AddWishlistRequest(retryCallback, sku, iRepository).asFlow()

    /**
     * Adding clears the cache on fetch, while RemoveWishlistRequest below does not.
     */
    inner class AddWishlistRequest(
        retryCallback: () -> Unit,
        private val sku: String,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<WishlistResult>(
        listener = webService,
        clearCacheOnFetch = true,
        retryCallback = retryCallback
    ) {
        override suspend fun fetchRemote(): Response<WishlistResult> =
            getApi().addToWishlist(buildWishlistParams(sku))
    }

    fun removeFromWishlist(sku: String, retryCallback: () -> Unit) =
        RemoveWishlistRequest(retryCallback, sku, iRepository).asFlow()

    inner class RemoveWishlistRequest(
        retryCallback: () -> Unit,
        private val sku: String,
        webService: WebServiceCallbacks
    ) : NetworkBoundRepository<WishlistResult>(
        listener = webService,
        clearCacheOnFetch = false,
        retryCallback = retryCallback
    ) {
        // Builds the same parameters as the add request, so it has the same customer id and guest
        // id rules.
        override suspend fun fetchRemote(): Response<WishlistResult> =
            getApi().removeFromWishlist(buildWishlistParams(sku))
    }

    /**
     * Builds the product cart query; keys whose values are missing are still added with null,
     * except session_id, email and contact_no, which are added only under their conditions.
     */
    private fun buildProductParams(sku: String?): HashMap<String, String?> {
        val preference = AppPreferences.getInstance()
        return HashMap<String, String?>().apply {
            put("sku", sku)
            put("pincode", getPincode())
            // session_id is added only when tahCartId is non-null, and it is converted with
            // toString.
            preference?.tahCartId?.let {
                put("session_id", preference?.tahCartId.toString())
            }
            if (AppUtils.isZeroConfigValue().not()) {
                if (AppUtils.isNotBlank(preference?.profileEmail)) {
                    put("email", getEmail())
                }
                if (AppUtils.isNotBlank(preference?.profilePhone)) {
                    put("contact_no", getContactNo())
                }
            }
            // Locale is always put, even as null.
            put("locale", getLocale())
        }
    }

    /**
     * Same rules as buildProductParams without sku and session_id; the email and phone are read
     * once for the check and again for the put.
     */
    private fun buildBaseParams(): HashMap<String, String?> = HashMap<String, String?>().apply {
        put("pincode", getPincode())
        if (!AppUtils.isZeroConfigValue()) {
            if (AppUtils.isNotBlank(getEmail())) {
                put("email", getEmail())
            }
            if (AppUtils.isNotBlank(getContactNo())) {
                put("contact_no", getContactNo())
            }
        }
        put("locale", getLocale())
    }

    /**
     * Used by both wishlist requests.
     */
    fun buildWishlistParams(sku: String): HashMap<String, String?> =
        HashMap<String, String?>().apply {
            if (AppUtils.isZeroConfigValue().not()) {
                // customerid is added only when isZeroConfigValue is false and a user id is
                // stored; a guest gets no customerid key.
                getCustomerId()?.let { put("customerid", it) }
            }
            // Always put; see getGuestWishlistId for the case where no id is stored.
            put("guest_wishlist_id", getGuestWishlistId())
            put("sku", sku)
        }

    /**
     * Example: size "", a stored pincode "123456" and a locale that isNonIndianLocale treats as
     * Indian give the keys sku, pincode and schema[], with no size.
     */
    fun buildStoreCardsParams(
        sku: String?,
        size: String?,
        schema: String?
    ): HashMap<String, String?> = HashMap<String, String?>().apply {
        if (AppUtils.isNotBlank(size)) {
            put("size", size)
        }
        put("sku", sku)

        // The pincode is sent only when it is not blank and the locale is Indian; otherwise the
        // pincode key is left out.
        if (AppUtils.isNotBlank(getPincode()) && !AppUtils.isNonIndianLocale()) {
            put("pincode", getPincode())
        }
        // The "schema[]" key holds a single value, and it is put even when schema is null.
        put("schema[]", schema)
    }

    fun buildSimilarItemsParams(sku: String?): HashMap<String, String?> =
        HashMap<String, String?>().apply {
            put("sku", sku)
            put("locale", getLocale())
        }
}
