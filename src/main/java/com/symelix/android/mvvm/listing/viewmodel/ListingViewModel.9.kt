package com.symelix.android.mvvm.listing.viewmodel

import android.app.Application
import androidx.compose.material.x0
import androidx.compose.material.y0
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.k
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.listing.DefaultPaginator
import com.symelix.android.mvvm.listing.ListingRepository
import com.symelix.android.mvvm.listing.ScreenState
import com.symelix.android.mvvm.listing.model.CtaInfoModel
import com.symelix.android.mvvm.listing.model.FiltersItem
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.model.StoreCardInfoModel
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.listing.ui.modals.ListingPaging
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.DeliveryDetailsString
import com.symelix.android.mvvm.util.AppUtils
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.flow.v
import kotlinx.coroutines.launch

class ListingViewModel(
    application: Application
) : BaseViewModel(application) {
    var currentPage = 1
    var pageSize = 5
    var page = 1
    var coroutineScope: CoroutineScope? = null
    var cLiveData: ListingFlowState.CLiveData? = null
    private var filterModal: ListingFilters? = null
    private var fetchJob: Job? = null
    var selectedProduct: Product? = null
    var currentCategory: String? = null
    /**
     * Properties with a private setter can be read and observed from outside, but only this class
     * reassigns them.
     */
    var selectedFilterIds: SnapshotStateList<Int> = mutableStateListOf()
        private set
    var selectedIndices2: ArrayList<Int>? = null
        private set
    val navigationEvents: v<k?> = MutableStateFlow(null)
    var animationStep: MutableState<Int> = mutableStateOf(0)
        private set
    private var listingFlow: u<ListingFlowState>? = null
    var productItems: SnapshotStateList<ProductsItem> = mutableStateListOf()
        private set
    private val topBarHeight: MutableState<Dp> = mutableStateOf(0.dp)
    val hasMoreItems: MutableState<Boolean> = mutableStateOf(false)
    val isLoadingMore: MutableState<Boolean> = mutableStateOf(false)
    private var subfilters: SnapshotStateList<SubfiltersItem> = mutableStateListOf()
    var appliedFilters: ArrayList<FiltersItem> = ArrayList()
        private set
    var allFilters: ArrayList<FiltersItem> = ArrayList()
        private set
    private var filterItems: SnapshotStateList<FiltersItem> = mutableStateListOf()
    var visualFilterItems: SnapshotStateList<FiltersItem> = mutableStateListOf()
        private set
    var checkedPositions: ArrayList<Int> = ArrayList()
        private set
    var hasMore: MutableState<Boolean> = mutableStateOf(true)
        private set
    private var expandedPositions: ArrayList<Int> = ArrayList()
    private var nextCursor: MutableState<String> = mutableStateOf("")
    private var deliveryDetails: MutableState<DeliveryDetailsString?> = mutableStateOf(null)
    private var ctaInfo: MutableState<CtaInfoModel?> = mutableStateOf(null)
    val paymentFlowStep: MutableState<PaymentFlowStep> = mutableStateOf(PaymentFlowStep.NONE)
    val tag: String = "ListingViewModel"
    /**
     * The repository is built on first access, not when the ViewModel is constructed.
     */
    val listingRepository: ListingRepository by lazy { ListingRepository() }
    var headerText: MutableState<String> = mutableStateOf("")
        private set
    private var subHeaderText: MutableState<String> = mutableStateOf("")
    var itemCount: MutableState<Int> = mutableStateOf(0)
        private set
    var showSortSheet: MutableState<Boolean> = mutableStateOf(false)
        private set
    private var selectedSortOption: MutableState<String> = mutableStateOf("")
    var maxPrice: MutableState<Int> = mutableStateOf(0)
        private set
    private var bannerLinks: ArrayList<String> = ArrayList()
    private val listingState: MutableState<ScreenState<List<ListingDataModel>>?> = mutableStateOf(null)
    private val listingPaging = ListingPaging()
    var lastPosition: Int? = null
    var hasTopBanner: MutableState<Boolean> = mutableStateOf(false)
        private set
    var categoryId: String? = null
        private set
    var showSimilarItemTooltip: MutableState<Boolean> = mutableStateOf(false)
        private set
    var isFilterApplied: MutableState<Boolean> = mutableStateOf(false)
        private set
    var isRefreshing: MutableState<Boolean> = mutableStateOf(false)
        private set
    var isBusy: MutableState<Boolean> = mutableStateOf(false)
        private set
    var showFilterSheet: MutableState<Boolean> = mutableStateOf(false)
        private set
    var bannerHeight: MutableState<Dp> = mutableStateOf(0.dp)
        private set
    var showEmptyState: MutableState<Boolean> = mutableStateOf(false)
        private set
    var showErrorState: MutableState<Boolean> = mutableStateOf(false)
        private set
    var showStoreCard: MutableState<Boolean> = mutableStateOf(false)
        private set
    var gridColumns = 2
    var categoryName2: MutableState<String> = mutableStateOf("")
        private set
    var showScrollToTop: MutableState<Boolean> = mutableStateOf(false)
        private set
    var showVisualFilter: MutableState<Boolean> = mutableStateOf(false)
        private set
    var isWishlistUpdating: MutableState<Boolean> = mutableStateOf(false)
        private set
    var showLoginPrompt: MutableState<Boolean> = mutableStateOf(false)
        private set
    var showPincodeSheet: MutableState<Boolean> = mutableStateOf(false)
        private set
    var selectedSortIndex: MutableState<Int> = mutableStateOf(0)
        private set
    var showTahBanner: MutableState<Boolean> = mutableStateOf(false)
        private set
    var isAddingToCart: MutableState<Boolean> = mutableStateOf(false)
        private set
    private val listingPager: DefaultPaginator<Int, ListingDataModel> = DefaultPaginator()
    private val onRetry: () -> Unit = {}
    private var bottomSheetState: x0 = x0(y0.Hidden)

    private sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        object Done : LoadState()
    }

    suspend fun hideBottomSheet() {
        // The payment step is reset before suspending on the sheet, so it is cleared even if the
        // hide does not finish.
        paymentFlowStep.value = PaymentFlowStep.NONE
        bottomSheetState.j()
    }

    // Shows the similar-item tooltip after a delay
    fun startSimilarItemTooltipCounter(){
         // Each call replaces the reference to any earlier timer job, and the tooltip flag is set
         // from the IO dispatcher once the delay ends.
         fetchJob = viewModelScope.launch (Dispatchers.IO) {

            // Non-Indian locales always get the 5000 ms wait. Elsewhere, isBusy is read once,
            // before waiting, so a later change does not shorten or lengthen a wait already under
            // way.
            if (AppUtils.isNonIndianLocale()) {
                delay(5000L)
                showSimilarItemTooltip.value = true

            } else {
                if (isBusy.value) {
                    delay(5000L)
                    showSimilarItemTooltip.value = true
                } else {
                    // The longer 20000 ms wait applies only to Indian locales when isBusy was
                    // false at launch.
                    delay(20000L)
                    showSimilarItemTooltip.value = true
                }
            }
        }
    }

    fun trackLpTahAddToCartEvent(){
        localRepository.trackLpTahAddToCart(buildAnalyticsParams())
    }

    fun trackTooltip1Completed(){
        // If filterModal is null, the tracker receives null instead of a parameter map. The same
        // applies to the next two tracking calls.
        localRepository.trackTooltip1Completed(filterModal?.buildAnalyticsParams())
    }
    fun trackTooltip2Completed(){
        localRepository.trackTooltip2Completed(filterModal?.buildAnalyticsParams())
    }
    fun trackViewSimilarItemsEvent(){
        localRepository.trackViewSimilarItems(filterModal?.buildAnalyticsParams())
    }

    fun trackLpSubmitVisualFilterEvent(attribMap: HashMap<String, Any>){
        localRepository.trackLpSubmitVisualFilter(attribMap)
    }

    fun trackLpBannerClickEvent(item: InterspersedBannersItem?, bannerPosition: Int, carouselSwipePosition: Int) {
        val map = HashMap<String, Any?>()
        // A missing banner type is sent as an empty string, while a missing banner name stays null
        // in the map.
        map["LP_BannerType"] = item?.bannerType ?: ""
        map["LP_BannerName"] = item?.bannerName
        map["LP_CarouselSwipePosition"] = carouselSwipePosition
        map["LP_BannerPosition"] = bannerPosition
        // The filter parameters are added last, so any key they share with the four banner keys
        // overwrites the banner value. With no filterModal, only the banner keys are sent.
        filterModal?.buildAnalyticsParams()?.let { map.putAll(it) }
        localRepository.trackLpBannerClick(map)
    }

    fun addProductToTahCart(productId: String?) {
        viewModelScope.launch {
            // The retry action calls this same method again with the same productId. Emitted
            // values are collected and dropped, so the request runs only for its side effects.
            listingRepository.fetchTahCart(productId = productId, retryAction = { addProductToTahCart(productId) })
                .collect { }
        }
    }

    fun appendFilterModelToItems() {
        viewModelScope.launch {
            // This returns without touching the pager when there are no current filters or they
            // carry no listingData.
            val filters = currentListingFilters()?.listingData ?: return@launch
            listingPager.appendFilterModelToItems(filters = filters)
        }
    }

    fun loadNextItems() {
        viewModelScope.launch {
            listingPager.loadNextItems()
        }
    }

    // 0 when the store's location id matches the given group id, else -1
    fun indexOfStore(items: StoreCardInfoModel?, topRowGroupId: Int?): Int {
        val lId : Int? = items?.locationId?.toIntOrNull()
        return if (lId == topRowGroupId) 0 else -1
    }

}
