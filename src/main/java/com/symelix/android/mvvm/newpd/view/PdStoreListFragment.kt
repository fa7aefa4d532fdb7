/*
 * Shows the stores that carry a selected product design, with a pincode bar, an availability
 * toggle and call, map and chat actions for each store. `setStoreListData` must run before the
 * view is created, because `bindViews` reads the image URL and `onViewCreated` dereferences
 * `designId` and `variantId` with `!!`. `onViewCreated` starts collecting the view model's
 * `uiState` and then requests store cards. Only success states reach `bindStoreData`, which picks
 * between an empty-result layout and a store-list layout. The toggle icons and the pincode bottom
 * sheet both re-issue the same request, with the toggle's current state as the boolean flag.
 */
package com.symelix.android.mvvm.newpd.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Fragments.GoldExchangeLandingFragment
import com.symelix.android.Utils.dialNumber
import com.symelix.android.Utils.openMaps
import com.symelix.android.Utils.replaceFragmentWithTransition
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel
import com.symelix.android.mvvm.home.view.bottomsheet.BottomSheetInputListener
import com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet
import com.symelix.android.mvvm.newpd.StoreCardAndPincodeFeatureResult
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.view.adapter.ProductLevelDetailsAdapter
import com.symelix.android.mvvm.newpd.view.adapter.StoreCardsAdapter
import com.symelix.android.mvvm.newpd.viewModel.PdStoreListViewModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.openWhatsAppChat
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Implementing `BottomSheetInputListener` lets the pincode bottom sheet hand the submitted pincode
 * back through `onInputSubmitted`.
 */
class PdStoreListFragment : BaseFragment , BottomSheetInputListener {

    private var pageTitleView: AppCompatTextView? = null
    private var designSelectedView: AppCompatTextView? = null
    private var storesWithDesignView: AppCompatTextView? = null
    private var toggleLayout: LinearLayoutCompat? = null
    private var editPincodeLayout: RelativeLayout? = null
    private var storeListView: RecyclerView? = null
    private var customizeDetailsView: RecyclerView? = null
    private var closeIcon: AppCompatImageView? = null
    private var toggleOffIcon: AppCompatImageView? = null
    private var toggleOnIcon: AppCompatImageView? = null
    private var productImage: AppCompatImageView? = null
    private var locationIcon: AppCompatImageView? = null
    private var pincodeText: AppCompatTextView? = null
    private var availabilityErrorText: AppCompatTextView? = null
    private var changePincodeText: AppCompatTextView? = null
    /**
     * Set only by `setStoreListData` and read only by `closeAndPop`.
     */
    private var popExtraBack: Boolean = false
    /**
     * Used as the bottom sheet title; `bindStoreData` overwrites it with `storePopupNote` whenever
     * store cards are present, so later sheets show that note.
     */
    private var defaultPincodeHint = "Enter your pincode to see Stores near you"

    /**
     * Created lazily on first access and scoped to this fragment, so every method here shares one
     * view model instance.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(PdStoreListViewModel::class.java) }

    constructor() {}

    /**
     * These fields start as empty strings; they become null only if `setStoreListData` passes
     * null, and then the `!!` calls in the request methods throw.
     */
    private var productIdentifier: String? = ""
    private var productImageUrl: String? = ""
    private var designId: String? = ""
    private var variantId: String? = ""
    /**
     * Passed to nearly every tracking call; `setStoreListData` merges into it rather than
     * replacing it.
     */
    private var filterParams: HashMap<String, Any?> = HashMap()

    /**
     * Every lookup goes through `?.`, so a null view or a missing id leaves the field null and
     * later updates to it are skipped without error.
     */
    private fun bindViews(view: View?) {
        pageTitleView = view?.findViewById(R.id.tv_page_title)
        designSelectedView = view?.findViewById(R.id.tv_design_selected)
        storesWithDesignView = view?.findViewById(R.id.tv_stores_with_design)
        toggleLayout = view?.findViewById(R.id.lyt_toogle)
        editPincodeLayout = view?.findViewById(R.id.lyt_store_details_edit_pincode)
        customizeDetailsView = view?.findViewById(R.id.rv_customize_details)
        storeListView = view?.findViewById(R.id.rv_store_list)
        closeIcon = view?.findViewById(R.id.iv_close_icon)
        toggleOffIcon = view?.findViewById(R.id.iv_toggle_off)
        toggleOnIcon = view?.findViewById(R.id.iv_toggle_on)
        productImage = view?.findViewById(R.id.iv_product_img)
        locationIcon = view?.findViewById(R.id.iv_icon_location)
        pincodeText = view?.findViewById(R.id.tv_pincode)
        availabilityErrorText = view?.findViewById(R.id.tv_availablility_error)
        changePincodeText = view?.findViewById(R.id.tv_change_Fstore_pincode)
        closeIcon?.setOnClickListener(View.OnClickListener{ closeAndPop() })
        toggleOffIcon?.setOnClickListener(View.OnClickListener{ onToggleOffClick() })
        toggleOnIcon?.setOnClickListener(View.OnClickListener{ onToggleOnClick() })
        changePincodeText?.setOnClickListener(View.OnClickListener{
            viewModel.trackCompareRemoved(properties = filterParams)
            showPincodeBottomSheet(defaultPincodeHint)
        })

        // This runs from `onCreateView`, so the product image appears only if `setStoreListData`
        // supplied a non-blank URL before the view was created.
        if(AppUtils.isNotBlank(productImageUrl)){
            AppUtils.loadImage(productImage, productImageUrl,false)
        }
    }

    /**
     * The two icons act as one switch: a visible on-icon means the filter is active. Visibility is
     * swapped before the request because `bindStoreData` and `onInputSubmitted` read the on-icon's
     * visibility as the filter state.
     */
    private fun onToggleOnClick(){
        toggleOffIcon?.visibility = View.VISIBLE
        toggleOnIcon?.visibility = View.GONE
        viewModel.getStoreCardsAndPincodeFeatues(designId!!, variantId!!, false)
        viewModel.trackFilterCleared(properties = filterParams)
    }

    /**
     * Mirror of `onToggleOnClick`: shows the on-icon and requests with the flag set to true.
     */
    private fun onToggleOffClick(){
        toggleOnIcon?.visibility = View.VISIBLE
        toggleOffIcon?.visibility = View.GONE
        viewModel.getStoreCardsAndPincodeFeatues(designId!!, variantId!!, true)
        viewModel.trackFilterApplied(properties = filterParams)
    }

    /**
     * The sheet opens empty with the given title and is shown only while an activity is attached;
     * otherwise nothing appears.
     */
    private fun showPincodeBottomSheet(pincodeSheetTitle: String) {
        val pincodeBottomSheet = PincodeBottomSheet()
        pincodeBottomSheet.setOnInputListener(this)
        val initPincode = PincodeBottomSheetModel(pincodeSheetTitle, "", true);
        pincodeBottomSheet.setBottomSheetModel(initPincode)
        activity?.let { pincodeBottomSheet.show(it.supportFragmentManager, PincodeBottomSheet::class.java.simpleName) }
    }

    @SuppressLint("SetTextI18n")
    private fun bindStoreData(result: StoreCardsAndPincodeFeatuesModel?){
        pincodeText?.text = "Showing near ${viewModel.getStoreCardsTitle()}"
        availabilityErrorText?.visibility = View.GONE
        storeListView?.visibility = View.GONE

        if(result?.storeCards !=null) {
           pageTitleView?.text = result.storeCards?.pageTitle
           designSelectedView?.text = result.storeCards?.designTitle
           storesWithDesignView?.text = result.storeCards?.availabilityTitle
            // Null and empty card lists both lead to the empty state, which hides the toggle, the
            // availability title and the list.
            if (result.storeCards?.cards == null || (result.storeCards?.cards?.size?:0) <= 0) {
                toggleLayout?.visibility = View.GONE
                storesWithDesignView?.visibility = View.GONE
                storeListView?.visibility = View.GONE
                editPincodeLayout?.background = editPincodeLayout?.context?.let {
                    ContextCompat.getDrawable(it, R.drawable.round_cornor_with_red_out_line_and_white_bg)
                }
                pincodeText?.text = viewModel.getStoreCardsTitle()
                changePincodeText?.text = "Try Another Pincode"
                pincodeText?.setTextColor(Color.parseColor("#EB5D69"))
                // The error line is updated only when delivery details exist and report no
                // delivery; otherwise it stays hidden from the reset above.
                if(result.deliveryDetailsString != null && result.deliveryDetailsString?.isDeliveryAvailable() == false) {
                    if (AppUtils.isNotBlank(result.storeCards?.availabilityErrorTitle)) {
                        availabilityErrorText?.visibility = View.VISIBLE
                    } else {
                        availabilityErrorText?.visibility = View.GONE
                    }
                    availabilityErrorText?.text = result.storeCards?.availabilityErrorTitle
                    availabilityErrorText?.setTextColor(Color.parseColor("#EB5D69"))
                }
            } else {
                toggleLayout?.visibility = View.VISIBLE
                storesWithDesignView?.visibility = View.VISIBLE
                result.storeCards?.storePopupNote?.let { defaultPincodeHint = it }
                storeListView?.visibility = View.VISIBLE
                // If the built model has no `storeItems`, the adapter is set to null and the list
                // shows nothing even though it is visible.
                val featuresModel =
                    viewModel.buildStoreCardModel(pincodeExist = true, body = result.storeCards)
                storeListView?.adapter = featuresModel?.storeItems?.let {
                    StoreCardsAdapter(it, null, this, true, it.size)
                }
                editPincodeLayout?.background = editPincodeLayout?.context?.let {
                    ContextCompat.getDrawable(it, R.drawable.pd_pincode_after_entering_state)
                }
                pincodeText?.text = "Showing near ${viewModel.getStoreCardsTitle()}"
                changePincodeText?.text = "Change Pincode"
                changePincodeText?.setTextColor(Color.parseColor("#DE57E5"))
                pincodeText?.setTextColor(Color.parseColor("#4f3267"))
                // In the list state, the delivery error is considered only while the filter toggle
                // is on.
                if (toggleOnIcon?.visibility == View.VISIBLE) {
                    if(result.deliveryDetailsString != null && result.deliveryDetailsString?.isDeliveryAvailable() == false) {
                        if (AppUtils.isNotBlank(result.storeCards?.availabilityErrorTitle)) {
                            availabilityErrorText?.visibility = View.VISIBLE
                        } else {
                            availabilityErrorText?.visibility = View.GONE
                        }
                        availabilityErrorText?.text = result.storeCards?.availabilityErrorTitle
                        availabilityErrorText?.setTextColor(Color.parseColor("#8863FB"))
                    }
                }
            }

            // The design-row adapter is replaced only when rows are non-empty; with no rows, any
            // adapter set by an earlier result stays in place.
            if(result.storeCards?.designRows != null && (result.storeCards?.designRows?.size ?: 0) > 0) {
                 customizeDetailsView?.adapter = ProductLevelDetailsAdapter(
                     items = result.storeCards?.designRows!!
                )
            }
        }
    }

    /**
     * A null `isTrackClick` is tracked as a view, not a click. The chat number comes from
     * `AppPreferences`, and nothing opens if that value is null. A null `text` falls back to a
     * fixed greeting.
     */
    fun shareStoreInfo(storeId: String?, phone: String?, isTrackClick: Boolean?, storeWhatsappNumber: String?, text: String?){
        if(isTrackClick == true){
            viewModel.trackVariantClick(storeId, filterParams, phone)
        }else{
            viewModel.trackVariantView(storeId, filterParams, phone)
        }
        val storeWhatsappNumberNew: String? = AppPreferences.getExistingInstance()?.storeWhatsappNumber
        if (storeWhatsappNumberNew != null) {
            activity?.let { it.openWhatsAppChat(storeWhatsappNumberNew, text ?: "Hi Brightgem") }
        }
    }

   fun closeAndPop(){
       // Tracking is recorded before the back stack is popped, while the fragment is still
       // attached.
       viewModel.trackCompareAdded(filterParams)
       // When popExtraBack is set, popBackStack() runs three times in total instead of once.
       if(popExtraBack){
           activity?.supportFragmentManager?.popBackStack()
           activity?.supportFragmentManager?.popBackStack()
       }
       activity?.supportFragmentManager?.popBackStack()
   }

    /**
     * Only the exact string "gold-exchange" opens the landing screen, which replaces the
     * `container` with all transition animations set to 0.
     */
    fun openGoldExchange(page: String?) {
        if (page == "gold-exchange") {
            var baseFragment: BaseFragment? = GoldExchangeLandingFragment()
            baseFragment?.let {
                replaceFragmentWithTransition(
                    activity = activity,
                    containerId = R.id.container,
                    fragment = it,
                    enter = 0,
                    exit = 0,
                    popEnter = 0,
                    popExit = 0,
                    tag = null
                )
            }
        }
    }

    /**
     * Stores the product and filter data used by this screen.
     */
    fun setStoreListData(
        storesModel: StoreCardsAndPincodeFeatuesModel?,
        productIdentifier: String?,
        filterParams: HashMap<String, Any?>?,
        productImageUrl: String?,
        designId: String?,
        variantId: String?,
        popExtraBack: Boolean
    ) {
        // A null map leaves the existing entries unchanged, and keys from earlier calls remain
        // unless overwritten.
        filterParams?.let { this.filterParams.putAll(it) }
        this.productIdentifier = productIdentifier
        this.productImageUrl = productImageUrl
        this.designId = designId
        this.variantId = variantId
        this.popExtraBack = popExtraBack
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pd_store_list_fragment
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    fun isSearchEnabled(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    fun isShareEnabled(): Boolean {
        return false
    }

    override fun getPageKey(): String {
        return "ProductDetailStoreListFragment"
    }

    /**
     * The data binding flag is set before `super.onCreate()` runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setUseDataBinding(true)
        super.onCreate(savedInstanceState)
    }

    fun getTitleResId(): Int {
        return 0
    }

    fun getSubtitleResId(): Int {
        return 0
    }

    fun getIconResId(): Int {
        return 0
    }

    fun getSecondaryTitle(): String? {
        return null
    }

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    /**
     * Tracks the store filter input.
     */
    fun onStoreFilterChanged(input: String?) {
        viewModel.trackStoreFilter(filterParams, input)
    }

    /**
     * Reloads the store cards after a pincode is submitted from the bottom sheet.
     */
    override fun onInputSubmitted(input: String?) {
        // The submitted input is not forwarded here; the reload reuses the stored design and
        // variant ids and keeps the current toggle state as the flag.
        viewModel.getStoreCardsAndPincodeFeatues(designId!!, variantId!!, (toggleOnIcon?.visibility == View.VISIBLE))
    }

    /**
     * Tracking runs before dialling, whether or not `phone` is usable.
     */
    fun dialStore(storeName: String?, phone: String?) {
        viewModel.trackStoreCardClick(filterParams, storeName)
        dialNumber(activity,phone)
    }

    /**
     * Tracking runs before `openMaps` receives the link.
     */
    fun openStoreMap(storeName: String?, link: String?) {
        viewModel.trackStoreSort(filterParams, storeName)
        openMaps(activity, link)
    }

    /**
     * Tracking always runs; the chat opens only when `phone` is non-empty, `text` is non-null and
     * an activity is attached.
     */
    fun showStoreMessage(storeName: String?, phone: String?, text: String?) {
        viewModel.trackStoreCardView(filterParams, storeName)
        if (phone.isNullOrEmpty()) return
        if (text != null) {
            activity?.let { it.openWhatsAppChat(phone, text) }
        }
    }

    /**
     * Tracking uses the fragment's own `filterParams`, while the listing options come from the
     * `filterParams` parameter.
     */
    fun openAvailableStores(storeId: String?, inventoryLocationId: String?, filterParams: HashMap<String, Any?>?) {
        viewModel.trackStoreSelect(this.filterParams, storeId)

        var map = HashMap<String, Any?>()
        var filterIds = ArrayList<Int>()

        // With no inventory location, the listing is filtered only by `type`. Otherwise, for
        // example, id "12" with an empty `filterParams` gives a map with `available_in_store` and
        // `inventory_location_ids[]` set to "12", and `filterIds` becomes [12]. A null
        // `filterParams` adds no `available_in_store` key.
        if (inventoryLocationId.isNullOrEmpty()) {
            map["type"] = "jewellery"
        } else {
            filterParams?.let { map.putAll(it) }

            if (filterParams != null && filterParams.size == 0) {
                map["available_in_store"] = "Available in Store"
            }

            // `toInt()` throws `NumberFormatException` if the id is not a whole number.
            filterIds.add(inventoryLocationId.toInt())
            viewModel.setFilterIds(filterIds)
            map["inventory_location_ids[]"] = inventoryLocationId
        }

        val bundle = Bundle().apply {
            putString("screen_title", "")
            putSerializable("options", map)
            putBoolean("isFromDeepLink", false)
        }

        // `requireActivity()` throws if the fragment is detached, unlike the `activity?` calls
        // elsewhere.
        val fm = requireActivity().supportFragmentManager
        // The same `filterIds` list that was handed to the view model is passed to the listing
        // screen.
        AppUtils.openListingFragment(
            fm,
            R.id.container,
            "Available in Store",
            @Suppress("UNCHECKED_CAST") (map as HashMap<String, Any>),
            null,
            "",
            "store_pick_up",
            filterIds,
            false
        )
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.PD_STORE_LIST_PAGE
    }

    val pageTag: String
        get() = ""

    /**
     * Reading `resources` requires the fragment to be attached. The currency key is built from a
     * string resource and always mapped to null.
     */
    fun getTrackingParams(): HashMap<String, String?> {
        return HashMap<String, String?>().apply {
            put("CurrentPage", "ProductDetailPage")
            put(resources.getString(R.string.segment_sitewide_currency_string), null)
        }
    }

    fun shouldTrackPage(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This inflates the same layout that `getLayoutId` returns, and views are bound
        // immediately so click listeners exist before `onViewCreated`.
        val view = inflater.inflate(R.layout.fragment_pd_store_list_fragment, container, false)
        bindViews(view)

        return view
    }

    /**
     * Each item is hidden only if this menu contains it, so menus lacking any of these ids are
     * handled without error.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (menu.findItem(R.id.action_share) != null) menu.findItem(R.id.action_share).isVisible =
            false
        if (menu.findItem(R.id.action_search) != null) menu.findItem(R.id.action_search).isVisible =
            false
        if (menu.findItem(R.id.action_wishlist) != null) menu.findItem(R.id.action_wishlist).isVisible =
            false
        if (menu.findItem(R.id.menu_item_dual_cart) != null) menu.findItem(R.id.menu_item_dual_cart).isVisible =
            false


        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Collection of `uiState` starts before the first request is issued. The initial request
     * always uses the filter-off flag, matching the off-icon as the default.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeStoreCards()
        viewModel.trackStoreListView(filterParams)
        viewModel.getStoreCardsAndPincodeFeatues(designId!!, variantId!!, false)
    }

    /**
     * The collection runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed and restarted by the next `onViewCreated`. Non-success states are ignored and
     * leave the current UI unchanged.
     */
    private fun observeStoreCards() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                if (state is StoreCardAndPincodeFeatureResult.StoreCardAndPincodeFeatureSuccess) {
                    bindStoreData(state.data)
                }
            }
        }
    }
}
