/*
 * Shows a product listing from ShayaListingViewModel and answers integer codes posted on
 * loadingState by opening the filter screen, the sort dialog, product details, similar items or
 * other pages. Each products emission runs updateListing. It either refreshes a range of the
 * existing adapter for a further page or builds a new adapter, and it sends RTB and search
 * analytics. The filter screen is started with request code 1001. Its result clears the adapter,
 * sets flags that change the next updates, applies the returned filters and fetches products
 * again.
 */
package com.symelix.android.mvvm.shaya.view.fragments.listing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Events.RtbHandler
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.custom_components.recyclerview_animators.adapter.EntryAnimationAdapter
import com.symelix.android.databinding.ShayaListingBindingImpl
import com.symelix.android.mvvm.shaya.model.listing.Product
import com.symelix.android.mvvm.shaya.view.adapter.listing.ProductListingAdapter
import com.symelix.android.mvvm.shaya.view.fragments.ShayaBaseFragment
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel
import com.symelix.android.mvvm.util.EventLogger
import com.symelix.android.performance.PerformanceMonitor

class ShayaListingFragment : ShayaBaseFragment() {

    /**
     * Key for the performance trace started in onCreate and stopped when products arrive or an
     * error is reported.
     */
    private val screenName = "Shaya_Listing_Fragment"

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ShayaListingViewModel::class.java)
    }
    private var recyclerView: RecyclerView? = null
    private var listingAdapter: ProductListingAdapter? = null

    /**
     * Sends the landing event, then one more event. Without search text it sends a map of filter
     * name to selected option names, for example {"type": ["Ring"]} when only Ring is selected
     * under "Product Type". This is sent whenever filterOptions is non-empty, even if nothing is
     * selected. With search text it sends at most five product SKUs.
     */
    private fun sendAnalytics() {
        val rtbManager = RtbHandler
        rtbManager.sendShayaEvent(activity, "Android:Shaya LP", getAppKey())
        when {
            viewModel.searchText.isEmpty() -> {
                if (viewModel.filterOptions.isNullOrEmpty().not()) {
                    val filterMap = hashMapOf<String, ArrayList<String>>()
                    for (filter in viewModel.filterOptions!!) {
                        if (filter?.subFilters.isNullOrEmpty().not()) {
                            val selectedOptions = arrayListOf<String>()
                            filter?.subFilters?.forEach { option ->
                                if (option?.isSelected == true) {
                                    option.name?.let { selectedOptions.add(it) }
                                }
                            }
                            // Filters with no selected named options are left out of the map.
                            if (selectedOptions.isNullOrEmpty().not()) {
                                val category = if (filter?.name?.equals("Product Type") == true) "type" else filter?.name ?: ""
                                filterMap[category] = selectedOptions
                            }
                        }
                    }
                    rtbManager.sendListingEvent(activity, getAppKey(), filterMap)
                }
            }
            else -> {
                if (viewModel.products.isNotEmpty()) {
                    rtbManager.sendSearchCategoryEvent(activity, getAppKey(), getProductNames(viewModel.products, 5))
                }
            }
        }
    }

    /**
     * Collects SKUs rather than names, using "" for a null product. The size check runs before
     * each add, so take 5 over 3 products gives 3 entries and take 0 gives none.
     */
    private fun getProductNames(products: ArrayList<Product>?, take: Int): ArrayList<String> {
        val productNames = arrayListOf<String>()
        products?.let {
            for (product in it) {
                if (productNames.size == take) {
                    break
                }
                productNames.add(product?.sku ?: "")
            }
        }
        return productNames
    }

    private fun handleEvent(event: Int) {
        // Action codes posted by the view model; each one is reset to 0 once handled
        when (event) {
            8 -> {
                openFilterFragment()
                viewModel.loadingState.setValue(0)
            }
            9 -> {
                openSortOptions()
                viewModel.loadingState.setValue(0)
            }
            10 -> {
                // The click is logged before navigation.
                viewModel.logProductClick()
                openProductDetail(viewModel.productIndexClicked)
                viewModel.loadingState.setValue(0)
            }
            11 -> {
                openSimilarItems(viewModel.productIndexClicked)
                viewModel.loadingState.setValue(0)
            }
            6 -> {
                showProgressDialog()
                viewModel.loadingState.setValue(0)
            }
            7 -> {
                dismissLoading()
                viewModel.loadingState.setValue(0)
            }
            13 -> {
                // Redraws only the clicked row, then refreshes the activity's wishlist count.
                listingAdapter?.notifyItemChanged(viewModel.productIndexClicked)
                updateActivityUi()
                viewModel.loadingState.setValue(0)
            }
            4 -> {
                onBackPressed()
                viewModel.loadingState.setValue(0)
            }
            5 -> {
                openShayaLanding()
                viewModel.loadingState.setValue(0)
            }
            15 -> {
                AnalyticsTracker.trackEventWithPrefix(activity, TrackingEvent(AnalyticsEvent.WHATSAPP_CLICK, null), "Shaya_Listing")
                AppUtils.openTermsLink(activity)
                viewModel.loadingState.setValue(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace starts before super.onCreate so the whole creation is timed. Arguments are
        // restored before loadIfEmpty so the first load uses them.
        PerformanceMonitor.startTrace(screenName)
        super.onCreate(savedInstanceState)
        viewModel.restoreArguments(arguments)
        setUseDataBinding(true)
        viewModel.loadIfEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.updateTitle()

        val listingBinding = dataBinding as ShayaListingBindingImpl
        listingBinding.viewModel = viewModel
        listingBinding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        // Assigning after observeViewModel is enough, because LiveData delivers nothing until the
        // view lifecycle is started, which happens after onViewCreated.
        recyclerView = listingBinding.productList
    }

    override fun onResume() {
        super.onResume()

        (activity as CLBaseActivity?)!!.let {
            // Requires a CLBaseActivity host; the toolbar title is reapplied from the view model
            // on every resume.
            it.showToolbar()
            it.setToolbarTitle(viewModel.screenTitle)
            it.setBottomNavVisible(true)
            it.screenName = "ShayaListingPageFragment"
        }

        // Sets the badge text and hides the badge when the count is zero; for example, 3 shows
        // "3", and 0 shows "0" but hides the badge.
        val badgeCount = resetCartCount()
        viewModel.badgeCountText.setValue(badgeCount.toString())
        viewModel.badgeVisible.setValue(badgeCount != 0)
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.SHAYA_LISTING_PAGE
    }

    private fun updateListing() {
        viewModel.handleProductsResponse()

        if (viewModel.searchText.isNotEmpty()) {
            val params = Bundle()
            params.putString("search_term", viewModel.searchText)
            EventLogger.logEvent("search", params)
        }

        sendAnalytics()

        when {
            // The paging path refreshes positions from getLoadedCountLabel for products.size -
            // label - 1 items; with a label of 20 and 40 products, that is positions 20 to 38.
            // When the adapter count equals label + 1, the refresh is posted 100 ms later on the
            // current thread's looper.
            listingAdapter != null && viewModel.getProductsRequested -> {
                viewModel.getProductsRequested = false
                if (viewModel.getLoadedCountLabel() + 1 == listingAdapter!!.itemCount) {
                    Handler().postDelayed({
                        listingAdapter!!.notifyItemRangeChanged(viewModel.getLoadedCountLabel(), viewModel.products.size - viewModel.getLoadedCountLabel() - 1)
                    }, 100L)
                } else {
                    listingAdapter!!.notifyItemRangeChanged(viewModel.getLoadedCountLabel(), viewModel.products.size - viewModel.getLoadedCountLabel() - 1)
                }
            }
            else -> {
                // Runs on first load and after a filter result, because onActivityResult sets
                // listingAdapter to null.
                listingAdapter = ProductListingAdapter(viewModel)
                if (viewModel.getProductsRequested == false) {
                    viewModel.sortEnabled.setValue(false)
                    viewModel.filterVisible.setValue(true)
                }
                // isSortSelected is set by the filter result; the rebuilt list is wrapped for
                // entry animation and scrolled to the top once, then the flag is cleared.
                if (viewModel.isSortSelected) {
                    recyclerView!!.adapter = EntryAnimationAdapter(listingAdapter, recyclerView)
                    viewModel.isSortSelected = false
                    recyclerView!!.scrollToPosition(0)
                } else {
                    recyclerView!!.adapter = listingAdapter
                }
            }
        }
        // Set on every update, on both the paging and the rebuild path.
        viewModel.showEmpty.setValue(viewModel.hasActiveFilters())
    }

    private fun observeViewModel() {
        viewModel.getProductsLiveData().observe(viewLifecycleOwner, Observer {
            // While isEndReached is set, one emission is consumed without updating the list or
            // stopping the trace.
            if (viewModel.isEndReached) {
                viewModel.isEndReached = false
            } else {
                updateListing()
                PerformanceMonitor.stopTrace(screenName)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            viewModel.sortEnabled.setValue(false)
            // A null context counts as offline, so the network prompt appears, with a retry that
            // fetches products again.
            if (context != null && NetworkUtils.isNetworkAvailable(context!!)) {
                AppUtils.showShortToast(it, context)
            } else {
                AppUtils.showNetworkPrompt(activity) {
                    viewModel.fetchProducts()
                }
            }
            PerformanceMonitor.stopTrace(screenName)
        })

        viewModel.errorBody.observe(viewLifecycleOwner, Observer {
            AppUtils.showResponseError(context, it)
            PerformanceMonitor.stopTrace(screenName)
        })

        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })
    }

    private fun openFilterFragment() {
        val filterFragment = ShayaFilterFragment.newInstance()
        val bundle = Bundle()
        // The same string is sent as both the current and the initial filters; search_text is
        // added only when non-blank.
        bundle.putString("filters", viewModel.filters)
        bundle.putString("initial_filters", viewModel.filters)
        if (AppUtils.isNotBlank(viewModel.searchText)) {
            bundle.putString("search_text", viewModel.searchText)
        }
        filterFragment.arguments = bundle
        // Request code 1001 routes the filter screen's result to the matching branch in
        // onActivityResult.
        filterFragment.setTargetFragment(this, 1001)
        addFragment(filterFragment, ShayaFilterFragment::class.java.simpleName)
    }

    fun onBackPressed() {
        // exitPending is a static flag shared by all instances; when set, back is used once to
        // open the home page instead of popping.
        if (exitPending) {
            exitPending = false
            AppUtils.openHomePage(activity)
        } else {
            requireFragmentManager().popBackStackImmediate()
        }
    }

    private fun openProductDetail(clickedIndex: Int) {
        val prod = viewModel.getProduct(clickedIndex)
        // Opens nothing when the product is missing or has a blank SKU.
        if (prod != null && AppUtils.isNotBlank(prod.sku)) {
            addFragment(ShayaPdFragment.newInstance(prod.sku, "SHAYA_LP_" + AnalyticsEvent.LP_ProductClick.eventName), ShayaPdFragment::class.java.simpleName)
        }
    }

    private fun openShayaLanding() {
        openSearch("ShayaLP")
    }

    private fun openSimilarItems(index: Int) {
        val bundle = Bundle()
        // The SKU may be null when no product exists at that index.
        bundle.putString("similar_item_sku", viewModel.getProduct(index)?.sku)
        val similarItemsDialog = SimilarItemsDialog()
        similarItemsDialog.arguments = bundle
        similarItemsDialog.show(childFragmentManager, SimilarItemsDialog::class.java.simpleName)
    }

    private fun openSortOptions() {
        val sortOptions = viewModel.getSortOptions()
        // Scrolling is stopped before the dialog opens; the selection is applied only when sort
        // options exist.
        recyclerView!!.stopScroll()
        when {
            sortOptions != null -> {
                viewModel.applySortSelection()
                SortByDialog().show(childFragmentManager, SortByDialog::class.java.simpleName)
            }
            else -> Log.d("ShayaListingFragment", "openSort: sortOptions - null")
        }
    }

    private fun updateActivityUi() {
        val act = activity
        when (act) {
            is CLBaseActivity -> {
                act.updateWishlistCount()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    // Hides the filter button and enables sort. The next rebuild can reverse this
                    // when getProductsRequested is false.
                    viewModel.filterVisible.setValue(false)
                    viewModel.sortEnabled.setValue(true)
                    listingAdapter = null
                    // Sets isEndReached so the next emission is skipped, and isSortSelected so the
                    // next rebuild animates and scrolls to the top.
                    viewModel.isEndReached = true
                    viewModel.isSortSelected = true
                    val filters = data?.getStringExtra("filters") ?: ""
                    // A result without search_text means the search was dropped, so the listing's
                    // query is cleared before the filters are applied.
                    if (AppUtils.isNotBlank(data?.getStringExtra("search_text"))
                            .not()
                    ) {
                        viewModel.clearSearchQuery()
                    }
                    viewModel.applyFilters(filters)
                    viewModel.fetchProducts()
                    // The title is cleared before updateTitle so it is worked out again for the
                    // new filters.
                    viewModel.clearScreenTitle()
                    viewModel.updateTitle()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.shaya_listing_fragment
    }

    companion object {
        @JvmField
        var exitPending = false
    }
}
