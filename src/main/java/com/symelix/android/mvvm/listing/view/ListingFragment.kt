/*
 * Hosts the listing screen as Compose content inside a view-binding layout and turns the view
 * model's listingFlow states into fragment work: opening product, listing and Shaya pages, showing
 * or dismissing the pincode bottom sheet, handling back presses and switching the activity's FAB.
 * States it does not handle itself go to ListingFlowCollector. The fragment and the composables
 * share state only through ListingViewModel, whose flags also decide tooltips, FAB visibility and
 * pending reloads across onPause and onResume. onCreateView must run before onViewCreated, which
 * syncs location, reads arguments, starts collecting, sets the content and only then loads the
 * first items.
 */
package com.symelix.android.mvvm.listing.view

import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.compose.preCacheVideosOnce
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Fragments.EmptyCartFragment
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.ListingBaseBinding
import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel
import com.symelix.android.mvvm.home.view.bottomsheet.BottomSheetCallback
import com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.listing.ui.ListingModule
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.isNotBlank
import com.symelix.android.mvvm.util.showShortToastWithDefaults

class ListingFragment : BaseFragment(), BottomSheetCallback {

    /**
     * A function object bound to one fragment. Each invoke clears showStoreCard and filterState
     * and asks for the FAB state with HideShowFAB(false).
     */
    class ResetToggleStatesLambda(val fragment: ListingFragment) : () -> Unit {
        override fun invoke() {
            resetToggles()
        }

        // Switches off the store and filter toggles and hides the FAB
        private fun resetToggles() {

            // Each flag is read before it is written, so a flag that is already false is left
            // untouched.
            if (viewModelOf(fragment).showStoreCard.value) {
                viewModelOf(fragment).showStoreCard.value = false
            }
            if (viewModelOf(fragment).filterState.value) {
                viewModelOf(fragment).filterState.value = false
            }

            // emit suspends, so it is launched on viewModelScope. The state is handled by
            // whichever collector is active on listingFlow, which for HideShowFAB is the branch in
            // initObservers.
            viewModelOf(fragment).viewModelScope.launch { viewModelOf(fragment).listingFlow.emit(ListingFlowState.HideShowFAB(false)) }
        }
    }

    /**
     * Declared Nothing, so the collect call here ends only by cancellation or by an exception.
     * Unlike initObservers, it sends every state straight to ListingFlowCollector with the given
     * scope.
     */
    private suspend fun observeListingFlow(viewLifecycleOwner: CoroutineScope): Nothing =
        viewModelOf(this@ListingFragment).listingFlow.collect(
            ListingFlowCollector(this, viewLifecycleOwner)
        )

    internal suspend fun showSimilarProducts() =
        viewModelOf(this).showPaymentStep(PaymentFlowStep.LP_SIMILAR_PRODUCTS)

    /**
     * Passes a new ArrayList copy of bannerLinks, so later changes to the view model's list do not
     * reach the list already handed over.
     */
    internal suspend fun loadList() =
        preCacheVideosOnce(ArrayList(viewModelOf(this@ListingFragment).bannerLinks))

    /**
     * The emitted ClosePinCodeBottomSheet is picked up by initObservers, which dismisses
     * pincodeBottomSheet if one exists.
     */
    internal suspend fun closePinCodeSheet() = viewModelOf(this@ListingFragment).listingFlow.emit(
        ListingFlowState.ClosePinCodeBottomSheet(0)
    )


    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException,
     * and this includes reads through _binding.
     */
    lateinit var mBinding: ListingBaseBinding

    /**
     * A getter alias that reads mBinding again on each access. It follows the same lateinit rule.
     */
    private val _binding get() = mBinding

    /**
     * Holds the sheet most recently built by showPincodeBottomSheet and is null until the first
     * one. It is used to dismiss the sheet and to pass event properties to it.
     */
    private var pincodeBottomSheet: PincodeBottomSheet? = null

    /**
     * Scoped to this fragment through ViewModelProviders and created on first access. Normally
     * that first access is attachViewModel in onCreateView, or viewModelOf from a collector.
     */
    private val viewModel: ListingViewModel by lazy {
        ViewModelProviders.of(this@ListingFragment)[ListingViewModel::class.java]
    }

    /**
     * Holds the last toast given to setToast, so that onStop can cancel it.
     */
    private var toast: Toast? = null

    /**
     * The page that embeds this listing (the collection landing page): its header follows the
     * listing's title and product count.
     */
    interface ListingCallback {
        fun resetListing()
        /**
         * Fed by onListingData with the sticky text and the item count. The count is 0 when either
         * the data or its count is null.
         */
        fun updateHeader(headertext: String?, itemCounts: Int)
        fun getShimmerLayoutId(): Int
        fun getShimmerItemLayout(): Int
        fun getShimmerItemCount(): Int
        fun getShimmerLayoutType(): String?
    }

    /**
     * Every call goes through ?., so while no listener is set, header updates are silently
     * dropped.
     */
    private var listingListener: ListingCallback? = null

    fun setListingListener(listener: ListingCallback?) {
        listingListener = listener
    }

    /**
     * Example: data = null gives updateHeader(null, 0), and data with count 24 gives
     * updateHeader(stickyText, 24).
     */
    internal fun onListingData(data: ListingDataModel?) {
        listingListener?.updateHeader(data?.stickyText, data?.count ?: 0)
    }

    companion object {
        /**
         * The base gap used between products, returned by getBannerNudges.
         */
        val DEFAULT_SPACING = 10.dp

        // Reads the fragment's view model on every call
        fun viewModelOf(fragment: ListingFragment): ListingViewModel = fragment.viewModel

        // Top padding of the banner and filter cells, the same gap as between products
        fun getBannerNudges() = DEFAULT_SPACING
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // The view model is attached before the binding is inflated. The first access here is what
        // creates the lazy viewModel.
        this.attachViewModel(viewModel)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = ListingBaseBinding.inflate(inflater, container, false)
        val view = _binding.root
        setUseDataBinding(true)
        return view
    }

    override fun onPause() {
        super.onPause()
        // A requested FAB is cleared and hidden when leaving, so the flag does not carry over to
        // the next resume.
        if (viewModel.isFabRequested.value) {
            viewModel.isFabRequested.value = false
            viewModel.viewModelScope.launch {
                viewModel.listingFlow.emit(
                    ListingFlowState.HideShowFAB(
                        false
                    )
                )
            }
        }
        // STORING THE TOOLTIP STATES IN PREFERENCES
        AppPreferences.getExistingInstance()?.setBooleanForKey(
            "isLPCategoryTooltipClosed",
            viewModel.isBusy.value
        )
        // While the filter is open, the stored filter-tooltip value is left as it was rather than
        // overwritten.
        if (!viewModel.filterOpenState.value) {
            AppPreferences.getExistingInstance()?.setBooleanForKey(
                "isLPFilterTooltipAnimationCompleted",
                viewModel.isFilterTooltipAnimationCompleted.value
            )
        }
        // The two unconditional writes store isBusy under the category-tooltip key and
        // isDiscountVisible under the similar-item key. onViewCreated checks those same two flags
        // before starting the tooltip counters. If getExistingInstance returns null, nothing is
        // stored.
        AppPreferences.getExistingInstance()?.setBooleanForKey(
            "isSimilarItemToolTipShown",
            viewModel.isDiscountVisible.value
        )
    }

    override fun onResume() {
        super.onResume()
        // CART, TRY-AT-HOME CART AND WISHLIST COUNTS FOR THE TOOLBAR
        viewModel.loadStoredCounts()
        // REFRESHING LISTING IF A REFRESH IS PENDING
        if (viewModel.isPendingRefresh.value && viewModel.isFlowPending.value) {
            // A refresh runs only when both isPendingRefresh and isFlowPending are set.
            // isFlowPending is cleared inside the coroutine, just before reloadListing, while
            // isPendingRefresh is cleared right away.
            viewModel.coroutineScope?.launch {
                viewModel.isFlowPending.value = false
                viewModel.reloadListing()
            }
            viewModel.isPendingRefresh.value = false
        }

        // Passes true when any one of the five sheet, overlay or flow flags is set, and false only
        // when all are clear. For example, only showSortSheet being set gives true.
        if (viewModel.showFilterSheet.value || viewModel.showSortSheet.value
            || viewModel.isOverlayOpen.value || viewModel.isFlowPending.value
            || viewModel.isFlowActive.value
        ) {
            (activity as? CLBaseActivity)?.updateFabVisibility(true)
        } else {
            (activity as? CLBaseActivity)?.updateFabVisibility(false)
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as? CLBaseActivity)?.updateFabVisibility(true)
        // Cancelling the toast keeps it from staying on screen after the page stops. The reference
        // is dropped with it.
        toast?.cancel()
        toast = null
        Log.e("qa listing frg", "onStop()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = _binding
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which
        // ties it to the fragment's view.
        _binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // STORE THE CURRENT LOCATION IN VIEWMODEL (LOCALE & PINCODE)
        syncLocationToViewModel()
        // READING ARGUMENTS FETCHED FROM BUNDLE AND STORING THEM IN VIEWMODEL
        viewModel.readBundleArguments(this@ListingFragment.arguments)
        // THE SAVED PINCODE (AND ITS CITY) FOR THE TOOLBAR
        viewModel.restoreSavedFields()
        // INITIALIZING OBSERVERS TO OBSERVE CHANGES IN VIEWMODEL DATA
        initObservers()
        // BaseSetUp stores the nav controller in navigationFlow, and handleBackPress depends on
        // it. OpenBottomSheet is composed alongside it from the same view model.
        _binding.composeView.setContent {
            this.BaseSetUp(viewModel = viewModel)
            OpenBottomSheet(viewModel)
        }
        // LOADING DATA
        viewModel.loadNextItems()
        viewModel.appendFilterModelToItems()
        // THE EDIT-PINCODE LINK OPENS THE TOOLBAR'S PINCODE SHEET OVER THE LISTING
        if (arguments?.getBoolean("isFromDeeplinkToEditPincode") == true) showPincodeBottomSheet(1)
        // CHECKING TOOLTIP STATES
        if (!viewModel.isDiscountVisible.value) {
            // The counter starts only while isDiscountVisible is false, the value saved in onPause
            // under isSimilarItemToolTipShown.
            viewModel.startSimilarItemTooltipCounter()
        }
        // Likewise, this counter starts only while isBusy is false, the value saved under
        // isLPCategoryTooltipClosed.
        if (!viewModel.isBusy.value) {
            viewModel.startTooltipCounter()
        }
        // HIDE FAB WHILE NAVIGATING TO LISTING
        (activity as? CLBaseActivity)?.updateFabVisibility(false)
    }

    /**
     * Also returned through tagName.
     */
    override fun getPageKey(): String = "ListingPageFragment"

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.LISTING_PAGE

    override fun getLayoutId(): Int = R.layout.fragment_layout_listing_base

    override fun onSheetDismissed() {
        // Null parameter values become "" before they are copied into a HashMap. For example,
        // {source=null} becomes {source=""}. Nothing is set when listingFilters or its parameters
        // are null.
        viewModel.listingFilters?.buildAnalyticsParams()?.let { params ->
            pincodeBottomSheet?.setEventProperties(HashMap(params.mapValues { it.value ?: "" }))
        }
    }

    override fun onOptionSelected(pinCode: String?) {
        viewModel.viewModelScope.launch {
            // Pairs the chosen pincode with the source that showPincodeBottomSheet stored when it
            // opened the sheet.
            viewModel.listingFlow.emit(ListingFlowState.OnPinCodeBottomSheetSubmit(viewModel.pincodeSheetSource.value, pinCode))
        }
    }

    override fun onToggleChanged(isChecked: Boolean) {
        viewModel.viewModelScope.launch {
            // Emits a dismissed-by-outside state with 0 whatever isChecked is. The state falls to
            // the else branch in initObservers.
            viewModel.listingFlow.emit(ListingFlowState.PinCodeBottomSheetDismissedByClickingOutside(0))
        }
    }

    private fun initObservers() {
        // Uses the view lifecycle's scope, so collection ends when the view is destroyed, not when
        // the fragment is.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launch {
            viewLifecycleOwner
                .repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Collects only while the view is at least STARTED. It is cancelled on stop
                    // and started again on start. Each unmatched state gets a new
                    // ListingFlowCollector, with the repeatOnLifecycle block as its scope.
                    viewModel.listingFlow.collect { flowState ->
                        when (flowState) {
                            is ListingFlowState.CheckDD -> {
                                handleDeliveryDetails(listingFlowState = flowState)
                            }

                            is ListingFlowState.SelectStoresData -> {
                                handleStoreSelection(listingFlowState = flowState)
                            }

                            is ListingFlowState.NavControllerBackPress -> {
                                handleBackPress()
                            }

                            is ListingFlowState.OpenListingPage -> {
                                openListingPage(flowState.hyperLinkIds)
                            }

                            is ListingFlowState.OpenPdPage -> {
                                openProductDetails(
                                    productSku = flowState.sku,
                                    productSize = flowState.size
                                )
                            }

                            is ListingFlowState.OpenPinCodeBottomSheet -> {
                                showPincodeBottomSheet(source = flowState.openedFrom)
                            }

                            is ListingFlowState.OpenShayaListingPage -> {
                                openShayaListing(
                                    subCategoryFilters = flowState.hyperLinkIds
                                )
                            }

                            is ListingFlowState.HideShowFAB -> {
                                (activity as? CLBaseActivity)?.updateFabVisibility(flowState.hideFAB)
                            }

                            is ListingFlowState.refreshListingPage -> {
                                resetFilterState()
                            }

                            is ListingFlowState.ClosePinCodeBottomSheet -> {
                                // Both a close by the cross and a pincode submit dismiss the
                                // sheet; the submit itself is handled by ListingFlowCollector.
                                pincodeBottomSheet?.dismiss()
                            }

                            else -> ListingFlowCollector(this@ListingFragment, this).emit(flowState)
                        }
                    }
                }
        }
    }

    fun showPincodeBottomSheet(source: Int) {
        // A visible sheet is dismissed first, so two pincode sheets never stack. A new sheet is
        // then built on every call.
        if (pincodeBottomSheet != null && pincodeBottomSheet?.isVisible == true) {
            pincodeBottomSheet?.dismiss()
        }

        // Stored so onOptionSelected can report which source opened the sheet.
        viewModel.pincodeSheetSource.value = source
        pincodeBottomSheet = PincodeBottomSheet().also {
            // This fragment is the sheet's BottomSheetCallback, so onSheetDismissed,
            // onOptionSelected and onToggleChanged come back here.
            it.setOnDismissListener(this)
            it.setBottomSheetModel(
                PincodeBottomSheetModel(
                    viewModel.listingData?.pinCodePopupDescription,
                    "",
                    true
                )
            )
        }

        // Without an activity the sheet is built but not shown. The source and the reference are
        // still updated.
        activity?.let {
            pincodeBottomSheet?.show(
                it.supportFragmentManager, PincodeBottomSheet::class.java.simpleName
            )
        }
    }

    fun openShayaListing(subCategoryFilters: ArrayList<Int>?) {
        val bundle = Bundle().apply {
            putString("screen_title", "Shaya")
            // With null filters the "filters" key is left out. Otherwise the ids are joined by
            // viewModel.joinIds into a single string.
            subCategoryFilters?.let { filters ->
                val filterString = viewModel.joinIds(filters)
                putString("filters", filterString)
            }
        }

        // The Shaya listing is added over this fragment in R.id.container, tagged with its class's
        // simple name.
        AppUtils.addFragmentWithName(
            activity,
            R.id.container,
            ShayaListingFragment().also {
                it.arguments = bundle
            },
            0,
            0,
            0,
            0,
            ShayaListingFragment::class.java.simpleName,
            true
        )
    }

    fun openListingPage(subCategoryFilters: ArrayList<Int>?) {
        Log.d("check", "open LP")
        val listingFragment: Fragment = ListingFragment()
        val bundle = Bundle()
        // A new ListingFragment receives the ids as an integer list. Its own onViewCreated reads
        // them back through readBundleArguments, together with isFromDeepLink false and topBarData
        // "all".
        subCategoryFilters?.let { filters ->
            bundle.putIntegerArrayList("listingBundleFilters", filters)
        }
        bundle.putBoolean("isFromDeepLink", false)
        bundle.putString("topBarData", "all")
        listingFragment.setArguments(bundle)
        AppUtils.addFragmentWithName(
            this.activity,
            R.id.container,
            listingFragment,
            0,
            0,
            0,
            0,
            ListingFragment::class.java.simpleName,
            true
        )
    }

    @SuppressLint("SuspiciousIndentation")
    fun openProductDetails(
        productSku: String?,
        productSize: String?
    ) {
        Log.d("check", "open PD")
        val productDetailFragment: Fragment =
            BaseProductDetailFragment()
        val bundle = Bundle()
        // A null SKU or size is stored as a null string under its key.
        bundle.putString("productSku", productSku)
        bundle.putString("productSize", productSize)
        productDetailFragment.arguments = bundle
        AppUtils.addFragmentWithName(
            getActivity(),
            R.id.container,
            productDetailFragment,
            0,
            0,
            0,
            0,
            BaseProductDetailFragment::class.java.simpleName,
            true
        )
    }

    fun handleBackPress() {
        Log.d("check", "mainActiivty back" + viewModel.isRootBack.value)
        // Back handling in order of priority: an active or pending flow is cancelled and the
        // listing reloaded without leaving the screen; otherwise home is opened from the "LISTING"
        // route when listingFilters is enabled; otherwise this fragment is popped, or the Compose
        // graph navigates up when isRootBack is set.
        if (viewModel.isFlowPending.value || viewModel.isFlowActive.value) {
            Log.d("ComingInside0", "ComingInside")
            viewModel.isFlowPending.value = false
            viewModel.isFlowActive.value = false
            // The view model's coroutineScope is nullable. When it is null, both flags are still
            // cleared but no reload starts.
            viewModel.coroutineScope?.launch {
                viewModel.reloadListing()
            }
        } else {
            Log.d("TesterA", viewModel.navigationFlow.value?.currentDestination?.route.toString())
            // The route string must match the destination name used in ListingModule's graph. If
            // navigationFlow is null, the comparison is false.
            if (viewModel.listingFilters?.enabled == true && viewModel.navigationFlow.value?.currentDestination?.route == "LISTING") {
                AppUtils.openHomePage(activity)
                Log.d("ComingInside1", "ComingInside")
            } else {
                Log.d("ComingInside2", "ComingInside")

                if (!viewModel.isRootBack.value) {
                    activity?.supportFragmentManager?.popBackStack()
                } else {
                    // The FAB state is emitted before navigating up. If navigationFlow holds null,
                    // only the emission happens.
                    viewModel.viewModelScope.launch { viewModel.listingFlow.emit(ListingFlowState.HideShowFAB(false)) }
                    viewModel.navigationFlow.value?.navigateUp()
                }
            }
        }
    }

    internal val screenTitle: String
        get() = viewModel.getTitle()

    internal val tagName: String
        get() = getPageKey()

    // Leaving the listing for another page is tracked with that page and the listing's title.
    internal fun trackNavigation(target: String, title: String) {
        // Starts from the filter parameters, or from an empty map when there are none, and then
        // adds the navigation target. For example, target "PDP" adds LP_NavigationTarget=PDP.
        val params = viewModel.listingFilters?.buildAnalyticsParams() ?: hashMapOf()
        params["LP_NavigationTarget"] = target
        AnalyticsTracker.trackCustomEventWithSource(activity, "ClickNavigation", params, "LP", title)
    }

    // The listing's page analytics, which the listing adapter adds to its own events.
    fun getListingAnalyticsParams(): HashMap<String, Any?> =
        viewModel.listingFilters?.buildAnalyticsParams() ?: hashMapOf()

    // Try-at-home is offered at the pincode just entered, so the SKU goes to the TAH cart next.
    fun sendTahPincodeEvent(pincodeFeatures: PincodeFeaturesModel?, sku: String?) {
        val params = getListingAnalyticsParams()
        // pincodeRaw is null when preferences are unavailable, and a null sku is stored as null
        // too.
        params["TAH_Pincode"] = AppPreferences.getExistingInstance()?.pincodeRaw
        params["TAH_SKU"] = sku
        AnalyticsTracker.trackEventWithProperties(activity, TrackingEvent(AnalyticsEvent.SUBMIT_TAH_PINCODE, params), "LP", "LP")
    }

    internal fun setToast(value: Toast?) {
        // The toast is stored before it is shown, so onStop can cancel it. A null value only
        // clears the reference.
        toast = value
        value?.show()
    }

    internal fun openCart() {
        // The click is tracked before the cart check, whichever way the check goes.
        AnalyticsTracker.trackCustomEventWithSource(
            activity,
            AppConstants.EventName.swClickViewCart,
            null,
            "SW",
            analyticsPageName
        )
        // A null cartCount passes the != 0 test. For example, count 3 with an invalid pincode
        // opens EmptyCartFragment, while a null count with a valid pincode reaches the inner check
        // and shows the cart_empty toast.
        val cartSuccess = viewModel.cartCount.value != 0 && viewModel.isPincodeValid
        if (!cartSuccess) {
            val emptyCartFragment = EmptyCartFragment()
            Bundle()
            AppUtils.replaceFragmentWithTransition(
                activity,
                R.id.container,
                emptyCartFragment,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                0,
                0,
                "EmptyCartPage"
            )
        } else {
            val intent = Intent(activity, ShoppingCartActivity::class.java)
            // Only a positive count opens ShoppingCartActivity. A null or negative count gets the
            // toast instead.
            if ((viewModel.cartCount.value ?: 0) > 0) {
                activity?.apply {
                    startActivity(intent)
                    overridePendingTransition(R.anim.open_cart, R.anim.close_main)
                }
            } else {
                activity?.let {
                    it.showShortToastWithDefaults(
                        resources.getString(R.string.cart_empty),
                    )
                }
            }

        }
    }

    fun handleDeliveryDetails(listingFlowState: ListingFlowState.CheckDD) {
        Log.d("tester0317", viewModel.deliveryDetails.value.toString())
        // A null delivery string keeps the previous deliveryDetails rather than clearing it.
        if (listingFlowState.deliveryModel?.deliveryDetailsString != null) {
            viewModel.deliveryDetails.value = listingFlowState.deliveryModel.deliveryDetailsString
        }
        Log.d("tester0317", viewModel.deliveryDetails.value.toString())
    }

    fun handleStoreSelection(listingFlowState: ListingFlowState.SelectStoresData) {
        Log.d("TesterA", "cOMING HEREE")
        // Likewise, null storeCards keep the previous storeInfo.
        if (listingFlowState.storeModel?.storeCards != null) {
            viewModel.storeInfo.value = listingFlowState.storeModel.storeCards
        }
    }

    private fun syncLocationToViewModel() {
        // Acts only when listingFilters already exists at this point, because it runs before the
        // bundle arguments are read.
        if (viewModel.listingFilters != null &&
            (viewModel.listingFilters?.locale != AppPreferences.getExistingInstance()?.locale)
        ) {
            viewModel.listingFilters?.locale = AppPreferences.getExistingInstance()?.locale
            resetFilterState()
        }

        // The check compares the saved pincode but copies pincodeRaw, and a blank pincodeRaw skips
        // it. If both the locale and the pincode differ, resetFilterState runs twice.
        if (viewModel.listingFilters != null &&
            (viewModel.listingFilters?.pincode != AppPreferences.getExistingInstance()?.pincode)
            && isNotBlank(AppPreferences.getExistingInstance()?.pincodeRaw)
        ) {
            viewModel.listingFilters?.pincode = AppPreferences.getExistingInstance()?.pincodeRaw
            resetFilterState()
        }
    }

    // THIS FUNCTION RESETS THE FILTER STATE & LISTING
    fun resetFilterState() {
        // Offset 0 makes the next load start from the first page. With a null listingFilters the
        // offset step is skipped, but the listing is still reset and loaded again.
        viewModel.listingFilters?.apply {
            offset = 0
        }
        // isRefreshing is raised before reloadListing is called. This is reached from
        // refreshListingPage and from syncLocationToViewModel.
        viewModel.isRefreshing.value = true
        viewModel.reloadListing()
    }

    // SET UP COMPOSABLES
    @Composable
    fun BaseSetUp(viewModel: ListingViewModel) {
        // rememberNavController returns the same controller across recompositions, so rewriting
        // navigationFlow on each recomposition stores the same object. ListingModule gets the
        // fragment's own view model, which is the same instance that onViewCreated passes in.
        val navController = rememberNavController()
        viewModel.navigationFlow.value = navController
        ListingModule(navController = navController, listingViewModel = this.viewModel)
    }
}
