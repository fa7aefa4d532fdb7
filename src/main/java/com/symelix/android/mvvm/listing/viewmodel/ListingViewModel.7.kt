package com.symelix.android.mvvm.listing.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.listing.model.CtaInfoModel
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.util.CommonUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal sealed class ModalState {
    object Closed : ModalState()
    object DefaultState : ModalState()
    object Body : ModalState()
}

class ListingViewModel(application: Application):BaseViewModel(application) {
    private lateinit var listingFlow: MutableStateFlow<ListingFlowState>
    private var page = 0
    private var selectedProduct: Product? = null
    private var filterModal: ListingFilters? = null

    /**
     * Always replaces filterModal with a fresh ListingFilters, even for a null bundle, so no
     * filters carry over from an earlier call. Locale and pincode below are applied whether or not
     * a bundle was given.
     */
    fun readBundleArguments(bundleBase: Bundle?) {
        filterModal = ListingFilters()
        bundleBase?.let { bundle ->
            bundle.getIntegerArrayList("listingBundleFilters")?.let {
                filterModal?.selectedIds = it
            }
            filterModal?.topBarCode = bundle.getString("topBarData", "all")
            categoryName = bundle.getString("screen_title", null)
            // Sort is overridden only by a non-empty value, so an empty or absent "sortData" keeps
            // the ListingFilters default.
            if (!bundle.getString("sortData").isNullOrEmpty())
                filterModal?.sort = bundle.getString("sortData")
            bundle.getIntegerArrayList("inventoryLocationId")?.let {
                filterModal?.storeIds = it
            }
            // The same "searchResult" value feeds both the category and the search keyword,
            // defaulting to "" when absent.
            currentCategory = bundle.getString("searchResult", "")
            filterModal?.searchKeyword = bundle.getString("searchResult", "")
            var appPrefs = AppPreferences.getExistingInstance()
            // Grid-only mode stores toggle_state 1 but still reports "Disabled". Otherwise a
            // stored toggle_state of 1 means "Enabled", and any other value or missing prefs means
            // "Disabled".
            filterModal?.singleViewStatus = when {
                appPrefs?.isGridOnlyViewInLP == true -> {
                    appPrefs?.setIntForKey("toggle_state", 1)
                    "Disabled"
                }
                appPrefs?.getIntValue("toggle_state", 0) == 1 -> "Enabled"
                else -> "Disabled"
            }

            bundle.getBoolean("isFromDeepLink", false).let {
                filterModal?.enabled = it
            }
        }
        val appPrefs = AppPreferences.getExistingInstance()
        filterModal?.locale = appPrefs?.locale
        if (CommonUtils.isValidString(appPrefs?.pincodeRaw)) filterModal?.pincode = appPrefs?.pincodeRaw

    }

    /**
     * Uses the cached cLiveData to open the dialog at once. The live API is fetched only when
     * nothing is cached. listingFlow is lateinit, so this throws if it has not been assigned.
     */
    suspend fun showProductDialog(product: Product, position: Int) {
        cLiveData?.let {

            listingFlow.emit(ListingFlowState.OpenCliveDialog(product, position))

        } ?: fetchLiveApiData(true, product, position)
    }

    fun trackProductClick(sku: String?, price: String?) {
        val logger: AppEventsLogger = AppEventsLogger.newLogger(getApplication<Application>().applicationContext)
        val params = Bundle()
        params.putString("sku", sku)
        params.putString("currency", AppUtils.getCurrency(getApplication<Application>().applicationContext))
        price?.let { logger.logEvent("ProductClick", it.toDouble(), params)}
    }

    fun updateTahStatus(sku: String, available: Boolean, text: String?, date: String?) {
        statusMapB[sku] = Triple(available, text, date)
    }

    fun StoreAvailabilityAPIDataCheck(pinCode: String, sku: String, size: String, isStoreCta: Boolean) {
        viewModelScope.launch {
            // Only DataReceived responses update ctaResults, so a failed call keeps any earlier
            // entry for this sku. A missing store name becomes "" and a missing count becomes 0.
            listingRepository.getStoreAvailability(pinCode, sku, size).collect { response ->
                if (response is Resource.Success) {
                    ctaResults[sku] = Triple(
                        isStoreCta,
                        response.data.storeName ?: "",
                        response.data.storeCount ?: 0
                    )
                }
            }
        }
    }

    private var fetchJob2: Job? = null

    private var cLiveData: ListingFlowState.CLiveData? = null
    private var categoryName: String? = null


    // key:sku - value:triple(boolean,text,count)
    private val ctaResults = mutableStateMapOf<String, Triple<Boolean, String, Int>>()
    private val eddAvailability = mutableStateMapOf<String, Triple<Boolean, String, String>>()
    private val statusMapB: SnapshotStateMap<String, Triple<Boolean, String?, String?>> =
        mutableStateMapOf()


    /**
     * A null product maps to sku "", which normally finds no entries in the three availability
     * maps.
     */
    fun buildProductAnalytics(
        product: Product?,
        index: Int?,
        specialGridIndex: Int
    ): HashMap<String, Any?> {
        val sku = product?.sku ?: ""
        val storeData = ctaResults[sku]
        val eddData = eddAvailability[sku]
        val tahData = statusMapB[sku]

        val storeAvailability = ctaResults[sku]?.first ?: false
        // A CTA counts as present if any of store, EDD or TAH availability is true for this sku.
        val isCtaPresent =
            storeAvailability || eddData?.first == true || tahData?.first == true

        val hashMap = HashMap<String, Any?>()
        if (isCtaPresent) {
            product?.let {
                // CTA fields are added only for the schema currently in ctaInfo. An unknown or
                // null schema adds none.
                when (ctaInfo?.value?.ctaSchema) {
                    "store" -> {
                        if (!storeData?.second.isNullOrEmpty()) {
                            hashMap["LP_StoreNameDisplayed"] = storeData?.second ?: ""
                            hashMap["LP_StoreAddCount"] =
                                storeData?.third?.toString() ?: ""
                        } else {
                            hashMap["LP_StoreNameDisplayed"] = "No Stores Available"
                        }
                    }

                    "edd" ->
                        hashMap["LP_DeliveryDateDisplayed"] =
                            "${eddData?.second} ${eddData?.third}"

                    "tah" ->
                        hashMap["LP_DeliveryDateDisplayed"] =
                            "${tahData?.second} ${tahData?.third}"
                }
            }
        }

        val hashMap2 = HashMap<String, Any?>()
        hashMap2["LP_Position"] = index
        hashMap2["LP_ThumbnailPosition"] = specialGridIndex
        hashMap2["LP_Material"] = product?.materialName?.joinToString(", ")
        hashMap2["LP_MetalPurity"] = product?.metalPurity
        hashMap2["LP_Name"] = product?.name
        hashMap2["LP_Offer"] = product?.offer
        hashMap2["LP_OfferPresent"] = if (product?.offer.isNullOrEmpty()) "No" else "Yes"
        // Reports "No" only when videoMedia.enabled is explicitly false. A null videoMedia counts
        // as "Yes".
        hashMap2["LP_ProductVideoExist"] =
            if (product?.videoMedia?.enabled == false) "No" else "Yes"
        hashMap2["LP_SKU"] = product?.sku
        hashMap2["Master_SKU"] = product?.sku
        hashMap2["LP_ready_to_ship"] = product?.isRts
        hashMap2["LP_ListPrice"] = product?.formattedPrice ?: ""
        hashMap2["LP_OfferPrice"] = product?.formattedFinalPrice ?: ""
        hashMap2.putAll(hashMap)
        // Filter entries are merged last, so they overwrite any product or CTA key of the same
        // name.
        filterModal?.toAnalyticsMap()?.let { hashMap2.putAll(it) }
        return hashMap2


    }


    fun trackBannerClick(product: InterspersedBannersItem, index: Int, innerIndex: Int) {
        val hashMap = HashMap<String, Any?>()
        hashMap["LP_BannerType"] = product.interspersedType ?: ""
        hashMap["LP_BannerName"] = product.name
        hashMap["LP_CarouselSwipePosition"] = innerIndex
        hashMap["LP_BannerPosition"] = index
        filterModal?.toAnalyticsMap()?.let { hashMap.putAll(it) }
        ProductAnalytics.trackBanner(hashMap)

    }

    fun StoreAvailabilityAPIDataCheckDD(pinCode: String, sku: String, isEddCta: Boolean) {
        viewModelScope.launch {
            // The callback passed here removes any earlier EDD entry for this sku.
            listingRepository.getStoreCardsAndPincodeFeatures(
                pinCode, sku, "edd", { eddAvailability.remove(sku) }, false
            ).collect { response ->
                if (response is Resource.Success) {
                    eddAvailability[sku] = Triple(
                        isEddCta,
                        response.data.eddText ?: "",
                        response.data.eddDate ?: ""
                    )
                }
            }
        }
    }

    fun trackSelectedProductPrice() {
        val hashMap = buildAnalyticsParams()
        // Overwrites whatever price keys buildAnalyticsParams returned with the selected product's
        // prices, or "" when no product is selected.
        hashMap["LP_ListPrice"] = selectedProduct?.formattedPrice ?: ""
        hashMap["LP_OfferPrice"] = selectedProduct?.formattedFinalPrice ?: ""
        ProductAnalytics.trackPriceView(hashMap)
    }

    suspend fun getItems(
        page: Int,
        pSize: Int,
        totalCount: Int,
        params: HashMap<String, Any>,
        filters: ArrayList<Int>,
        storeIds: ArrayList<Int>?,
        onApiCall: () -> Unit
    ): Result<Any?>? {
        Log.e(
            "kiran listingmodel",
            "getitems():filters:$filters\npage:$page\npageSize:$pSize\ntotCount:$totalCount"
        )
        var previousResult: Result<Any?>? = null
        // Offset is counted in items rather than pages. For example, page 2 with pSize 20 gives an
        // offset of 40. This writes into the caller's map.
        params["offset"] = (page * pSize)
        Log.d("check mira", "get Items called")
        listingRepository.fetchListing(
            params, filters, storeIds, onApiCall, true
        ).collect { newResult ->
            if (newResult is Resource.Success) {
                previousResult = Result.success(newResult.data)
            }
        }
        // Holds the last DataReceived result from the flow. It is null if the flow emitted none.
        return previousResult
    }


    private lateinit var createWishlistIdKey: String
    private lateinit var eddKey: String
    private lateinit var analyticsLabel: String
    private var ctaInfo: MutableState<CtaInfoModel?>? = null
    private var headerText: MutableState<String?>? = null
    private var discountPercent: MutableState<Int?>? = null
    private var currentPageCount: MutableState<Int?>? = null
    private var bannerLinks: ArrayList<String>? = null
    private var listingState: MutableState<Any?>? = null
    private var lastPosition: Int? = null
    private var currentCategory: String? = null
    private var hasStoresState: MutableState<Boolean?>? = null
    private var hasMore: MutableState<Boolean?>? = null
    private var cardPadding: MutableState<Dp?>? = null
    private var dropdownLabel: MutableState<String?>? = null
    private var filterState: MutableState<Boolean?>? = null
    private var nextCursor: MutableState<String?>? = null

    fun routeSection(section: String?, value: String?) {
        // The keys are lateinit, so calling this before they are assigned throws. The first
        // matching key wins, and a null or unmatched section does nothing.
        if (section == createWishlistIdKey) {
            routeModal(ModalState.DefaultState, value)
        } else if (section == eddKey) {
            routeModal(ModalState.Closed, value)
        } else if (section == analyticsLabel) {
            routeModal(ModalState.Body, value)
        }
    }

}
