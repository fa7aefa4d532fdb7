/*
 * Shows the selected store on a Google map with its marker and details, reading all state from the
 * ViewModel owned by the parent fragment. When the view is created, refreshMap writes the camera
 * position into latLngList at index 1 and copies it to userLatLng. It then binds the page and
 * requests the map asynchronously; once the map is ready, the callback configures it and centres
 * on the store held at index 0. A granted location permission logs an event, shows a progress
 * dialog and refreshes, and the end of refreshMap dismisses that dialog. The map fragment is
 * looked up in, and removed from, the activity's fragment manager.
 */
package com.symelix.android.mvvm.visitourstorepage.view.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.VisitStorePageBinding2
import com.symelix.android.mvvm.util.ignoreTrackingEvent
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStorePhoneAdapter
import com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.HashMap

class StoreMapFragment : BaseFragment() {
    /**
     * Scoped to the parent fragment, so this fragment shares state with the fragment that set the
     * selected store and coordinates. With no parent this is null, and every viewModel call below
     * does nothing.
     */
    private val viewModelLazy by lazy {
        parentFragment?.let { ViewModelProviders.of(it).get(VisitOurStoreMainViewModel::class.java) }
    }
    private val viewModel get() = viewModelLazy

    /**
     * Set only on a granted permission; refreshMap dismisses it when it finishes.
     */
    private var progressDialog: android.app.Dialog? = null

    /**
     * One callback instance is reused by every getMapAsync call from refreshMap.
     */
    private val mapReadyCallback: OnMapReadyCallback = OnMapReadyCallback { googleMap ->
        safeSetupMap(googleMap)
    }

    /**
     * Index 0 holds the store position that the parent inserts on each store click; zoom 6.0 is
     * applied when the camera animates to it.
     */
    private fun setupMap(googleMap: GoogleMap) {
        val latLng = viewModel?.latLngList?.get(0)
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.setBuildingsEnabled(true)
        googleMap.uiSettings.setRotateGesturesEnabled(true)
        googleMap.uiSettings.setIndoorLevelPickerEnabled(true)
        googleMap.uiSettings.setAllGesturesEnabled(true)
        googleMap.uiSettings.setMapToolbarEnabled(true)
        googleMap.uiSettings.setMyLocationButtonEnabled(true)
        googleMap.uiSettings.setCompassEnabled(true)
        if (latLng != null) {
            googleMap.addMarker(MarkerOptions().position(latLng).title("Store"))
        }
        if (latLng != null) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(latLng).zoom(6.0f).build()))
        }
    }

    /**
     * A SecurityException thrown during setup is logged with its message and swallowed, so steps
     * applied before the throw stay in effect.
     */
    private fun safeSetupMap(googleMap: GoogleMap?) {
        if (googleMap == null) return
        try {
            setupMap(googleMap)
        } catch (e: SecurityException) {
            e.message?.let { ignoreTrackingEvent("Exception: %s", it) }
        }
    }

    /**
     * Data binding must be switched on before the base class inflates, because refreshMap casts
     * getDataBinding() to VisitStorePageBinding2.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setUseDataBinding(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The map fragment lives in the activity's manager rather than this fragment's child manager,
     * so it is removed there; commitAllowingStateLoss lets the removal run even after state has
     * been saved.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val fragment = (activity?.supportFragmentManager?.findFragmentById(R.id.google_store_map))
        if (fragment != null) {
            activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search)?.setVisible(false)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Results are handled only when the request code equals the ViewModel's zoomLevel, and only
     * the first grant result is checked. Both outcomes send an LDP_LocationEnabled event, but only
     * a grant reloads the map.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (viewModel != null && requestCode == viewModel?.zoomLevel) {
            val map = HashMap<String, String>()
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                progressDialog = AppUtils.showProgressDialog(activity, "Please Wait, Loading", progressDialog)
                map["LDP_LocationEnabled"] = "Yes"
                viewModel?.sendEvent(map)
                refreshMap()
                ignoreTrackingEventAlt("check", "reached")

            } else {
                map["LDP_LocationEnabled"] = "No"
                viewModel?.sendEvent(map)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilds the map and bindings each time a view is created for this fragment.
        refreshMap()
    }

    fun refreshMap() {
        // Lets the ViewModel update wishlist state for the store currently selected.
        viewModel?.let { viewModel?.refreshWishlistState(it.selectedPosition) }
        // Stores the camera position at index 1 and reads index 1 as the user position. Example:
        // after one store click the list is [store]; appending gives [store, camera], and index 1
        // is the camera entry. Later calls replace index 1 with the current camera position.
        viewModel?.let {
            val location = LatLng(it.cameraLatitude, it.cameraLongitude)
            val list = viewModel?.latLngList
            if (list != null && list.size > 1) list[1] = location else list?.add(location)
        }
        if (viewModel != null) {
            val userLatLng = viewModel?.latLngList?.get(1)
            viewModel?.userLatLng = userLatLng
        }
        // The map fragment is found by id in the activity's fragment manager, and the map is
        // delivered later through mapReadyCallback.
        val supportMapFragment = activity?.supportFragmentManager?.findFragmentById(R.id.google_store_map) as SupportMapFragment
        supportMapFragment.getMapAsync(mapReadyCallback)
        val title = viewModel?.selectedPosition?.let { viewModel?.stores?.get(it)?.title }
        // The title is copied only when it is non-empty, so an empty or missing title leaves the
        // previous storeTitle unchanged.
        if (AppUtils.isNotEmpty(title)) {
            viewModel?.storeTitle = viewModel?.selectedPosition?.let { viewModel?.stores?.get(it)?.title }
        }
        // Null when there is no ViewModel, and the binding then receives a null adapter.
        val phoneAdapter = viewModel?.let { VisitOurStorePhoneAdapter(it) }
        (getDataBinding() as VisitStorePageBinding2).apply {
            adapter = phoneAdapter
            count = viewModel?.selectedPosition
            storeViewModel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Closes the dialog opened by the permission path; when nothing was shown, progressDialog
        // is null.
        AppUtils.dismissDialog(progressDialog)
    }

    /**
     * These remaining members return fixed page settings: key, analytics screen and params,
     * layout, menu and action-bar choices.
     */
    override fun getPageKey(): String {
        return "StoreMapFragment"
    }

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.StoreMapFragment

    override fun getAnalyticsParams() = HashMap<String, String>().apply { put("CurrentPage", "StoreMapPage") }

    fun isAnalyticsEnabled() = false

    fun getTitleOverride(): String? = null

    override fun getLayoutId(): Int = R.layout.store_map

    override fun isActionBarVisible() = true

    override fun getMenuResId(): Int = R.menu.my

    fun hasBottomNav() = true

    fun isSwipeEnabled() = false

    override fun hasBackButton() = false

    fun getErrorLayoutId(): Int = 0

    fun getEmptyLayoutId(): Int = 0

    fun getProgressLayoutId(): Int = 0
}
