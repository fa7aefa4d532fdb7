package com.symelix.android.mvvm.listing.viewmodel

import android.app.Application
import android.util.Log
import androidx.compose.material.x0
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.g
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.listing.ScreenState
import com.symelix.android.mvvm.listing.model.FiltersItem
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.wishlist.model.WishlistResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ListingViewModel(application: Application) : BaseViewModel(application) {

    // ─────────────────────────────────────────────
    // ModalState
    // ─────────────────────────────────────────────
    sealed class ModalState {
        object Closed : ModalState()
        object DefaultState : ModalState()
        object Body : ModalState()
    }

    /**
     * Blank SKUs are dropped here, so no coroutine is started for them; the fetch runs on the IO
     * dispatcher.
     */
    private fun launchFetchWishlist(showToast: ModalState, productSku: String) {
        if (AppUtils.isNotBlank(productSku)) {
            viewModelScope.launch(Dispatchers.IO) {
                FetchWishlistCoroutine(showToast,productSku)
            }
        }
    }

    /**
     * Only logs the failure; HTTP errors and all other exceptions are told apart by log text
     * alone.
     */
    private suspend fun emitFailure(exception: Exception) {
        if (exception is HttpException) {
            Log.d("Flow", "---> failure emit networkFailure")
        } else {
            Log.d("Flow", "---> failure emi net fail")
        }
    }

    private suspend fun onAddWishlistResult(result: WishlistResult, skuIds: String) {
        if (result.isSuccess()) {
            AppUtils.addToWishlist(skuIds)

            // maxCarat is seeded from the stored wishlist count in loadStoredCounts, so it moves
            // only after a successful add; a failed result leaves both the stored list and the
            // counter unchanged.
            maxCarat.value += 1
        }
    }

    private suspend fun onRemoveWishlistResult(result: WishlistResult, skuIds: String) {
        if (result.isSuccess()) {
            AppUtils.removeFromWishlist(skuIds)

            // Mirrors onAddWishlistResult: the stored list and the counter change only on success.
            maxCarat.value -= 1
        }
    }

    private fun updateWishlistState(wishlistId: String, productSku: String) {
        val existing = AppPreferences.getExistingInstance()
        existing?.setWishlistId(wishlistId)
        // Nothing is routed when no preferences instance exists, because setWishlistId was skipped
        // too.
        if (AppPreferences.getExistingInstance()?.hasWishlist() == true) {

            routeSection(sectionKey, productSku)
        }
    }

    fun trackProductPrices() {
        val params = buildAnalyticsParams()
        params["LP_ListPrice"] = modifierProduct?.formattedPrice ?: ""
        params["LP_OfferPrice"] = modifierProduct?.formattedFinalPrice ?: ""
        ProductAnalytics.trackListingPriceEvent(params)
    }

    fun trackViewType(type: String) {
        val params = HashMap<String, Any>()
        params["LP_ViewTypeSelected"] = type
        filterModal?.setViewType(type)
        // The view type is set before the filter params are built so they already include the new
        // type.
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        ProductAnalytics.trackViewTypeEvent(params)
    }

    fun addToWishlist(sku: String) {
        viewModelScope.launch {
            getListingRepository().addToWishlist(sku, WishlistActionLambda(this@ListingViewModel,sku)).collect(WishlistResultCollector(this@ListingViewModel,sku))
        }
    }

    fun trackThumbnailPosition(product: Product?, index: Int, thumbnailPosition: Int) {
        val params = HashMap<String, Any>()
        params["LP_ThumbnailPosition"] = thumbnailPosition
        if (product?.isRts == true) {
            // The ready-to-ship key is sent only for products flagged isRts; for others it is
            // absent, not false.
            params["LP_ready_to_ship"] = AppConstants.defaultShippingStatus
        }
        filterModal?.buildAnalyticsParams()?.let { params.putAll(it) }
        ProductAnalytics.trackThumbnailEvent(params)

    }

    fun cancelFetchJob2() {
        // A null, completed or already cancelled job is left alone, so repeated calls are
        // harmless.
        fetchJob2?.let { if (it.isActive) it.cancel("Cancelling Job") }
    }

    fun cancelFetchJob() {
        fetchJob?.let { if (it.isActive) it.cancel("Cancelling Job") }
    }

    /**
     * A SKU with no entry counts as not in the wishlist.
     */
    fun isInWishlist(sku: String): Boolean = wishlistState[sku] ?: false

    fun resetEddAvailability() {
        // Keys are kept and only their values are reset, so observers of existing keys see the
        // change instead of a missing entry.
        eddAvailability.keys.forEach { eddAvailability[it] = Triple(false, null, null) }
    }

    fun resetCtaResults() {
        ctaResults.keys.forEach { ctaResults[it] = Triple(false, null, null) }
    }

    fun resetStatusMapB() {
        statusMapB.keys.forEach { statusMapB[it] = Triple(false, null, null) }
    }

    fun loadStoredCounts() {
        // A new state holder is assigned rather than its value set; readers holding the previous
        // holder keep the old count.
        maxPrice = mutableStateOf(AppPreferences.getExistingInstance()?.getCartItemCount() ?: 0)
        // Outside the Indian locale discountPercent is not reassigned and keeps its previous
        // holder.
        if (!(AppUtils.isNonIndianLocale())) {
            discountPercent = mutableStateOf(
                AppPreferences.getExistingInstance()?.getTahCartCountValue()
                    ?: 0
            )
        }


        maxCarat = mutableStateOf(AppPreferences.getExistingInstance()?.getWishlistCount() ?: 0)
    }

    fun fetchCityName(pinCode: String) {
        // City lookup is only available for the Indian locale
        if (AppPreferences.getExistingInstance()?.getLocale() == "en_IN") {
            Log.e("sam listingmdoel", "fetchCityName")
            viewModelScope.launch {
                // The header is cleared before the lookup so an earlier city name is not shown
                // while this one loads.
                getHeaderText().value = ""
                getListingRepository().fetchAutoPopulateFields(pinCode,StringActionLambda(this@ListingViewModel,pinCode)).collect(CityNameCollector(this@ListingViewModel))
            }
        }
    }

    fun restoreSavedFields() {
        AppPreferences.getExistingInstance()?.getFullName()?.let {
            // A non-empty full name is the gate, but the value stored is the profile first name.
            if (it.isNotEmpty()) brandName =
                mutableStateOf(AppPreferences.getExistingInstance()?.getProfileFirstName()!!)
        }

        AppPreferences.getExistingInstance()?.getPincode()?.let {
            if (it.isNotEmpty()) {
                categoryName =
                    mutableStateOf<String?>(AppPreferences.getExistingInstance()?.getPincode()!!)
                // Only a non-empty pincode triggers the city lookup, which is further limited to
                // the en_IN locale.
                categoryName.value?.takeIf { it.isNotEmpty() }?.let { fetchCityName(it) }
            }
        }
    }

    suspend fun showPaymentStep(step: PaymentFlowStep) {
        // The step is stored first because the call after it suspends; setting it later would wait
        // for that call to return.
        paymentSheetState.value = step
        scaffoldState.n()
    }

    fun setListingState(listingState: ScreenState) {
        // The qualified receiver is needed because the parameter has the same name as the
        // property.
        this@ListingViewModel.listingState.value = listingState
    }

    fun removeFromWishlist(sku: String) {
        viewModelScope.launch {
            getListingRepository().removeFromWishlist(sku, WishlistRemoveAction(this@ListingViewModel,sku)).collect(WishlistRemoveCollector(this@ListingViewModel,sku))
        }
    }

    // ─────────────────────────────────────────────
    // Mutable state declarations
    // ─────────────────────────────────────────────

    private var categoryTypeId: Int = 0
    private var eddKey: Int = 0
    private var filterModal: ListingFilters? = null
    private var fetchJob: Job? = null
    private var fetchJob2: Job? = null
    private var modifierProduct: Product? = null

    var selectedFilterIds: SnapshotStateList<Int> = mutableStateListOf()

    private val ctaResults: SnapshotStateMap<String, Triple<Boolean, String?, Int?>> =
        mutableStateMapOf()
    private val eddAvailability: SnapshotStateMap<String, Triple<Boolean, String?, String?>> =
        mutableStateMapOf()
    private val statusMapB: SnapshotStateMap<String, Triple<Boolean, String?, String?>> =
        mutableStateMapOf()

    // Wishlist flag per product SKU
    private val wishlistState: Map<String, Boolean>
    lateinit var selectedIndices2: ArrayList<Int>
    lateinit var sortKey: String

    private lateinit var listingFlow: u<ListingFlowState>
    private lateinit var appliedFilterItems: ArrayList<FiltersItem>
    private lateinit var colorFilters: SnapshotStateList<FiltersItem>
    private lateinit var colorFilters2: SnapshotStateList<FiltersItem>
    private lateinit var hyperLinkIds: ArrayList<Int>

    private lateinit var isFilterVisible: MutableState<Boolean>
    private lateinit var isSortVisible: MutableState<Boolean>
    private lateinit var isFilterVisible2: MutableState<Boolean>

    private lateinit var selectedIndices: ArrayList<Int>

    private val indexFlags: SnapshotStateMap<Int, Boolean>
    private val paymentSheetState: MutableState<PaymentFlowStep>
    private val sectionKey: String
    private val cartCount: MutableState<Int>

    private lateinit var categoryName: MutableState<String?>
    private lateinit var brandName: MutableState<String>
    private lateinit var screenTitle: MutableState<String>
    private lateinit var maxPrice: MutableState<Int>
    private lateinit var discountPercent: MutableState<Int>
    private lateinit var maxCarat: MutableState<Int>
    private lateinit var isLoadingMore: MutableState<Boolean>
    private lateinit var currentPageCount: MutableState<Int>
    private val listingState: MutableState<ScreenState>
    private var categoryId: Int? = null
    private lateinit var filterState: MutableState<Boolean>
    private lateinit var cardPadding: MutableState<g>
    private lateinit var isCaratVisible: MutableState<Boolean>
    private lateinit var hasMore: MutableState<Boolean>
    private lateinit var isFabVisible: MutableState<Boolean>
    private var itemCount: Int = 0

    lateinit var scaffoldState: x0
}
