/*
 * Drives the home screen: it fetches the home feed, cart, order status, coupons and country data
 * through HomeViewModel and shows them in a RecyclerView and in toolbar widgets. onCreateView
 * starts a collector on the view model's state flow, and onViewCreated builds the adapter and
 * starts loading, so every answer comes back as a HomeState that the collector routes to a
 * handler. The calls are chained: loadHomeData asks for the order status when a user id exists,
 * both order-status outcomes then ask for the cart, and the cart answer decides whether the cart
 * popup sheet appears. Flags in the companion object live as long as the process, so each sheet is
 * limited across fragment instances, while scannerPending and loadingShown are reset for each new
 * view. Adapter callbacks from the list go to HomeActionNavigator for navigation and to view-model
 * tracking methods for analytics.
 */
package com.symelix.android.mvvm.home.view

import android.app.DialogFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.DialogFragments.RatingDialogFragment
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Interface.BooleanCallback
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.ConstantGA
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainApplication
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.AutoPlayVideoBinding
import com.symelix.android.databinding.HomeShimmerListBinding
import com.symelix.android.databinding.HeroBannerBinding
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.CouponClickModel
import com.symelix.android.mvvm.common.models.LandingPageType
import com.symelix.android.mvvm.countryavailablity.view.AvailableShippingDialogFragment
import com.symelix.android.mvvm.countryavailablity.view.NotAvailableShippingDialogFragment
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.home.models.AutoPlayVideoWidgetModel
import com.symelix.android.mvvm.home.models.BannerModel
import com.symelix.android.mvvm.home.models.CardItem
import com.symelix.android.mvvm.home.models.CategoriesGridModel
import com.symelix.android.mvvm.home.models.CategoryItem
import com.symelix.android.mvvm.home.models.CollectionCarouselListModel
import com.symelix.android.mvvm.home.models.CollectionsCarouselModel
import com.symelix.android.mvvm.home.models.GridItem
import com.symelix.android.mvvm.home.models.HeroBannerModel
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.models.HorizontalListItemModel
import com.symelix.android.mvvm.home.models.OccassionModel
import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel
import com.symelix.android.mvvm.home.models.PopModel
import com.symelix.android.mvvm.home.models.ProductModel
import com.symelix.android.mvvm.home.models.RewardsModel
import com.symelix.android.mvvm.home.models.StaggeredGridModel
import com.symelix.android.mvvm.home.models.TahOrShopsForButtonsModel
import com.symelix.android.mvvm.home.models.response.PersonalizedData
import com.symelix.android.mvvm.home.models.response.StatusWrapperDataModel
import com.symelix.android.mvvm.home.models.response.homeCouponse.Coupon
import com.symelix.android.mvvm.home.models.response.homeCouponse.HomeCoupon
import com.symelix.android.mvvm.home.utils.HomeActionNavigator
import com.symelix.android.mvvm.home.utils.HomeActionNavigator.ActionTracker
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.HomeAdapter
import com.symelix.android.mvvm.home.view.bottomsheet.BottomSheetEventListener
import com.symelix.android.mvvm.home.view.bottomsheet.CartPopupBottomSheet
import com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet
import com.symelix.android.mvvm.home.viewmodel.HomeViewModel
import com.symelix.android.mvvm.productscanner.view.GiftingVideoBottomSheet
import com.symelix.android.mvvm.productscanner.view.ProductScannerFragment
import com.symelix.android.mvvm.productscanner.view.VideoListingFragment
import com.symelix.android.mvvm.util.SpanConfig
import com.symelix.android.mvvm.util.getCachedBooleanFlag
import com.symelix.android.mvvm.util.getDeviceType
import com.symelix.android.mvvm.util.getStoredCountryCode
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.isActivityValid
import com.symelix.android.mvvm.util.isInWishlist
import com.symelix.android.mvvm.util.isNonIndianLocale
import com.symelix.android.mvvm.util.isNotBlank
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), HomeViewListener,
    PincodeListener, BottomSheetEventListener, BooleanCallback {
    /**
     * Set by onHeroBannerVisibility. When it is true, onResume puts the remembered hero banner
     * back to showing its image instead of its video, then clears the flag.
     */
    private var heroVideoPending = false
    private var heroVideoEnabled = false
    /**
     * The video widget last reported through onVideoPlaybackChanged. Its container is made visible
     * again before a newer widget replaces it.
     */
    private var heroVideoView: AutoPlayVideoBinding? = null
    /**
     * The hero banner last reported through onHeroBannerVisibility. Both onResume and the next
     * visibility callback reset it to its image.
     */
    private var heroBinding: HeroBannerBinding? = null
    /**
     * Kept so that later cart answers, openProductScanner and dismissSheets can check whether the
     * sheet's dialog is still showing and close it.
     */
    private var cartSheet: CartPopupBottomSheet? = null
    private var pincodeSheet: PincodeBottomSheet? = null
    private var ratingDialog: RatingDialogFragment? = null
    /**
     * Created in setupRecyclerView during onViewCreated. The state collector checks isInitialized
     * before it uses the adapter, because the collector is started earlier, in onCreateView.
     */
    private lateinit var adapter: HomeAdapter
    private lateinit var homeBinding: HomeShimmerListBinding
    /**
     * Scoped to this fragment, so the view model and the lists it holds outlive a recreated view.
     * That is why onCreateView clears some of its fields.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    /**
     * True only when showPromoDialogIfNeeded opened the rating dialog for the current view. While
     * it is true, handleCartResponse does not stack the cart sheet on top of that dialog.
     */
    private var loadingShown = false
    /**
     * Assigned inside requestReviewFlow once the review request succeeds, and then passed to
     * launchReviewFlow.
     */
    lateinit var reviewInfo: ReviewInfo
    lateinit var reviewManager: ReviewManager
    /**
     * True from the moment openProductScanner shows the moments sheet in this view. While moments
     * are available and this flag is set, handleCartResponse holds back the cart sheet. It is
     * reset in onCreateView, and in openScannerIfPending when the scanner was already opened.
     */
    private var scannerPending = false

    /**
     * These flags are static, so they are shared by every HomeFragment instance for as long as the
     * process lives. A sheet that has been dismissed, or a country notice that has been shown,
     * stays that way even after the fragment is recreated.
     */
    companion object {
        private var sheetDismissed: Boolean = false
        private var sheetCancelled: Boolean = false
        private var countrySheetShown = false
        private var scannerOpened = false
        var isRefresh = false

        fun create(): HomeFragment = HomeFragment()

        /**
         * Writes the process-wide flag that openScannerIfPending reads. Setting it to false lets
         * the moments sheet open once more.
         */
        fun setScannerFlag(value: Boolean) {
            scannerOpened = value
        }
    }

    /**
     * Settings read by BaseFragment: the menu, a visible action bar with back and home buttons,
     * the analytics page, the page key and the layout.
     */
    override fun getMenuResId(): Int = R.menu.toolbar_menu_home
    override fun isActionBarVisible(): Boolean = true
    override fun hasBackButton(): Boolean = true
    override fun hasHomeButton(): Boolean = true
    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.HOME_PAGE
    override fun getPageKey(): String = "HomePageFragment"
    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before super.onCreateView, since onViewCreated casts dataBinding to
        // HomeShimmerListBinding.
        setUseDataBinding(true)
        // Runs first so that loadingShown is set before any cart answer can reach
        // handleCartResponse.
        showPromoDialogIfNeeded()
        // The view model outlives the view, so popData left over from an earlier view is cleared
        // before new content arrives.
        viewModel.popData = null
        // A new view starts with no pending moments sheet, so cart answers are not held back by a
        // sheet opened in an earlier view.
        scannerPending = false
        // Collection starts before the layout is inflated, so states that arrive later in
        // onViewCreated reach the collector.
        collectHomeData()
        Log.d("PVN", "===> OnCreateView lastPostition : " + SpanConfig.spanCount)
        trackHomePageView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The wishlist action is shown every time the menu is prepared, whatever the menu's default
     * is.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_wishlist).isVisible = true
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        Log.d("PVN", "DFX ---> HomeFragment On Resume")
        // A hero banner flagged as playing while the user was away goes back to its still image
        // when the user returns, and the flag is cleared. The apply block runs only if that banner
        // has a video view.
        if (heroVideoPending) {
            heroBinding?.bannerVideo?.apply {
                heroVideoPending = false
                heroBinding?.bannerImage?.visibility = View.VISIBLE
                heroBinding?.bannerVideo?.visibility = View.GONE
            }
        }
        // Runs the country check again with the data the view model cached. This covers the case
        // where the CountryInfo state arrived while the fragment was not resumed.
        showCountryNotice(viewModel.personalizedData)
        (activity as? CLBaseToolbarActivity)?.showSearchBar(this)
        // Any locale other than "en_IN" hides the coupons and the order-status widgets. A missing
        // preferences instance gives a null locale, and null does not equal "en_IN", so those
        // widgets are hidden in that case too.
        if (!AppPreferences.getInstance()?.locale.equals("en_IN")) {
            (activity as? CLBaseToolbarActivity)?.setCouponsVisible(false)
            (activity as? CLBaseToolbarActivity)?.setOrderStatusVisible(false)
        }
        (activity as? CLBaseToolbarActivity)?.updateFabVisibility(false)
        // Checks for an app update on every resume, so the update banner reflects the current Play
        // state each time the screen returns.
        checkForAppUpdate()
        super.onResume()
    }

    /**
     * Undoes the toolbar changes made in onResume and onViewCreated: the search bar and update
     * card are hidden and the FAB is shown again for other screens.
     */
    override fun onStop() {
        (activity as? CLBaseToolbarActivity)?.hideSearchBar()
        (activity as? CLBaseToolbarActivity)?.setUpdateCardVisible(false)
        (activity as? CLBaseToolbarActivity)?.updateFabVisibility(true)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.trackScreen(activity, "Home Page", "Page View", "")
        // This cast works because onCreateView turned on data binding before super.onCreateView
        // inflated the layout.
        homeBinding = dataBinding as HomeShimmerListBinding
        setupRecyclerView()
        // Must follow setupRecyclerView, because the content states that loadHomeData triggers are
        // applied to the adapter built there.
        loadHomeData()
        (activity as? CLBaseToolbarActivity)?.showSearchBar(this)
        (activity as? CLBaseToolbarActivity)?.updateFabVisibility(false)
    }

    private fun collectHomeData() {
        Log.d("Flow", "---> Started Collecting")
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view stops and starts again from the current flow value when the view restarts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { state ->
                    when (state) {
                        is HomeState.Idle -> {
                            // Idle hides the loading layout.
                            setProgressVisible(false)
                        }

                        is HomeState.HomePageContent -> {
                            openScannerIfPending()
                            Log.d("Flow", "===> Collected HomePageContent")
                            // The view model keeps its own list (the rows that answer later are
                            // patched into it); this state carries a copy. The adapter is created
                            // in onViewCreated, hence the guard.
                            val homeViewTypes = state.viewTypesWrapper?.list
                            if (homeViewTypes != null && this@HomeFragment::adapter.isInitialized)
                                adapter.updateItems(homeViewTypes)
                            updateHomeHeader()
                            // Restores the scroll position remembered by trackScrollPosition. For
                            // example, with spanCount 4 and 10 rows the list jumps to row 4; with
                            // exactly 4 rows nothing moves, because the check is strictly greater
                            // than.
                            homeBinding.recyclerView.adapter?.let {
                                if (it.itemCount > SpanConfig.spanCount)
                                    homeBinding.recyclerView.scrollToPosition(SpanConfig.spanCount)
                            }
                        }

                        is HomeState.WishlistSuccess -> {
                            handleWishlistResponse(state)
                        }

                        is HomeState.CouponBar -> {
                            Log.d("Flow", "===> Collected CouponBar")
                            handleCouponResponse(state.data)
                        }

                        is HomeState.CartInfo -> {
                            Log.d("Flow", "===> Collected CartInfo")
                            handleCartResponse(state.data)
                        }

                        is HomeState.CountryInfo -> {
                            Log.d("Flow", "===> Collected CountryInfo")
                            showCountryNotice(state.data)
                        }

                        is HomeState.ValidAuthToken -> {
                            // The server rejected the auth token. Open sheets are closed first so
                            // they do not stay over the sign-up page, then the user is logged out,
                            // shown the message and sent to the sign-up landing page.
                            dismissSheets()
                            AppUtils.logout(activity)
                            AppUtils.showShortToast(state.message, activity)
                            HomeActionNavigator.handleAction(
                                activity, StatusWrapperDataModel(
                                    viewModel.statusData,
                                    LandingPageType.Signup,
                                    Brand.Symelix,
                                    null,
                                    null,
                                    null,
                                    null
                                ), R.id.container, tahCustomData = viewModel.tahCustomData
                            )
                        }

                        is HomeState.OrderStatusInfo -> {
                            // A non-empty order list marks the view model as ready and shows the
                            // order-status widget. Being ready stops handleCartResponse from also
                            // opening the cart sheet.
                            if (!state.data?.order.isNullOrEmpty()) {
                                viewModel.isReady = true
                                (activity as CLBaseToolbarActivity).showOrderStatus(
                                    this@HomeFragment,
                                    state.data?.order!!
                                )
                            }
                            // The cart is fetched only after the order status has answered,
                            // whether it succeeded or failed. Cart answers therefore always see
                            // the isReady value set here.
                            viewModel.fetchCartInfo()
                        }

                        is HomeState.OrderStatusFailure -> {
                            viewModel.fetchCartInfo()
                        }

                        is HomeState.Loading -> {
                            handleNetworkLoading(state)
                        }

                        is HomeState.Failure -> {
                            handleNetworkFailure(state)
                        }

                        is HomeState.Empty -> {
                            // An empty answer ends the loading dialog and leaves the list as it
                            // is.
                            dismissLoading()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // Opens the moments sheet once per app session when moments are available.
    private fun openScannerIfPending() {
        // Both conditions must hold before any sheet opens. If the scanner was already opened in
        // this process, scannerPending is cleared so cart answers are no longer held back.
        if (viewModel.shouldShowMoments() && viewModel.momentsAvailable) {
            if (!scannerOpened)
                openProductScanner()
            else {
                scannerPending = false
            }
        }
    }

    private fun updateHomeHeader() {
        (activity as CLBaseToolbarActivity).setHomeHeader(viewModel.getHomeHeader())
    }

    /**
     * Does nothing but prompt while offline or detached. The prompt's retry calls this method
     * again, so loading starts as soon as the user retries with a network.
     */
    private fun loadHomeData() {
        val currentContext = context
        if (currentContext == null || !NetworkUtils.isNetworkAvailable(currentContext)) {
            AppUtils.showNetworkPrompt(activity) { loadHomeData() }
        } else {
            showProgressDialog()
            // Passes the recently viewed SKUs, with and without their timestamps, and the device
            // type. The answers come back as HomeState values to the collector.
            viewModel.initialize(
                HomeRepository.instance.getRecentlyViewedSkus(currentContext),
                HomeRepository.instance.getRecentlyViewedSkusWithTime(currentContext),
                getDeviceType(currentContext)
            )
            // The order status is fetched only when preferences exist and report a user id. A null
            // preferences instance is not equal to false, so in that case the cart is fetched
            // directly instead.
            if (AppPreferences.getInstance()?.isUserIdMissing == false)
                viewModel.getUserOrderStatus()
            else
                viewModel.fetchCartInfo()
        }
    }

    /**
     * Loading shows the layout that setProgressVisible toggles. The state passed in is only
     * logged.
     */
    private fun handleNetworkLoading(state: HomeState) {
        Log.d("Flow", "===> Collected loading")
        Log.d("PVN", "---> HomeFragment handleNetworkLoading()")
        setProgressVisible(true)
    }

    private fun handleNetworkFailure(state: HomeState.Failure) {
        Log.d("Flow", "===> Collected failure ${state.message}")
        Log.d("PVN", "---> HomeFragment handleNetworkFailure() ${state.message}")
    }

    private fun setProgressVisible(visible: Boolean) {
        // Toggles the binding's rootLayout. Idle and Loading both use this, while Empty and the
        // cart path end the separate loading dialog instead.
        homeBinding.rootLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerView() {
        // The adapter starts with no items. HomePageContent states fill it later through
        // updateItems.
        adapter = HomeAdapter(null, this)
        homeBinding.lifecycleOwner = this
        homeBinding.sectionAdapter = adapter
        homeBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The position is saved only when the scroll state changes, not on every scrolled
            // pixel. It is skipped if the layout manager is not a LinearLayoutManager.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    trackScrollPosition(
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition()
                    )
                }
            }
        })
    }

    // Remembers where the list was scrolled to so it can be restored on reload.
    private fun trackScrollPosition(firstPosition: Int, lastPosition: Int) {
        // For example, a first visible row of 2 and a last of 5 store 4. When both are 5, 5 is
        // stored. RecyclerView returns -1 for both when nothing is visible, which stores -1, and
        // the restore check never scrolls to that.
        SpanConfig.spanCount = if (lastPosition > firstPosition) lastPosition - 1 else lastPosition
    }

    /**
     * The cart answer decides three things: the stored cart count, whether the loader is
     * dismissed, and whether the cart popup sheet appears.
     */
    private fun handleCartResponse(cartInfoModel: CartInfoModel?) {
        Log.d("PVN", " $$ handleCartResponse cartInfoModel : $cartInfoModel ")
        val cart =
            cartInfoModel?.cart_info?.item_qty
        // A missing cart or quantity is stored as 0, which later lets showPromoDialogIfNeeded
        // treat the cart as empty.
        AppPreferences.getInstance()?.cartItemCount = cart ?: 0
        // With no quantity there is nothing else to do, so the loading dialog is dismissed here.
        if (cart == null) dismissLoading()
        if (cart != null && cartInfoModel != null) {
            // Invalidating the options menu makes the toolbar rebuild its menu with the new cart
            // count.
            activity?.invalidateOptionsMenu()
            if (cartInfoModel.cartId != null) {
                AppPreferences.getInstance()?.syncCartId(cartInfoModel.cartId)
            }
            // While the moments sheet opened in this view is pending, the cart sheet waits. This
            // early return runs before the progress loader is hidden, because openProductScanner
            // hides the loader itself.
            if (viewModel.momentsAvailable && scannerPending) return
            dismissLoading()
            // Four guards in turn keep the sheet away: a cart sheet already on screen, the rating
            // dialog opened for this view, an order-status widget already shown, or a detached
            // activity.
            if (cartSheet?.dialog?.isShowing == true) return
            if (loadingShown) return
            if (viewModel.isReady) return
            val currentActivity = activity ?: return
            cartInfoModel.cart_info?.let { cartInfo ->
                if (!sheetDismissed && isAdded && cartInfo.item_count > 0) {
                    cartSheet = CartPopupBottomSheet.newInstance(cartInfo, this)
                    // Shown now, not on a later turn, so the showing check above stops a second
                    // cart answer that follows at once.
                    cartSheet?.showNow(
                        currentActivity.supportFragmentManager,
                        CartPopupBottomSheet::class.java.simpleName
                    )
                }
            }
        }
    }

    /**
     * When the cached flag is true, a SKU already in the wishlist is sent with the remove id and
     * any other SKU with the add id. When the flag is false or null, the SKU is sent with the
     * create id. The position arguments are not used here.
     */
    private fun addProductToCart(item: ProductModel, position: Int, subPosition: Int) {
        if (getCachedBooleanFlag() == true) {
            if (isInWishlist(item.sku))
                addProductToCartLocal(item.sku)
            else
                addProductToCartOnline(item.sku)

        } else {
            addToDefaultList(item.sku)
        }
    }

    private fun addProductToCartLocal(sku: String?) {
        viewModel.routeWishlistEvent(viewModel.wishlistRemoveId, sku)
    }

    private fun addProductToCartOnline(sku: String?) {
        viewModel.routeWishlistEvent(viewModel.wishlistAddId, sku)
    }

    private fun addToDefaultList(sku: String?) {
        viewModel.routeWishlistEvent(viewModel.wishlistCreateId, sku)
    }

    /**
     * Asks the Play In-App Update library for the current update info. The rest of this method
     * runs in the success listener, so nothing happens if the query fails.
     */
    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo as Task<AppUpdateInfo>
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                // Falls back to the app's default force-update version when no minimum is stored.
                // toInt requires that value to be numeric.
                val currentVersion =
                    AppPreferences.getInstance()?.minVersionForForceUpdate?.toString() ?: AppConstants.DEFAULT_FORCE_UPDATE_VERSION
                // Version code of this build
                val updatedCurrentVersion = 442
                // The immediate path is taken when this build's version code is below the stored
                // minimum and Play allows an immediate update. It hands off to the activity and
                // returns, so the flexible banner is not shown as well.
                if ((updatedCurrentVersion < currentVersion.toInt()) && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                ) {
                    AppUtils.trackAppUpdateClick(
                        activity,
                        "IMMEDIATE"
                    )
                    (activity as? CLBaseToolbarActivity)?.checkAppUpdate()
                    return@addOnSuccessListener
                }
            }
            // Any other available update that Play allows as flexible shows the update card. When
            // no update is available, or flexible is not allowed, the update layout is hidden.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                if (isActivityValid(activity)) {
                    AppUtils.trackAppUpdateClick(
                        activity,
                        "FLEXIBLE"
                    )
                }
                showUpdateBanner()
            } else {
                if (isActivityValid(activity)) {
                    val v = activity?.findViewById<View>(R.id.app_update_lyt)
                    v?.visibility = View.GONE
                }
            }
        }
    }

    private fun showUpdateBanner() = activity?.let {
        (it as CLBaseToolbarActivity).setUpdateCardVisible(true)
    }

    /**
     * Applies the add or remove to the view model's lists, then runs the two recommended-product
     * lookups for the same SKU, and refreshes the toolbar's wishlist count.
     */
    private fun handleWishlistResponse(state: HomeState.WishlistSuccess) {
        Log.d("DFX", "Morgan ---> Home Page Fragment - Wishlist Response")
        viewModel.applyWishlistEvent(state.sku, state.type)
        viewModel.indexOfRecommendedProduct(state.sku)
        viewModel.findRecommendedProduct(state.sku)
        (activity as? CLBaseToolbarActivity)?.updateWishlistCount()
    }

    private fun handleCouponResponse(homeCoupon: HomeCoupon?) {
        Log.d("Success", "DFX ----> Home Coupons Success - Fragment")
        // Coupons are cached and shown only when the list is non-empty. onRefresh reuses this
        // cached value to show them again without another request.
        if (homeCoupon?.coupons != null && homeCoupon.coupons.size > 0) {
            viewModel.homeCoupon = homeCoupon
            (getActivity() as CLBaseToolbarActivity).setHomeCoupons(this, homeCoupon)
        } else
            Log.d("Success", "DFX ----> Home Coupons Failure - Fragment")
    }

    override fun onAction() {
    }

    /**
     * Every product tap from the list takes the wishlist route in addProductToCart.
     */
    override fun onProductClick(model: ProductModel?, position: Int, subPosition: Int) {
        addProductToCart(model!!, position, subPosition)
    }

    /**
     * Navigates only when an item is given, then picks one tracking call by label. Labels not in
     * the list navigate without any tracking.
     */
    override fun onProductAction(label: String?, item: ProductModel?, position: Int, subPosition: Int) {
        if (item != null)
            HomeActionNavigator.handleAction(
                activity,
                item,
                R.id.container,
                tahCustomData = viewModel.tahCustomData
            )
        when (label) {
            "recently_viewed" -> {
                viewModel.trackWishlistRemove(item, position, subPosition)
            }

            "best_sellers" -> {
                viewModel.trackProductClick(item, position, subPosition)
            }

            "recommendations" -> {
                viewModel.trackWishlistAdd(item, position, subPosition)
            }

            "tah_cart" -> {
                viewModel.trackMaterialClick(item, position, subPosition)
            }
        }
    }

    /**
     * Opens the moments sheet. A cart sheet already on screen is closed first, and the static flag
     * is set so later content states do not open the sheet again this process.
     */
    private fun openProductScanner() {
        if (cartSheet?.dialog?.isShowing == true) {
            cartSheet?.dialog?.dismiss()
        }
        setScannerFlag(true)
        // Holds back cart sheets in this view while the moments sheet is up. See the early return
        // in handleCartResponse.
        scannerPending = true
        val sheet = GiftingVideoBottomSheet.newInstance()
        sheet.setSenderName(viewModel.momentsUrl)
        viewModel.incrementOccasionCount()
        activity?.supportFragmentManager?.also {
            sheet.show(it, GiftingVideoBottomSheet::class.java.simpleName)
        }
        // Closes the loading dialog here, because handleCartResponse returns early before it can
        // do so while scannerPending is set.
        dismissLoading()
    }

    override fun onOccassionClick(occasionModel: OccassionModel, position: Int) {
        HomeActionNavigator.handleAction(
            activity,
            occasionModel,
            R.id.container,
            tahCustomData = viewModel.tahCustomData
        )
        viewModel.trackOccasionClick(occasionModel, position)
    }

    override fun onStaggeredItemClick(position: Int, item: StaggeredGridModel) {
        HomeActionNavigator.handleAction(
            activity,
            item,
            R.id.container,
            tahCustomData = viewModel.tahCustomData
        )
        viewModel.trackCollectionView(position, "Gifting")
    }

    /**
     * Tracks the tap, then opens the Tah landing page with no extra filters.
     */
    override fun onSortSelected(position: Int) {
        viewModel.trackScreenView(position)
        HomeActionNavigator.handleAction(
            activity, TahOrShopsForButtonsModel(
                LandingPageType.Tah,
                Brand.Symelix,
                null,
                null,
                null,
                null
            ), R.id.container, tahCustomData = viewModel.tahCustomData
        )
    }

    /**
     * Opens a listing filtered to the "jewellery" category with the "Try At Home" attribute,
     * titled "Try at Home". It takes the filter ids from the view model's tahCartModel, which may
     * be null.
     */
    override fun onSortRangeChanged(position: Int, value: Int) {
        viewModel.trackProductCount(position, value)
        var attr = HashMap<String, Any?>()
        attr["category"] = "jewellery"
        attr["try_at_home"] = "Try At Home"
        val listForm = TahOrShopsForButtonsModel(
            LandingPageType.NotSet,
            Brand.Symelix,
            attr,
            null,
            "Try at Home",
            viewModel.tahCartModel?.filterKey as ArrayList<Int>?
        )
        HomeActionNavigator.handleAction(
            activity, listForm,
            R.id.container,
            tahCustomData = viewModel.tahCustomData
        )
    }

    /**
     * Tracks the tap, then opens the view model's recommended products list.
     */
    override fun onSortReset(position: Int) {
        viewModel.trackPlanView(position)
        HomeActionNavigator.openRecommended(activity, viewModel.recommendedProducts)
    }

    /**
     * Refreshes the account first. While moments are pending, the video list opens whatever
     * actionId is. Otherwise the id picks the scanner or the video list, and a null or unknown id
     * opens nothing.
     */
    override fun onTextAction(actionId: String?) {
        viewModel.refreshAccount()
        if (viewModel.isMomentsPending()) {
            AppUtils.replaceFragment(
                activity, R.id.container, VideoListingFragment(),
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null
            )
        } else if (actionId.equals("symelix_moments")) {
            AppUtils.replaceFragment(
                activity, R.id.container, ProductScannerFragment(),
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null
            )
        } else if (actionId.equals("symelix_moments_video_list")) {
            AppUtils.replaceFragment(
                activity, R.id.container, VideoListingFragment(),
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null
            )
        }
    }

    /**
     * The pageType "nopop" is tracked as a registration; every other value, including "Active", is
     * tracked as a pop click. Navigation happens in all cases.
     */
    override fun onPopClick(position: Int, model: PopModel) {
        when (model.pageType) {
            "nopop" -> {
                viewModel.trackPopRegistration(position)
            }

            "Active" -> {
                viewModel.trackPopClick(position, model)
            }

            else -> {
                viewModel.trackPopClick(position, model)
            }
        }
        HomeActionNavigator.handleAction(
            activity,
            model,
            R.id.container,
            tahCustomData = viewModel.tahCustomData
        )
    }

    /**
     * Tracking needs both a position and a model, while navigation needs only the model.
     */
    override fun onVideoClicked(position: Int?, model: AutoPlayVideoWidgetModel?) {
        if (position != null && model != null) {
            viewModel.trackVideoClick(position, model)
        }
        if (model != null) {
            HomeActionNavigator.handleAction(
                activity,
                model,
                R.id.container,
                tahCustomData = viewModel.tahCustomData
            )
        }
    }

    /**
     * Handled exactly like onVideoClicked: the same tracking call and the same navigation.
     */
    override fun onVideoSelected(position: Int?, model: AutoPlayVideoWidgetModel?) {
        if (position != null && model != null) {
            viewModel.trackVideoClick(position, model)
        }
        if (model != null) {
            HomeActionNavigator.handleAction(
                activity,
                model,
                R.id.container,
                tahCustomData = viewModel.tahCustomData
            )
        }
    }

    /**
     * Tracks by pageType. "listing" is tracked only once the profile is complete, and unknown page
     * types are not tracked at all. Navigation to the model's target happens in every case.
     */
    override fun onRewardClick(position: Int, model: RewardsModel) {
        when (model.pageType) {
            "sign_up" -> {
                viewModel.trackRewardsClick(position, model)
            }

            "listing" -> {
                if (model.isProfileCompleted == true) {
                    viewModel.trackRewardsCta(position, model)
                }
            }

            "profile" -> {
                viewModel.trackRewardsView(position, model)
            }
        }
        HomeActionNavigator.handleAction(
            activity,
            model,
            R.id.container,
            tahCustomData = viewModel.tahCustomData
        )
    }

    /**
     * Shows the rating dialog through the platform FragmentManager and adds it to the back stack.
     * The dialog reports its choice to onResult, since this fragment is its listener. Nothing
     * happens when there is no activity.
     */
    private fun showLoadingDialog() {
        activity?.fragmentManager?.beginTransaction()?.let {
            it.addToBackStack(null)
            ratingDialog = RatingDialogFragment()
            ratingDialog?.setListener(this)
            ratingDialog?.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog)
            ratingDialog?.show(it, "dialog")
        }
    }

    /**
     * Closes the cart sheet and the rating dialog, each only if its dialog is currently showing.
     * The pincode and moments sheets are not touched.
     */
    private fun dismissSheets() {
        if (cartSheet?.dialog?.isShowing == true) {
            cartSheet?.dialog?.dismiss()
        }
        if (ratingDialog?.dialog?.isShowing == true) {
            ratingDialog?.dialog?.dismiss()
        }
    }

    /**
     * Lets the host activity ask whether the cart sheet or the rating dialog is on screen, and
     * close both through dismissPopup.
     */
    fun isPopupShowing(): Boolean =
        cartSheet?.dialog?.isShowing == true || ratingDialog?.dialog?.isShowing == true

    fun dismissPopup() = dismissSheets()

    // A Nordalia banner broadcast reloads the home page so the new banner shows.
    fun refreshNordaliaBanner() {
        // The isAdded check keeps a broadcast that arrives while detached from reaching the
        // context and view model calls in loadHomeData.
        if (isAdded) loadHomeData()
    }

    /**
     * A positive answer from the rating dialog starts the Play in-app review flow; a negative
     * answer does nothing.
     */
    override fun onResult(result: Boolean) {
        if (result) requestReviewFlow()
    }

    /**
     * Analytics events from the adapter go straight to the view model.
     */
    override fun onEventTracked(eventName: AnalyticsEvent, attributes: HashMap<String, Any?>) {
        viewModel.trackAnalyticsEvent(eventName, attributes)
    }

    /**
     * Navigation reports a label back through the tracker, and that label picks the tracking call.
     * The TAH and Stores Pickup pages share one call, and a null label tracks nothing.
     */
    override fun onBannerClick(position: Int, model: BannerModel) {
        HomeActionNavigator.handleAction(activity, model, R.id.container, object : ActionTracker {
            override fun track(label: String?) {
                label?.let {
                    when (label) {
                        "Android:Partnership Landing Page" -> {
                            viewModel.trackBannerCta(model, position, label)
                        }

                        "Android:TAH Landing Page" -> {
                            viewModel.trackBannerView(model, position, label)
                        }

                        "Android:Stores Pickup Landing Page" -> {
                            viewModel.trackBannerView(model, position, label)
                        }

                        else -> {
                            viewModel.trackBannerClick(model, position, label)
                        }
                    }
                }
            }
        }, tahCustomData = viewModel.tahCustomData)
    }

    /**
     * Both attributes hold the coupon title. They are tracked with the label that navigation
     * reports back.
     */
    override fun onCouponClick(coupon: Coupon?, index: Int) {
        val attributes = HashMap<String, Any?>()
        attributes["Offers Available"] = coupon?.couponTitle
        attributes["PageType"] = coupon?.couponTitle

        val listForm = CouponClickModel(
            when {
                // page_type is read only for "landing" targets.
                coupon?.targetType.equals("landing") -> {
                    // For example, a coupon with targetType "landing" and a landing map that has
                    // "page_type" is resolved by that screen name. A landing target without that
                    // key, or any other target type, gives NotSet.
                    if (coupon?.landing != null && coupon.landing!!.containsKey("page_type"))
                        LandingPageType.getByScreenName(
                            coupon.landing!!.get("page_type")
                        ) else LandingPageType.NotSet
                }

                else -> LandingPageType.NotSet
            },
            Brand.fromString(coupon?.brand),
            coupon?.listing?.params as HashMap<String, Any>?,
            coupon?.listing?.filterIds as ArrayList<Int>?,
            coupon?.listing?.filters,
            coupon?.screenTitle
        )

        HomeActionNavigator.handleAction(activity, listForm, R.id.container, object : ActionTracker {
            override fun track(label: String?) {
                viewModel.trackAttributes(attributes, label, index, coupon?.screenTitle)
            }

        }, tahCustomData = viewModel.tahCustomData)
    }

    /**
     * Same pattern as the other list callbacks: navigation runs first and calls back with a label,
     * which is then tracked together with the item and its sub-position.
     */
    override fun onHorizontalItemClick(position: Int, item: HorizontalListItemModel, subPosition: Int) {
        HomeActionNavigator.handleAction(
            activity,
            item,
            R.id.container,
            object : ActionTracker {
                override fun track(label: String?) {
                    viewModel.trackHorizontalClick(
                        item,
                        subPosition,
                        label
                    )
                }
            },
            tahCustomData = viewModel.tahCustomData
        )
    }

    /**
     * Tracks the category with both of its positions and the label that navigation reports.
     */
    override fun onCategoryClick(itemPosition: Int, item: CategoryItem, secondaryPosition: Int) {
        HomeActionNavigator.handleAction(
            activity,
            item,
            R.id.container,
            object : ActionTracker {
                override fun track(label: String?) {
                    viewModel.trackCategoryClick(
                        itemPosition,
                        item,
                        secondaryPosition,
                        label
                    )
                }
            },
            tahCustomData = viewModel.tahCustomData
        )
    }

    /**
     * Tracks the card with its sub-position and the reported label; the outer position is not
     * passed on.
     */
    override fun onCardClick(position: Int, item: CardItem, subPosition: Int) {
        HomeActionNavigator.handleAction(
            activity,
            item,
            R.id.container,
            object : ActionTracker {
                override fun track(label: String?) {
                    viewModel.trackCardClick(
                        item,
                        subPosition,
                        label
                    )
                }
            },
            tahCustomData = viewModel.tahCustomData
        )
    }

    /**
     * Clears isReady so the coming cart answer may show the cart sheet again, and re-shows any
     * cached coupons.
     */
    override fun onRefresh() {
        viewModel.isReady = false
        viewModel.fetchCartInfo()
        if (viewModel.homeCoupon != null)
            handleCouponResponse(viewModel.homeCoupon)
    }

    /**
     * A null item is ignored. Only "jewellery_categories" and "shops_for" grids are tracked, each
     * with its own call, and any other view type navigates without tracking.
     */
    override fun onGridItemClick(
        viewTypeName: String?,
        item: GridItem?,
        itemPosition: Int,
        secondaryPosition: Int, occasion: String?, category: String?
    ) {
        if (item != null) {
            HomeActionNavigator.handleAction(
                activity,
                item,
                R.id.container,
                object : ActionTracker {
                    override fun track(label: String?) {
                        if (viewTypeName == "jewellery_categories")
                            viewModel.trackGridCategoryClick(
                                itemPosition,
                                item,
                                secondaryPosition,
                                label
                            )
                        else if (viewTypeName == "shops_for")
                            viewModel.trackGridItemClick(
                                itemPosition,
                                item,
                                secondaryPosition,
                                occasion,
                                label,
                                category
                            )
                    }
                },
                tahCustomData = viewModel.tahCustomData
            )
        }
    }

    /**
     * Taps on video banners are ignored. For image banners, tracking needs both a position and an
     * item, while navigation needs only the item.
     */
    override fun onHeroBannerClick(itemPosition: Int?, item: HeroBannerModel?) {
        if (item?.isVideo == true)
            return
        else {
            itemPosition?.let {
                item?.let { viewModel.trackHeroClick(itemPosition, item) }
            }
            item?.let {
                HomeActionNavigator.handleAction(
                    activity,
                    item,
                    R.id.container,
                    tahCustomData = viewModel.tahCustomData
                )
            }
        }
    }

    /**
     * Auto-play uses the same tracking call and the same navigation as a tap, and unlike a tap it
     * also runs for video banners.
     */
    override fun onHeroBannerAutoPlay(itemPosition: Int?, item: HeroBannerModel?) {
        itemPosition?.let {
            item?.let { viewModel.trackHeroClick(itemPosition, item) }
        }
        item?.let {
            HomeActionNavigator.handleAction(
                activity,
                item,
                R.id.container,
                tahCustomData = viewModel.tahCustomData
            )
        }
    }

    /**
     * A swipe is tracked and navigates just like auto-play.
     */
    override fun onHeroBannerSwipe(itemPosition: Int?, item: HeroBannerModel?) {
        itemPosition?.let {
            item?.let { viewModel.trackHeroClick(itemPosition, item) }
        }
        item?.let {
            HomeActionNavigator.handleAction(
                activity,
                item,
                R.id.container,
                tahCustomData = viewModel.tahCustomData
            )
        }
    }

    /**
     * Opens the rating dialog at most once per application object, and only when the stored cart
     * count is exactly 0. A null preferences instance or a non-zero count skips it without marking
     * the app as initialized, so a later view can still try.
     */
    private fun showPromoDialogIfNeeded() {
        loadingShown = false
        val app = activity?.applicationContext as? MainApplication ?: return
        if (app.isAdsInitialized()) return
        if (AppPreferences.getInstance()?.cartItemCount == 0) {
            showLoadingDialog()
            app.setAdsInitialized()
            loadingShown = true
        }
    }

    /**
     * Shows at most one shipping notice per process, and only for a visitor whose IP is known not
     * to be Indian.
     */
    private fun showCountryNotice(personalizedData: PersonalizedData?) {
        Log.d("Morgan", "DFX ---> personalizedData : $personalizedData")
        if (personalizedData == null) return
        val cartId = AppPreferences.getInstance()?.cartId
        val itemCount = AppPreferences.getInstance()?.cartItemCount
        val locale = AppPreferences.getInstance()?.locale
        // Checked before the locale logic, so a notice that has already appeared is never followed
        // by a locale switch.
        if (countrySheetShown) return
        // A cart with items suppresses the notice until a cart sheet has been dismissed or
        // cancelled. For example, a cartId of "12" with 3 items and neither flag set returns here,
        // while a cartId of "0" always passes.
        if (!cartId.equals("0", true) && (itemCount ?: 0) > 0 && !sheetDismissed && !sheetCancelled) {
            return
        }
        // A null isIndianIp is treated like an Indian IP, and no notice appears.
        if (personalizedData.isIndianIp != null && !personalizedData.isIndianIp!!) {
            if (personalizedData.personalizedLocale != null
                && isNotBlank(personalizedData.personalizedLocale)
                && personalizedData.personalizedLocale.equals(locale, ignoreCase = true)
            ) {
                return
            }

            // A null isCountryListed shows nothing. true switches locale if needed and shows the
            // available dialog; false shows the not-available dialog.
            if (personalizedData.isCountryListed != null) {
                if (personalizedData.isCountryListed == true) {
                    // For example, with a stored locale of "en_IN" and a suggested "en_US", the
                    // activity switches to "en_US" and refreshes before the dialog appears.
                    if (personalizedData.personalizedLocale != null
                        && isNotBlank(personalizedData.personalizedLocale)
                        && !personalizedData.personalizedLocale.equals(locale, ignoreCase = true)
                    ) {
                        val act = getActivity() as CLBaseToolbarActivity?
                        act?.setLocale(personalizedData.personalizedLocale)
                        act?.refreshAfterResume()
                    }
                    // Set before show, so the flag stays true even when show throws and its
                    // exception is dropped. The notice is therefore not tried again this process.
                    countrySheetShown = true
                    AvailableShippingDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable(
                                    "PersonalizedData",
                                    personalizedData
                                )
                            }
                            try {
                                show(
                                    this@HomeFragment.childFragmentManager,
                                    "NotAvailableShippingBottomSheet"
                                )
                            } catch (_: Exception) {
                            }
                        }
                } else {
                    countrySheetShown = true
                    NotAvailableShippingDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable(
                                    "PersonalizedData",
                                    personalizedData
                                )
                            }
                            try {
                                show(
                                    this@HomeFragment.childFragmentManager,
                                    "NotAvailableShippingBottomSheet"
                                )
                            } catch (_: Exception) {
                            }
                        }
                }
            }
        }
    }

    /**
     * The secondary action from the cart sheet only marks it as dismissed, which lets
     * showCountryNotice pass its cart guard on the next call.
     */
    override fun onSecondaryAction() {
        sheetDismissed = true
        Log.d("Success", "DFX -----> onDismiss")
    }

    /**
     * The primary action marks the sheet as both dismissed and cancelled, then runs the country
     * check at once, now past its cart guard.
     */
    override fun onPrimaryAction() {
        sheetDismissed = true
        sheetCancelled = true
        showCountryNotice(viewModel.personalizedData)
        Log.d("Success", "DFX -----> onCancel")
    }

    /**
     * The container of the previous video widget is made visible again before this widget becomes
     * the remembered one; play is only stored.
     */
    override fun onVideoPlaybackChanged(
        play: Boolean,
        heroBannerVideoView: AutoPlayVideoBinding
    ) {
        heroVideoView?.container?.apply {
            visibility = View.VISIBLE
        }
        heroVideoEnabled = play
        heroVideoView = heroBannerVideoView
    }

    /**
     * The previous hero banner goes back to its image before the new one is remembered. play is
     * kept so onResume can reset this banner.
     */
    override fun onHeroBannerVisibility(
        play: Boolean,
        heroBannerVideoView: HeroBannerBinding
    ) {
        heroBinding?.bannerVideo?.apply {
            heroBinding?.bannerImage?.visibility = View.VISIBLE
            heroBinding?.bannerVideo?.visibility = View.GONE
        }
        heroVideoPending = play
        heroBinding = heroBannerVideoView
    }

    /**
     * Tracks the "view all" tap with the position, the label navigation reports and the grid
     * title.
     */
    override fun onCategoriesGridClick(
        position: Int,
        categoryType: String,
        gridModel: CategoriesGridModel,
        title: String?
    ) {
        HomeActionNavigator.handleAction(
            activity,
            gridModel,
            R.id.container,
            object : ActionTracker {
                override fun track(label: String?) {
                    viewModel.trackViewAllClick(
                        position,
                        label,
                        title
                    )
                }
            },
            tahCustomData = viewModel.tahCustomData
        )
    }

    /**
     * The tracking reads the "collections" entry from attributes as a String at the moment
     * navigation reports back.
     */
    override fun onCollectionsClick(
        position: Int,
        attributes: HashMap<String, Any>?,
        model: CollectionsCarouselModel
    ) {
        HomeActionNavigator.handleAction(
            activity,
            model,
            R.id.container,
            object : ActionTracker {
                override fun track(label: String?) {
                    viewModel.trackPageTypeClick(
                        position,
                        attributes?.get("collections") as String
                    )
                }
            },
            tahCustomData = viewModel.tahCustomData
        )
    }

    /**
     * Unlike most callbacks here, tracking happens after navigation and does not use a reported
     * label.
     */
    override fun onCollectionCarouselClick(position: Int, item: CollectionCarouselListModel) {
        HomeActionNavigator.handleAction(
            activity,
            item,
            R.id.container,
            tahCustomData = viewModel.tahCustomData
        )
        viewModel.trackCollectionClick(position, item)
    }

    /**
     * Reloads the home feed with the same inputs as loadHomeData. Unlike loadHomeData, it does no
     * network check, shows no progress dialog and asks for no order status.
     */
    override fun onPincodeChanged(position: Int, pincode: String?) {
        pincodeSheet = null
        viewModel.initialize(
            HomeRepository.instance.getRecentlyViewedSkus(requireContext()),
            HomeRepository.instance.getRecentlyViewedSkusWithTime(requireContext()),
            getDeviceType(context)
        )
    }

    /**
     * Closes a pincode sheet already on screen and opens a new one. Tracking depends on whether a
     * country code is stored: with none, the onboarding pincode step is marked done; otherwise the
     * widget tap is tracked.
     */
    override fun onPincodeSheetClick(position: Int, model: PincodeBottomSheetModel?) {
        if (pincodeSheet?.isVisible == true)
            pincodeSheet?.dismiss()
        if (getStoredCountryCode().isNullOrEmpty()) {
            viewModel.setOnboardingPincodeDone(position)
        } else {
            viewModel.trackWidgetClick(position)
        }
        pincodeSheet = PincodeBottomSheet()
            .apply {
                // The new sheet reports back to onPincodeChanged with this position.
                setPincodeListener(this@HomeFragment, position)
                setBottomSheetModel(model)
            }
        activity?.let {
            pincodeSheet?.show(
                it.supportFragmentManager,
                PincodeBottomSheet::class.java.simpleName
            )
        }
    }

    override fun onPincodeClick(i: Int) {
    }

    /**
     * Sends the home page view event with two attributes. Login is Guest for non-Indian locales
     * and RegisterUser otherwise, and Platform is tablet or mobile.
     */
    fun trackHomePageView() {
        val currentActivity = activity
        val hm = HashMap<String, String>()
        if (isNonIndianLocale()) {
            hm["Login"] = ConstantGA.Value.Guest
        } else {
            hm["Login"] = ConstantGA.Value.RegisterUser
        }
        if (AppUtils.isTablet(currentActivity)) {
            hm["Platform"] = ConstantGA.Value.AndroidTablet
        } else {
            hm["Platform"] = ConstantGA.Value.AndroidMobile
        }
        AppUtils.trackEvent(currentActivity, ConstantGA.Event.HomePageView, hm, null, null, null, "HP")
    }

    /**
     * Runs the Play In-App Review flow. It returns early when there is no context, and the launch
     * is skipped when the request fails or the activity is no longer valid.
     */
    fun requestReviewFlow() {
        val context = context ?: return
        reviewManager = ReviewManagerFactory.create(context)
        reviewManager.requestReviewFlow().addOnCompleteListener { request: Task<ReviewInfo> ->
            if (request.isSuccessful) {
                val currentActivity = getActivity()
                if (!isActivityValid(currentActivity)) return@addOnCompleteListener
                // We got the ReviewInfo object
                reviewInfo = request.result
                currentActivity?.apply {
                    val flow =
                        reviewManager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener {
                    }
                }
            }
        }
    }
}
