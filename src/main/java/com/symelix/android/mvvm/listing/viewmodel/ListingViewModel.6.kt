package com.symelix.android.mvvm.listing.viewmodel

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.listing.model.CtaInfoModel
import com.symelix.android.mvvm.listing.model.FiltersItem
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Listing view model: analytics tracking for products, stores and filters, along with the
// CTA, delivery and store-availability state.
class ListingViewModel(
    application: Application
) : BaseViewModel(application) {
    private lateinit var allFilters: SnapshotStateList<FiltersItem>
    private var headerText = mutableStateOf("")
    private var dropdownLabel = mutableStateOf("")
    private lateinit var colorFilters2: SnapshotStateList<FiltersItem>
    private var cardPadding = mutableStateOf<Dp?>(null)

    private val listingState = mutableStateOf("")
    private var currentPageCount = mutableStateOf(0)
    private var hasMore = mutableStateOf(true)
    /**
     * Each SKU maps to Triple(available, delivery date, delivery day).
     */
    val eddAvailability = mutableStateMapOf<String, Triple<Boolean, String?, String?>>()
    val statusMapB = mutableStateMapOf<String, Triple<Boolean, String?, String?>>()

    /**
     * Each SKU maps to Triple(TAH available, next action text, store count). The text is reported
     * as the store name in view events.
     */
    private val ctaResults = mutableStateMapOf<String, Triple<Boolean, String?, Int?>>()
    private var filterState = mutableStateOf(false)
    private var ctaInfo: MutableState<CtaInfoModel>? = null
    private var bannerText = mutableStateOf("")
    var nextCursor = mutableStateOf<String?>(null)
    private var hasStoresState = mutableStateOf(false)


    private var categoryName2 = mutableStateOf("")
    private var filterModal: ListingFilters? = null
    private var selectedProduct: Product? = null
    private var lastPosition: Int? = null


    sealed class ModalState {
        object Closed : ModalState()
        object DefaultState : ModalState()
        object Body : ModalState()

    }

    fun setEddState(
        sku: String,
        available: Boolean,
        deliveryDate: String?,
        deliveryDay: String?
    ) {
        // A later call for the same SKU replaces the earlier entry.
        eddAvailability[sku] = Triple(available, deliveryDate, deliveryDay)
    }


    fun setTahState(
        sku: String,
        tahAvailable: Boolean,
        nextAction: String?,
        storeCount: Int?
    ) {
        ctaResults[sku] = Triple(tahAvailable, nextAction, storeCount)
    }


    fun buildFilterMap(): java.util.HashMap<String, Any?> {
        val filterValueList = java.util.ArrayList<String?>()

// Map for Applied Filters (Filter -> Applied values)
        val filterAppliedMap = java.util.HashMap<String?, Any?>()
        // allFilters is lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException. The same applies to colorFilters2 below.
        val selectedParentFilters = allFilters
            .filter { parent -> parent.selectedCount > 0 }
        selectedParentFilters.forEach { parent ->
            val appliedValue = nullToEmpty(
                parent.subfilters
                    ?.filter { sub -> sub.selected }
                    ?.map { sub -> sub.name }
                    ?.joinToString(", ")
            )
            // Selected subfilter names are joined with ", ", e.g. "Gold" and "Rose" give "Gold,
            // Rose".
            filterAppliedMap[parent.name] = appliedValue
            val appliedSubfilters = parent.subfilters
                ?.filter { sub -> sub.selected }
                ?.map { sub -> sub.name }
            if (appliedSubfilters != null) {
                // Selected names from every parent are flattened into one list, so the same name
                // under two parents appears twice.
                filterValueList.addAll(appliedSubfilters)
            }
        }
        val filterName = selectedParentFilters.map { parent -> parent.name }
        val colorMap = HashMap<String?, Any?>()

        val selectedColors = colorFilters2.filter { it.selectedCount > 0 }
        selectedColors.forEach { parent ->
            val appliedColors = parent.subfilters
                ?.filter { it.selected }
                ?.map { it.name }
            colorMap[parent.name] = nullToEmpty(appliedColors?.joinToString(", "))
        }
        val filterHashMap = java.util.HashMap<String, Any?>()
        filterHashMap["LP_PreviousFilter"] = colorMap
        filterHashMap["LP_Filter_Selected"] = filterName
        filterHashMap["LP_Filter_Value_Selected"] = filterValueList
        filterHashMap["LP_AppliedFilter"] = filterAppliedMap
        // The modal's params are added last, so they overwrite any key of the same name set above.
        filterModal?.buildAnalyticsParams()?.let { filterHashMap.putAll(it) }
        Log.e("rroe listingmodel", "filterHashMap:" + filterHashMap)
        return filterHashMap
    }

    fun trackProductClick(storePageType: String?) {
        val map = HashMap<String, Any?>()
        // Master_SKU carries the selected product's SKU only on the ProductStoreCard page type;
        // every other page type sends "".
        map["Master_SKU"] =
            (if (storePageType == "ProductStoreCard") selectedProduct?.sku else "") as Any?
        if (storePageType == "ProductStoreCard") {
            Log.d("jdoe", selectedProduct?.sku.toString())
        }
        map["LP_StorePageType"] = storePageType as Any?
        map["LP_ListPrice"] = (selectedProduct?.formattedPrice ?: "") as Any?
        map["LP_OfferPrice"] = (selectedProduct?.formattedFinalPrice ?: "") as Any?
        filterModal?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackProductClickEvent(map)
    }

    fun trackProductView(product: Product, position: Int) {
        // A null SKU is looked up under the empty-string key, so it shares its entry with any
        // other product that has no SKU.
        val tahResult = ctaResults[product.sku ?: ""]
        // A SKU with no TAH result counts as not available.
        val ctahelptext: Boolean? = tahResult?.first ?: false
        val skuLast = product.sku ?: ""
        val eddData = eddAvailability[skuLast]
        val statusMap = statusMapB[product.sku ?: ""]
        val map = java.util.HashMap<String?, Any?>()
        // CTA fields are added only when at least one source marks the SKU available: the TAH
        // result, the EDD entry or the status entry. Otherwise the event carries only the product
        // fields below.
        if (ctahelptext == true || eddData?.first == true || statusMap?.first == true) {
            val cta = ctaInfo?.value

            // The CTA schema picks which one source fills the CTA fields. Any other schema, or a
            // null ctaInfo, adds no CTA field even when a flag above is true.
            if (cta?.ctaSchema == "store") {

                // A blank store name is reported as "No Stores Available", and LP_StoreAddCount is
                // left out in that case.
                if (!tahResult?.second.isNullOrEmpty()) {
                    map["LP_StoreNameDisplayed"] = tahResult?.second?:""
                    map["LP_StoreAddCount"] = tahResult?.third?.toString()?:""
                } else {
                    map["LP_StoreNameDisplayed"] = "No Stores Available"
                }

            } else if (ctaInfo?.value?.ctaSchema == "edd") {
                // Date and day are joined with one space, e.g. second "12 Mar" and third "Tue"
                // give "12 Mar Tue".
                map["LP_DeliveryDateDisplayed"] = "${eddData?.second} ${eddData?.third}"
            } else if (ctaInfo?.value?.ctaSchema == "tah") {
                map["LP_DeliveryDateDisplayed"] = "${statusMap?.second} ${statusMap?.third}"
            }
        }
        map["LP_Position"] = position
        map["LP_Material"] = product.materialName ?: ""
        map["LP_MetalPurity"] = product.metalPurity ?: ""
        map["LP_Name"] = product.name ?: ""
        map["LP_Offer"] = product.offer ?: ""
        map["LP_OfferPresent"] = if (!product.offer.isNullOrEmpty()) "Yes" else "No"
        map["LP_SKU"] = product.sku ?: ""
        map["Master_SKU"] = product.sku ?: ""
        // LP_ready_to_ship is present only for ready-to-ship products; other products omit the
        // key.
        if (product.isRts == true) {
            map["LP_ready_to_ship"] = "Ready To Ship"
        }

        filterModal?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackProductViewEvent(map)
    }

    fun trackProductImpression(
        product: Product?,
        position: Int?,
        index: Int
    ) {
        logAddToWishlist(product?.sku, product?.finalPrice, product?.name)
        val map1 = buildProductAnalytics(product, position, index)
        ProductAnalytics.trackProductImpressionEvent(map1)
    }

    fun trackStoreCardClick(
        storeName: String?,
        storeId: String?,
        storePosition: String?,
        storePageType: String?
    ) {
        val map = HashMap<String, Any?>()
        map["Master_SKU"] =
            (if (storePageType == "ProductStoreCard") selectedProduct?.sku else "") as Any?
        map["LP_StoreName"] = storeName as Any?
        map["LP_Position"] = storePosition as Any?
        map["LP_StoreId"] = storeId as Any?
        map["LP_StorePageType"] = storePageType as Any?
        filterModal?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackStoreCardClickEvent(map)
    }

    fun trackStoreCardView(
        storeName: String?,
        storeId: String?,
        storePosition: String?,
        storePageType: String?
    ) {
        val map = HashMap<String, Any?>()
        // Unlike the click events, non-store-card page types send "NA" here.
        map["Master_SKU"] =
            (if (storePageType == "ProductStoreCard") selectedProduct?.sku else "NA") as Any?
        map["LP_StoreName"] = storeName as Any?
        map["LP_Position"] = storePosition as Any?
        map["LP_StoreId"] = storeId as Any?
        map["LP_StorePageType"] = storePageType as Any?
        filterModal?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackStoreCardViewEvent(map)
    }

    fun trackViewStoreList(filter: String) {
        val map = HashMap<String?, Any?>()
        map["LP_ViewStoreListType"] = filter
        filterModal?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackViewStoreListEvent(map)
    }


    fun trackStoreSelection(
        storeNames: Array<String>,
        storeId: ArrayList<Int>,
        storePosition: IntArray,
        type: String?,
        totalSize: Int?,
        selectedCount: Int?
    ) {
        val map = HashMap<String?, Any?>()
        map["Master_SKU"] =
            (if (type == "ProductStoreCard") selectedProduct?.sku else "") as Any?
        map["LP_StoreName"] = storeNames as Any?
        map["LP_StoreId"] = storeId as Any?
        map["LP_Position"] = storePosition as Any?
        map["LP_StorePageType"] = type
        map[" LP_StoreCounts"] = totalSize
        map["LP_StoreSelectedCount"] = selectedCount
        filterModal?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackStoreSelectionEvent(map)
    }

    fun sendAttribution(attribMap: java.util.HashMap<String, Any?>) {
        ProductAnalytics.sendAttributionEvent(
            attribMap,
        )
    }

    /**
     * For example, [3, 7] gives "3,7". A null list gives null and an empty list gives "".
     */
    fun joinIds(ids: List<Int>?): String? = ids?.joinToString(",")

    fun createTahCartId(
        productSku: String,
        listingViewModel: ListingViewModel
    ) {
        viewModelScope.launch {
            val loadAction = CartLoadAction(this@ListingViewModel, productSku, listingViewModel)

            // Each emission is handed to TahCartCollector, which writes into the view model passed
            // in, not necessarily this one.
            listingRepository.fetchCartDetails(loadAction)
                .collect(TahCartCollector(listingViewModel, productSku))
        }
    }

}

class TahCartCollector(val viewModel: ListingViewModel,private val skuPdp: String)
    : FlowCollector<Resource<TahCartModel>> {

    override suspend fun emit(value: Resource<TahCartModel>) {
        when (value) {
            is Resource.Success -> {

                val parsedSkuObj = value.data?.data
                val isOk = value.data?.status == "ok"

                // State is set only for an "ok" response whose SKU matches the one requested. A
                // reply for any other SKU is dropped.
                if (isOk && parsedSkuObj?.sku == skuPdp) {
                    val tahData = parsedSkuObj.tah
                    viewModel.setTahState(
                        skuPdp,
                        tahData?.ctahelptext ?: false,
                        tahData?.ctaText,
                        tahData?.totalCount
                    )
                    return
                }
            }

            else -> {  }
        }
    }
}
