/*
 * Shows a side menu as a RecyclerView of parent entries and turns menu events into navigation.
 * SideMenuViewModel sets up its flows and builds the parent list from the fragment arguments. The
 * fragment collects the view model's events while its view is started. A SetParentAdapter event
 * creates, or refills, one ParentMenuAdapter that is kept across view recreations. A
 * SideMenuNavigation event is routed by its view type to HomeActionNavigator for listing or
 * landing screens, to an external browser, or to an in-app WebViewFragment.
 */
package com.symelix.android.mvvm.filter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.RecyclerViewBinding2
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType
import com.symelix.android.mvvm.filter.adapter.ParentMenuAdapter
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import com.symelix.android.mvvm.home.models.TahOrShopsForButtonsModel
import com.symelix.android.mvvm.home.utils.HomeActionNavigator
import com.symelix.android.mvvm.util.addFragment
import com.symelix.android.mvvm.webview.view.WebViewFragment
import kotlinx.coroutines.launch
import java.util.Locale

class SideMenuFragment : BaseFragment() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProviders, so every use
     * in this class reaches the same view model instance.
     */
    private val viewModel: SideMenuViewModel by lazy {
        ViewModelProviders.of(this).get(SideMenuViewModel::class.java)
    }
    /**
     * Held in a field rather than in the view, so it outlives a destroyed view; onViewCreated
     * reattaches it instead of rebuilding the list.
     */
    private var adapter: ParentMenuAdapter? = null
    /**
     * Index of the last row the adapter reported as not opening a menu; null when no row is
     * selected or after a row opened a menu.
     */
    private var selectedPosition: Int? = null

    /**
     * The binding is later read with a safe cast to RecyclerViewBinding2, so if this layout binds
     * to another type the adapter is silently never attached.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_side_menu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set ahead of super.onCreateView, which is the call that creates the returned view.
        setUseDataBinding(true)
        // Runs before initObservers because events is read there with a safe call; if it were
        // still null, the collector would collect nothing.
        viewModel.initFlows()
        initObservers()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is null only before the first SetParentAdapter event, so only then is the
        // list built from the arguments; on a later view the existing adapter goes onto the new
        // RecyclerView, which starts without one.
        if (adapter == null) {
            viewModel.configureParentList(arguments)
        } else {
            (dataBinding as? RecyclerViewBinding2)?.recyclerView?.adapter = adapter
        }
    }

    /**
     * When the fragment becomes visible, the parent list is requested again from the arguments;
     * the context check skips this while the fragment is not attached.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            if (context != null) {
                viewModel.configureParentList(arguments)
            }
        }
    }

    private fun initObservers() {
        // Tied to the view lifecycle: collection starts each time the view reaches STARTED and is
        // cancelled when it falls below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
                viewModel.events?.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)?.collect { value ->
                    when (value) {
                        is FilterAction.SetParentAdapter -> {
                            // The first event builds the adapter together with its row callback;
                            // later events reuse it, so the callback and stable-id setting are
                            // applied once.
                            if (adapter == null) {
                                adapter =
                                    ParentMenuAdapter(
                                        value.parents,
                                        viewModel
                                    ) { position, isOpenMenu ->
                                        if (isOpenMenu) {
                                            // Opening a menu clears the selection, so the next
                                            // closed-row tap does not notify any previous row.
                                            selectedPosition = null
                                        } else {
                                            // Example: row 2 selected, then row 5 is tapped
                                            // without opening a menu, so row 2 is notified to
                                            // rebind, selection becomes 5 and the list scrolls to
                                            // 5; tapping row 5 again notifies nothing.
                                            if (selectedPosition != null && selectedPosition != position) {
                                                adapter?.notifyItemChanged(selectedPosition!!)
                                            }
                                            selectedPosition = position
                                            (dataBinding as? RecyclerViewBinding2)?.recyclerView?.scrollToPosition(
                                                position
                                            )
                                        }
                                    }
                                // Done before the adapter is attached below;
                                // RecyclerView.Adapter.setHasStableIds throws once the adapter has
                                // observers.
                                adapter?.setHasStableIds(true)
                            } else {
                                // Later lists replace the items in place on the same adapter; the
                                // assignment below then puts that adapter on the current
                                // RecyclerView.
                                adapter?.items?.clear()
                                adapter?.items?.addAll(value.parents)
                            }
                            (dataBinding as? RecyclerViewBinding2)?.recyclerView?.adapter =
                                adapter
                        }
                        is FilterAction.Empty, is FilterAction.SetupTab -> {
                        }
                        is FilterAction.SideMenuNavigation -> {
                            // When navigationParams or its viewType is null, or the type matches
                            // no branch, nothing navigates, but the Empty event below is still
                            // emitted.
                            value.navigationParams?.viewType?.let { viewType ->
                                value.navigationParams.let { navParam ->
                                    when (viewType) {
                                        "listing" -> {
                                            // Listing screens carry no landing page type; the
                                            // screen is described by visibility and filter keys
                                            // instead.
                                            val ePage: LandingPageType = LandingPageType.NotSet
                                            val visibility: Brand =
                                                Brand.fromString(navParam.visibility)
                                            // The old key becomes the share key and the new key
                                            // the filter ids; both are null when filterData is
                                            // null.
                                            val shareKey = value.filterData?.oldKey
                                            val filterIds = value.filterData?.newKey
                                            val firstTextLabel = navParam.displayName
                                            val lpFilterIds = value.filterData?.lpKey?.filterIds
                                            // The two id lists are cast to ArrayList<Int>? to fit
                                            // the model's constructor.
                                            val model = TahOrShopsForButtonsModel(
                                                ePage,
                                                visibility,
                                                shareKey,
                                                filterIds as ArrayList<Int>?,
                                                firstTextLabel,
                                                lpFilterIds as ArrayList<Int>?
                                            )
                                            // The listing screen is opened into the R.id.container
                                            // view of the hosting activity.
                                            HomeActionNavigator.handleAction(
                                                activity,
                                                model,
                                                R.id.container
                                            )
                                        }
                                        "landing" -> {
                                            // Stays NotSet when the type name matches none of the
                                            // names below.
                                            var objType: LandingPageType = LandingPageType.NotSet
                                            // toString on a null landingPageType gives "null",
                                            // which matches no branch, so the result is NotSet.
                                            val type = navParam.landingPageType.toString()
                                            // Both sides are lowercased with the default locale,
                                            // so the match ignores case; for example "XCLUSIVE"
                                            // becomes "xclusive", equals the lowercased
                                            // "xCLusive", and selects Xclusive.
                                            val lw = type.lowercase(Locale.getDefault())
                                            if (lw == "tah"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Tah
                                            } else if (lw == "xCLusive"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Xclusive
                                            } else if (lw == "emi"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Emi
                                            } else if (lw == "gift"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Gifts
                                            } else if (lw == "earring"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Earrings
                                            } else if (lw == "store"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Store
                                            } else if (lw == "partnership"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Partnership
                                            } else if (lw == "productoftheday"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.ProductOfTheDay
                                            } else if (lw == "static"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Static
                                            } else if (lw == "oldgoldexchange"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.OldGoldExchange
                                            } else if (lw == "customization"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Customization
                                            } else if (lw == "twoday"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.TwoDaysDelivery
                                            } else if (lw == "collection"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Collections
                                            } else if (lw == "gift_card"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.GiftCard
                                            } else if (lw == "claim_voucher"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.ClaimVoucher
                                            } else if (lw == "encircle"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Encircle
                                            } else if (lw == "store_pickup"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.StorePickup
                                            } else if (lw == "Shaya"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Shaya
                                            } else if (lw == "whatsapp"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.Whatsapp
                                            } else if (lw == "cl_pop"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.ClPop
                                            }else if (lw == "cl_live"
                                                    .lowercase(Locale.getDefault())
                                            ) {
                                                objType = LandingPageType.ClLive
                                            }
                                            // The title shown comes from the chosen type's
                                            // screenName, so an unmatched type uses NotSet's name.
                                            val title = objType.screenName
                                            // Landing screens need only the type and title;
                                            // visibility, keys and filter ids are left null.
                                            val model = TahOrShopsForButtonsModel(objType, null, null, null, title, null)
                                            HomeActionNavigator.handleAction(
                                                activity,
                                                model,
                                                R.id.container
                                            )
                                        }
                                        "web" -> {
                                            // Web items leave the app and open the URL in an
                                            // external browser.
                                            AppUtils.openUrlInBrowser(activity, navParam.url)
                                        }
                                        "webview" -> {
                                            Log.d("jdoe", "WEB")
                                            // Webview items stay in the app: a new WebViewFragment
                                            // gets the URL and is added to the activity under the
                                            // tag "WebView".
                                            val webviewFragment = WebViewFragment()
                                            webviewFragment.setCurrentUrl(navParam.url)
                                            // Skipped when the fragment has no activity, so the
                                            // created WebViewFragment is then discarded.
                                            activity?.let {
                                                it.addFragment(
                                                    webviewFragment,
                                                    tag = "WebView"
                                                )
                                            }
                                        }
                                        else -> {

                                        }
                                    }
                                }
                            }
                            // Reset the event so the same navigation is not replayed
                            viewModel.mutableEvents?.emit(FilterAction.Empty)
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the "PAGE_TYPE" argument equals "LP"; missing arguments or a missing key give
     * false.
     */
    fun isLandingPage(): Boolean {
        val pageType = arguments?.getString("PAGE_TYPE")
        pageType?.let {
            return it == "LP"
        }
        return false
    }

    /**
     * Landing-page menus are shown full screen; the others are not.
     */
    override fun isFullScreen(): Boolean {
        return isLandingPage()
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    /**
     * The home button is hidden on landing pages and shown otherwise, while the back button is
     * always shown.
     */
    override fun hasHomeButton(): Boolean {
        return !isLandingPage()
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    /**
     * Uses the same toolbar menu resource as the home screen.
     */
    override fun getMenuResId(): Int {
        return R.menu.toolbar_menu_home
    }

    /**
     * Reported to analytics as the filter page, although the class shows the side menu.
     */
    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.FilterFragment
    }

    override fun onDetach() {
        super.onDetach()
    }


}
