/*
 * Shows the Try at Home cart screen and turns view-model results and action codes into UI work,
 * navigation and analytics. Once the view exists, observeViewModel checks the network, shows a
 * loading dialog, subscribes handlers to the view model's LiveData streams and only then asks for
 * the cart page. Each result handler reads a status, shows toasts, updates stored prefs or the
 * toolbar, and sets its LiveData back to null so an observer that subscribes again does not replay
 * an old result. The shared loadingDialog is opened before requests and dismissed by every result
 * handler, and the tooltip popup is closed before any action or view teardown.
 */
package com.symelix.android.mvvm.tah.tahCart.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.TahCartBinding2
import com.symelix.android.mvvm.common.CommonBottomSheetDialog
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountContainerFragment
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.tah.bookingv2.view.fragments.TahBookingFragment
import com.symelix.android.mvvm.tah.landing.view.fragments.LandingFragment
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel
import com.symelix.android.mvvm.tah.tahCart.model.PopupInfo
import com.symelix.android.mvvm.tah.tahCart.model.RequestDetailsModel
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.tah.tahCart.view.RemoveOrMoveDialog
import com.symelix.android.mvvm.tah.tahCart.view.adapter.StickyButtonAdapter
import com.symelix.android.mvvm.tah.tahCart.view.adapter.TahCartAdapter
import com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel
import com.symelix.android.mvvm.util.navigateToProductListing
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.symelix.android.mvvm.util.showShortToastWithDefaults
import com.symelix.android.performance.PerformanceMonitor
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.util.Locale

class TahCartFragment : BaseFragment() {
    private lateinit var binding : TahCartBinding2
    /**
     * The lazy provider scopes the view model to this fragment, so its state, including any
     * pending action code, survives view recreation while the fragment stays alive.
     */
    private val viewModel : TAHCartViewModel by lazy {
        ViewModelProvider(this).get(TAHCartViewModel :: class.java)
    }
    /**
     * One dialog is shared by every request in this fragment; it is passed back into
     * showProgressDialog on each reopen, and each result handler dismisses it whatever the
     * outcome.
     */
    var loadingDialog : Dialog? = null
    /**
     * Anchored to itemRecyclerView, so it is dismissed in onDestroyView and before every cart
     * action, and it is never left showing over a view that is gone.
     */
    private var tooltipPopup: PopupWindow? = null
    /**
     * Reset to false in onCreate and set to true only after showTooltip displays the popup, so
     * each fragment instance shows the tooltip at most once, even when the cart LiveData emits
     * again.
     */
    private var tooltipShown = true
    private val screenName = "TAH_Cart_Page_Fragment"


    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace started here is stopped in the cart observer, so it times the span from
        // fragment creation to the first cart result.
        PerformanceMonitor.PerformanceTracker.startTrace(screenName)
        super.onCreate(savedInstanceState)
        tooltipShown=false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before super.onCreateView so that the dataBinding read on the next line is filled
        // and can be cast to TahCartBinding2.
        setUseDataBinding(true)
        val root =  super.onCreateView(inflater, container, savedInstanceState)
        binding = dataBinding as TahCartBinding2
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // arguments may be null here; the view model gets whatever bundle the fragment was created
        // with.
        viewModel.loadFromBundle(arguments)

        viewModel.setWebPlatform(AppUtils.isTablet(context))
        return root
    }

    override fun onResume() {
        // The as? cast makes the FAB update a no-op when the host is not a CLBaseToolbarActivity.
        super.onResume()
        (activity as? CLBaseToolbarActivity)?.updateFabVisibility(true)
    }

    override fun onDestroyView() {
        // The popup is dismissed before super tears down the view, because the popup's anchor
        // lives in that view.
        dismissTooltip()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // The view model outlives the view, so a stale action code could be replayed to the
        // observer registered just above; writing 0 makes it emit a value that handleCartAction
        // matches to no branch.
        viewModel.getActionEvents().value = 0
    }

    private fun observeViewModel() {
        val context = context
        // When offline, no observers are registered; observeViewModel is handed to the network
        // prompt as its retry callback, so the whole setup runs again from the start.
        if(context == null || !NetworkUtils.isNetworkAvailable(context)){
            AppUtils.showNetworkPrompt(activity, this::observeViewModel)
            return
        }
        loadingDialog = AppUtils.showProgressDialog(activity, "Loading...", loadingDialog)
        viewModel.getCartLiveData().observe(viewLifecycleOwner)
        {
            cartModel -> handleCartModel(cartModel)
            PerformanceMonitor.PerformanceTracker.stopTrace(screenName)
        }
        viewModel.getWishlistIdLiveData().observe(viewLifecycleOwner){
             id -> saveWishlistId(id)
        }
        viewModel.getWishlistResponse().observe(viewLifecycleOwner) {
                actionStatus -> handleApiResult(actionStatus)
        }

        viewModel.getRemoveItemResponse().observe(viewLifecycleOwner) {
                response ->  handleRemoveResult(response)
        }

        viewModel.getRequestDetailsLiveData().observe(viewLifecycleOwner) {
                model -> handleRequestDetails(model)
        }

        viewModel.getActionEvents().observe(viewLifecycleOwner) {
                cta -> handleCartAction(cta)
        }

        // The page load comes after all observers are attached, so its first result goes straight
        // to handleCartModel.
        viewModel.loadTahCartPage()
    }


    private fun dismissTooltip(){
        tooltipPopup?.dismiss()
    }

    private fun handleApiResult(status: ApiErrorResponse?) {
        // A null status means the response was cleared by this handler, so only the loading dialog
        // is dismissed.
        status?.let {
            if (status.code == true) {
                // On success the selected item is moved, the toolbar's wishlist count is
                // refreshed, and the item is then removed from the cart; handleRemoveResult later
                // chooses its toast from isWishlistAdding.
                viewModel.moveToWishlist(viewModel.getSelectedPosition())
                resetToolbar()
                viewModel.removeTahCartItem()
                viewModel.getWishlistResponse().value = null
            } else {
                if (AppUtils.isNotBlank(status.message)) {
                    status.message?.let { context?.showShortToastWithDefaults(it) }
                }
                viewModel.getWishlistResponse().value = null
                // On failure, the selection is reset to -5, the value that handleRemoveResult and
                // showWishlistDialog treat as nothing selected, and the action code is cleared so
                // no dialog flow stays pending.
                viewModel.setSelectedPositionValue(-5)
                viewModel.getActionEvents().value = 0
            }
        }
        loadingDialog?.dismiss()
    }


    private fun saveWishlistId(id: String?) {
        // A blank or null id is ignored: nothing is stored and addProductToWishlist is not called.
        if(AppUtils.isNotBlank(id)) {
            // The id is stored under the "wishlistId" pref before the add call is made.
            id?.let { AppUtils.saveStringPref(activity, "wishlistId", it) }
            viewModel.addProductToWishlist()
        }
    }

    private fun handleRequestDetails(model: RequestDetailsModel?) {
        val status = model?.status
        status?.let {
            // Only a successful submit is tracked, but the message toast and the clean-up below
            // run for success and failure alike.
            if (it.code == true) {
                viewModel.trackAppointmentSubmit()
            }

            if (AppUtils.isNotBlank(it.message)) {
                it.message?.let { msg -> context?.showShortToastWithDefaults(msg) }
            }

            // The entered number is cleared and the LiveData set to null, so a later observer does
            // not receive this response again.
            viewModel.setMobileNumber("")
            viewModel.getRequestDetailsLiveData().value = null
        }
        // This handler dismisses the dialog that onValidSubmit in showConnectDialog opened.
        loadingDialog?.dismiss()
    }

    private fun handleCartModel(tahCartModel: TahCartModel?){
        // The stored cart id is overwritten only by a non-blank session id, so a response without
        // one keeps the previous id.
        if(AppUtils.isNotBlank(tahCartModel?.sessionId)) AppUtils.saveStringPref(activity, "tahCartId",tahCartModel?.sessionId)
        // The stored count and the toolbar badge are updated from getProductCount before the
        // status is checked, so they change even when the response is an error.
        AppUtils.saveIntPref(context, "tahCartCount",viewModel.getProductCount())
        (activity as CLBaseToolbarActivity).setTahCartCount(viewModel.getProductCount())
        val status = tahCartModel?.status
        // There are three cases: code true renders the cart; code false renders it only when
        // widgets are non-empty; a missing status or code falls through to the TAH Live popup
        // check.
        if (status?.code ==true){
            loadingDialog?.dismiss()
                viewModel.trackView()
                binding.itemRecyclerView.setHasFixedSize(true)
                // New adapters are created on every successful emission and bound through data
                // binding, both of them wrapping the same view model.
                binding.itemAdapter = TahCartAdapter(viewModel)
                binding.summaryAdapter = StickyButtonAdapter(viewModel)
                if(!tooltipShown) {
                    showTooltip()
                }
            tahCartModel?.widgets?.let {
                for(widget in it){
                    // Only widgets typed "products" that hold at least one product produce the
                    // TAHCartViewed app event.
                    if(widget.widgetType == "products"){
                        widget.cartProducts?.let {
                            products ->
                            if(products.size>0){
                                var skuNames = ""
                                var skus = ""
                                products.let {
                                    product ->
                                    var index = 0
                                    // The fold sums item prices for the event value and joins
                                    // names and skus with ", ", leaving no separator after the
                                    // last item; for example, products A (sku a1, price 100.0) and
                                    // B (sku b2, price 50.0) give "A, B", "a1, b2" and 150.0.
                                    val value = product.fold(0.0) { total, item ->
                                        index += 1
                                        if (index != product.size) {
                                            skuNames += item.name + ", "
                                            skus += item.sku + ", "
                                        } else {
                                            skuNames += item.name
                                            skus += item.sku
                                        }
                                        total + item.price
                                    }
                                    val logger = AppEventsLogger.newLogger(requireContext())
                                    val parameters = Bundle()
                                    parameters.putString(
                                        AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                                        "product"
                                    )
                                    parameters.putString(
                                        AppEventsConstants.EVENT_PARAM_DESCRIPTION,
                                        skuNames
                                    )
                                    parameters.putString(
                                        AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                                        skus
                                    )
                                    parameters.putString(
                                        AppEventsConstants.EVENT_PARAM_CURRENCY,
                                        AppUtils.getCurrency(requireContext())
                                    )
                                    // The event value is the summed cart price and the currency
                                    // comes from AppUtils.getCurrency, so the amount is logged
                                    // together with its currency.
                                    logger.logEvent("TAHCartViewed", value, parameters)
                                }
                            }

                        }
                    }
                }
            }
        }
        else{
            val widgets = tahCartModel?.widgets
            val tahCustomData = tahCartModel?.tahCustomData

            val popupInfo = tahCustomData?.tahLivePopupInfo
            // With code false, an empty or null widget list renders nothing; only the loading
            // dialog is dismissed.
            if(status?.code ==false){
                widgets?.let {
                    if(it.size > 0){
                        viewModel.trackView()
                        binding.itemAdapter = TahCartAdapter(viewModel)
                        binding.summaryAdapter = StickyButtonAdapter(viewModel)
                    }
                }
            }else if (popupInfo != null){
                popupInfo.let{
                    // A cart that is not product based is out of range at the pincode and gets the
                    // pincode popup; any other value shows the product (coming-soon) popup. In both
                    // cases this fragment is popped at once and only the dialog stays.
                    if(tahCustomData?.isTahLivePdtBased == false){
                        // requireActivity throws if the fragment is detached, so this branch
                        // expects a live host activity.
                        val supportFragmentManager = requireActivity().supportFragmentManager
                        TahLiveDialogFragment.
                        show(supportFragmentManager, null, null, null, null, popupInfo.pincodeBasedDialog, null, TahLiveDlgViewModel.SOURCE_CHK, false)
                        activity?.supportFragmentManager?.popBackStackImmediate()
                    }
                    else{
                        val supportFragmentManager = requireActivity().supportFragmentManager
                        TahLiveDialogFragment.
                        show(supportFragmentManager, null, null, null, null, popupInfo.productBasedDialog, null, TahLiveDlgViewModel.SOURCE_CHK_ALT, false)
                        activity?.supportFragmentManager?.popBackStackImmediate()
                    }

                }
            }
            // Reached for every non-success status, including the popup branches after the
            // fragment has been popped.
            loadingDialog?.dismiss()
        }

    }

    private fun handleRemoveResult(resp: TahCartModel?){
        val status = resp?.status
        // The response is skipped entirely when the selection is -5, so a result that arrives
        // after the selection was cleared changes nothing.
        if(resp != null && status != null && viewModel.getSelectedPosition() != -5) {
            if(status.code==true) {
                // isWishlistAdding tells a move-to-wishlist apart from a plain removal; it is set
                // back to false below once the response has been handled.
                if(viewModel.isWishlistAdding()) {
                    context?.showShortToastWithDefaults("Moved to Wishlist")
                } else {
                    context?.showShortToastWithDefaults("Removed from Cart")
                }
                viewModel.getActionEvents().value = 0
                // The cart model is replaced with the removal response before the count is read,
                // so the stored count and badge show the cart after removal.
                viewModel.updateCartModel(resp)
                AppUtils.saveIntPref(context, "tahCartCount",viewModel.getProductCount())
                (activity as CLBaseToolbarActivity).setTahCartCount(viewModel.getProductCount())
            } else {
                status.message?.let { msg -> context?.showShortToastWithDefaults(msg)}
            }
            // The response, selection and wishlist flag are cleared on both success and failure,
            // so the next action starts fresh.
            viewModel.getRemoveItemResponse().value = null
            viewModel.setSelectedPositionValue(-5)
            viewModel.setWishlistAdding(false)
        }
        loadingDialog?.dismiss()
    }

    // Action codes posted by the view model; 0 means no pending action
    private fun handleCartAction(action :Int?){
        when (action) {
            1 -> {
                dismissTooltip()
                // The popup content is looked up by the selected CTA index, which is reset to -5
                // once the dialog has been shown.
                val popupInfo = viewModel.getPopupInfo(viewModel.getSelectedCtaIndex())
                showConnectDialog(popupInfo)
                viewModel.getActionEvents().value = 0
                viewModel.setSelectedCtaIndex(-5)
            }
            2 -> {
                dismissTooltip()
                // The removal and its loading dialog go ahead only when the selected position has
                // a non-blank sku; the action code is not reset here.
                if(AppUtils.isNotBlank(viewModel.getSku(viewModel.getSelectedPosition()))) {
                    loadingDialog = AppUtils.showProgressDialog(activity, "Loading...", loadingDialog)
                    viewModel.removeTahCartItem()
                }
            }
            3 -> {
             dismissTooltip()
             // This branch is for action 3; reloadCart shows the loading dialog and starts a
             // wishlist add.
             reloadCart()
            }
            4 -> {
             dismissTooltip()
             showWishlistDialog()
            }
            5 -> {
             dismissTooltip()
             openBookingFragment()
            }
            6, 7 -> {
             dismissTooltip()
             openTryAtHome()
             viewModel.getActionEvents().value = 0
            }
            8 -> {
             dismissTooltip()
             openTryAtHomeFragment()
             viewModel.getActionEvents().value = 0
            }
            9 -> {
             dismissTooltip()
             viewModel.trackScheduleCall()
             AppUtils.openHomePage(activity)
             viewModel.getActionEvents().value = 0
            }
            10 -> {
                dismissTooltip()
                // With a blank sku, the selection is cleared and no navigation happens; with a
                // sku, openReviews does the same clean-up after it navigates.
                if(AppUtils.isNotBlank(viewModel.getSelectedSku())){
                    viewModel.getSelectedSku()?.let { openReviews(it) }
                } else{
                    viewModel.setSelectedSku("")
                    viewModel.setSelectedItemPosition(-5)
                    viewModel.getActionEvents().value = 0
                }
            }
            11 -> {
             dismissTooltip()
             navigateAfterCancel()
            }
        }
    }
    private fun openTryAtHomeFragment() {
        // The tag passed here is the same string that getPageKey returns for this cart page.
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, LandingFragment(), R.anim.slide_in_right, R.anim.slide_out_left, 0,0, "isTryAtHomeCartFragment")
    }
    private fun reloadCart() {
        loadingDialog = AppUtils.showProgressDialog(activity, "Loading...", loadingDialog)
        // When the feature is on, the product is added straight away; otherwise a wishlist id is
        // created instead, and the other route to addProductToWishlist is saveWishlistId, which
        // runs when getWishlistIdLiveData emits a non-blank id.
        if (viewModel.isFeatureEnabled()) {
            viewModel.addProductToWishlist()
        } else {
            viewModel.createWishlistId()
        }
    }

    private fun openReviews(sku : String) {
        // Tracking reads the selected item position before it is reset to -5 below.
        viewModel.trackSkuItem(viewModel.getSelectedItemPosition())
        val args = Bundle().apply {
            putString("productSku", sku)
        }
        val reviewsFragment = BaseProductDetailFragment()
        reviewsFragment.arguments = args
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, reviewsFragment, 0,0, 0,0, null)
        viewModel.setSelectedSku("")
        viewModel.setSelectedItemPosition(-5)
        viewModel.getActionEvents().value = 0
    }

    private fun showWishlistDialog(){
        // A toast replaces the dialog only when there is a selection, its sku is already in the
        // wishlist, and the pending text is exactly "Move to Wishlist"; a null sku is checked as
        // the string "null".
        if(viewModel.getSelectedPosition() != -5 && AppUtils.isInWishlist(context,viewModel.getSku(viewModel.getSelectedPosition()).toString()) && viewModel.getPendingText() == "Move to Wishlist"){
            viewModel.setSelectedPositionValue(-5)
            viewModel.getActionEvents().value = 0
            context?.showShortToastWithDefaults("Product Already Added in Wishlist")
        } else {
            val fm = requireActivity().supportFragmentManager
            val transaction = fm.beginTransaction()
            val dom = RemoveOrMoveDialog()
            // The dialog's transaction goes on the back stack, so pressing back closes the dialog
            // first.
            transaction.addToBackStack(null)
            // The dialog receives the view model, the selected position and the pending text, so
            // its choice acts on the same selection that this fragment reads.
            dom.configure(viewModel, viewModel.getSelectedPosition(), viewModel.getPendingText())
            dom.show(transaction,"Tah_dialog")
        }
    }

    private fun openBookingFragment() {
        val fragment = TahBookingFragment()
        // The action code is cleared before the new fragment replaces this one, so it does not
        // fire again when the user comes back.
        viewModel.getActionEvents().value = 0
        viewModel.trackContactUs()
        fragment.arguments = Bundle().also {
            // Cart attributes are handed to the booking screen as a Serializable built by the view
            // model.
            it.putSerializable("Cart_Attributes" ,viewModel.buildCartParams())
        }
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, fragment, 0,0, 0,0, "TryAtHomeBookingFragment")
    }

    private fun openTryAtHome() {
        viewModel.trackScheduleCall()
        val eventParams = HashMap<String, Any>()
        eventParams["category"] = "jewellery"
        eventParams["try_at_home"] = "Try At Home"
        activity?.supportFragmentManager?.navigateToProductListing(
            R.id.container,
            "Try at Home", eventParams,viewModel.getCartLiveData().value?.filterKey?.filterNotNullTo(ArrayList()),""
            ,"try_at_home")

    }

    private fun navigateAfterCancel() {
        viewModel.getActionEvents().value = 0
        // Logged-out users go to the login fragment with a cancel flag and TAHListFragment as the
        // source; everyone else goes to the account container with the same flag.
        if(AppUtils.isLoginStatusZero()) {
            // The hard cast requires the host to be a MainActivity, or it throws
            // ClassCastException.
            var mainActivityFragment = (activity as MainActivity).getLoginFragment()
            fun getNavigationBundle(): Bundle {
                return Bundle().apply {
                    putBoolean("isFromCancelTah", true)
                    putSerializable("source", NavigationSource.TAHListFragment)
                }
            }
            mainActivityFragment?.arguments = getNavigationBundle()
            AppUtils.replaceFragmentWithTransition(
                activity as FragmentActivity,
                R.id.container,
                mainActivityFragment,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                0,
                0,null
            )
        } else {
            val fragment = MyAccountContainerFragment()
            val args = Bundle()
            args.putBoolean("isFromCancelTah",true)
            fragment.arguments= args
            AppUtils.replaceFragmentWithTransition(
                activity, R.id.container, fragment,
                R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null
            )
        }
    }
    private fun showTooltip() {
        val ctas = viewModel.getCtas()
        // The tooltip shows only when the first CTA is titled "schedule appointment", with case
        // ignored, and its enable flag is false; a null enable does not show it.
        if (!ctas.isNullOrEmpty() && ctas.size > 0) {
            if (AppUtils.isNotBlank(ctas.get(0).title)) {
                val title = ctas.get(0).title
                val enable = ctas.get(0).enable
                val isAppointmentCta = title?.lowercase(Locale.getDefault()).equals("schedule appointment")
                if (isAppointmentCta && enable == false) {
                    fun getLayoutInflater(): LayoutInflater? {
                        return activity?.layoutInflater
                    }
                    var mainView: View? =
                        getLayoutInflater()?.inflate(R.layout.tah_cart_tool_tip, null)
                    tooltipPopup = PopupWindow(
                        mainView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The popup width is the screen width minus 30dp converted to pixels.
                    tooltipPopup?.setWidth(
                        AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(
                            context,
                            30F
                        )
                    )


                    val arrow: AppCompatImageView? =
                        mainView?.findViewById(R.id.tah_cart_tooltip_close_icon)
                    tooltipPopup?.animationStyle =
                        R.anim.slide_from_right

                    arrow?.setOnClickListener {
                        dismissTooltip()
                    }
                    tooltipPopup?.let {
                        // The popup is placed under itemRecyclerView at fixed pixel offsets of 52
                        // horizontally and 1150 vertically, with gravity 0.
                        tooltipPopup?.showAsDropDown(
                            binding.itemRecyclerView,
                            52,
                            1150,
                            0
                        )
                    }
                    // This flag is set only on the path that showed the popup, so a cart whose
                    // first CTA does not match may try again on a later emission.
                    tooltipShown = true
                }
            }
        }
    }
    private fun resetToolbar() {
        (activity as? CLBaseToolbarActivity)?.updateWishlistCount()
    }

    fun showConnectDialog(popupInfo: PopupInfo?) {
        // Both tracking calls fire before the null check, so they are recorded even when no dialog
        // is shown.
        viewModel.trackFormOpen()
        viewModel.trackCallClick()
        // The fragmentManager property can be null when the fragment is not attached, and then no
        // dialog appears.
        val ft = fragmentManager
        if (ft != null) {
            CommonBottomSheetDialog.newContactPopup(
                popupInfo,
                object : CommonBottomSheetDialog.PhoneListener {
                    override fun onCallBack(mobileNumber: String) {
                        viewModel.requestCallback(mobileNumber)
                    }

                    override fun onValidSubmit(mobileNumber: String) {
                        viewModel.requestDesignResponse(mobileNumber)
                        // Only a valid submit opens the loading dialog; handleRequestDetails
                        // dismisses it when the response arrives.
                        loadingDialog = AppUtils.showProgressDialog(activity, "Loading...", loadingDialog)
                    }

                    override fun onClose(mobileNumber: String) {
                        viewModel.requestWhatsAppCall(mobileNumber)
                    }

                }
            ).show(ft,"connotFindYourFavDesign")
        }
    }
    fun onBackPressed() {

        dismissTooltip()
        viewModel.trackCallSubmit()
        val ft = fragmentManager
        val supportFragmentManager = activity?.supportFragmentManager
        // With more than two back stack entries, the activity's manager pops; otherwise the
        // fragment's own manager does. For example, a count of 3 pops through the activity and a
        // count of 2 through fragmentManager.
        val currentPageIndex = supportFragmentManager?.backStackEntryCount ?: 0
        if (currentPageIndex > 2) {
            supportFragmentManager?.popBackStackImmediate()
        } else {
            ft?.popBackStackImmediate()
        }
    }

    override fun getAnalyticsParams(): HashMap<String, String?>? {
        val eventParams: HashMap<String, String?> = HashMap()
        eventParams.put("CurrentPage", "CollectionLandingPage")
        eventParams.put(
            resources.getString(R.string.segment_sitewide_currency_string),
            null
        )
        return eventParams
    }
    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.TAH_CART_PAGE
    override fun getTitle(): String = "Free Try at Home Cart"
    override fun getMenuResId(): Int = R.menu.cart_menu
    override fun isFilterPage(): Boolean = false
    override fun isActionBarVisible(): Boolean = false
    override fun getLayoutId(): Int = R.layout.fragment_tah_cart_kt
    /**
     * The key is the same string that openTryAtHomeFragment passes as the tag for the fragment it
     * opens.
     */
    override fun getPageKey(): String = "isTryAtHomeCartFragment"
    override fun isFullScreen(): Boolean = true
    override fun getShimmerLayoutId(): Int = 0
    override fun getShimmerItemLayout(): Int = 0
    override fun getShimmerItemCount(): Int = 0
    override fun getShimmerLayoutType(): String? = null
    override fun hasBackButton(): Boolean = true
    override fun hasHomeButton(): Boolean = false
}
