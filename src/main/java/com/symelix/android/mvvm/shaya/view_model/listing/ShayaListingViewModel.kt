/*
 * Drives a paged product listing. It builds a getProducts query string from filter, sort, offset
 * and search fragments and passes it to the inherited fetchProducts(String). Each response read
 * through getProducts2() is merged into products, the list that every adapter helper indexes.
 * Paging state lives in skipCount, topCount and skipCountString: advanceOffset writes the current
 * offset into the query and moves skipCount forward one page. applyFilters and applySortAndReload
 * reset the offset and list but do not fetch, so fetchProducts must follow them. Clicks and
 * wishlist actions are reported through loadingState codes, the two wishlist LiveData fields and
 * sessionRepository tracking.
 */
package com.symelix.android.mvvm.shaya.view_model.listing

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.shaya.ShayaRepository
import com.symelix.android.mvvm.shaya.model.listing.Filter
import com.symelix.android.mvvm.shaya.model.listing.Product
import com.symelix.android.mvvm.shaya.model.listing.SortOption
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete
import com.symelix.android.mvvm.util.addToWishlist
import com.symelix.android.mvvm.util.removeFromWishlist
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.repos.SymelixRepository
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ShayaListingViewModel(application: Application) :
    ShayaListingCommonViewModel(application) {

    companion object {}

    // ── LiveData ──────────────────────────────────────────────────────────
    override val networkRepository: SymelixRepository get() = repository
    val pageIndex = MutableLiveData<String>("0")
    val loading = MutableLiveData<Boolean>(false)
    val showEmpty = MutableLiveData<Boolean>(false)
    val title = MutableLiveData<String>("Jewellery")
    val filterVisible = MutableLiveData<Boolean>(false)
    val sortEnabled = MutableLiveData<Boolean>(true)
    val badgeCountText = MutableLiveData<String>()
    val badgeVisible = MutableLiveData<Boolean>()

    /**
     * Receives add results from addToWishList, and wishListToggle receives removal results; both
     * are set with postValue from coroutines.
     */
    val wishListResult = MediatorLiveData<WishListAddOrDelete>()
    val wishListToggle = MutableLiveData<WishListAddOrDelete>()

    // ── Repository ────────────────────────────────────────────────────────
    private val repository =
        SymelixRepository.getInstance(application)

    /**
     * Offset of the next page to request: advanceOffset moves it up by topCount and resetOffset
     * returns it to 0.
     */
    private var skipCount = 0
    /**
     * Page size, used both as the query limit and as a threshold in hasMorePages.
     */
    private var topCount = 50
    /**
     * Each query fragment is either empty or begins with ", ", so it can be appended straight
     * after the visibility argument in fetchProducts.
     */
    private var filterString = ""
    private var sortString = ""
    private var skipCountString = ""

    // ── State fields ──────────────────────────────────────────────────────
    var searchStr = ""
        private set
    /**
     * Set by loadNextPage. While true, handleProductsResponse appends a non-first page instead of
     * ignoring it, and loadMoreIfNeeded will not start another load.
     */
    var getProductsRequested = false
    var isLastPage = false
    /** Set before a refetch after a filter result, so the next listing emission is skipped once. */
    var isEndReached = false
    /**
     * List size before the most recent page was appended; resetList sets it to 0 and
     * getLoadedCountLabel returns it.
     */
    private var toShow = 0
    private var wishListItemIndex = 0
    /**
     * Written by the click handlers and read by the two log methods, so logging describes the last
     * product clicked.
     */
    var productIndexClicked = 0
        private set
    var filters: String? = null
        private set
    var screenTitle: String? = null
        private set
    var isSortSelected = false

    var searchText = ""
        private set

    /**
     * handleProductsResponse may replace this reference with a new list, so a reference held
     * elsewhere can go stale.
     */
    var products = ArrayList<Product>()
    var previousFilterString = ""
        private set
    var filterOptions: ArrayList<Filter>? = null
        private set

    /**
     * Returns the current list itself, not a copy.
     */
    val products3: ArrayList<Product> get() = products
    val productCount: Int get() = products.size

    private fun resetList() {
        products.clear()
        toShow = 0
    }

    // ── Internal orchestration ────────────────────────────────────────────
    fun fetchProducts() {
        // With no filter, sort or search and a fresh offset, the arguments become
        // getProducts(media_types:["base"], limit:50, visibility:shaya, offset:0) and skipCount
        // moves to 50.
        var params = "{getProducts(media_types:[\"base\"], limit:$topCount, visibility:shaya"
        if (!TextUtils.isEmpty(filterString)) params += filterString
        if (!TextUtils.isEmpty(sortString)) params += sortString
        // Only a call with no offset fragment yet prepares one here; later pages get theirs from
        // loadNextPage.
        if (TextUtils.isEmpty(skipCountString)) advanceOffset()
        if (!TextUtils.isEmpty(skipCountString)) params += skipCountString
        if (!TextUtils.isEmpty(searchStr)) params += searchStr
        // The requested count, sort_options, filters and products fields are what hasMorePages,
        // getSortOptions and handleProductsResponse read back.
        params += "){" +
                "url has_next_page count sort_options{name key selected}filters{name filterType subfilters{name key url count selected}}" +
                "products{" +
                "name sku price special_price formatted_price formatted_special_price out_of_stock product_type inventory mrp_tax_text media{type url}" +
                "}" +
                "}}"
        fetchProducts(params)
    }

    fun loadIfEmpty() {
        if (products.isEmpty() && !isLastPage) fetchProducts()
    }

    /**
     * Does nothing when the index has no product or the product has no sku.
     */
    fun removeFromWishList(itemIndex: Int) {
        wishListItemIndex = itemIndex
        val sku = getProduct(itemIndex)?.sku
        sku?.let {
            viewModelScope.launch(createIoContext(true)) {
                wishListToggle.postValue(ShayaRepository.removeFromWishlist(it))
            }
        }
    }

    fun clearScreenTitle() {
        screenTitle = ""
    }

    /**
     * Uses the first media entry only; for example, a url containing "{res}" gets "350" in its
     * place, and an empty or missing media list yields null.
     */
    fun getProductImageUrl(itemIndex: Int): String? {
        val medias = getProduct(itemIndex)?.media
        val imageUrl = if (medias != null && medias.isNotEmpty()) {
            medias.get(0)?.url?.replace("{res}", "350")
        } else null
        return imageUrl
    }

    fun clearSearchQuery() {
        if (!TextUtils.isEmpty(searchStr)) searchStr = ""
    }

    /**
     * The description and event value come from productIndexClicked, while only the sku comes from
     * the caller.
     */
    fun logAddToWishList(sku: String) {
        val logger = AppEventsLogger.newLogger(getApplication<Application>())
        val params = Bundle()
        params.putString("fb_description", getProductDescription(productIndexClicked))
        params.putString("fb_content_id", sku)
        params.putString("fb_content_type", "product")
        params.putString("fb_currency", AppUtils.getCurrency(getApplication<Application>()))
        val id = getProductId(productIndexClicked)
        // No event is logged when the product has neither a special price nor a price.
        id?.let { logger.logEvent("fb_mobile_add_to_wishlist", it.toDouble(), params) }
    }

    /**
     * If several options are flagged selected, the last one wins; with none selected, an empty
     * name is tracked.
     */
    fun applySortSelection() {
        var sortStr = ""
        val sortOptions = getSortOptions()
        if (sortOptions != null) {
            for (op in sortOptions) {
                if (op?.isSelected == true) sortStr = op.name!!
            }
        }
        sessionRepository.trackSortOptionChange(sortStr)
    }

    fun logProductClick() {
        val product = getProduct(productIndexClicked)
        val logger = AppEventsLogger.newLogger(getApplication<Application>())
        val params = Bundle()
        params.putString("sku", product?.sku)
        params.putString("currency", AppUtils.getCurrency(getApplication<Application>()))
        val id = getProductId(productIndexClicked)
        id?.let { logger.logEvent("ProductClick", it.toDouble(), params) }
    }


    /**
     * Returns price text: the formatted special price unless it is null or the literal text "null"
     * in any case, otherwise the formatted regular price.
     */
    fun getProductName(itemIndex: Int): String? {
        val productName =
            if (getProduct(itemIndex)?.formattedSpecialPrice != null
                && !getProduct(itemIndex)?.formattedSpecialPrice.equals("null", true)
            ) getProduct(itemIndex)?.formattedSpecialPrice
            else getProduct(itemIndex)?.formattedPrice
        return productName
    }

    /**
     * Returns the numeric special price when it is non-null and non-zero, otherwise the regular
     * price; the log methods use this as the event value.
     */
    fun getProductId(itemIndex: Int): Int? {
        val productName =
            if (getProduct(itemIndex)?.specialPrice != null
                && getProduct(itemIndex)?.specialPrice != 0
            ) getProduct(itemIndex)?.specialPrice
            else getProduct(itemIndex)?.price
        return productName
    }

    /**
     * Sets only the sort fragment; unlike applySortAndReload, it leaves the offset and the list as
     * they are.
     */
    fun applySort(strSort: String) {
        sortString = ", sort:$strSort"
    }

    fun updateTitle() {
        // After clearScreenTitle empties screenTitle, the string resource is shown instead.
        if (!screenTitle.isNullOrEmpty()) title.value = screenTitle
        else title.value =
            getApplication<MainApplication>().getString(R.string.expoliring_silver)

    }

    /**
     * Applies sort, then filters (which also reset the offset and clear the list), then search. A
     * search text replaces the screen_title argument as the title.
     */
    fun restoreArguments(arguments: Bundle?) {
        if (arguments != null) {
            var screenTitleArg = arguments.getString("screen_title")
            val string: String? = arguments.getString("filters")
            val strSort = arguments.getString("sort")
            val searchText = arguments.getString("search_text")
            val previousEventData = arguments.getString("Previous_Event_Data")
            if (strSort != null && !TextUtils.isEmpty(strSort)) {
                applySort(strSort)
            }
            if (string != null && !TextUtils.isEmpty(string)) {
                applyFilters(string)
                previousFilterString = string
            }
            if (searchText != null && !TextUtils.isEmpty(searchText)) {
                applySearch(searchText)
                screenTitleArg = searchText
            }
            if (screenTitleArg != null) {
                screenTitle = screenTitleArg
            }
            // Tracking receives the screenTitle field, which keeps its earlier value when the
            // bundle supplied no title.
            sessionRepository.trackListingRefresh(previousEventData, screenTitle)

        }
    }

    /**
     * Merges the latest response into products and appends a load-more marker when hasMorePages
     * holds; an empty or missing product list leaves products untouched.
     */
    fun handleProductsResponse() {
        getProducts2()?.let {
            // Replaced on every response, with null entries dropped.
            filterOptions = it.filters?.filterNotNull()?.let { f -> ArrayList(f) }
            val productList = it.products?.filterNotNull()?.let { p -> ArrayList(p) }
            if (productList != null && productList.size > 0) {
                sessionRepository.trackProductList(productList)
                // The !! throws if AppPreferences has no instance or the stored list is null.
                val wishListSkus = AppPreferences.getExistingInstance()?.getWishlistSkuList()!!
                if (!TextUtils.isEmpty(wishListSkus)) {
                    for (product in productList) {
                        if (product != null) {
                            product.sku?.let { sku ->
                                if (wishListSkus.split(",").contains(sku)) {
                                    product.isAddedToWishList = true
                                } else {
                                    product.isAddedToWishList = false
                                }
                            }
                        }

                    }

                }
                // The first page is adopted as the list object itself.
                if (products.size == 0) {
                    products = productList
                } else {
                    if (getProductsRequested) {
                        // Example: 50 products plus a marker (51 items) become 50; toShow is 50,
                        // and appending a page of 50 gives 100.
                        if (products.size > 0) products.removeAt(products.size - 1)
                        toShow = products.size
                        products.addAll(productList)
                    } else if (products.isEmpty()) {
                        products = productList
                    }
                }
                // The marker is a Product whose viewState is the load-more layout; the check
                // prevents a second marker at the end.
                if (hasMorePages()) {
                    val loadingProduct = Product()
                    loadingProduct.viewState = R.layout.item_loading_load_more_binding
                    // products cannot be empty here, because a non-empty page was just stored or
                    // appended.
                    val product = products[products.size - 1]
                    if (product != null) {
                        val viewState = product.viewState
                        if (viewState == null || viewState != R.layout.item_loading_load_more_binding) products.add(
                            loadingProduct
                        )
                    } else {
                        products.add(loadingProduct)
                    }
                }
            }
        }
    }

    /* ---------- Event-specific setters/getters ---------- */
    fun applyFilters(strFilters: String) {
        // Resets the offset and empties the list, then prepares offset 0 with skipCount at 50, so
        // the next fetchProducts starts from the first page.
        filters = strFilters
        resetOffset()
        resetList()
        filterString = ", filter: [$strFilters]"
        advanceOffset()
    }

    /**
     * Example: with skipCount 50, the fragment becomes ", offset:50" and skipCount becomes 100.
     */
    fun advanceOffset() {
        skipCountString = ", offset:$skipCount"
        skipCount += topCount
    }

    fun applySearch(searchText: String) {
        this.searchText = searchText
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled; a"b becomes a\"b inside the quoted argument.
        val escapedSearch = searchText.replace("\\", "\\\\").replace("\"", "\\\"")
        searchStr = ", search:\"$escapedSearch\""
    }

    /**
     * Prepares the first page for the new sort without fetching; onSortClick calls fetchProducts
     * afterwards.
     */
    fun applySortAndReload(strSort: String) {
        resetOffset()
        sortString = ", sort:$strSort"
        advanceOffset()
        resetList()
    }

    /**
     * Builds a new list on every call with nulls removed, so item indexes count only non-null
     * options; returns null before any response exists.
     */
    fun getSortOptions(): ArrayList<SortOption>? {
        val getProductsModel1 = getProducts2()
        var mList: ArrayList<SortOption>? = null
        if (getProductsModel1 != null) {
            mList = getProductsModel1.sortOptions?.filterNotNull()?.let { ArrayList(it) }
        }
        return mList
    }

    /* ---------- Adapter helpers ---------- */
    fun getItemColor(itemIndex: Int): Int {
        // grey_800 marks the selected sort option and faded_colorff marks the rest.
        return if (isSortSelectedAt(itemIndex)
        )
            getApplication<MainApplication>().getColor(
                R.color.grey_800
            ) else getApplication<MainApplication>().getColor(
            R.color.faded_colorff
        )
    }

    /**
     * Returns the formatted regular price only when both it and the special price are real values
     * (not null or "null"), otherwise null.
     */
    fun getProductDisplayName(itemIndex: Int): String? {
        var productName: String? = null
        val productSpecialPrice = getProduct(itemIndex)?.formattedSpecialPrice
        val productPrice = getProduct(itemIndex)?.formattedPrice
        if (productSpecialPrice != null && !productSpecialPrice.equals(
                "null",
                true
            ) && productPrice != null && !productPrice.equals("null", true)
        ) {
            productName = productPrice
        }
        return productName
    }

    /**
     * Same test as getProductDisplayName, returned as a flag.
     */
    fun hasProductName(itemIndex: Int): Boolean {
        val productSpecialPrice = getProduct(itemIndex)?.formattedSpecialPrice
        val productPrice = getProduct(itemIndex)?.formattedPrice
        return productSpecialPrice != null && !productSpecialPrice.equals(
            "null",
            true
        ) && productPrice != null && !productPrice.equals(
            "null", true
        )
    }

    fun hasActiveFilters(): Boolean {
        // True when a search fragment exists or a non-empty filter string was applied.
        return (searchStr.length > 0) || (filters != null && !filters!!.isEmpty())
    }

    /**
     * A null count counts as 0. With count 120 the result is true while skipCount is 50 or 100,
     * and false once it reaches 150; any count of 50 or less gives false.
     */
    fun hasMorePages(): Boolean {
        val getProductsModel1 = getProducts2()
        return if (getProductsModel1 != null) (if (getProductsModel1.count == null) 0 else getProductsModel1.count)!! > skipCount && (if (getProductsModel1.count == null) 0 else getProductsModel1.count)!! > topCount else false
    }

    fun isProductInWishList(position: Int): Boolean? {
        val sku: String? = getProduct(position)?.sku
        return isInWishList(sku)

    }

    /**
     * Matches the sku exactly against the comma-separated stored list; it throws, as in
     * handleProductsResponse, when that list is null.
     */
    fun isInWishList(sku: String?): Boolean {
        val wishListSkus = AppPreferences.getExistingInstance()?.getWishlistSkuList()!!
        return !TextUtils.isEmpty(wishListSkus) && sku != null && wishListSkus.split(",").contains(sku)
    }

    fun isSortSelectedAt(itemIndex: Int): Boolean {
        var mSortOptions = getSortOptions()
        return if (mSortOptions != null) {
            // Throws when itemIndex is outside the non-null option list.
            val sortOption = mSortOptions[itemIndex]
            if (sortOption != null) {
                if (sortOption.isSelected == true) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Advances to the next offset before building the query, so fetchProducts leaves the prepared
     * offset as it is.
     */
    fun loadNextPage() {
        getProductsRequested = true
        advanceOffset()
        fetchProducts()
    }


    fun emitEvent4() {
        // Uses setValue, so it must be called on the main thread; onSortClick uses postValue
        // inside a coroutine instead.
        loadingState.value = 4
    }

    fun emitEvent15() {
        loadingState.value = 15
    }

    /* ---------- Click helpers ---------- */
    fun openProductDetail(itemIndex: Int) {
        // Records the index before tracking and emitting code 10, so listeners of loadingState can
        // read productIndexClicked.
        productIndexClicked = itemIndex
        sessionRepository.trackProductClick(itemIndex, getProduct(itemIndex))
        loadingState.value = 10
    }

    /**
     * Always returns true after emitting code 11.
     */
    fun onProductLongPress(itemIndex: Int): Boolean {
        productIndexClicked = itemIndex
        sessionRepository.trackSimilarItems(itemIndex, getProduct(itemIndex))
        loadingState.value = 11
        return true
    }

    fun loadMoreIfNeeded() {
        // Starts a page only when more exist and getProductsRequested is false.
        if (hasMorePages() && !getProductsRequested) loadNextPage()
    }

    fun addToWishList(itemIndex: Int) {
        sessionRepository.trackAddToWishlist(itemIndex, getProduct(itemIndex))
        wishListItemIndex = itemIndex
        // The !! throws when the index has no product or the product has no sku.
        val sku = getProduct(itemIndex)?.sku!!
        logAddToWishList(sku)
        viewModelScope.launch {
            // When the flag is off, a wishlist id is fetched and stored first; an empty id means
            // the add is skipped and nothing is posted.
            if (repository.isFlagEnabled)
            {
                wishListResult.postValue(ShayaRepository.addToWishlist(sku))
           } else
            {
               val angularWishListId =
                    async { ShayaRepository.getWishlistId() }.await()
                if (!TextUtils.isEmpty(angularWishListId)) {
                    repository.setStoredKey(angularWishListId)
                    wishListResult.postValue(ShayaRepository.addToWishlist(sku))
                }
            }
        }
    }

    /**
     * Hands the key to the util-package removeFromWishlist helper; applyFilterAndLoad hands it to
     * addToWishlist.
     */
    fun applyFilter(key: String?) {
        removeFromWishlist(key)
    }

    fun applyFilterAndLoad(key: String?) {
        addToWishlist(key)
    }


    fun emitEvent7() {
        loadingState.value = 7
    }

    fun emitEvent8() {
        loadingState.value = 8
    }

    fun emitEvent5() {
        loadingState.value = 5
    }

    fun emitEvent9() {
        loadingState.value = 9
    }

    fun emitEvent6() {
        loadingState.value = 6
    }

    fun onSortClick(itemIndex: Int) {
        viewModelScope.launch {
            loadingState.postValue(14)

        }
        sessionRepository.trackPreviousSortOption(getSortLabel(itemIndex))
        // The label is tracked before the new sort is applied; a missing or empty key leaves the
        // list and query unchanged, and nothing is fetched.
        val mSortOption = getSortOptions()?.get(itemIndex)
        isSortSelected = true
        val sortKey = mSortOption?.key
        if (!TextUtils.isEmpty(sortKey)) {
            applySortAndReload(sortKey!!)
            fetchProducts()
        }
    }

    fun onItemActionClick(itemIndex: Int) {
        productIndexClicked = itemIndex
        loadingState.value = 12
    }

    fun getLoadedCountLabel(): Int {
        return toShow
    }

    fun getProduct(itemIndex: Int): Product? {
        // Returns null for any index at or beyond the list size, including the load-more marker's
        // slot after it is removed.
        return if (products.size > itemIndex) products.get(itemIndex) else null

    }

    fun isLowStock(itemIndex: Int): Boolean {
        // True for inventory 1 through 5; it throws when the product or its inventory is null.
        val inventory = getProduct(itemIndex)?.inventory!!
        return inventory >= 1 && inventory < 6
    }

    fun getStockLabel(itemIndex: Int): String? {
        // For example, an inventory of 3 gives "Only 3 Left!".
        return if (isLowStock(itemIndex)) "Only " + getProduct(itemIndex)?.inventory + " Left!" else null
    }

    /**
     * Maps a product's viewState layout to an adapter view type: 2 for the load-more marker, 1 for
     * a product, -1 for anything else.
     */
    fun getViewType(viewType: Int): Int {
        return when (viewType) {
            R.layout.item_loading_load_more_binding -> 2
            R.layout.item_shaya_product -> 1
            else -> -1
        }
    }

    fun getProductDescription(itemIndex: Int): String? {
        return getProduct(itemIndex)?.name
    }

    fun isPreferenceEnabled(): Boolean {
        return AppPreferences.getExistingInstance()?.isPreferenceEnabled() == true
    }

    fun getSortLabel(itemIndex: Int): String? {
        return getSortOptions()?.get(itemIndex)?.name

    }

    fun getSortCount(): Int {

        // Returns 0 before any response has supplied sort options.
        return if (getSortOptions() != null) getSortOptions()!!.size else 0
    }

    /* ---------- Reset helpers ---------- */
    private fun resetOffset() {
        skipCount = 0
    }
}
