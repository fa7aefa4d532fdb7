package com.symelix.android.mvvm.listing.viewmodel

import android.app.Application
import android.util.Log
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.k
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.listing.DefaultPaginator
import com.symelix.android.mvvm.listing.ListingRepository
import com.symelix.android.mvvm.listing.ScreenState
import com.symelix.android.mvvm.listing.model.CtaInfoModel
import com.symelix.android.mvvm.listing.model.DateItem
import com.symelix.android.mvvm.listing.model.FiltersItem
import com.symelix.android.mvvm.listing.model.GetStoreForSelectionModel
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import com.symelix.android.mvvm.listing.model.TopBar
import com.symelix.android.mvvm.listing.ui.modals.ListingPaging
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.DeliveryDetailsString
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItem
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreInfoModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ListingViewModel(application: Application) : BaseViewModel(application) {

    private sealed class ModalState {
        object Closed : ModalState()
        object DefaultState : ModalState()
        object Body : ModalState()
    }

    private var currentPage = 0
    private var cLiveData: ListingFlowState.CLiveData? = null
    private var fetchJob2: Job? = null

    private var isFilterVisible = mutableStateOf(false)
    private val appliedFilters2 = mutableMapOf<String, Boolean>()
    private var selectedIndices2 = ArrayList<Int>()
    private var initialCount: Int? = 0
    private val navigationFlow = MutableStateFlow<k?>(null)
    private var itemCount = mutableStateOf<Int?>(0)
    private var categoryName2 = mutableStateOf("")
    private var sortKey = ""
    /**
     * With no replay, a value emitted while nothing is collecting is not delivered later.
     */
    var listingFlow = MutableSharedFlow<ListingFlowState>()
    var productItems = mutableStateListOf<ProductsItem>()
    private val bannerHeight: MutableState<Dp> = mutableStateOf(200.dp)
    private val isFilterVisible2 = mutableStateOf(true)
    private val isSortVisible = mutableStateOf(true)
    private var subfilters = mutableStateListOf<SubfiltersItem>()
    private var appliedFilters = ArrayList<FiltersItem>()
    private var appliedFilterItems = ArrayList<FiltersItem>()
    private var allFilters = mutableStateListOf<FiltersItem>()
    var colorFilters = mutableStateListOf<FiltersItem>()
    private var colorFilters2 = mutableStateListOf<FiltersItem>()
    private var hyperLinkIds = ArrayList<Int>()
    var isLoading = mutableStateOf(false)
    var isEmpty = mutableStateOf(true)
    var isOgMode = mutableStateOf(true)
    private var selectedIndices = ArrayList<Int>()
    private var pincode = mutableStateOf("")
    /**
     * This starts with blank, false and zero fields, so the value is never null before real
     * delivery details are set.
     */
    private var deliveryDetails = mutableStateOf(
        DeliveryDetailsString(
            false, false, "", "", "", 0, "", "", false, "",
            "", "", "", "", "", false, "", 0, "", "",
            false, "", false, "", 0, 0, "", "", "", 0
        )
    )
    private var ctaInfo = mutableStateOf(CtaInfoModel("", "", false))
    private var storeInfo = mutableStateOf(
        StoreInfoModel(
            null, null, 0, "", "", "", "",
            "", "", null, "", "", "", "", "", ""
        )
    )
    val wishlistStates = mutableStateMapOf<Int, Boolean>()
    var selectedDate = mutableStateOf(DateItem("", "", 0, 0))
    var storeSelection = mutableStateOf(GetStoreForSelectionModel("", "", "", null, "", ""))
    val paymentSheetState = mutableStateOf(PaymentFlowStep.NONE)
    /**
     * These are fixed wishlist keys for create, add and remove. They are kept under these names.
     */
    private val administrator = "create_wishlist_id"
    private val parcelId = "wishlist_add"
    private val extras = "wishlist_remove"
    private var pageLimit = 60

    private val repository by lazy {
        ListingRepository(iRepository)
    }

    val cartCount = mutableStateOf<Int?>(0)
    private var isFirstLoad = mutableStateOf(true)
    private var filterCount = mutableStateOf(1)
    private var brandName = mutableStateOf("")
    private var headerText = mutableStateOf("")
    private var showHeader = mutableStateOf(true)
    private var pageTitle = mutableStateOf("")
    private var bannerText = mutableStateOf("")
    private var bannerUrl = mutableStateOf("")
    private var selectedSortIndex = mutableStateOf(0)
    private var selectedFilterIndex = mutableStateOf(0)
    private var scrollIndex = mutableStateOf(0)
    private var scrollOffset = mutableStateOf(0)
    private var headerState = mutableStateOf(TopBar("", null))
    private var itemsWithIcon = mutableStateOf(false)
    private var filterOpenState = mutableStateOf(false)
    private var similarItems = mutableStateListOf<SimilarItem>()
    private var similarTitle = mutableStateOf("")
    private var similarSubtitle = mutableStateOf("")
    private var similarItemsCount = mutableStateOf(0)
    private var selectedValues = ArrayList<String>()

    var state by mutableStateOf(ScreenState())

    private val modalController: ListingPaging = ListingPaging()
    /**
     * This is -1 until a page has loaded. After each refresh or append it holds the current page
     * number.
     */
    var lastPosition: Int? = -1
    private var showSimilarSheet = mutableStateOf(false)
    private var currentCategory = ""
    private var isWishlistLoading = mutableStateOf(false)
    var isDiscountVisible = mutableStateOf(false)
    private var showPincodeSheet = mutableStateOf(false)
    var isBusy = mutableStateOf(false)
    private var showStoreSheet = mutableStateOf(false)
    private var headerOffset = mutableStateOf(0.dp)
    private var toastMessage = mutableStateOf("")
    private var showTopBar = mutableStateOf(true)
    private var isScrolling = mutableStateOf(false)
    private var isSearchActive = mutableStateOf(false)
    private var selectedPosition = -1
    private var searchText = mutableStateOf("")
    private var showSortSheet = mutableStateOf(false)
    private var showFilterSheet = mutableStateOf(false)
    private var showDeliverySheet = mutableStateOf(false)
    private var showCtaSheet = mutableStateOf(false)
    private var showDatePicker = mutableStateOf(false)
    private var minPrice = mutableStateOf<Int?>(-1)
    private var isNetworkAvailable = mutableStateOf(true)
    private var showRetry = mutableStateOf(false)

    // Pages are requested through the modal controller; a non-empty search query switches to the search request.
    private val listingPager = DefaultPaginator<Int, ListingDataModel>(
        state.page,
        currentCategory,
        { loading ->
            state = state.copy(isLoading = loading)
        },
        {
            if (searchQuery() != "") {
                modalController.searchPage(
                    state.page,
                    60,
                    categoryId(),
                    repository,
                    listingFilters()?.params!!,
                    listingFilters()?.filters,
                    listingFilters()?.subFilters,
                    searchQuery(),
                    retryAction
                )
            } else {
                modalController.loadPage(
                    state.page,
                    60,
                    categoryId(),
                    repository,
                    listingFilters()?.params!!,
                    listingFilters()?.filters,
                    listingFilters()?.subFilters,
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
            // A refresh replaces the list with this one model and puts the page back to 0, so the
            // item read two lines down is always at index 0.
            lastPosition = 0
            // These run after the new items are set and before the page data is applied, so the
            // new page is shown with cleared filter and sort selections.
            filterSelections().clear()
            clearSortState()
            resetFilters()
            refreshListingState()
            updateListingData(state.items[state.page])
            // The page is advanced only after items[0] has been read. A refresh therefore leaves
            // one item and page 1, and lastPosition ends at 1.
            state.page = state.page + 1
            lastPosition = state.page
        },
        {
            // This advances the key by changing the field on the current ScreenState in place,
            // rather than assigning a new copy of state.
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
            // newKey has just become the page, so page - 1 is the newest item. This assumes one
            // ListingDataModel per page. For example, after a refresh the list has one item and
            // page is 1; an append with key 2 makes two items and reads items[1].
            updateListingData(state.items[state.page - 1])
            lastPosition = state.page
        }
    )

    /**
     * This is declared after listingPager but read only inside its request lambdas. Its value is
     * taken when a page is requested, not when the pager is built.
     */
    private val retryAction: () -> Unit = {
        Log.d("alex", "retryCallback")
        retry()
    }

    /**
     * This runs after the property initializers above it. It replaces those three state objects
     * with ones seeded from preferences, and falls back to false when AppPreferences.getInstance()
     * returns null.
     */
    init {
        filterOpenState =
            mutableStateOf(AppPreferences.getInstance()?.getLpFilterTooltipCompleted() ?: false)
        isBusy =
            mutableStateOf(AppPreferences.getInstance()?.getLpCategoryTooltipCompleted() ?: false)
        isDiscountVisible =
            mutableStateOf(AppPreferences.getInstance()?.getSimilarItemToolTipShown() ?: false)
    }

    /**
     * This is declared after init, so it is created after the preference-based states. With
     * isSkipHalfExpanded the sheet moves only between Hidden and Expanded.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private var bottomSheetState =
        ModalBottomSheetState(ModalBottomSheetValue.Hidden, isSkipHalfExpanded = true)
}
