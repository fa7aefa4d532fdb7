package com.symelix.android.mvvm.listing.viewmodel

import androidx.compose.material.x0
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import androidx.navigation.k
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
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.flow.v

/**
 * Reading any lateinit field before its first assignment throws
 * UninitializedPropertyAccessException, so where a read can come first, check
 * ::name.isInitialized.
 */
class ListingViewModel : BaseViewModel() {

    private lateinit var sortOptions: List<SortOptionsItem>
    private lateinit var subfilters: SnapshotStateList<SubfiltersItem>
    private lateinit var allFilters: SnapshotStateList<FiltersItem>
    /**
     * These ArrayList fields are not snapshot state, so adding or removing items does not trigger
     * recomposition. Only the SnapshotStateList, SnapshotStateMap and MutableState fields notify
     * composables that read them.
     */
    private lateinit var appliedFilters: ArrayList<FiltersItem>
    private lateinit var appliedFilterItems: ArrayList<FiltersItem>
    private lateinit var colorFilters: SnapshotStateList<FiltersItem>
    private lateinit var colorFilters2: SnapshotStateList<FiltersItem>
    private lateinit var selectedProduct: Product
    private val repositoryLazy: Lazy<*>
    private lateinit var productItems: SnapshotStateList<ProductsItem>
    private lateinit var analyticsLabel: String
    private lateinit var category: String
    private lateinit var searchQuery: String
    private lateinit var selectedSortValue: String
    private lateinit var selectedIndices: ArrayList<Int>
    private lateinit var hyperLinkIds: ArrayList<Int>
    private lateinit var selectedIndices2: ArrayList<Int>
    private lateinit var bannerLinks: ArrayList<String>
    private val createWishlistIdKey: String
    private val eddKey: String
    private lateinit var selectedDate: MutableState<DateItem?>
    private val wishlistState: SnapshotStateMap<Int, Boolean>
    private lateinit var similarItems: SnapshotStateList<SimilarItem>
    private lateinit var modalController: ListingPaging
    private val filterModal: ListingFilters
    private val statusMap: Map<String, Boolean>
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Cancelling this Job before it has been assigned throws rather than doing nothing, so guard
     * the call with ::fetchJob.isInitialized.
     */
    private lateinit var fetchJob: Job
    private lateinit var fetchJob2: Job
    private lateinit var listingFlow: u<ListingFlowState>
    private lateinit var cLiveData: ListingFlowState.CLiveData
    private lateinit var listingData: ListingDataModel
    private lateinit var selectedProductId: String
    private val listingPager: DefaultPaginator<Int, ListingDataModel>
    private val retryAction: () -> Unit

    // Int
    private var page = 0
    /**
     * Kotlin does not allow lateinit on primitive types, so these counters start at 0. A value of
     * 0 therefore cannot be told apart from one that was never set.
     */
    private var pageSize = 0
    private var pageLimit = 0
    private var gridColumns = 0
    /**
     * Nullable, so null keeps "no position" distinct from position 0.
     */
    private var lastPosition: Int? = null
    private var selectedPosition: Int? = null
    private var currentPage = 0

    // States
    private var selectedFilterIds: SnapshotStateList<Int> = mutableStateListOf()
    /**
     * This is a plain List, so assigning a new list is not observed by Compose. Reassigning
     * selectedFilterIds is not observed either; only changes made to the list it currently holds
     * are.
     */
    private var expandedFilterIds: List<Int> = emptyList()

    /**
     * Keyed by String, so writing under an existing key replaces that key's Triple instead of
     * adding a second entry. Each write notifies readers of the map.
     */
    private val eddAvailability = mutableStateMapOf<String, Triple<Boolean, String, String>>()
    private val statusMapB = mutableStateMapOf<String, Triple<Boolean, String, String>>()
    /**
     * Same rules as the maps above: one Triple per key, and the last write wins.
     */
    private val ctaResults = mutableStateMapOf<String, Triple<Boolean, String, Int>>()

    // Observables
    private lateinit var isLoading: MutableState<Boolean>
    private lateinit var itemCount: MutableState<Int>
    private val navigationEvents: v<k>
    private lateinit var errorMessage: MutableState<String?>
    private val sortKey: String
    /**
     * Dp is a value class wrapping a Float, so it cannot hold null; a missing height needs a
     * chosen default.
     */
    private val bannerHeight: MutableState<Dp>
    private val isOgMode: MutableState<Boolean>
    private val isEmpty: MutableState<Boolean>
    private lateinit var isFilterVisible: MutableState<Boolean>
    private lateinit var isSortVisible: MutableState<Boolean>
    private lateinit var isFilterVisible2: MutableState<Boolean>
    private lateinit var searchKeyword: MutableState<String?>
    private lateinit var deliveryDetails: MutableState<DeliveryDetailsString?>
    private lateinit var ctaInfo: MutableState<CtaInfoModel?>
    private lateinit var storeInfo: MutableState<StoreInfoModel?>
    private lateinit var storeSelection: MutableState<GetStoreForSelectionModel?>
    private val paymentSheetState: MutableState<PaymentFlowStep?>
    private val cartCount: MutableState<Int>
    private lateinit var hasMorePages: MutableState<Boolean>
    private lateinit var filterCount: MutableState<Int>
    private lateinit var bannerText: MutableState<String?>
    private lateinit var bannerUrl: MutableState<String?>
    private lateinit var filterOpenState: MutableState<Boolean>
    private lateinit var categoryName: MutableState<String>
    private lateinit var brandName: MutableState<String>
    private lateinit var headerText: MutableState<String?>
    private lateinit var minPrice: MutableState<Int>
    private lateinit var maxPrice: MutableState<Int>
    private lateinit var discountPercent: MutableState<Int>
    private lateinit var maxCarat: MutableState<Int>
    private lateinit var topBar: MutableState<TopBar?>
    private lateinit var isBottomSheetOpen: MutableState<Boolean>
    private lateinit var isFabVisible: MutableState<Boolean>
    private lateinit var selectedProductId2: MutableState<String?>
    private lateinit var emptyMessage: MutableState<String?>
    private lateinit var isDiscountVisible: MutableState<Boolean>
    private lateinit var currentPageCount: MutableState<Int>
    private lateinit var animationStep: MutableState<Int>
    private lateinit var hasTopBanner: MutableState<Boolean>
    private lateinit var isMenuOpen: MutableState<Boolean>
    private val listingState: MutableState<*>
    private lateinit var scaffoldState: x0
    private lateinit var isPriceSliderVisible: MutableState<Boolean>
    private lateinit var currentCategory: MutableState<String?>
    private lateinit var hasStoresState: MutableState<Boolean>
    private lateinit var isAnimating: MutableState<Boolean>
    private lateinit var hasMoreItems: MutableState<Boolean>
    private lateinit var isBusy: MutableState<Boolean>
    private lateinit var hasMore: MutableState<Boolean>
    private lateinit var cardPadding: MutableState<Dp>
    private lateinit var dropdownLabel: MutableState<String?>
    private lateinit var isLoadingMore: MutableState<Boolean>
    private lateinit var filterState: MutableState<Boolean>
    private lateinit var isCaratVisible: MutableState<Boolean>
    private lateinit var isClarityVisible: MutableState<Boolean>
    private lateinit var isCompareMode: MutableState<Boolean>
    private lateinit var isShapeVisible: MutableState<Boolean>
    private lateinit var isDialogOpen: MutableState<Boolean>


}
