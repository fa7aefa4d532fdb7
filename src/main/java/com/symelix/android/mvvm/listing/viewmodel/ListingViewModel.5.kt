package com.symelix.android.mvvm.listing.viewmodel

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.listing.ScreenState
import com.symelix.android.mvvm.listing.model.CtaInfoModel
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.util.AppUtils
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.Job

// Listing screen view model; among other things it builds analytics payloads and fires
// tracking for listing products, stores and delivery dates, and it resets the listing state.
class ListingViewModel constructor() : BaseViewModel() {
    private lateinit var listingState: MutableState<ScreenState>
    private lateinit var productItems: SnapshotStateList<ProductsItem>
    private var selectedProduct: Product? = null
    private lateinit var itemCount: MutableState<Int?>
    private lateinit var animationStep: MutableState<Int?>
    private var filterModal: ListingFilters? = null
    private var ctaInfo: MutableState<CtaInfoModel?>? = null
    private var categoryName: String? = null

    /**
     * Read as (available, store name text, store count); the count is sent as a string in
     * LP_StoreAddCount.
     */
    private val ctaResults = mutableStateMapOf<String, Triple<Boolean, String?, Int?>>()
    /**
     * Read as (available, first part, second part); the two parts are joined with one space as
     * LP_DeliveryDateDisplayed for the "edd" schema.
     */
    private val eddAvailability = mutableStateMapOf<String, Triple<Boolean, String?, String?>>()
    /**
     * Same shape as eddAvailability, used for the "tah" schema.
     */
    private val statusMapB = mutableStateMapOf<String, Triple<Boolean, String?, String?>>()

    private var hasStoresState: MutableState<Boolean>? = null

    private var isFilterVisible: MutableState<Boolean>? = null

    private var fetchJob2: Job? = null
    private var nextCursor: MutableState<String?>? = null

    private val appliedFilters2: MutableMap<String, Boolean> = mutableMapOf()
    private var currentPageCount: MutableState<Int?>? = null

    private var listingData: ListingDataModel? = null

    private var hyperLinkIds: ArrayList<Int>? = null

    private var currentPage = 0

    fun buildAnalyticsParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()

        params["Master_SKU"] = selectedProduct?.sku

        // itemCount is lateinit and throws UninitializedPropertyAccessException if read before it
        // is assigned.
        params["LP_Position"] = itemCount.value

        params["LP_ready_to_ship"] = selectedProduct?.isRts

        val sku = selectedProduct?.sku ?: ""

        val skuAvail2 = ctaResults[sku]
        val eddResult = eddAvailability[sku]



        // Store text is added only when the edd flag for this sku is set and the schema is
        // "store"; the store text itself still comes from ctaResults.
        if (eddResult?.first == true && selectedProduct != null) {
            val ctaType = ctaInfo?.value?.ctaSchema
            if (ctaType == "store") {
                val storeText = skuAvail2?.second
                if (storeText.isNullOrEmpty()) {
                    params["LP_StoreNameDisplayed"] = "No Stores Available"
                } else {
                    params["LP_StoreNameDisplayed"] = storeText
                }
            }
        }

        // Filter parameters are merged last, so any key they share with the ones above overwrites
        // the listing value.
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }

        return params
    }

    fun removeHyperLinkIds(hyperLinkIds: ArrayList<Int>) {
        filterModal?.selectedIds

        // Only ids already in selectedIds are removed; ids not present are skipped.
        hyperLinkIds.forEach { id ->
            val result = filterModal?.selectedIds?.contains(id) == true
            if (result) {
                Log.d("check alex", "hyperLinkIds==$id")
                filterModal?.selectedIds?.remove(id)
            }
        }
    }


    fun setSkuSelected(sku: String, isSelected: Boolean) {
        // A later call for the same sku replaces the earlier flag.
        appliedFilters2[sku] = isSelected
    }


    fun resetListing() {
        // The page is zeroed on the current state object before the copy, so anything holding that
        // object also sees page 0.
        listingState.value.page = 0
        applyScreenState(
            listingState.value.copy(
                items = emptyList(),
                endReached = false,
                page = 0
            )
        )
        // Products are cleared only after the empty state is applied.
        productItems.clear()
        resetCurrentPage()
        resetHyperLinkIds()
        resetFilterVisibility()
        resetStoreState()
    }

    fun trackReadyToShip(product: Product) {
        val params = HashMap<String, Any?>()
        // LP_ready_to_ship is left out entirely, not set to a negative value, when the product is
        // not ready to ship.
        if (product.isRts == true) {
            params["LP_ready_to_ship"] = "Ready To Ship"
        }
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpCheckDeliveryDate(params)
    }

    // Current value of the listing screen state
    fun currentScreenState(): ScreenState {
        return listingState.value
    }


    fun logAddToWishlist(productId: String?, unitPrice: String?, productName: String?) {
        val fbLogger = AppEventsLogger.newLogger(application.applicationContext)
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productName)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        parameters.putString(
            AppEventsConstants.EVENT_PARAM_CURRENCY,
            CommonUtils.getCurrency(application.applicationContext)
        )
        if (unitPrice != null) {
            fbLogger.logEvent(
                AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, unitPrice.toDouble(),
                parameters
            )
        }
    }


    fun trackStoreClick(
        name: String?,
        id: Int?,
        position: Int,
        from: String?,
        selectType: String?
    ) {
        val params = HashMap<String, Any?>()
        // String?.equals is case-sensitive and false for a null from, so only the exact
        // "ProductStoreCard" source sends the selected product's SKU.
        if (from.equals("ProductStoreCard")) {
            params["Master_SKU"] = selectedProduct?.sku
        } else {
            params["Master_SKU"] = ""
        }
        params["LP_StoreName"] = name
        params["LP_Position"] = position
        params["LP_StoreId"] = id
        params["LP_StorePageType"] = from
        params["LP_SelectType"] = selectType
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpCheckStoreNew(params)
    }



    fun getTitle(): String {
        // With categoryName "Rings" and a count of 12 this gives "Rings - 12 Designs"; otherwise
        // stickyText, or "" when there is no listing data.
        return if (AppUtils.isNotBlank(categoryName)) {
            val totalCount = listingData?.count
            "$categoryName - $totalCount Designs"
        } else {
            listingData?.stickyText ?: ""
        }
    }

    fun trackProductClick(product: Product, index: Int) {
        val params = HashMap<String, Any?>()
        val sku = product.sku ?: ""
        val skuAvail2 = ctaResults[sku]
        val eddResult = eddAvailability[sku]
        val statusB = statusMapB[sku]

        val isAvailable2 = skuAvail2?.first == true
        val isEdd = eddResult?.first == true
        val isTah = statusB?.first == true

        val ctaTheme = ctaInfo?.value?.ctaSchema

        // Any one of the three flags opens this block, but ctaSchema alone picks which map is
        // reported, so a true edd flag with a "store" schema still reports store data from
        // ctaResults.
        if (isAvailable2 || isEdd || isTah) {
            when (ctaTheme) {
                "store" -> if (!skuAvail2?.second.isNullOrEmpty()) {
                    params["LP_StoreNameDisplayed"] = skuAvail2?.second ?: ""
                    params["LP_StoreAddCount"] = skuAvail2?.third?.toString() ?: ""
                } else {
                    params["LP_StoreNameDisplayed"] = "No Stores Available"
                }
                "edd" -> {
                    params["LP_DeliveryDateDisplayed"] = "${eddResult?.second} ${eddResult?.third}"
                }
                "tah" -> {
                    params["LP_DeliveryDateDisplayed"] = "${statusB?.second} ${statusB?.third}"
                }
            }
        }

        params["LP_Position"] = index

        params["LP_Material"] = product.materialName ?: ""
        params["LP_MetalPurity"] = product.metalPurity ?: ""
        params["LP_Name"] = product.name ?: ""
        params["LP_Offer"] = product.offer ?: ""
        // "No" for both a null and an empty offer.
        params["LP_OfferPresent"] = if (product.offer.isNullOrEmpty()) "No" else "Yes"
        params["LP_SKU"] = product.sku ?: ""
        // LP_SKU and Master_SKU carry the same value here.
        params["Master_SKU"] = product.sku ?: ""
        if (product.isRts == true) {
            params["LP_ready_to_ship"] = "Ready To Ship"
        }
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }

        localRepository.trackLpStoreAvailability(params)
    }


    fun trackSkuEvent(sku: String) {
        val skuAvail2 = ctaResults[sku]
        val eddResult = eddAvailability[sku]
        val statusB = statusMapB[sku]
        val isAvailable2 = skuAvail2?.first == true
        val isEdd = eddResult?.first == true
        val isTah = statusB?.first == true
        val params = HashMap<String, Any?>()
        // Lookups are keyed by the sku argument, while name, material, offer and SKU fields below
        // always come from selectedProduct, so both should refer to the same product.
        if (isAvailable2 || isEdd || isTah) {
            // With no selected product, no LP_ResultType or CTA text is sent, only empty product
            // fields.
            if (selectedProduct != null) {
                val ctaTheme = ctaInfo?.value?.ctaSchema

                when (ctaTheme) {
                    "store" -> {
                        params["LP_ResultType"] = "Store"
                        if (!skuAvail2?.second.isNullOrEmpty()) {
                            params["LP_StoreNameDisplayed"] = skuAvail2?.second ?: ""
                            params["LP_StoreAddCount"] = skuAvail2?.third?.toString() ?: ""
                        } else {
                            params["LP_StoreNameDisplayed"] = "No Stores Available"
                        }
                    }

                    "edd" -> {
                        params["LP_ResultType"] = "Delivery"
                        params["LP_DeliveryDateDisplayed"] = "${eddResult?.second} ${eddResult?.third}"
                    }
                    "tah" -> {
                        params["LP_ResultType"] = "Trial"
                        params["LP_DeliveryDateDisplayed"] = "${statusB?.second} ${statusB?.third}"
                    }
                }
            }
        }

        params["LP_Material"] = selectedProduct?.materialName ?: ""
        params["LP_MetalPurity"] = selectedProduct?.metalPurity ?: ""
        params["LP_Name"] = selectedProduct?.name ?: ""
        params["LP_Offer"] = selectedProduct?.offer ?: ""
        params["LP_OfferPresent"] = if (selectedProduct?.offer.isNullOrEmpty()) "No" else "Yes"
        if (selectedProduct?.isRts == true) {
            params["LP_ready_to_ship"] = "Ready To Ship"
        }
        params["LP_SKU"] = selectedProduct?.sku ?: ""
        params["Master_SKU"] = selectedProduct?.sku ?: ""
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpTrialDeliveryDateResult(params)
    }

    fun trackEmptyMaster() {
        val params = HashMap<String, Any?>()
        // Master_SKU is sent as an empty value on purpose so the key is always present.
        params["Master_SKU"] = ""
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpSelectStoresClick(params)
    }

    fun trackStoreView(
        name: String?,
        id: String?,
        position: String?,
        from: String?
    ) {
        val params = HashMap<String, Any?>()
        if (from.equals("ProductStoreCard")) {
            params["Master_SKU"] = selectedProduct?.sku
        } else {
            params["Master_SKU"] = ""
        }
        params["LP_StoreName"] = name
        params["LP_Position"] = position
        params["LP_StoreId"] = id
        params["LP_StorePageType"] = from
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpPhoneClick(params)
    }


    fun trackStoreSelect(
        name: String?,
        id: String?,
        position: String?,
        from: String?
    ) {
        val params = HashMap<String, Any?>()
        if (from.equals("ProductStoreCard")) {
            params["Master_SKU"] = selectedProduct?.sku
        } else {
            params["Master_SKU"] = ""
        }
        params["LP_StoreName"] = name
        params["LP_Position"] = position
        params["LP_StoreId"] = id
        params["LP_StorePageType"] = from
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpWhatsappClick(params)
    }


    fun trackStoreList(
        storeNames: Array<String>,
        storeId: Array<Int?>,
        position: String?,
        from: String?
    ) {
        val params = HashMap<String, Any?>()
        if (from.equals("ProductStoreCard")) {
            params["Master_SKU"] = selectedProduct?.sku
        } else {
            params["Master_SKU"] = ""
        }
        // The arrays are put into the map as they are, not joined into text.
        params["LP_StoreName"] = storeNames
        params["LP_Position"] = position
        params["LP_StoreId"] = storeId
        params["LP_StorePageType"] = from
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpCloseSelectStores(params)
    }


    /**
     * The itemCount parameter shadows the itemCount state field; the value passed in is what is
     * sent.
     */
    fun sendStoreRequest(itemCount: Int?, position: String?, storePageType: String?) {
        localRepository.sendSimilarItemsClickEvent(
            filterModal?.buildAnalyticsParams(),
            itemCount,
            animationStep.value,
            position,
            storePageType
        )
    }


    fun trackStoreDelivery(name: String?, id: String?, position: String?, from: String?) {
        val params = HashMap<String, Any?>()
        if (from.equals("ProductStoreCard")) {
            params["Master_SKU"] = selectedProduct?.sku
        } else {
            params["Master_SKU"] = ""
        }
        params["LP_StoreName"] = name
        params["LP_Position"] = position
        params["LP_StoreId"] = id
        params["LP_StorePageType"] = from
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpStoreBookVisit(params)
    }

}
