/*
 * Hosts the store locator flow: it owns the shared ViewModel and swaps child fragments in
 * main_container, first the locator list and then a new map page for each store click. Before
 * super.onCreate, it observes four LiveData streams, one each for store click, phone, inventory
 * and location. These handle map movement, dialling the first phone, opening store details and
 * launching Google Maps navigation. In a non-Indian locale it backs out of the page on create and
 * again on resume.
 */
package com.symelix.android.mvvm.visitourstorepage.view.fragments

import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.util.addStoreDetailsFragment
import com.symelix.android.mvvm.util.isNonIndianLocale
import com.symelix.android.mvvm.util.openGoogleMapsNavigation
import com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel
import com.google.android.gms.maps.model.LatLng

class VisitOurStoreMainFragment : BaseFragment() {
    private val viewModelLazy by lazy { ViewModelProviders.of(this).get(VisitOurStoreMainViewModel::class.java) }
    private var mainFragment: StoreLocatorFragment? = null

    private val viewModel get() = viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isNonIndianLocale()) {
            activity?.onBackPressed()
        }
        // The store-click observer is added only when none exists yet; the other three observers
        // are added without this check.
        if (!viewModel.storeClickLive.hasObservers()) {
            viewModel.storeClickLive.observe(this) { storeClickResponse ->
                updateMapLocation(storeClickResponse)
            }
        }
        showMainFragment()
        viewModel.selectedIndexLive.observe(this) { storePhoneClickResponse ->
            dialStorePhone(storePhoneClickResponse)
        }
        viewModel.inventoryClickLive.observe(this) { exploreClickResponse ->
            showStoreDetails(exploreClickResponse)
        }
        viewModel.storeLocationLive.observe(this) {
            requireContext().openGoogleMapsNavigation(it.first, it.second)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search)?.setVisible(false)
        super.onPrepareOptionsMenu(menu)
    }

    private fun showStoreDetails(selectedPosition: Int) {
        // A one-entry list holding that store's inventoryLocationIds, possibly null; for example,
        // ids 5 give [5].
        val inventoryLocationIds = arrayListOf<Int?>().apply {
            add(viewModel.stores?.get(selectedPosition)?.inventoryLocationIds)
        }
        // Details open only when the store has params.
        viewModel.stores?.get(selectedPosition)?.params?.let { params ->
            activity?.supportFragmentManager?.addStoreDetailsFragment(
                R.id.container,
                viewModel.stores?.get(selectedPosition)?.screenTitle,
                params,
                null,
                "",
                "store_pick_up",
                inventoryLocationIds as ArrayList<Int>
            )
        }
    }

    /**
     * Missing lat or lon keeps the previous camera value. Example: a click on a store at (12, 77)
     * turns an empty list into [(12,77)], and the map page appends (12,77) at index 1. A click on
     * (13,78) then gives [(13,78),(12,77),(12,77)], and the map page replaces index 1 with
     * (13,78).
     */
    private fun updateMapLocation(it: Int) {
        viewModel.selectedPosition = it
        viewModel.stores?.get(it)?.lat?.let { viewModel.cameraLatitude = it.toDouble() }
        viewModel.stores?.get(it)?.lon?.let { viewModel.cameraLongitude = it.toDouble() }
        val laln = LatLng(viewModel.cameraLatitude, viewModel.cameraLongitude)
        viewModel.latLngList.add(0, laln)
        showMapFragment()
    }

    private fun dialStorePhone(it: Int) {
        val phones = viewModel.stores?.get(it)?.phones
        // Only the first phone is dialled; with no phone list or an empty one nothing is dialled,
        // nor without a dialer app.
        AppUtils.dialNumber(activity, phones?.getOrNull(0))
    }

    private fun showMainFragment() {
        // Keeps a reference so setMainFragmentVisible can reach the locator list later.
        mainFragment = StoreLocatorFragment()
        AppUtils.replaceChildFragment(R.id.main_container, mainFragment ?: return, this@VisitOurStoreMainFragment, null, true)
    }

    private fun showMapFragment() {
        // Each call creates a new StoreMapFragment, which reads its state from this fragment's
        // ViewModel.
        AppUtils.replaceChildFragment(R.id.main_container, StoreMapFragment(), this@VisitOurStoreMainFragment, null, true)
    }

    /**
     * Does nothing until showMainFragment has run.
     */
    fun setMainFragmentVisible(it: Boolean) {
        mainFragment?.setMainVisible(it)
    }

    override fun onResume() {
        super.onResume()
        // Repeats the locale check from onCreate whenever the page returns to the foreground.
        if (isNonIndianLocale()) {
            activity?.onBackPressed()
        }
    }

    override fun getAnalyticsScreen() = AnalyticsPage.VISIT_OUR_STORE

    override fun getLayoutId() = R.layout.visit_our_store_main_lyt

    override fun getPageKey() = "isStoreMainPageFragment"

    override fun isActionBarVisible() = true

    override fun getMenuResId(): Int = R.menu.my
}
