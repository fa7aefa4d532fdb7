/*
 * Turns each ListingFlowState value collected from a flow into a side effect on a ListingFragment,
 * such as a fragment transaction, a dialog, a toast, an RTB event or a write into the fragment's
 * view model state. The collector keeps no state of its own: it looks up the view model through
 * ListingFragment.viewModelOf on each use, and it uses the scope given at construction only to
 * build toasts. Follow-up work such as closing the pincode sheet, refreshing the listing or
 * showing similar products is launched on viewModelScope or lifecycleScope, so it can finish after
 * emit has returned. The largest branch handles a pincode sheet submission and dispatches on
 * openedFrom codes 1, 2, 3, 4, 5 and 17. Each of those codes stores and saves a non-empty pincode,
 * then starts its own refresh, fetch or CTA handling.
 */
package com.symelix.android.mvvm.listing.view

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Events.RtbHandler
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.filter.SideMenuParentFragment
import com.symelix.android.mvvm.home.models.TahOrShopsForButtonsModel
import com.symelix.android.mvvm.home.utils.HomeActionNavigator
import com.symelix.android.mvvm.listing.model.DateItem
import com.symelix.android.mvvm.listing.model.GetStoreForSelectionModel
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.ui.handleCtaClick
import com.symelix.android.mvvm.shaya.view.fragments.SearchFragment
import com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment
import com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel
import com.symelix.android.mvvm.util.createMessageToastWithDefaults
import com.symelix.android.mvvm.wishlist.view.fragment.WishlistFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * As a FlowCollector it can be passed straight to collect, so emit runs once per state on the
 * collecting coroutine and the synchronous fragment calls happen in emission order.
 */
internal class ListingFlowCollector(private val fragment: ListingFragment, private val scope: CoroutineScope): FlowCollector<ListingFlowState> {
    /**
     * Matches the state with a when; None and every state with no branch fall through without
     * effect.
     */
    override suspend fun emit(state: ListingFlowState) {
        when (state) {

            ListingFlowState.None -> {}

            // When the fragment is detached, activity is null and nothing is popped.
            ListingFlowState.NavControllerBackPress -> fragment.activity?.supportFragmentManager?.popBackStack()

            // The filter reset itself is done by the fragment, not here.
            ListingFlowState.refreshListingPage -> fragment.resetFilterState()

            ListingFlowState.OpenSideMenuPage -> {
                // The side menu receives PAGE_TYPE "LP" as its only argument.
                val sideMenuParentFragment = SideMenuParentFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "PAGE_TYPE",
                            "LP"
                        )
                    }
                }
                // Added with all four animation ids set to 0 and tagged with the side menu's
                // simple class name.
                AppUtils.addFragmentWithName(
                    fragment.activity,
                    R.id.container,
                    sideMenuParentFragment,
                    0,
                    0,
                    0,
                    0,
                    SideMenuParentFragment::class.java.simpleName,
                    true
                )
            }

            is ListingFlowState.OpenPdPage -> {
                // The view model's pdPageOpened flag is set before the fragment opens the detail
                // page with the state's SKU and size.
                ListingFragment.viewModelOf(fragment).pdPageOpened.value = true
                fragment.openProductDetails(state.sku, state.size)
            }

            is ListingFlowState.OpenListingPage -> fragment.openListingPage(state.hyperLinkIds)

            is ListingFlowState.OpenShayaListingPage -> fragment.openShayaListing(state.hyperLinkIds)

            is ListingFlowState.OpenLandingPages -> ListingFragment.viewModelOf(fragment).landingPageTypeOf(state.type)?.let {
                HomeActionNavigator.handleAction(
                    activity = fragment.activity,
                    actionable = TahOrShopsForButtonsModel(
                        it,
                        null,
                        null,
                        null,
                        AnalyticsPage.LISTING_PAGE.pageName,
                        null
                    ),
                    position = 0
                )
            }

            is ListingFlowState.SimilarItems -> {
                // The similar items list is replaced, not appended to. For products [a, null, b]
                // it ends as [a, b], and a null model or null product list leaves it empty.
                ListingFragment.viewModelOf(fragment).similarItems.clear()
                val products = state.similarItemsModel?.products ?: emptyList()
                ListingFragment.viewModelOf(fragment).similarItems.addAll(products.filterNotNull())
                // The FAB update is launched on viewModelScope, so it does not hold up the rest of
                // this branch.
                ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                    HideShowFabEmit3(fragment)
                }
                // similarItemsLoaded becomes true even when no similar products arrived.
                ListingFragment.viewModelOf(fragment).similarItemsLoaded.value = true
                // coroutineScope is nullable, and when it is null showSimilarProducts is
                // never started.
                ListingFragment.viewModelOf(fragment).coroutineScope?.launch {
                    fragment.showSimilarProducts()
                }
            }

            is ListingFlowState.openTahPage -> {
                Log.e("check", "tah page")
                // The cart fragment gets TahEnterMode "LP ATC" as its only argument.
                val tahCartFragment = TahCartFragment().apply {
                    arguments = Bundle().apply {
                        putString("TahEnterMode", "LP ATC")
                    }
                }
                // Added with the app's slide-in-right and slide-out-left animations and tagged
                // "isTryAtHomeCartFragment".
                AppUtils.addFragment(
                    fragment.activity,
                    R.id.container,
                    tahCartFragment,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0,
                    "isTryAtHomeCartFragment"
                )
            }

            is ListingFlowState.OpenCliveDialog -> {
                // Filter parameters go in first, and Master_SKU and LP_Position are written after
                // them, so these two keys win if the filter parameters hold keys of the same name.
                // With no listingFilters, or a null result from buildAnalyticsParams, the map
                // holds only those two keys.
                val map = hashMapOf<String, Any?>()
                ListingFragment.viewModelOf(fragment)?.listingFilters?.run {
                    buildAnalyticsParams()?.let {
                        map.putAll(it)
                    }
                }
                map["Master_SKU"] = state.product?.sku
                map["LP_Position"] = state.position
                Log.e("check", "Clive page:${state.product?.sku}")
                val product = state.product
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // A null product passes null for SKU, name, currency and price.
                TahLiveDialogFragment.show(
                    fragment.requireActivity().supportFragmentManager,
                    product?.sku,
                    product?.name,
                    product?.currency_code,
                    product?.price?.toDouble(),
                    ListingFragment.viewModelOf(fragment).cLiveData?.cLiveData?.tahLivePopupInfo?.productBasedDialog,
                    map,
                    TahLiveDlgViewModel.SOURCE_LP,
                    false
                )
            }

            is ListingFlowState.ListingData -> fragment.onListingData(state.listingModel)

            is ListingFlowState.CLiveData -> {
                // The dialog branch above reads the view model's cLiveData for its product-based
                // dialog info; this branch passes the new state to updateCLiveData.
                ListingFragment.viewModelOf(fragment)?.updateCLiveData(state)
            }

            is ListingFlowState.SelectStoresInfoData-> {
                Log.d("ifconditionvalue", ListingFragment.viewModelOf(fragment).storeSelection.value.toString())
                Log.d("ifconditionvalue", (ListingFragment.viewModelOf(fragment).storeSelection.value as GetStoreForSelectionModel).storeCardsInformaton.toString())
                // storeSelection is replaced only when the state carries a non-null model, so a
                // null model keeps the previous selection.
                state?.storeSelectionModel?.let{
                    it.let {
                        if (state?.storeSelectionModel!=null) {
                            Log.d("storeselect","select stores new")
                            state?.storeSelectionModel?.let{
                                ListingFragment.viewModelOf(fragment).storeSelection.value = it
                            }
                        }
                    }
                }
            }

            is ListingFlowState.SelectStoresData-> {

                // The fragment handles the new selection first, and only then are the expanded
                // cards cleared.
                fragment.handleStoreSelection(state)

                // Store cards are all collapsed again after the fragment has handled the new store
                // selection.
                ListingFragment.viewModelOf(fragment).storeCardExpanded.clear()
            }

            is ListingFlowState.CheckDD -> {
                // The delivery details result is handled entirely by the fragment.
                fragment.handleDeliveryDetails(state)
            }

            is ListingFlowState.CheckDeliveryDates -> {
                // The first non-null date becomes selectedDate. For [null, d1, d2] that is d1. A
                // null, empty or all-null list leaves selectedDate unchanged.
                state?.checkDeliveryDate?.dates?.firstOrNull { it != null }?.let { date ->
                    (ListingFragment.viewModelOf(fragment).selectedDate).value =
                        date
                    Log.d(
                        "032001",
                        ListingFragment.viewModelOf(fragment).selectedDate.value.toString()
                    )
                }
            }

            is ListingFlowState.CityName -> {
                // Any missing link in the chain gives an empty string, so the previous city is
                // cleared rather than kept.
                ListingFragment.viewModelOf(fragment).cityName.value =
                    state?.autoPopulateContactDetailFieldsModel?.city_state_info?.customer_city
                        ?: ""
            }

            is ListingFlowState.OpenCartFragment -> {
                // Opening the cart is left entirely to the fragment.
                fragment.openCart()
            }

            is ListingFlowState.OpenPinCodeBottomSheet -> fragment.showPincodeBottomSheet(state.openedFrom)

            is ListingFlowState.PinCodeBottomSheetDismissedByClickingOutside -> {
                // The close code from an outside tap is stored in the same field as the one set by
                // an explicit close below.
                ListingFragment.viewModelOf(fragment).pinCodeSheetClosedCode.value = state.closedCode
            }

            is ListingFlowState.ClosePinCodeBottomSheet -> {
                // An explicit close writes pinCodeSheetClosedCode just as an outside tap does, so
                // this field alone does not tell the two apart.
                ListingFragment.viewModelOf(fragment).pinCodeSheetClosedCode.value = state.closedCode
                ListingFragment.viewModelOf(fragment).pinCodeSheetClosedCode.value = state.closedCode
            }

            is ListingFlowState.StartPreFetchVideoService -> fragment.lifecycleScope.launch {
                // lifecycleScope cancels loadList when the fragment's lifecycle is
                // destroyed.
                fragment.loadList()
            }

            is ListingFlowState.OpenWebPage -> {
                // The activity passed here is null when the fragment is detached.
                AppUtils.openUrlInBrowser(fragment.activity, state.url)
            }

            is ListingFlowState.ShowErrorToast -> {
                // The toast is built on the collector's own scope and only when a context exists;
                // with no context, setToast receives null.
                val context = fragment.context
                val toast = context?.let {
                    scope.createMessageToastWithDefaults(
                        it,
                        0,
                        true,
                        state.errorMessage
                    )
                }
                fragment.setToast(toast)
            }

            is ListingFlowState.OnPinCodeBottomSheetSubmit -> {

                // productIds is cleared for every submission, including openedFrom codes that have
                // no branch below.
                ListingFragment.viewModelOf(fragment).listingFilters?.productIds?.clear()
                // Codes other than 1, 2, 3, 4, 5 and 17 do nothing more after the clear above.
                when (state.openedFrom) {
                    1 -> {
                        // The source is chosen before the new pincode is stored, so it shows what
                        // was there before: an empty pincode logs EnterPincode, and an existing
                        // one logs EditPincode.
                        if (ListingFragment.viewModelOf(fragment).pincode.value.isEmpty()) {
                            ListingFragment.viewModelOf(fragment).logSourceType(
                                "EnterPincode"
                            )
                        } else {
                            ListingFragment.viewModelOf(fragment).logSourceType(
                                "EditPincode"
                            )
                        }

                        // The sheet close is launched and does not wait for the pincode save
                        // below.
                        ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                            fragment.closePinCodeSheet()
                        }
                        // A null or empty submitted pincode keeps the old one, but the refresh
                        // below is still launched.
                        if (state != null && state.pinCode != null && state.pinCode!!.length > 0) {
                            ListingFragment.viewModelOf(fragment).pincode.value = state.pinCode
                            ListingFragment.viewModelOf(fragment)
                                .savePincode(state.pinCode)
                        }
                        // The refresh object is built for this fragment and invoked with the
                        // launched coroutine's scope.
                        ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                            RefreshListingPageEmit(fragment)(this)
                        }
                    }

                    2 -> {
                        ListingFragment.viewModelOf(fragment).logSourceType(
                            "Select Stores"
                        )
                        Log.d("hiddenfro", "hidden")
                        ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                            // This path closes the sheet through ClosePinCodeSheetEmitThenClear,
                            // invoked with the launched scope, instead of closePinCodeSheet.
                            ClosePinCodeSheetEmitThenClear(fragment)(this)
                        }

                        Log.d("hiddenfro", "hidden")
                        if (state != null && state.pinCode != null && state.pinCode!!.length > 0) {

                            Log.d("hidden1", "hidden")

                            // The pincode is written first and then read back, so the store
                            // listing fetch uses the value just submitted.
                            ListingFragment.viewModelOf(fragment)?.pincode?.value = state.pinCode

                            ListingFragment.viewModelOf(fragment)?.pincode?.value?.let {
                                ListingFragment.viewModelOf(fragment).fetchStoreListingData(it)
                            }


                                // Product ids, filter ids and store ids are all emptied, so no
                                // selection made under the old pincode stays in place.
                                ListingFragment.viewModelOf(fragment)?.listingFilters?.productIds?.clear()
                                ListingFragment.viewModelOf(fragment)?.selectedFilterIds
                                    ?.clear()
                                ListingFragment.viewModelOf(fragment).selectedStoreIds = arrayListOf()
                            ListingFragment.viewModelOf(fragment)
                                ?.savePincode(state.pinCode)
                            // Unlike the SimilarItems branch, this launch goes on viewModelScope,
                            // which is always present.
                            ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                                fragment.showSimilarProducts()
                            }

                        }

                    }

                    3 -> {
                        ListingFragment.viewModelOf(fragment).logSourceType(
                            "TAH"
                        )
                        // The sheet close is launched before the pincode is stored.
                        ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                            fragment.closePinCodeSheet()
                        }

                        if (state != null && state.pinCode != null && state.pinCode!!.length > 0) {
                            ListingFragment.viewModelOf(fragment).pincode.value = state.pinCode
                            ListingFragment.viewModelOf(fragment)
                                .savePincode(state.pinCode)
                        }
                        // Availability is asked for the pincode as it stands when the sheet is
                        // submitted.
                        val tahKind =
                            ListingFragment.viewModelOf(fragment).pincode.value
                        // Availability is fetched only when a product with a SKU is selected, and
                        // the view model itself is passed as the first argument. With no selected
                        // product, the pincode is still saved but nothing is fetched.
                        ListingFragment.viewModelOf(fragment).selectedProduct?.sku?.let {
                            ListingFragment.viewModelOf(fragment).fetchTahAvailability(
                                ListingFragment.viewModelOf(fragment),
                                it,
                                tahKind
                            )
                        }
                    }

                    4 -> {
                        // This refresh is launched whatever the submitted pincode is. A non-empty
                        // pincode launches a second refresh below, after listingFilters carry the
                        // new pincode and top bar code.
                        ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                            RefreshListingPageEmit(fragment)(this)
                        }

                        if (state != null && state.pinCode != null && state.pinCode!!.length > 0) {
                            ListingFragment.viewModelOf(fragment).pincode.value = state.pinCode

                            ListingFragment.viewModelOf(fragment)
                                .savePincode(state.pinCode)

                            // orEmpty never falls back to an empty string here, because the
                            // condition above has already excluded a null pincode.
                            ListingFragment.viewModelOf(fragment).listingFilters?.pincode =
                                state.pinCode.orEmpty()
                            // topBarCode is overwritten with the view model's category, and the
                            // source logging below then reads this new value.
                            ListingFragment.viewModelOf(fragment).listingFilters?.topBarCode =
                                ListingFragment.viewModelOf(fragment).category
                            Log.e(
                                "listingfrag",
                                "topbarCode:${ListingFragment.viewModelOf(fragment).category}"
                            )

                            ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                                RefreshListingPageEmit(fragment)(this)
                            }

                        }

                        // Only three top bar codes are logged. For example, "store_pick_up" logs
                        // "FilterTabs Store", while any other code, or a null topBarCode, logs
                        // nothing.
                        ListingFragment.viewModelOf(fragment).listingFilters?.topBarCode?.let { type ->
                            when (type) {
                                "fast_delivery" -> "FilterTabs FastDelivery"
                                "store_pick_up" -> "FilterTabs Store"
                                "try_at_home" -> "FilterTabs TAH"
                                else -> null
                            }?.let { source ->
                                ListingFragment.viewModelOf(fragment).logSourceType(source)
                            }
                        }

                    }

                    5 -> {
                        ListingFragment.viewModelOf(fragment).logSourceType(
                            "Store Availability"
                        )
                        Log.d("hiddenfro", "hidden")
                        // As with code 4, one refresh is launched at once, and a non-empty pincode
                        // launches a second one at the end of this branch.
                        ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                            RefreshListingPageEmit(fragment)(this)
                        }

                        Log.d("hiddenfro", "hidden")
                        if (state != null && state.pinCode != null && state.pinCode!!.length > 0) {

                            Log.d("hiddeFn", "hidden")

                            ListingFragment.viewModelOf(fragment)?.pincode?.value = state.pinCode

                            // Store availability is fetched only when the SKU, size and pincode
                            // are all non-null.
                            ListingFragment.viewModelOf(fragment).selectedProduct?.sku?.let {
                                // The product's size goes into the third parameter of
                                // checkStoreAvailability, after the pincode and the SKU.
                                ListingFragment.viewModelOf(fragment)
                                    ?.selectedProduct?.size?.let { sourceType ->
                                        ListingFragment.viewModelOf(fragment)?.pincode?.value?.let { pincode ->
                                            ListingFragment.viewModelOf(fragment).checkStoreAvailability(
                                                pincode, it, sourceType
                                            )
                                        }
                                    }
                            }


                            Log.d("hiddenend", "hidden")
                            // The pincode is saved and all selections are reset only after store
                            // availability has been requested.
                            ListingFragment.viewModelOf(fragment)
                                ?.savePincode(state.pinCode)
                            ListingFragment.viewModelOf(fragment)?.listingFilters?.productIds?.clear()
                            ListingFragment.viewModelOf(fragment)?.selectedFilterIds
                                ?.clear()
                            ListingFragment.viewModelOf(fragment).selectedStoreIds = arrayListOf()

                            ListingFragment.viewModelOf(fragment).viewModelScope.launch {
                                RefreshListingPageEmit(fragment)(this)
                            }
                        }
                    }

                    17 -> {

                        ListingFragment.viewModelOf(fragment).logSourceType(
                            "CheckDeliveryDate"
                        )
                        // The sheet close is launched here for every submission with code 17, and
                        // launched again below when the pincode is non-empty.
                        ListingFragment.viewModelOf(fragment)
                            .viewModelScope
                            .launch {
                                ClosePinCodeSheetEmit(fragment)(this)
                            }

                        if (state != null && state.pinCode != null && state.pinCode!!.length > 0) {

                            Log.d("hidden1", "hidden")

                            ListingFragment.viewModelOf(fragment)?.pincode?.value = state.pinCode

                            ListingFragment.viewModelOf(fragment)
                                .savePincode(state.pinCode)

                            ListingFragment.viewModelOf(fragment)
                                .viewModelScope
                                .launch {
                                    ClosePinCodeSheetEmit(fragment)(this)
                                }

                            // The current CTA info gets the schema "edd" before handleCtaClick
                            // runs. When ctaInfo holds null, the schema step is skipped but
                            // handleCtaClick is still called.
                            ListingFragment.viewModelOf(fragment)
                                ?.ctaInfo
                                ?.value
                                ?.let {
                                    it.ctaSchema = "edd"
                                }
                            handleCtaClick(
                                ListingFragment.viewModelOf(fragment)
                            )

                            // The delivery dates and store results of the old pincode are reset
                            // once the new one has been saved.
                            ListingFragment.viewModelOf(fragment).resetEddAvailability()
                            ListingFragment.viewModelOf(fragment).resetCtaResults()
                        }
                    }
                }
            }

            is ListingFlowState.TopBarFilterListAnimationCancelled -> {
                // Cancelling the animation sets the top bar, filter list and tooltip flags all to
                // true at once.
                ListingFragment.viewModelOf(fragment).topBarAnimationCancelled.value = true
                ListingFragment.viewModelOf(fragment).filterListAnimationCancelled.value = true
                ListingFragment.viewModelOf(fragment).isFilterTooltipAnimationCompleted.value = true
            }

            is ListingFlowState.OpenWishListFragment -> {
                // The navigation is tracked with the fragment's screen title before the wishlist
                // fragment is added.
                fragment.trackNavigation(
                    AppConstants.NavigationTarget.WISHLIST,
                    fragment.screenTitle
                )
                AppUtils.addFragment(
                    fragment.activity,
                    R.id.container,
                    WishlistFragment(),
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0,
                    "WishlistFragment"
                )
            }

            is ListingFlowState.OpenSearchFragment -> {
                fragment.trackNavigation(
                    AppConstants.NavigationTarget.SEARCH,
                    fragment.screenTitle
                )
                // The search fragment receives this fragment's tagName and screenTitle as its two
                // arguments.
                val searchFragment = SearchFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "CurrentPageForSearchQuery",
                            fragment.tagName
                        )
                        putString(
                            "sourcePageForSearchFragment",
                            fragment.screenTitle
                        )
                    }
                }
                // This transaction uses the platform's slide_in_left and slide_out_right
                // animations, not the app's own animations used for the wishlist and cart.
                AppUtils.addFragment(
                    fragment.activity,
                    R.id.container,
                    searchFragment,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                    0,
                    0,
                    "SearchPageFragment"
                )
            }


            is ListingFlowState.OnBackArrowPressed -> {
                // The view model's fetch job is cancelled before the activity handles the back
                // press.
                ListingFragment.viewModelOf(fragment).cancelFetchJob()
                fragment.activity?.onBackPressed()
            }

            is ListingFlowState.HideShowFAB -> {
                Log.d("2222222", "InsideHideShowFAB")
                (fragment.activity as? CLBaseActivity)?.run {
                    updateFabVisibility(state.hideFAB)
                }
            }

            is ListingFlowState.SendCartOptionsEvent -> {
                (fragment.activity as? CLBaseActivity)?.run {
                    // The cart overlay flag goes to the host activity only when it is a
                    // CLBaseActivity.
                    setCartOverlayOpen(state.isOpenEvent)
                }
            }

            is ListingFlowState.SendRtbLpEvent -> {
                // Both RTB events pass the fragment's context, which may be null, together with
                // its appKey.
                RtbHandler.sendListingEvent(fragment.context, fragment.appKey, state.filterHash)
            }

            is ListingFlowState.TrackSearchResultPage -> {
                // The SKU list from the state is sent as it is, with no filtering in this branch.
                RtbHandler.sendSearchCategoryEvent(fragment.context, fragment.appKey, state.skuList)
            }

            else -> {}

        }
    }

}
