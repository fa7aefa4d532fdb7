/*
 * Holds the state of a product listing screen and drives it: paging, the widgets and filters taken
 * from each page, badge counts, per-product store, delivery and try-at-home results, tooltips,
 * wishlist and cart calls, and many analytics events. Pages come through listingPager, whose
 * request lambda calls ListingPaging with either the listing request or the search request. Its
 * success callbacks store each page model in state and pass it to setUpWidgets, which fills
 * productItems, bannerLinks and the filter lists, updates listingFilters and emits
 * ListingFlowState events on listingFlow for the screen. readBundleArguments has to run before the
 * first page, because it creates listingFilters and the pager forces its request params non-null.
 * Per-sku results sit in three snapshot maps of Triples whose first value means available; the
 * tracking methods check them, let ctaInfo's schema choose which one to report, and then merge the
 * analytics params of listingFilters.
 */
package com.symelix.android.mvvm.listing.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.listing.DefaultPaginator
import com.symelix.android.mvvm.listing.model.CtaInfoModel
import com.symelix.android.mvvm.listing.model.DateItem
import com.symelix.android.mvvm.listing.model.FiltersItem
import com.symelix.android.mvvm.listing.model.GetStoreForSelectionModel
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.model.SortOptionsItem
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import com.symelix.android.mvvm.listing.model.TopBar
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.listing.ui.modals.ListingPaging
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.DeliveryDetailsString
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItem
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import android.app.Application
import android.util.Log
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import com.symelix.android.mvvm.listing.ListingRepository
import com.symelix.android.mvvm.listing.ScreenState
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.wishlist.model.WishlistResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.symelix.android.mvvm.listing.model.ListingWidgetType
import com.symelix.android.mvvm.shaya.model.listing.Media
import android.os.Bundle
import com.symelix.android.Utils.CommonUtils
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.flow.FlowCollector
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.common.models.LandingPageType
import com.symelix.android.mvvm.listing.ui.modals.ListingTag
import com.symelix.android.mvvm.listing.model.StoreCardInfoModel
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.delay

/**
 * Built with the Application, which supplies the app context used for currency lookup, the
 * Facebook app event loggers and the screen density of its sheet states.
 */
class ListingViewModel(application: Application) : BaseViewModel(application) {

    private val repositoryLazy: Lazy<*> = lazy { repository }

    private lateinit var analyticsLabel: String

    lateinit var category: String

    /**
     * Empty when listingFilters or its search is null. The pager's request lambda uses the search
     * request only when this is not empty, so the searchResult bundle key read in
     * readBundleArguments decides the request kind.
     */
    private val searchQuery: String get() = listingFilters?.search.orEmpty()

    private lateinit var selectedSortValue: String

    /**
     * routeSection compares a section against this key, and a match starts the wishlist fetch with
     * ModalState.DefaultState.
     */
    private val createWishlistIdKey: String = "create_wishlist_id"

    /**
     * Per-sku wishlist flags read by isInWishlist; a sku with no entry reads as false.
     */
    private val wishlistState = mutableStateMapOf<String, Boolean>()

    private val statusMap: Map<String, Boolean> = emptyMap()

    private lateinit var selectedProductId: String

    /**
     * Set from each page's count in setUpWidgets and copied into listingFilters.totalProducts as
     * text, so a page with count 240 leaves "240" there.
     */
    private var pageLimit = 0

    private var expandedFilterIds: List<Int> = emptyList()

    /**
     * Per-sku store results as (available, text, count). setTahState fills it, and the reset
     * methods turn every entry into (false, null, null) while keeping its key. Under the "store"
     * schema, the tracking methods read the text as the store name and the count as
     * LP_StoreAddCount.
     */
    val ctaResults = mutableStateMapOf<String, Triple<Boolean, String?, Int?>>()

    private var errorMessage: MutableState<String?> = mutableStateOf<String?>(null)

    private var searchKeyword: MutableState<String?> = mutableStateOf<String?>(null)

    private var hasMorePages: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Seeded from preferences by loadStoredCounts and moved by one on each successful wishlist add
     * or remove.
     */
    var wishlistCount: MutableState<Int> = mutableStateOf(0)

    private var topBar: MutableState<TopBar?> = mutableStateOf<TopBar?>(null)

    private var isBottomSheetOpen: MutableState<Boolean> = mutableStateOf(false)

    private var isFabVisible: MutableState<Boolean> = mutableStateOf(false)

    var selectedProductId2: MutableState<String?> = mutableStateOf<String?>(null)

    var emptyMessage: MutableState<String?> = mutableStateOf<String?>(null)

    var isMenuOpen: MutableState<Boolean> = mutableStateOf(false)

    private var isPriceSliderVisible: MutableState<Boolean> = mutableStateOf(false)

    var isAnimating: MutableState<Boolean> = mutableStateOf(false)

    private var isCaratVisible: MutableState<Boolean> = mutableStateOf(false)

    private var isClarityVisible: MutableState<Boolean> = mutableStateOf(false)

    private var isCompareMode: MutableState<Boolean> = mutableStateOf(false)

    private var isShapeVisible: MutableState<Boolean> = mutableStateOf(false)

    private var isDialogOpen: MutableState<Boolean> = mutableStateOf(false)

    private var isFilterVisible = mutableStateOf(false)

    /**
     * Sku to selected flag, written only through setSkuSelected.
     */
    val appliedFilters2 = mutableMapOf<String, Boolean>()

    var selectedIndices2 = ArrayList<Int>()

    private var initialCount: Int? = 0

    val navigationFlow = MutableStateFlow<NavController?>(null)

    private var itemCount = mutableStateOf<Int?>(0)

    private var categoryName2 = mutableStateOf("")

    private var sortKey = ""

    /**
     * Carries events for the screen: page data, error toasts, video prefetch, dialogs and refresh
     * requests. It is created with no replay, so an event emitted while nothing collects is not
     * delivered later.
     */
    var listingFlow = MutableSharedFlow<ListingFlowState>()

    /**
     * The rows of the grid. setUpWidgets appends every row of each page it gets and clears the
     * list first when listingState is on page 1; resetListing also clears it.
     */
    var productItems = mutableStateListOf<ProductsItem>()

    private val bannerHeight: MutableState<Dp> = mutableStateOf(200.dp)

    private val isFilterVisible2 = mutableStateOf(true)

    private val isSortVisible = mutableStateOf(true)

    var subfilters = mutableStateListOf<SubfiltersItem>()

    /**
     * Holds every filter of the latest page that carried filters; setUpWidgets clears and refills
     * it alongside allFilters.
     */
    var appliedFilters = ArrayList<FiltersItem>()

    /**
     * The first eleven filters of the latest page, or all of them when there are eleven or fewer;
     * colorFilters gets the same items.
     */
    var appliedFilterItems = ArrayList<FiltersItem>()

    var allFilters = mutableStateListOf<FiltersItem>()

    var colorFilters = mutableStateListOf<FiltersItem>()

    /** The first filters of allFilters, shown in the filter bar. */
    val visibleFilters = mutableStateListOf<FiltersItem>()

    /**
     * A copy of the filters as they came on the first page that had filters; buildFilterMap reads
     * it for LP_PreviousFilter.
     */
    private var colorFilters2 = mutableStateListOf<FiltersItem>()

    /**
     * Keys of the subfilters that were selected when the first filtered page arrived; resetListing
     * takes these ids out of listingFilters.filterIds.
     */
    var hyperLinkIds = ArrayList<Int>()

    var isLoading = mutableStateOf(false)

    var isEmpty = mutableStateOf(true)

    /**
     * Picks the view type that setUpWidgets writes to listingFilters: "OG" while true, "Single"
     * otherwise.
     */
    var isOgMode = mutableStateOf(true)

    var selectedIndices = ArrayList<Int>()

    var pincode = mutableStateOf("")

    /**
     * Starts with empty strings, false and zero in each of its thirty arguments.
     */
    var deliveryDetails = mutableStateOf(
        DeliveryDetailsString(
            false, false, "", "", "", 0, "", "", false, "",
            "", "", "", "", "", false, "", 0, "", "",
            false, "", false, "", 0, 0, "", "", "", 0
        )
    )

    /**
     * Replaced by a page's ctaInfo in setUpWidgets. Its ctaSchema ("store", "edd" or "tah")
     * decides which per-sku result the tracking methods report.
     */
    var ctaInfo = mutableStateOf(CtaInfoModel("", "", false))

    var storeInfo = mutableStateOf(
        StoreInfoModel(
            null, null, 0, "", "", "", "",
            "", "", null, "", "", "", "", "", ""
        )
    )

    val storeCardExpanded = mutableStateMapOf<Int, Boolean>()

    var selectedDate = mutableStateOf(DateItem("", "", 0, 0))

    var storeSelection = mutableStateOf(GetStoreForSelectionModel("", "", "", null, "", ""))

    /**
     * Set by showPaymentStep just before the drawer opens. hideBottomSheet clears paymentFlowStep
     * instead, so this keeps its last step.
     */
    val paymentSheetState = mutableStateOf(PaymentFlowStep.NONE)

    private val administrator = "create_wishlist_id"

    /**
     * The section value that routeSection maps to ModalState.Closed; sectionKey holds the same
     * text.
     */
    private val parcelId = "wishlist_add"

    /**
     * The section value that routeSection maps to ModalState.Body.
     */
    private val extras = "wishlist_remove"

    /**
     * Built on first use from the base class's web service; listingRepository hands out this same
     * instance.
     */
    private val repository by lazy {
        ListingRepository(webService)
    }

    private var isFirstLoad = mutableStateOf(true)

    var filterCount = mutableStateOf(1)

    private var brandName = mutableStateOf("")

    private var headerText = mutableStateOf("")

    var showHeader = mutableStateOf(true)

    private var pageTitle = mutableStateOf("")

    private var bannerText = mutableStateOf("")

    private var bannerUrl = mutableStateOf("")

    private var selectedSortIndex = mutableStateOf(0)

    var selectedFilterIndex = mutableStateOf(0)

    private var scrollIndex = mutableStateOf(0)

    private var scrollOffset = mutableStateOf(0)

    private var headerState = mutableStateOf(TopBar("", null))

    private var itemsWithIcon = mutableStateOf(false)

    var filterOpenState = mutableStateOf(false)

    var similarItems = mutableStateListOf<SimilarItem>()

    private var similarTitle = mutableStateOf("")

    private var similarSubtitle = mutableStateOf("")

    private var similarItemsCount = mutableStateOf(0)

    private var selectedValues = ArrayList<String>()

    /**
     * The ScreenState the pager works on. Its callbacks both replace it through copy and bump its
     * page field in place. listingState further down is a separate holder.
     */
    var state by mutableStateOf(ScreenState())

    /**
     * The ListingPaging instance that performs the pager's page requests.
     */
    private val modalController: ListingPaging = ListingPaging()

    /**
     * Set to the page number after each page is applied, and set to 0 during the first-page
     * callback.
     */
    var lastPosition: Int? = -1

    private var showSimilarSheet = mutableStateOf(false)

    private var currentCategory = ""

    private var isWishlistLoading = mutableStateOf(false)

    var isDiscountVisible = mutableStateOf(false)

    private var showPincodeSheet = mutableStateOf(false)

    var isBusy = mutableStateOf(false)

    var showStoreSheet = mutableStateOf(false)

    private var headerOffset = mutableStateOf(0.dp)

    private var toastMessage = mutableStateOf("")

    private var showTopBar = mutableStateOf(true)

    var isScrolling = mutableStateOf(false)

    private var isSearchActive = mutableStateOf(false)

    var selectedPosition = -1

    var searchText = mutableStateOf("")

    var showSortSheet = mutableStateOf(false)

    var showFilterSheet = mutableStateOf(false)

    private var showDeliverySheet = mutableStateOf(false)

    private var showCtaSheet = mutableStateOf(false)

    private var showDatePicker = mutableStateOf(false)

    var selectedFiltersCount = mutableStateOf(0)

    private var isNetworkAvailable = mutableStateOf(true)

    private var showRetry = mutableStateOf(false)

    // Pages are requested through the modal controller; a non-empty search query switches to the search request.
    val listingPager = DefaultPaginator<Int, ListingDataModel>(
        state.page,
        currentCategory,
        { loading ->
            state = state.copy(isLoading = loading)
        },
        {
            // A page holds 60 items, and a missing categoryId is sent as 0. listingFilters must
            // already be set by readBundleArguments, because its request params are forced
            // non-null here and cast to HashMap.
            if (searchQuery != "") {
                modalController.getItemsForSearch(
                    state.page,
                    60,
                    categoryId ?: 0,
                    repository,
                    listingFilters?.buildRequestParams()!! as HashMap<String, Any>,
                    listingFilters?.productIds,
                    listingFilters?.storeIds,
                    searchQuery,
                    retryAction
                )
            } else {
                modalController.getItems(
                    state.page,
                    60,
                    categoryId ?: 0,
                    repository,
                    listingFilters?.buildRequestParams()!! as HashMap<String, Any>,
                    listingFilters?.productIds,
                    listingFilters?.storeIds,
                    retryAction
                )
            }
        },
        { model ->
            state = state.copy(
                items = emptyList<ListingDataModel>() + model,
                endReached = false,
                page = 0
            )
            // First-page callback: items now hold only this one model and page is 0, so items[0]
            // below is that model.
            lastPosition = 0
            // These run after the new items are set and before the page data is applied, so the
            // per-product availability results of the last page are cleared.
            selectedFilterIds.clear()
            resetEddAvailability()
            resetCtaResults()
            resetStatusMapB()
            // Builds the grid, filters and header from the model just stored.
            setUpWidgets(state.items[state.page])
            // Worked example: page goes from 0 to 1 and lastPosition then reads 1, so the next-key
            // lambda will ask for page 2.
            state.page = state.page + 1
            lastPosition = state.page
        },
        {
            // Next-key step: it bumps page in place and returns it, so with page 1 the next
            // request key is 2.
            state.page = state.page + 1
            state.page
        },
        { error ->
            state = state.copy(error = error?.localizedMessage)
        },
        { items, newKey ->
            state = state.copy(
                items = state.items + items,
                endReached = false,
                page = newKey
            )
            // After an append with key 2 and one model per page, items are [p0, p1] and items[1]
            // is the page just added. Reading page - 1 relies on that one-model-per-page shape.
            setUpWidgets(state.items[state.page - 1])
            lastPosition = state.page
        }
    )

    /**
     * Passed with each page request; when it runs, it asks the pager for the next page again
     * through loadNextItems.
     */
    private val retryAction: () -> Unit = {
        Log.d("alex", "retryCallback")
        loadNextItems()
    }

    init {
        // These three flags are replaced with new holders seeded from preferences: filterOpenState
        // from the filter tooltip, isBusy from the category tooltip and isDiscountVisible from the
        // similar-item tooltip. Each defaults to false when no preferences instance exists, and
        // isBusy then steers both tooltip timers.
        filterOpenState =
            mutableStateOf(AppPreferences.getInstance()?.getLpFilterTooltipCompleted() ?: false)
        isBusy =
            mutableStateOf(AppPreferences.getInstance()?.getLpCategoryTooltipCompleted() ?: false)
        isDiscountVisible =
            mutableStateOf(AppPreferences.getInstance()?.getSimilarItemToolTipShown() ?: false)
    }

    /**
     * A hidden modal sheet state that skips the half-expanded position, built with the display's
     * screen density.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private var bottomSheetState =
        ModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            Density(application.resources.displayMetrics.density),
            isSkipHalfExpanded = true
        )

    // ─────────────────────────────────────────────
    // ModalState
    // ─────────────────────────────────────────────
    sealed class ModalState {
        // Inside this class the name ModalState means this nested type, not the top-level one
        // after the class. routeSection picks DefaultState for a create, Closed for an add and
        // Body for a remove.
        object Closed : ModalState()
        object DefaultState : ModalState()
        object Body : ModalState()
    }

    /**
     * A blank sku does nothing. Otherwise the fetch runs on the IO dispatcher in viewModelScope,
     * so it stops when the view model is cleared.
     */
    private fun launchFetchWishlist(showToast: ModalState, productSku: String) {
        if (AppUtils.isNotBlank(productSku)) {
            viewModelScope.launch(Dispatchers.IO) {
                FetchWishlistCoroutine(showToast, productSku, this@ListingViewModel)()
            }
        }
    }

    /**
     * Only logs: one debug line for a Retrofit HttpException and another for any other exception.
     * Nothing is emitted and nothing is rethrown.
     */
    internal suspend fun emitFailure(exception: Exception) {
        if (exception is HttpException) {
            Log.d("Flow", "---> failure emit networkFailure")
        } else {
            Log.d("Flow", "---> failure emi net fail")
        }
    }

    /**
     * On success, records the sku text through AppUtils before the counter moves; a failed result
     * changes nothing.
     */
    internal suspend fun onAddWishlistResult(result: WishlistResult, skuIds: String) {
        if (result.success) {
            AppUtils.addToWishlist(skuIds)

            // wishlistCount is seeded from the stored wishlist count in loadStoredCounts, so it
            // moves only after a successful add; a failed result leaves both the stored list and
            // the counter unchanged.
            wishlistCount.value += 1
        }
    }

    /**
     * Mirror of the add result: on success the sku leaves the stored list and the badge count
     * drops by one.
     */
    internal suspend fun onRemoveWishlistResult(result: WishlistResult, skuIds: String) {
        if (result.success) {
            AppUtils.removeFromWishlist(skuIds)

            wishlistCount.value -= 1
        }
    }

    /**
     * Stores the wishlist id, then routes only when preferences report a wishlist. sectionKey is
     * "wishlist_add", which routeSection matches to ModalState.Closed, so the fetch for productSku
     * starts with that state. With no preferences instance, nothing happens.
     */
    internal fun updateWishlistState(wishlistId: String, productSku: String) {
        val existing = AppPreferences.getExistingInstance()
        existing?.setWishlistId(wishlistId)
        if (AppPreferences.getExistingInstance()?.hasWishlist() == true) {

            routeSection(sectionKey, productSku)
        }
    }

    /**
     * Starts from buildAnalyticsParams, which describes selectedProduct, then sets the two price
     * keys from modifierProduct; each is empty when modifierProduct is null.
     */
    fun trackProductPrices() {
        val params = buildAnalyticsParams()
        params["LP_ListPrice"] = modifierProduct?.formatted_price ?: ""
        params["LP_OfferPrice"] = modifierProduct?.formatted_final_price ?: ""
        ProductAnalytics.trackListingPriceEvent(params)
    }

    /**
     * The type is written to listingFilters first, so its analytics params are built after the
     * change and then merged.
     */
    fun trackViewType(type: String) {
        val params = HashMap<String, Any?>()
        params["LP_ViewTypeSelected"] = type
        listingFilters?.ViewType = type
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        ProductAnalytics.trackViewTypeEvent(params)
    }

    /**
     * Both the action lambda and the collector get this view model and the sku; the collector
     * receives every emission of the add request.
     */
    fun addToWishlist(sku: String) {
        viewModelScope.launch {
            repository.addToWishlist(sku, WishlistActionLambda(this@ListingViewModel,sku)).collect(WishlistResultCollector(this@ListingViewModel,sku))
        }
    }

    /**
     * LP_ready_to_ship is present only for ready-to-ship products, carrying the default shipping
     * status constant.
     */
    fun trackThumbnailPosition(product: Product?, index: Int, thumbnailPosition: Int) {
        val params = HashMap<String, Any?>()
        params["LP_ThumbnailPosition"] = thumbnailPosition
        if (product?.is_rts == true) {
            params["LP_ready_to_ship"] = AppConstants.defaultShippingStatus
        }
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        ProductAnalytics.trackThumbnailEvent(params)

    }

    /**
     * Cancels fetchJob2 only while it is active; a null or finished job is left alone.
     */
    fun cancelFetchJob2() {
        fetchJob2?.let { if (it.isActive) it.cancel("Cancelling Job") }
    }

    /**
     * fetchJob holds the similar-item tooltip timer started by startSimilarItemTooltipCounter, so
     * calling this before the delay ends keeps the tooltip from showing.
     */
    fun cancelFetchJob() {
        fetchJob?.let { if (it.isActive) it.cancel("Cancelling Job") }
    }

    fun isInWishlist(sku: String): Boolean = wishlistState[sku] ?: false

    /**
     * Keeps every key but marks it unavailable: an entry (true, a, b) becomes (false, null, null),
     * so tracking right after a reset reports no delivery date for that sku.
     */
    fun resetEddAvailability() {
        eddAvailability.keys.forEach { eddAvailability[it] = Triple(false, null, null) }
    }

    fun resetCtaResults() {
        ctaResults.keys.forEach { ctaResults[it] = Triple(false, null, null) }
    }

    fun resetStatusMapB() {
        statusMapB.keys.forEach { statusMapB[it] = Triple(false, null, null) }
    }

    /**
     * Reads the badge counts from preferences; each falls back to 0 when no preferences instance
     * exists.
     */
    fun loadStoredCounts() {
        // The values are set on the same state holders, so the toolbar badges that read them
        // recompose with the new counts.
        cartCount.value = AppPreferences.getExistingInstance()?.getCartItemCount() ?: 0
        // Outside the Indian locale secondaryCartCount is not updated and keeps its previous
        // value.
        if (!(AppUtils.isNonIndianLocale())) {
            secondaryCartCount.value =
                AppPreferences.getExistingInstance()?.getTahCartCountValue()
                    ?: 0
        }


        wishlistCount.value = AppPreferences.getExistingInstance()?.getWishlistCount() ?: 0
    }

    fun fetchCityName(pinCode: String) {
        // City lookup is only available for the Indian locale
        if (AppPreferences.getExistingInstance()?.getLocale() == "en_IN") {
            Log.e("sam listingmdoel", "fetchCityName")
            // headerText is emptied before the request. CityNameCollector receives each emission
            // of the lookup, and the action lambda also gets the pincode.
            viewModelScope.launch {
                headerText.value = ""
                repository.fetchAutoPopulateFields(pinCode,StringActionLambda(this@ListingViewModel,pinCode)).collect(CityNameCollector(this@ListingViewModel))
            }
        }
    }

    fun restoreSavedFields() {
        // These lines swap in new state holders instead of setting value. When the full name is
        // not empty, getProfileFirstName is forced non-null, so a null first name there throws.
        AppPreferences.getExistingInstance()?.getFullName()?.let {
            if (it.isNotEmpty()) brandName =
                mutableStateOf(AppPreferences.getExistingInstance()?.getProfileFirstName()!!)
        }

        AppPreferences.getExistingInstance()?.getPincode()?.let {
            if (it.isNotEmpty()) {
                // The stored pincode becomes the current one and the city lookup starts for it;
                // fetchCityName skips the lookup outside en_IN.
                pincode =
                    mutableStateOf(AppPreferences.getExistingInstance()?.getPincode()!!)
                pincode.value.takeIf { it.isNotEmpty() }?.let { fetchCityName(it) }
            }
        }
    }

    /**
     * Sets the step first so the drawer opens on it. open is a suspending call, so this must run
     * in a coroutine.
     */
    suspend fun showPaymentStep(step: PaymentFlowStep) {
        paymentSheetState.value = step
        snackbarState.open()
    }

    fun setListingState(listingState: ScreenState) {
        // Writes listingState, the holder that setUpWidgets checks for page 1 and that
        // currentScreenState returns; the pager's state is not touched.
        this@ListingViewModel.listingState.value = listingState
    }

    fun removeFromWishlist(sku: String) {
        // Both the remove action and its collector get this view model and the sku.
        viewModelScope.launch {
            repository.removeFromWishlist(sku, WishlistRemoveAction(this@ListingViewModel,sku)).collect(WishlistRemoveCollector(this@ListingViewModel,sku))
        }
    }

    // ─────────────────────────────────────────────
    // Mutable state declarations
    // ─────────────────────────────────────────────

    private var categoryTypeId: Int = 0

    private var eddKey: Int = 0

    /**
     * Set fresh by readBundleArguments. Most methods skip the filter params while it is null, but
     * the pager's request needs it set.
     */
    var listingFilters: ListingFilters? = null

    private var fetchJob: Job? = null

    private var modifierProduct: Product? = null

    /**
     * Cleared on each first-page success, before that page's data is applied.
     */
    var selectedFilterIds: SnapshotStateList<Int> = mutableStateListOf()

    private val indexFlags: SnapshotStateMap<Int, Boolean> = mutableStateMapOf()

    /**
     * The section used by updateWishlistState. It equals parcelId, so routeSection sends it to
     * ModalState.Closed.
     */
    private val sectionKey: String = "wishlist_add"

    var screenTitle: MutableState<String> = mutableStateOf("")

    private var categoryId: Int? = null

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaffoldState: ModalBottomSheetState

	private var listingJob: Job? = null

	private var isProductListLoading: MutableState<Boolean> = mutableStateOf(false)

	/**
	 * The last page model given to setUpWidgets; getTitle reads its count and sticky text.
	 */
	var listingData: ListingDataModel? = null

	var sortOptions: List<SortOptionsItem>? = null

	private var addressSelected = MutableStateFlow<Boolean>(false)

/**[End] State Management */



	fun setUpWidgets(data: ListingDataModel?) {
		// bannerLinks holds only the video URLs of the page being set up; the product loop below
		// rebuilds it.
		bannerLinks.clear()
		// The embedding page's header follows each page's title and count.
		viewModelScope.launch { listingFlow.emit(ListingFlowState.ListingData(data)) }
		if(!currentCategory.startsWith("")){
			val pageTitle = data?.stickyText ?: ""
			dropdownLabel.value = pageTitle
		}
		// A page without ctaInfo keeps the previous one.
		data?.ctaInfo?.let {
			ctaInfo.value = it
		}
		sortOptions = data?.sortOptions?.toList()
		// The forced count throws when data or its count is null, so data must be a page model
		// with a count. Past this line data is known to be non-null, which is why later lines use
		// data without ?.
		pageLimit = data?.count!!

		Log.d("check avery","total set count=="+pageLimit)
		// The header fields of listingFilters follow the latest page: total, sticky title, price
		// range, currency and view type.
		listingFilters?.totalProducts = pageLimit.toString()
		listingFilters?.headTitle = data.stickyText
		listingFilters?.MinimumPrice = data.minPrice
		listingFilters?.MaximumPrice = data.maxPrice
		listingFilters?.currency = AppUtils.getCurrency(getApplication<Application>().applicationContext)
		listingFilters?.ViewType = if (isOgMode.value) "OG" else "Single"
		// Left as it is when the page sends no count.
		data.totalSelectedFiltersCount?.let {
			selectedFiltersCount.value = it
		}

		listingData = data
		Log.d("check", "listing data" + data?.count)

		// A non-empty error_message in the top bar is sent as an error toast event each time a
		// page carries it.
		if (data.topBar!=null) {
			topBar.value = data.topBar!!
			Log.d("check avery","error msg"+topBar.value?.error_message)
			if(!topBar.value?.error_message.isNullOrEmpty()){
				viewModelScope.launch {
					listingFlow.emit(ListingFlowState.ShowErrorToast(topBar.value?.error_message.orEmpty()))
				}
			}
		}
		// filterHash maps each filter with selections to the names of its selected subfilters,
		// using the key "type" for "Product Type", and goes out in the SendRtbLpEvent below.
		// filterValues collects the keys of those subfilters.
		val filterHash = HashMap <String, ArrayList<String>>()
		val filterValues:ArrayList<Int> = ArrayList()
		data.filters?.let { filters ->
			allFilters.clear()
			appliedFilters.clear()
			appliedFilters.addAll(filters)
			allFilters.addAll(filters)
			listingFilters?.filterValues?.clear()
			for (filter in allFilters.filter { it.selected_count>0 }) {
				// Worked example: a filter "Metal" with Gold and Silver selected stores "LP_Metal"
				// = "Gold, Silver" in listingFilters.filterValues, which was cleared just above.
				listingFilters?.filterValues?.put("LP_${filter.name}", filter.subfilters?.filter { it.selected }?.joinToString(", ") { it.name } ?: "")
				val key = if(filter.name=="Product Type") "type" else filter.name ?: ""
				filterHash.put(key ,filter.subfilters?.filter { it.selected }?.map { it.name } as ArrayList<String>)
				filterValues.addAll(filter.subfilters?.filter { it.selected }?.map { it.key } as ArrayList<Int>)
			}
			Log.e("quinn listingmodel", "filterhash map: ${listingFilters?.filterValues}\nSelectedFilter:${filterHash}")
			// Only keys not already present are added, so repeated pages do not duplicate ids in
			// filterIds.
			for(it in filterValues){
				if(listingFilters?.filterIds?.contains(it) == false){
					listingFilters?.filterIds?.add(it)
				}
			}
			Log.e("quinn listingmodel", "filters:${listingFilters?.filterIds}")

			colorFilters.clear()
			appliedFilterItems.clear()
			// Worked example: 14 filters keep indices 0 to 10 in both lists; 11 or fewer filters
			// are copied whole.
			if (allFilters.size > 11) {
				appliedFilterItems.addAll(filters.subList(0,11))
				colorFilters.addAll(filters.subList(0,11))
			} else {
				colorFilters.addAll(filters)
				appliedFilterItems.addAll(filters)
			}

			// Collects the keys of all selected subfilters only on the first load
			if (isSortVisible.value) {
				// isSortVisible starts true and is set false here, so this runs once. Worked
				// example: selected keys [3, 7] in one filter and [12] in another give [3, 7, 12],
				// which are appended to hyperLinkIds.
				val filterIds = allFilters.fold(intArrayOf()) { acc, filter ->
					val selectedSubfilters = filter.subfilters?.filter { it.selected }
					acc + (selectedSubfilters?.map { it.key }?.toIntArray() ?: intArrayOf())
				}
				hyperLinkIds.addAll(filterIds.toList())
				colorFilters2.addAll(allFilters)
				isSortVisible.value = false
			}
			val selectedIds = listingFilters?.filterIds
			// When productIds lacks any filter id, it is rebuilt as a copy of filterIds: filterIds
			// [3, 7] with productIds [3] leaves productIds as [3, 7]. A null productIds makes the
			// check false, so nothing changes.
			if(selectedIds != null && listingFilters?.productIds?.containsAll(selectedIds)==false){
				listingFilters?.productIds?.clear()
				listingFilters?.filterIds?.let {
					listingFilters?.productIds?.addAll(it.toList())
				}
				Log.e("quinn listingmodel", "tempfilter add:${listingFilters?.productIds}")
			}
		}
		//[Start] Tracking search results
			if(isFilterVisible2.value && listingFilters?.search?.isNotEmpty() == true){
				// isFilterVisible2 starts true, so only the first page of a search is tracked as
				// search results. Every other page, later search pages included, sends the filter
				// event below.
				isFilterVisible2.value = false
				viewModelScope.launch {
					TrackSearchResultsCoroutine(data, this@ListingViewModel)
				}
			} else {
					viewModelScope.launch {
						listingFlow.emit(ListingFlowState.SendRtbLpEvent(filterHash))
					}
			}
		//[End] Tracking search results


		//[Begin] Check Top Banner
		if(listingState.value.page == 1) {
			// This checks listingState, not the pager's state. Exactly one interspersed_top_banner
			// row sets hasTopBanner; none, or two, give false.
			productItems.clear()
			hasTopBanner.value = data.products?.filter{it.type == ListingWidgetType.interspersed_top_banner.name}.let { list ->
				if (list != null) {
					list.size == 1
				} else
					false
			}
		}
		//[End] Check Top Banner

		data?.products?.let { list ->
			for (product in list) {
				// Only video and product rows add an entry to bannerLinks, so its indices follow
				// those rows rather than productItems. Every row, other widget types included, is
				// added to productItems.
				val type = product?.type

				// Handle interspersed_video separately
				if (type != null && (type == ListingWidgetType.interspersed_video.name || type == ListingWidgetType.product.name)) {
					// A video row uses the first banner's videoURL, or an empty string when there
					// are no banners or no URL.
					val url = if (type == ListingWidgetType.interspersed_video.name) {
						if(product.interspersedBanners.isEmpty()) "" else product.interspersedBanners[0].videoURL?:""
					} else {
						// Product media is reordered with "listfront" items first, keeping the
						// order within each group: [side, listfront, back] becomes [listfront,
						// side, back]. A product with enabled video_media then adds its url; any
						// other product adds an empty string.
						val mediaList = ArrayList<Media>()
						val videoFilter = product.product?.media?.toList()
							?.partition { media -> media?.type == "listfront" }

						if (videoFilter != null) {
							mediaList.addAll(videoFilter.first as List<Media>)
							mediaList.addAll(videoFilter.second as List<Media>)
						}
						product.product?.media = mediaList
						if(product.product?.video_media?.enabled != true) "" else product.product?.video_media?.url ?: ""
					}
					bannerLinks.add(url)
				}
				productItems.add(product)
			}
		}
		// Sent after bannerLinks is filled for this page.
		viewModelScope.launch { listingFlow.emit(ListingFlowState.StartPreFetchVideoService) }
		// Set on the main dispatcher, once the page's rows are in place.
		viewModelScope.launch(Dispatchers.Main) { isProductListLoading.value = false
			Log.e("isProductListLoading",""+isProductListLoading.value)
		}
	}

    // Listing screen view model; among other things it builds analytics payloads and fires
    // tracking for listing products, stores and delivery dates, and it resets the listing state.

    private var categoryName: String? = null

    /**
     * Describes selectedProduct, with LP_Position taken from itemCount. The store name key is
     * added only when eddAvailability marks the sku available and the CTA schema is "store". Its
     * text comes from ctaResults, and a missing or empty text becomes "No Stores Available".
     */
    fun buildAnalyticsParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()

        params["Master_SKU"] = selectedProduct?.sku

        params["LP_Position"] = itemCount.value

        params["LP_ready_to_ship"] = selectedProduct?.is_rts

        val sku = selectedProduct?.sku ?: ""

        val storeData = ctaResults[sku]
        val eddResult = eddAvailability[sku]



        if (eddResult?.first == true && selectedProduct != null) {
            val ctaType = ctaInfo?.value?.ctaSchema
            if (ctaType == "store") {
                val storeText = storeData?.second
                if (storeText.isNullOrEmpty()) {
                    params["LP_StoreNameDisplayed"] = "No Stores Available"
                } else {
                    params["LP_StoreNameDisplayed"] = storeText
                }
            }
        }

        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }

        return params
    }

    /**
     * The parameter shadows the hyperLinkIds field; ids that are not in filterIds are skipped.
     */
    fun removeHyperLinkIds(hyperLinkIds: ArrayList<Int>) {
        listingFilters?.filterIds

        hyperLinkIds.forEach { id ->
            val result = listingFilters?.filterIds?.contains(id) == true
            if (result) {
                Log.d("check alex", "hyperLinkIds==$id")
                listingFilters?.filterIds?.remove(id)
            }
        }
    }

    fun setSkuSelected(sku: String, isSelected: Boolean) {
        appliedFilters2[sku] = isSelected
    }

    fun resetListing() {
        // page is zeroed in place and again in the copy. Items, rows and per-sku results then
        // start over, and the first-load filter ids leave filterIds, while hyperLinkIds itself
        // keeps its ids.
        state.page = 0
        state = state.copy(
            items = emptyList(),
            endReached = false,
            page = 0
        )
        productItems.clear()
        resetEddAvailability()
        removeHyperLinkIds(hyperLinkIds)
        resetCtaResults()
        resetStatusMapB()
    }

    /**
     * Only a ready-to-ship product gets LP_ready_to_ship; the filter params are merged into the
     * event.
     */
    fun trackReadyToShip(product: Product) {
        val params = HashMap<String, Any?>()
        if (product.is_rts == true) {
            params["LP_ready_to_ship"] = "Ready To Ship"
        }
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpCheckDeliveryDate(params)
    }

    // Current value of the listing screen state
    fun currentScreenState(): ScreenState {
        return listingState.value
    }

    fun logAddToWishlist(productId: String?, unitPrice: String?, productName: String?) {
        val fbLogger = AppEventsLogger.newLogger(getApplication<Application>().applicationContext)
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productName)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        parameters.putString(
            AppEventsConstants.EVENT_PARAM_CURRENCY,
            CommonUtils.getCurrency(getApplication<Application>().applicationContext)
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
        // equals on a nullable String returns false for null, so a null source sends an empty
        // Master_SKU.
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
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpCheckStoreNew(params)
    }

    fun getTitle(): String {
        // Worked example: categoryName "Rings" with count 120 gives "Rings - 120 Designs". A blank
        // or null name falls back to the sticky text, or to "" when there is no page data.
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
        val storeData = ctaResults[sku]
        val eddResult = eddAvailability[sku]
        val tahData = statusMapB[sku]

        // Any one of the three per-sku results being available opens the block, and the CTA schema
        // then picks which one is reported; an unknown schema adds nothing.
        val isAvailable = storeData?.first == true
        val isEdd = eddResult?.first == true
        val isTah = tahData?.first == true

        val ctaTheme = ctaInfo?.value?.ctaSchema

        if (isAvailable || isEdd || isTah) {
            when (ctaTheme) {
                "store" -> if (!storeData?.second.isNullOrEmpty()) {
                    params["LP_StoreNameDisplayed"] = storeData?.second ?: ""
                    params["LP_StoreAddCount"] = storeData?.third?.toString() ?: ""
                } else {
                    params["LP_StoreNameDisplayed"] = "No Stores Available"
                }
                "edd" -> {
                    // Joins the two edd values with a space; a null part prints as "null".
                    params["LP_DeliveryDateDisplayed"] = "${eddResult?.second} ${eddResult?.third}"
                }
                "tah" -> {
                    params["LP_DeliveryDateDisplayed"] = "${tahData?.second} ${tahData?.third}"
                }
            }
        }

        params["LP_Position"] = index

        params["LP_Material"] = product.materialName ?: ""
        params["LP_MetalPurity"] = product.metalPurity ?: ""
        params["LP_Name"] = product.name ?: ""
        params["LP_Offer"] = product.offer ?: ""
        params["LP_OfferPresent"] = if (product.offer.isNullOrEmpty()) "No" else "Yes"
        params["LP_SKU"] = product.sku ?: ""
        params["Master_SKU"] = product.sku ?: ""
        if (product.is_rts == true) {
            params["LP_ready_to_ship"] = "Ready To Ship"
        }
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }

        localRepository.trackLpStoreAvailability(params)
    }

    fun trackSkuEvent(sku: String) {
        // The sku selects the stored results, while the product fields come from selectedProduct.
        // With no selectedProduct, the result keys are skipped and the product keys are empty
        // strings.
        val storeData = ctaResults[sku]
        val eddResult = eddAvailability[sku]
        val tahData = statusMapB[sku]
        val isAvailable = storeData?.first == true
        val isEdd = eddResult?.first == true
        val isTah = tahData?.first == true
        val params = HashMap<String, Any?>()
        if (isAvailable || isEdd || isTah) {
            if (selectedProduct != null) {
                val ctaTheme = ctaInfo?.value?.ctaSchema

                when (ctaTheme) {
                    "store" -> {
                        params["LP_ResultType"] = "Store"
                        if (!storeData?.second.isNullOrEmpty()) {
                            params["LP_StoreNameDisplayed"] = storeData?.second ?: ""
                            params["LP_StoreAddCount"] = storeData?.third?.toString() ?: ""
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
                        params["LP_DeliveryDateDisplayed"] = "${tahData?.second} ${tahData?.third}"
                    }
                }
            }
        }

        params["LP_Material"] = selectedProduct?.materialName ?: ""
        params["LP_MetalPurity"] = selectedProduct?.metalPurity ?: ""
        params["LP_Name"] = selectedProduct?.name ?: ""
        params["LP_Offer"] = selectedProduct?.offer ?: ""
        params["LP_OfferPresent"] = if (selectedProduct?.offer.isNullOrEmpty()) "No" else "Yes"
        if (selectedProduct?.is_rts == true) {
            params["LP_ready_to_ship"] = "Ready To Ship"
        }
        params["LP_SKU"] = selectedProduct?.sku ?: ""
        params["Master_SKU"] = selectedProduct?.sku ?: ""
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpTrialDeliveryDateResult(params)
    }

    /**
     * Sends only an empty Master_SKU and the filter params, as the select-stores click.
     */
    fun trackEmptyMaster() {
        val params = HashMap<String, Any?>()
        params["Master_SKU"] = ""
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpSelectStoresClick(params)
    }

    fun trackStoreView(
        name: String?,
        id: String?,
        position: String?,
        from: String?
    ) {
        // Builds the same store params as trackStoreClick, without the select type, and sends them
        // as the phone-click event.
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
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpPhoneClick(params)
    }

    fun trackStoreSelect(
        name: String?,
        id: String?,
        position: String?,
        from: String?
    ) {
        // Builds the same store params again and sends them as the WhatsApp click event.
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
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpWhatsappClick(params)
    }

    fun trackStoreList(
        storeNames: Array<String>,
        storeId: Array<Int?>,
        position: String?,
        from: String?
    ) {
        // Here name and id are arrays with one entry per store, sent as the close-select-stores
        // event.
        val params = HashMap<String, Any?>()
        if (from.equals("ProductStoreCard")) {
            params["Master_SKU"] = selectedProduct?.sku
        } else {
            params["Master_SKU"] = ""
        }
        params["LP_StoreName"] = storeNames
        params["LP_Position"] = position
        params["LP_StoreId"] = storeId
        params["LP_StorePageType"] = from
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpCloseSelectStores(params)
    }

    fun sendStoreRequest(itemCount: Int?, position: String?, storePageType: String?) {
        // Sends the filter params, the item count, the current animationStep, the position and the
        // page type as the similar-items click.
        localRepository.sendSimilarItemsClickEvent(
            listingFilters?.buildAnalyticsParams(),
            itemCount,
            animationStep.value,
            position,
            storePageType
        )
    }

    fun trackStoreDelivery(name: String?, id: String?, position: String?, from: String?) {
        // Builds the same store params and sends them as the book-visit event.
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
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        localRepository.trackLpStoreBookVisit(params)
    }

    // Listing view model: analytics tracking for products, stores and filters, along with the
    // CTA, delivery and store-availability state.

    private var dropdownLabel = mutableStateOf("")

    private var cardPadding = mutableStateOf<Dp?>(null)

    private val listingState = mutableStateOf(ScreenState())

    private var currentPageCount = mutableStateOf(0)

    private var hasMore = mutableStateOf(true)

    /**
     * Per-sku edd results as (available, second, third), written by setEddState; the resets keep
     * the keys.
     */
    val eddAvailability = mutableStateMapOf<String, Triple<Boolean, String?, String?>>()

    /**
     * Per-sku try-at-home results as (available, text, date), written by updateTahStatus and
     * updateStateB and read under the "tah" schema.
     */
    val statusMapB = mutableStateMapOf<String, Triple<Boolean, String?, String?>>()

    var nextCursor = mutableStateOf<String?>(null)

    private var hasStoresState = mutableStateOf(false)

    fun setEddState(
        sku: String,
        available: Boolean,
        deliveryDate: String?,
        deliveryDay: String?
    ) {
        // Overwrites any earlier result for the sku.
        eddAvailability[sku] = Triple(available, deliveryDate, deliveryDay)
    }

    fun setTahState(
        sku: String,
        tahAvailable: Boolean,
        nextAction: String?,
        storeCount: Int?
    ) {
        // Writes ctaResults, the map that the "store" schema reads for the store name and count.
        ctaResults[sku] = Triple(tahAvailable, nextAction, storeCount)
    }

    fun buildFilterMap(): java.util.HashMap<String, Any?> {
        val filterValueList = java.util.ArrayList<String?>()

// Map for Applied Filters (Filter -> Applied values)
        val filterAppliedMap = java.util.HashMap<String?, Any?>()
        // Worked example: "Metal" with Gold and Silver selected plus "Size" with 7 gives
        // LP_AppliedFilter {Metal: "Gold, Silver", Size: "7"}, LP_Filter_Selected [Metal, Size]
        // and LP_Filter_Value_Selected [Gold, Silver, 7].
        val selectedParentFilters = allFilters
            .filter { parent -> parent.selected_count > 0 }
        selectedParentFilters.forEach { parent ->
            val appliedValue = nullToEmpty(
                parent.subfilters
                    ?.filter { sub -> sub.selected }
                    ?.map { sub -> sub.name }
                    ?.joinToString(", ")
            )
            filterAppliedMap[parent.name] = appliedValue
            val appliedSubfilters = parent.subfilters
                ?.filter { sub -> sub.selected }
                ?.map { sub -> sub.name }
            if (appliedSubfilters != null) {
                filterValueList.addAll(appliedSubfilters)
            }
        }
        val filterName = selectedParentFilters.map { parent -> parent.name }
        val colorMap = HashMap<String?, Any?>()

        // LP_PreviousFilter is built the same way from colorFilters2, the filters kept from the
        // first filtered page.
        val selectedColors = colorFilters2.filter { it.selected_count > 0 }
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
        listingFilters?.buildAnalyticsParams()?.let { filterHashMap.putAll(it) }
        Log.e("rroe listingmodel", "filterHashMap:" + filterHashMap)
        return filterHashMap
    }

    fun trackProductClick(storePageType: String?) {
        val map = HashMap<String, Any?>()
        // Master_SKU is the selected product's sku only for "ProductStoreCard", and an empty
        // string otherwise.
        map["Master_SKU"] =
            (if (storePageType == "ProductStoreCard") selectedProduct?.sku else "")
        if (storePageType == "ProductStoreCard") {
            Log.d("jdoe", selectedProduct?.sku.toString())
        }
        map["LP_StorePageType"] = storePageType
        map["LP_ListPrice"] = (selectedProduct?.formatted_price ?: "")
        map["LP_OfferPrice"] = (selectedProduct?.formatted_final_price ?: "")
        listingFilters?.buildAnalyticsParams()?.let { map.putAll(it) }
        localRepository.trackLpProductClick(map)
    }

    fun trackProductView(product: Product, position: Int) {
        val tahResult = ctaResults[product.sku ?: ""]
        val ctahelptext: Boolean? = tahResult?.first ?: false
        val skuLast = product.sku ?: ""
        val eddData = eddAvailability[skuLast]
        val statusMap = statusMapB[product.sku ?: ""]
        val map = java.util.HashMap<String?, Any?>()
        // Same rule as the other product trackers: any available result opens the block, and the
        // CTA schema picks which one is reported.
        if (ctahelptext == true || eddData?.first == true || statusMap?.first == true) {
            val cta = ctaInfo?.value

            if (cta?.ctaSchema == "store") {

                if (!tahResult?.second.isNullOrEmpty()) {
                    map["LP_StoreNameDisplayed"] = tahResult?.second?:""
                    map["LP_StoreAddCount"] = tahResult?.third?.toString()?:""
                } else {
                    map["LP_StoreNameDisplayed"] = "No Stores Available"
                }

            } else if (ctaInfo?.value?.ctaSchema == "edd") {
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
        if (product.is_rts == true) {
            map["LP_ready_to_ship"] = "Ready To Ship"
        }

        listingFilters?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackProductViewEvent(map)
    }

    fun trackProductImpression(
        product: Product?,
        position: Int?,
        index: Int
    ) {
        // Logs the Facebook wishlist event for the product, then sends the product params built by
        // buildProductAnalytics.
        logAddToWishlist(product?.sku, product?.final_price, product?.name)
        ProductAnalytics.trackProductImpressionEvent(buildProductAnalytics(product, position, index))
    }

    fun trackStoreCardClick(
        storeName: String?,
        storeId: String?,
        storePosition: String?,
        storePageType: String?
    ) {
        val map = HashMap<String, Any?>()
        map["Master_SKU"] =
            (if (storePageType == "ProductStoreCard") selectedProduct?.sku else "")
        map["LP_StoreName"] = storeName
        map["LP_Position"] = storePosition
        map["LP_StoreId"] = storeId
        map["LP_StorePageType"] = storePageType
        listingFilters?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackStoreCardClickEvent(map)
    }

    fun trackStoreCardView(
        storeName: String?,
        storeId: String?,
        storePosition: String?,
        storePageType: String?
    ) {
        val map = HashMap<String, Any?>()
        // Unlike the click, a view from any other page type sends "NA".
        map["Master_SKU"] =
            (if (storePageType == "ProductStoreCard") selectedProduct?.sku else "NA")
        map["LP_StoreName"] = storeName
        map["LP_Position"] = storePosition
        map["LP_StoreId"] = storeId
        map["LP_StorePageType"] = storePageType
        listingFilters?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackStoreCardViewEvent(map)
    }

    fun trackViewStoreList(filter: String) {
        val map = HashMap<String?, Any?>()
        map["LP_ViewStoreListType"] = filter
        listingFilters?.buildAnalyticsParams()?.let { map.putAll(it) }
        localRepository.trackLpViewStoresList(map)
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
            (if (type == "ProductStoreCard") selectedProduct?.sku else "")
        map["LP_StoreName"] = storeNames
        map["LP_StoreId"] = storeId
        map["LP_Position"] = storePosition
        map["LP_StorePageType"] = type
        map["LP_StoreCounts"] = totalSize
        map["LP_StoreSelectedCount"] = selectedCount
        listingFilters?.buildAnalyticsParams()?.let { map.putAll(it) }
        ProductAnalytics.trackStoreSelectionEvent(map)
    }

    fun sendAttribution(attribMap: java.util.HashMap<String, Any?>) {
        ProductAnalytics.sendAttributionEvent(
            attribMap,
        )
    }

    /**
     * Worked example: [1, 2, 3] gives "1,2,3", an empty list gives an empty string and null gives
     * null.
     */
    fun joinIds(ids: List<Int>?): String? = ids?.joinToString(",")

    fun createTahCartId(
        productSku: String,
        listingViewModel: ListingViewModel
    ) {
        // The load action gets both this view model and the given one; the collector gets only the
        // given one.
        viewModelScope.launch {
            val loadAction = CartLoadAction(this@ListingViewModel, productSku, listingViewModel)

            listingRepository.fetchCartDetails(loadAction)
                .collect(TahCartCollector(listingViewModel, productSku))
        }
    }

    /**
     * Always replaces listingFilters with a fresh ListingFilters, even for a null bundle, so no
     * filters carry over from an earlier call. Locale and pincode below are applied whether or not
     * a bundle was given.
     */
    fun readBundleArguments(bundleBase: Bundle?) {
        listingFilters = ListingFilters()
        bundleBase?.let { bundle ->
            bundle.getIntegerArrayList("listingBundleFilters")?.let {
                listingFilters?.filterIds?.addAll(it)
                listingFilters?.productIds?.addAll(it)
            }
            // "all" is used when topBarData is absent.
            listingFilters?.topBarCode = bundle.getString("topBarData", "all")
            categoryName = bundle.getString("screen_title", null)
            // An absent or empty sortData keeps the sort that the new ListingFilters starts with.
            if (!bundle.getString("sortData").isNullOrEmpty())
                listingFilters?.sort = bundle.getString("sortData")
            bundle.getIntegerArrayList("inventoryLocationId")?.let {
                listingFilters?.storeIds = it
            }
            // searchResult sets both currentCategory and the search text; a non-empty value makes
            // the pager use the search request.
            currentCategory = bundle.getString("searchResult", "")
            listingFilters?.search = bundle.getString("searchResult", "")
            var appPrefs = AppPreferences.getExistingInstance()
            // Grid-only listings force toggle_state to 1 but still report "Disabled". Otherwise a
            // stored toggle_state of 1 reports "Enabled", and any other value reports "Disabled".
            listingFilters?.SingleViewStatus = when {
                appPrefs?.isGridOnlyViewInLP == true -> {
                    appPrefs?.setIntForKey("toggle_state", 1)
                    "Disabled"
                }
                appPrefs?.getIntValue("toggle_state", 0) == 1 -> "Enabled"
                else -> "Disabled"
            }

            bundle.getBoolean("isFromDeepLink", false).let {
                listingFilters?.enabled = it
            }
        }
        val appPrefs = AppPreferences.getExistingInstance()
        listingFilters?.locale = appPrefs?.locale
        // The pincode is copied only when CommonUtils accepts it as valid.
        if (CommonUtils.isValidString(appPrefs?.pincodeRaw)) listingFilters?.pincode = appPrefs?.pincodeRaw

    }

    suspend fun showProductDialog(product: Product, position: Int) {
        // A cached live-data state opens the dialog at once; without one, the live data is fetched
        // with showDialog true. updateCLiveData fills the cache.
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

    fun fetchLiveApiData(showDialog: Boolean, product: Product, index: Int) {
        viewModelScope.launch {
            // The action and the collector both get the dialog flag, the product and the index.
            listingRepository.fetchTahLive(ProductUpdateAction(this@ListingViewModel, showDialog, product, index))
                .collect(TahLiveDataCollector(this@ListingViewModel, showDialog, product, index))
        }
    }

    fun fetchSimilarItems(sku: String) {
        viewModelScope.launch {
            // The clear-state action gets the sku, and SimilarItemsCollector receives each
            // emission.
            repository.fetchSimilarItems(sku, ClearStateAction(this@ListingViewModel, sku))
                .collect(SimilarItemsCollector(this@ListingViewModel))
        }
    }

    fun updateCLiveData(state: ListingFlowState.CLiveData) {
        cLiveData = state
    }

    fun updateTahStatus(sku: String, available: Boolean, text: String?, date: String?) {
        statusMapB[sku] = Triple(available, text, date)
    }

    /**
     * isStoreCta defaults to false.
     */
    fun checkStoreAvailability(pinCode: String, sku: String, size: String, isStoreCta: Boolean = false) {
        viewModelScope.launch {
            // The store features of this sku and size; the retry and refresh actions call this
            // again with the same values.
            StoreAvailabilityCoroutine2(isStoreCta, this@ListingViewModel, sku, size, pinCode).run()
        }
    }

    fun buildProductAnalytics(
        product: Product?,
        index: Int?,
        specialGridIndex: Int
    ): HashMap<String, Any?> {
        val sku = product?.sku ?: ""
        val storeData = ctaResults[sku]
        val eddData = eddAvailability[sku]
        val tahData = statusMapB[sku]

        // Any available result opens the block, and the CTA schema then picks which result is
        // reported.
        val storeAvailability = ctaResults[sku]?.first ?: false
        val isCtaPresent =
            storeAvailability || eddData?.first == true || tahData?.first == true

        val hashMap = HashMap<String, Any?>()
        if (isCtaPresent) {
            product?.let {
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

        val productParams = HashMap<String, Any?>()
        productParams["LP_Position"] = index
        productParams["LP_ThumbnailPosition"] = specialGridIndex
        productParams["LP_Material"] = product?.materialName?.joinToString(", ")
        productParams["LP_MetalPurity"] = product?.metalPurity
        productParams["LP_Name"] = product?.name
        productParams["LP_Offer"] = product?.offer
        productParams["LP_OfferPresent"] = if (product?.offer.isNullOrEmpty()) "No" else "Yes"
        // Only an explicit false gives "No"; a product with no video_media reports "Yes".
        productParams["LP_ProductVideoExist"] =
            if (product?.video_media?.enabled == false) "No" else "Yes"
        productParams["LP_SKU"] = product?.sku
        productParams["Master_SKU"] = product?.sku
        productParams["LP_ready_to_ship"] = product?.is_rts
        productParams["LP_ListPrice"] = product?.formatted_price ?: ""
        productParams["LP_OfferPrice"] = product?.formatted_final_price ?: ""
        // The CTA keys go in after the product keys and the filter params go in last, so a shared
        // key takes the later value.
        productParams.putAll(hashMap)
        listingFilters?.buildAnalyticsParams()?.let { productParams.putAll(it) }
        return productParams


    }

    /**
     * onInterspersedBannerClick passes its id as innerIndex, so that id is sent as the carousel
     * swipe position.
     */
    fun trackBannerClick(product: InterspersedBannersItem, index: Int, innerIndex: Int) {
        val hashMap = HashMap<String, Any?>()
        hashMap["LP_BannerType"] = product.interspersedType ?: ""
        hashMap["LP_BannerName"] = product.name
        hashMap["LP_CarouselSwipePosition"] = innerIndex
        hashMap["LP_BannerPosition"] = index
        listingFilters?.buildAnalyticsParams()?.let { hashMap.putAll(it) }
        ProductAnalytics.trackBanner(hashMap)

    }

    fun checkStoreAvailabilityDD(pinCode: String, sku: String, isEddCta: Boolean) {
        viewModelScope.launch {
            // Asks for store cards of the "edd" type. The lambda handed to the repository drops
            // this sku's edd entry when it runs, and CheckDdCollector receives each emission.
            listingRepository.fetchStoreCards(
                pinCode, sku, "edd", { eddAvailability.remove(sku) }, false
            ).collect(CheckDdCollector(this@ListingViewModel, sku, isEddCta))
        }
    }

    fun trackSelectedProductPrice() {
        val hashMap = buildAnalyticsParams()
        hashMap["LP_ListPrice"] = selectedProduct?.formatted_price ?: ""
        hashMap["LP_OfferPrice"] = selectedProduct?.formatted_final_price ?: ""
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
        // offset counts items, not pages: page 2 with a page size of 60 gives 120.
        params["offset"] = (page * pSize)
        Log.d("check mira", "get Items called")
        // Each emission goes to a FiltersUpdateCollector with a new empty ref. Only a Success
        // replaces the result, so the last Success wins and the return is null when none arrived;
        // totalCount is only logged.
        listingRepository.fetchListing(
            params, filters, storeIds, onApiCall, true
        ).collect { newResult ->
            FiltersUpdateCollector(kotlin.jvm.internal.Ref.ObjectRef(), this).emit(newResult)
            if (newResult is Resource.Success) {
                previousResult = Result.success(newResult.data)
            }
        }
        return previousResult
    }

    var secondaryCartCount: MutableState<Int> = mutableStateOf(0)

    fun routeSection(section: String?, value: String?) {
        // The first matching key wins, and a null or unmatched section does nothing.
        if (section == createWishlistIdKey) {
            // Worked example: "create_wishlist_id" starts the fetch with DefaultState,
            // "wishlist_add" with Closed and "wishlist_remove" with Body. A null value is sent as
            // an empty sku.
            launchFetchWishlist(ModalState.DefaultState, value ?: "")
        } else if (section == parcelId) {
            launchFetchWishlist(ModalState.Closed, value ?: "")
        } else if (section == extras) {
            launchFetchWishlist(ModalState.Body, value ?: "")
        }
    }

    var filterState : MutableState<Boolean>  = mutableStateOf(false)

    /** The cart overlay is open: the back press closes it first. */
    val isOverlayOpen = mutableStateOf(false)

    val isFlowPending = mutableStateOf(false)

    val isFlowActive = mutableStateOf(false)

    val isPendingRefresh = mutableStateOf(false)

    val isCtaLoading = mutableStateOf(false)

    val isPincodeLoaded = mutableStateOf(false)

    val fabExpanded = mutableStateOf(false)

    val isStoreAvailabilityVisible = mutableStateOf(false)

    val isFabRequested = mutableStateOf(false)

    val isRootBack = mutableStateOf(false)

    val highlightActive = mutableStateOf(false)

    // A page of the listing's graph pops back only with an entry under it.
    val shouldPopBackStack get() = isRootBack

    val pdPageOpened = mutableStateOf(false)

    val similarItemsLoaded = mutableStateOf(false)

    val cityName = mutableStateOf("")

    /** The delivery text of the last trial date check. */
    val deliveryLabel = mutableStateOf("")

    /** The location ids picked in the store selection sheet, sent when it is submitted. */
    var selectedStoreIds: ArrayList<Int> = arrayListOf()

    val topBarAnimationCancelled = mutableStateOf(false)

    val filterListAnimationCancelled = mutableStateOf(false)

    val pinCodeSheetClosedCode = mutableStateOf(0)

    /** Which listing control opened the pincode sheet; its submit is routed by it. */
    val pincodeSheetSource = mutableStateOf(0)

    val isFilterTooltipAnimationCompleted = mutableStateOf(false)

    /** The drawer that shows the sort and similar-products steps. */
    @OptIn(ExperimentalMaterialApi::class)
    val snackbarState = BottomDrawerState(BottomDrawerValue.Closed, Density(application))

    /** The grid toggle tooltip: hidden by the page, or closed by its cross. */
    val hideToggleTooltip = mutableStateOf(false)

    val toggleTooltipClosed = mutableStateOf(false)

    /** Set once the category tooltip's wait is over and it was not closed meanwhile. */
    val showCategoryTooltip = mutableStateOf(false)

    fun startTooltipCounter() {
        // After 5 seconds the category tooltip shows only if isBusy, seeded in init from the
        // category tooltip flag, is still false. The job ends with viewModelScope.
        viewModelScope.launch {
            delay(5000L)
            if (!isBusy.value) showCategoryTooltip.value = true
        }
    }

    /**
     * A pincode made only of spaces counts as invalid.
     */
    val isPincodeValid: Boolean
        get() = pincode.value.isNotBlank()

    fun savePincode(pinCode: String?) {
        AppPreferences.getExistingInstance()?.setPincode(pinCode)
    }

    // A pending refresh starts the listing again from its first page.
    fun reloadListing() {
        // Clears the pages, rows and per-sku results first, then asks the pager for a page again.
        resetListing()
        loadNextItems()
    }

    var fetchJob2: Job? = null

    fun fetchStoreAvailabilityTrialDate(pinCode: String, sku: String, trialDateFlag: Boolean = false) {
        viewModelScope.launch {
            // The retry lambda calls this method again with the same pincode, sku and flag, and
            // TrialDateCollector receives each emission.
            repository.fetchStoreCards(pinCode, sku, null, {
                fetchStoreAvailabilityTrialDate(pinCode, sku, trialDateFlag)
            }, false).collect(TrialDateCollector(this@ListingViewModel, sku, trialDateFlag))
        }
    }

    /**
     * Unlike updateTahStatus, this receives the third value as text.
     */
    private fun updateStateB(
        sku: String,
        status: Boolean,
        message: String,
        storeCount: String,
    ) {
        statusMapB[sku] = Triple(status, message, storeCount)
    }

    suspend fun getItemsForSearch(
        page: Int,
        pageSize: Int,
        totalItems: Int,
        updatedParams: HashMap<String, Any>,
        updatedCarat: ArrayList<Int>,
        updatedPriceRange: ArrayList<Int>,
        query: String,
        retry: ()->Unit
    ): kotlin.Result<Any?>? {
        var addProductState: kotlin.Result<Any?>? = null

        // Worked example: page 3 with a page size of 60 gives offset 180.
        updatedParams["offset"] = page * pageSize

        repository.fetchFilteredListing(
            updatedParams,
            updatedCarat,
            updatedPriceRange,
            query,
            retry,
            true
        ).collect {
            when (it) {
                // Each emission overwrites the previous one, so the last one wins. The wrapped
                // value is the product list, which may itself be null.
                is Resource.Success -> addProductState = kotlin.Result.success(it.data.products)
                is Resource.Error -> addProductState = kotlin.Result.failure(Exception(it.message))
                else -> {}
            }
        }
        return addProductState

    }

    fun sendProductAnalytics(product: Product, position: Int) {

        val skuKey = product.sku ?: ""

        val ctaEnabled = ctaResults[skuKey]?.first == true
        val eddStatus = eddAvailability[skuKey]
        val tahStatus = statusMapB[skuKey]


        val params = hashMapOf<String, Any?>()

        // Same rule as buildProductAnalytics. Here a ready-to-ship product sends AppConstants.YES,
        // and the event goes out as a product click.
        if (ctaEnabled || eddStatus?.first == true || tahStatus?.first == true) {
            when (ctaInfo?.value?.ctaSchema) {
                "store" -> {
                    if (!ctaResults[skuKey]?.second.isNullOrEmpty()) {
                        params["LP_StoreNameDisplayed"] = ctaResults[skuKey]?.second ?: ""
                        params["LP_StoreAddCount"] =
                            ctaResults[skuKey]?.third?.toString() ?: ""
                    } else {
                        params["LP_StoreNameDisplayed"] = "No Stores Available"
                    }
                }

                "edd" -> {
                    params["LP_DeliveryDateDisplayed"] =
                        "${eddStatus?.second} ${eddStatus?.third}"
                }

                "tah" -> {
                    params["LP_DeliveryDateDisplayed"] =
                        "${tahStatus?.second} ${tahStatus?.third}"
                }
            }
        }


        if (product.is_rts == true) {
            params["LP_ready_to_ship"] = AppConstants.YES
        }

        params["LP_Position"] = position
        params["LP_Material"] = product.materialName ?: ""
        params["LP_MetalPurity"] = product.metalPurity ?: ""
        params["LP_Name"] = product.name ?: ""
        params["LP_Offer"] = product.offer ?: ""
        params["LP_OfferPresent"] =
            if (product.offer.isNullOrEmpty()) "No" else "Yes"
        params["LP_SKU"] = skuKey
        params["Master_SKU"] = skuKey
        params["LP_ListPrice"] = product.formatted_price ?: ""
        params["LP_OfferPrice"] = product.formatted_final_price ?: ""
        params["LP_ProductVideoExist"] =
            if (product.video_media?.enabled == false) "No" else "Yes"

        listingFilters?.buildAnalyticsParams()?.let { it -> params.putAll(it) }

        localRepository.trackLpProductClick(params)
    }

    fun fetchStoreListingData(pinCode: String) {
        viewModelScope.launch {
            // The retry lambda repeats the request for the same pincode.
            repository.fetchStoreForSelection(pinCode) { fetchStoreListingData(pinCode) }
                .collect(StoreListingCollector(this@ListingViewModel))
        }
    }

    fun landingPageTypeOf(tag: String?): LandingPageType ? =
        when (tag) {
            null -> LandingPageType.NotSet
            ListingTag.TahTag.value -> LandingPageType.Tah
            ListingTag.XClusiveTag.value -> LandingPageType.Xclusive
            ListingTag.EmiTag.value -> LandingPageType.Emi
            ListingTag.GiftTag.value -> LandingPageType.Gifts
            ListingTag.EarringTag.value -> LandingPageType.Earrings
            ListingTag.StoreTag.value -> LandingPageType.Store
            ListingTag.PartnershipTag.value -> LandingPageType.Partnership
            ListingTag.ProductOfTheDayTag.value -> LandingPageType.ProductOfTheDay
            ListingTag.OldGoldExchangeTag.value -> LandingPageType.OldGoldExchange
            ListingTag.StaticTag.value -> LandingPageType.Static
            ListingTag.CustomizationTag.value -> LandingPageType.Customization
            ListingTag.TwoDayTag.value -> LandingPageType.TwoDaysDelivery
            ListingTag.CollectionTag.value -> LandingPageType.Collections
            ListingTag.GiftCardTag.value -> LandingPageType.GiftCard
            ListingTag.ClaimVoucherTag.value -> LandingPageType.ClaimVoucher
            ListingTag.EncircleTag.value -> LandingPageType.Encircle
            ListingTag.StorePickupTag.value -> LandingPageType.StorePickup
            ListingTag.ShayaTag.value -> LandingPageType.Shaya
            ListingTag.ClPopTag.value -> LandingPageType.ClPop
            ListingTag.WhatsappTag.value -> LandingPageType.Whatsapp
            ListingTag.ClLiveTag.value -> LandingPageType.ClLive
            else -> null
        }

    fun fetchTahAvailability(
        listingViewModel: ListingViewModel,
        sku: String,
        pincode: String?
    ) {
        viewModelScope.launch {
            // Asks for "tah" store cards; the retry lambda calls this method again with the same
            // arguments.
            repository.fetchStoreCardsByFeatures(sku, "tah", null, true, {
                fetchTahAvailability(listingViewModel, sku, pincode)
            }, true).collect(TahAvailabilityCollector(this@ListingViewModel, sku, listingViewModel))
        }
    }

    fun onInterspersedBannerClick(banner: InterspersedBannersItem?, id: Int, index: Int) {
        banner?.let {
            // The id goes in as the carousel swipe position and index as the banner position.
            trackBannerClick(banner, index,id)
        }
        banner?.let {
            viewModelScope.launch {
                InterspersedBannerClickCoroutine(banner, this@ListingViewModel, banner)
            }
        }
    }

    fun onSortOptionChanged(changedSortOption: String) {
        // Sends the filter params, the current nextCursor and the new sort option.
        localRepository.trackSortOptionChanged(listingFilters?.buildAnalyticsParams(), nextCursor.value,changedSortOption)

    }

    fun logSourceType(sourceType: String) {
        localRepository.trackSubmitPinCode(listingFilters?.buildAnalyticsParams(),sourceType)

    }

    var currentPage = 1

    var pageSize = 5

    var page = 1

    var coroutineScope: CoroutineScope? = null

    /**
     * The cached live-data state that lets showProductDialog skip the fetch.
     */
    var cLiveData: ListingFlowState.CLiveData? = null

    /**
     * The product most trackers describe when no product is passed; many keys are empty or absent
     * while it is null.
     */
    var selectedProduct: Product? = null

    val navigationEvents: StateFlow<NavController?> = MutableStateFlow(null)

    /**
     * Only this class can change it; sendStoreRequest reports its current value.
     */
    var animationStep: MutableState<Int> = mutableStateOf(0)
        private set

    private val topBarHeight: MutableState<Dp> = mutableStateOf(0.dp)

    val hasMoreItems: MutableState<Boolean> = mutableStateOf(false)

    val isLoadingMore: MutableState<Boolean> = mutableStateOf(false)

    var filterItems: SnapshotStateList<FiltersItem> = mutableStateListOf()

    var visualFilterItems: SnapshotStateList<FiltersItem> = mutableStateListOf()
        private set

    var checkedPositions: ArrayList<Int> = ArrayList()
        private set

    private var expandedPositions: ArrayList<Int> = ArrayList()

    val paymentFlowStep: MutableState<PaymentFlowStep> = mutableStateOf(PaymentFlowStep.NONE)

    val tag: String = "ListingViewModel"

    /**
     * The same repository instance, created on first use.
     */
    val listingRepository: ListingRepository by lazy { repository }

    private var subHeaderText: MutableState<String> = mutableStateOf("")

    var selectedSortOption: MutableState<String> = mutableStateOf("")

    var cartCount: MutableState<Int> = mutableStateOf(0)
        private set

    /**
     * One URL for each video or product row of the page last set up, or an empty string when a row
     * has none.
     */
    var bannerLinks: ArrayList<String> = ArrayList()

    private val listingPaging = ListingPaging()

    /**
     * True when the first page carries exactly one top banner row.
     */
    var hasTopBanner: MutableState<Boolean> = mutableStateOf(false)
        private set

    var showSimilarItemTooltip: MutableState<Boolean> = mutableStateOf(false)
        private set

    var isFilterApplied: MutableState<Boolean> = mutableStateOf(false)
        private set

    var isRefreshing: MutableState<Boolean> = mutableStateOf(false)

    var showEmptyState: MutableState<Boolean> = mutableStateOf(false)
        private set

    var showErrorState: MutableState<Boolean> = mutableStateOf(false)
        private set

    var showStoreCard: MutableState<Boolean> = mutableStateOf(false)

    var gridColumns = 2

    var showScrollToTop: MutableState<Boolean> = mutableStateOf(false)
        private set

    var showVisualFilter: MutableState<Boolean> = mutableStateOf(false)
        private set

    var isWishlistUpdating: MutableState<Boolean> = mutableStateOf(false)
        private set

    var showLoginPrompt: MutableState<Boolean> = mutableStateOf(false)
        private set

    var showTahBanner: MutableState<Boolean> = mutableStateOf(false)
        private set

    var isAddingToCart: MutableState<Boolean> = mutableStateOf(false)
        private set

    private val onRetry: () -> Unit = {}

    private sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        object Done : LoadState()
    }

    suspend fun hideBottomSheet() {
        // Clears paymentFlowStep, then closes the drawer. close suspends, so call this from a
        // coroutine.
        paymentFlowStep.value = PaymentFlowStep.NONE
        snackbarState.close()
    }

    // Shows the similar-item tooltip after a delay
    fun startSimilarItemTooltipCounter(){
         // Outside the Indian locale the wait is 5 seconds; otherwise it is 5 seconds when isBusy
         // is set and 20 seconds when it is not. The job is kept in fetchJob so cancelFetchJob can
         // stop it before it fires.
         fetchJob = viewModelScope.launch (Dispatchers.IO) {

            if (AppUtils.isNonIndianLocale()) {
                delay(5000L)
                showSimilarItemTooltip.value = true

            } else {
                if (isBusy.value) {
                    delay(5000L)
                    showSimilarItemTooltip.value = true
                } else {
                    delay(20000L)
                    showSimilarItemTooltip.value = true
                }
            }
        }
    }

    fun trackLpTahAddToCartEvent(){
        // Sends the selectedProduct params from buildAnalyticsParams as the try-at-home
        // add-to-cart event.
        localRepository.trackLpTahAddToCart(buildAnalyticsParams())
    }

    fun trackTooltip1Completed(){
        // If listingFilters is null, the tracker receives null instead of a parameter map. The same
        // applies to the next two tracking calls.
        localRepository.trackTooltip1Completed(listingFilters?.buildAnalyticsParams())
    }

    fun trackTooltip2Completed(){
        localRepository.trackTooltip2Completed(listingFilters?.buildAnalyticsParams())
    }

    fun trackViewSimilarItemsEvent(){
        // Calls AnalyticsRepository.getInstance directly instead of going through localRepository.
        com.symelix.android.mvvm.util.repos.AnalyticsRepository.getInstance(getApplication()).trackViewSimilarItems(listingFilters?.buildAnalyticsParams())
    }

    fun trackLpSubmitVisualFilterEvent(attribMap: HashMap<String, Any?>){
        localRepository.trackLpSubmitVisualFilter(attribMap)
    }

    // The top bar's selected delivery tab other than "all": its place in the top bar (1 try at home,
    // 2 store pick-up, 3 fast delivery) and its texts.
    private val selectedDeliveryItem get() = topBar.value?.data?.firstOrNull { it.selected && it.code != "all" }
    /**
     * derivedStateOf reads topBar inside, so these four values recompute when topBar changes.
     * Worked example: top bar data [all, A, B] with A selected gives tab 1 and A's text and
     * subText; with only "all" selected, the tab is -1 and the titles are empty.
     */
    val shouldOtherPageDataProvided = androidx.compose.runtime.derivedStateOf { selectedDeliveryItem != null }
    val selectedDeliveryTab = androidx.compose.runtime.derivedStateOf { selectedDeliveryItem?.let { topBar.value?.data?.indexOf(it) } ?: -1 }
    val deliveryTabTitle = androidx.compose.runtime.derivedStateOf { selectedDeliveryItem?.text ?: "" }
    val deliveryTabSubTitle = androidx.compose.runtime.derivedStateOf { selectedDeliveryItem?.subText ?: "" }

    // Search suggestions shown over the listing while suggestiveSearchText is not empty.
    val suggestiveSearchText = mutableStateOf("")
    val suggestiveSearchData = mutableStateListOf<String>()

    // The size of the product whose store or try-at-home CTA was tapped.
    val sortLabel = mutableStateOf("")

    // The filter page's APPLY: the listing reloads with the ids just picked.
    fun applyFilters() {
        viewModelScope.launch { listingFlow.emit(ListingFlowState.refreshListingPage) }
    }

    // Sent as the filter page closes after CLEAR ALL or APPLY FILTERS, with the filters then applied.
    fun saveListingView() {
        localRepository.trackLpFilter(buildFilterMap())
    }

    fun trackLpClickVisualFilterEvent(attribMap: HashMap<String, Any?>) {
        localRepository.trackLpClickVisualFilter(attribMap)
    }

    fun trackRemoveFromWishlist(product: Product?, position: Int?, index: Int) {
        // Sends the same product params as an impression, as the remove-from-wishlist event.
        localRepository.trackLpRemoveFromWishlist(buildProductAnalytics(product, position, index))
    }

    // A tap on a price visual filter: both flags flip, the subfilter keeps them, and a deselected
    // key leaves productIds. The apply button shows while any price of the row is clicked.
    fun onFrequentFilterClicked(
        subfilter: SubfiltersItem,
        filterItems: List<SubfiltersItem>,
        subFilterIndex: Int,
        filterIndex: Int,
        selected: MutableState<Boolean>,
        clicked: MutableState<Boolean>,
        visibleState: MutableState<Boolean>
    ) {
        clicked.value = !clicked.value
        selected.value = !selected.value
        subfilter.selected = selected.value
        subfilter.clicked = clicked.value
        visibleState.value = filterItems.any { it.clicked }
        // Selecting a price does not add its key to productIds here.
        if (!selected.value) listingFilters?.productIds?.remove(subfilter.key)
        // Worked example: with prices A and B selected after the tap, "A, B" is sent, and
        // LP_CheckVisualFilter is "Yes" only if this tap selected its price.
        val params = hashMapOf<String, Any?>(
            "LP_VisualFilterSelected" to filterItems.filter { it.selected }.joinToString(", ") { it.name },
            "LP_VisualFilterType" to "Price",
            "LP_VisualFilterName" to "Frequently used filters",
            "LP_VisualFilterValuePosition" to subFilterIndex,
            "LP_VisualFilterPosition" to filterIndex,
            "LP_CheckVisualFilter" to if (selected.value) "Yes" else "No"
        )
        listingFilters?.buildAnalyticsParams()?.let { params.putAll(it) }
        trackLpClickVisualFilterEvent(params)
    }

    fun trackLpBannerClickEvent(item: InterspersedBannersItem?, bannerPosition: Int, carouselSwipePosition: Int) {
        val map = HashMap<String, Any?>()
        map["LP_BannerType"] = item?.interspersedType ?: ""
        map["LP_BannerName"] = item?.name
        map["LP_CarouselSwipePosition"] = carouselSwipePosition
        map["LP_BannerPosition"] = bannerPosition
        // The filter parameters are added last, so any key they share with the four banner keys
        // overwrites the banner value. With no listingFilters, only the banner keys are sent.
        listingFilters?.buildAnalyticsParams()?.let { map.putAll(it) }
        localRepository.trackInterspersedBlockClick(map)
    }

    fun addProductToTahCart(productId: String?) {
        // Each emission is collected and ignored; the retry lambda repeats the add for the same
        // product id.
        viewModelScope.launch {
            listingRepository.fetchTahCart(sku = productId, retryCallback = { addProductToTahCart(productId) })
                .collect { }
        }
    }

    fun appendFilterModelToItems() {
        viewModelScope.launch {
            // Does nothing when listingFilters or its productsData is null.
            val filters = listingFilters?.productsData ?: return@launch
            listingPager.appendFilterModelToItems(item = filters)
        }
    }

    fun loadNextItems() {
        viewModelScope.launch {
            // Runs the pager's next load in viewModelScope; retryAction also comes back here.
            listingPager.loadNextItems()
        }
    }

    // 0 when the store's location id matches the given group id, else -1
    fun indexOfStore(items: StoreCardInfoModel?, topRowGroupId: Int?): Int {
        // Worked example: locationId "12" with group 12 gives 0, and "13" gives -1. A null items,
        // or an id that is not a number, also gives 0 when the group id is null, since null equals
        // null.
        return if (items?.locationId?.toIntOrNull() == topRowGroupId) 0 else -1
    }
}

/**
 * A top-level copy of the three states; code inside ListingViewModel uses the nested ModalState
 * instead.
 */
internal sealed class ModalState {
    object Closed : ModalState()
    object DefaultState : ModalState()
    object Body : ModalState()
}
