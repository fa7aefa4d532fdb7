/*
 * Shows the store list sorted by distance from the user, using a view model shared with the parent
 * fragment. Once the view model publishes its stores, a saved pincode is geocoded to coordinates.
 * Without a saved pincode, the fragment checks location permissions, then GPS state or location
 * settings. It then takes the last known GPS fix and network updates, reverse-geocodes them to a
 * pincode, saves it and geocodes that pincode back to coordinates. Finished branches end in
 * onLocationReceived, which sorts the stores, binds a new adapter and dismisses the shared
 * progress dialog; failed permission, settings or geocoding steps pass (0.0, 0.0) instead.
 */
package com.symelix.android.mvvm.visitourstorepage.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.BaseActivity
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.VisitStoreListBinding
import com.symelix.android.mvvm.util.geocodePincode
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.logDebug
import com.symelix.android.mvvm.util.nullToEmpty
import com.symelix.android.mvvm.util.reverseGeocode
import com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStoreAdapter
import com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task

/**
 * Extends BaseFragment, whose hooks below supply the layout, title, menu, toolbar and analytics
 * settings; its own state is the adapter, the LocationManager and one progress dialog shared by
 * every loading step.
 */
class StoreLocatorFragment : BaseFragment() {

    /**
     * Rebuilt on each onLocationReceived call and null until the first sort finishes, so wishlist
     * clicks before then notify nothing.
     */
    private var adapter: VisitOurStoreAdapter? = null
    /**
     * Set only when requestLocationUpdates runs with permissions and a live activity; onPause uses
     * it to remove the listener.
     */
    private var locationManager: LocationManager? = null

    /**
     * One dialog reused across loadLocation, permission results and dismissals;
     * AppUtils.showProgressDialog receives the current one and returns the one to keep.
     */
    private var progressDialog: android.app.Dialog? = null


    /**
     * Scoped to the parent fragment, so the store data lives in the parent's ViewModelStore; with
     * no parent fragment this is null and every viewModel?. call does nothing.
     */
    private val viewModel: VisitOurStoreMainViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it).get(VisitOurStoreMainViewModel::class.java)
        }
    }

    /**
     * Turns each fix into coordinates by way of a pincode: it reverse-geocodes the fix, saves the
     * pincode in AppPreferences, geocodes that pincode and passes the result to
     * onLocationReceived. Either geocode failure passes (0.0, 0.0) instead. The list is therefore
     * sorted from the pincode's position, not from the raw fix. LocationManager calls this, and
     * requestLocationUpdates also calls it directly.
     */
    private var locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            requireContext().reverseGeocode(
                location.latitude,
                location.longitude,
                success = { pinCode ->
                    AppPreferences.getExistingInstance()?.savePincode(pinCode)
                    requireContext().geocodePincode(
                        pinCode,
                        success = { lat, lng ->
                            onLocationReceived(lat, lng)
                        },
                        failure = {
                            onLocationReceived(0.0, 0.0)
                        }
                    )
                },
                failure = {
                    onLocationReceived(0.0, 0.0)
                }
            )
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

        // Only dismisses the dialog and starts no sort, so the list stays as it was.
        override fun onProviderDisabled(provider: String) {
            AppUtils.dismissDialog(progressDialog)
        }

        override fun onProviderEnabled(provider: String) {

        }
    }

    @SuppressLint("MissingPermission")
    private fun loadLocation() {
        // The dialog is shown when none exists yet or when the existing one is hidden.
        if (progressDialog == null || !progressDialog!!.isShowing)
            progressDialog = AppUtils.showProgressDialog(
                activity,
                "Please Wait, Loading",
                progressDialog
            )

        // When GPS is off, no location is requested here; the settings check decides how the
        // flow continues.
        if (viewModel?.isGpsEnabled() == true) {
            // GPS ON
            requestLocationUpdates()
        } else {
            // GPS OFF: trigger enable popup
            checkLocationSettings()
        }
    }

    /**
     * Each call re-sorts and replaces the adapter, so every network update rebuilds the list; the
     * dialog is dismissed in the sort callback, after the new adapter is bound.
     */
    private fun onLocationReceived(latitude: Double, longitude: Double) {
        viewModel?.userLatitude = latitude
        viewModel?.userLongitude = longitude
        viewModel?.sortStoresByDistance {
            viewModel?.let {
                adapter = VisitOurStoreAdapter(it)
                (getDataBinding() as VisitStoreListBinding).adapter = adapter
            }
            AppUtils.dismissDialog(progressDialog)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // Unless both permissions are granted, the list is shown sorted from (0.0, 0.0), while
        // checkPermissionAndLoad goes ahead when only one is held.
        if (context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } != PackageManager.PERMISSION_GRANTED
            || context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } != PackageManager.PERMISSION_GRANTED
        ) {
            onLocationReceived(0.0, 0.0)
            return
        }
        // The LocationManager is fetched only while the activity is alive; otherwise it keeps its
        // earlier value or stays null, and the calls below are skipped.
        if (AppUtils.isActivityAlive(activity)) {
            locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        // The cached fix comes from the GPS provider, while updates come from the network
        // provider, at most every 2000 ms and only after 1000 m of movement.
        val updatedLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        locationManager?.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            2000,
            1000f,
            locationListener
        )
        // Without a cached GPS fix nothing is sorted here, and the list waits for the first
        // network update.
        if (updatedLocation != null) {
            viewModel?.userLatitude = updatedLocation.latitude
            viewModel?.lastLatitude = updatedLocation.latitude
            viewModel?.userLongitude = updatedLocation.longitude
            viewModel?.lastLongitude = updatedLocation.longitude

            val currentLatLng = viewModel?.lastLatitude?.let { latitude ->
                viewModel?.lastLongitude
                    ?.let { longitude ->
                        LatLng(
                            latitude,
                            longitude
                        )
                    }
            }

            // The user's position goes second when latLngList already has an entry, e.g. [A]
            // becomes [A, user]; an empty list becomes [user].
            if (viewModel?.latLngList!!.isNotEmpty()) {
                currentLatLng?.let { viewModel?.latLngList?.add(1, currentLatLng) }
            } else {
                currentLatLng?.let { viewModel?.latLngList?.add(0, currentLatLng) }
            }

            // Feeds the cached fix through the listener so the pincode round trip runs without
            // waiting for a network update.
            locationListener.onLocationChanged(updatedLocation)
        }
    }


    /**
     * Ends the loading state and shows the error text as a short toast.
     */
    private fun showError(info: String) {
        AppUtils.dismissDialog(progressDialog)
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show()
    }

    /**
     * A saved pincode skips permissions and GPS entirely and is geocoded straight to coordinates;
     * a missing or empty one starts the permission flow.
     */
    private fun loadStoresByPincode() {

        val pincode = AppPreferences.getExistingInstance()?.getPincodeRaw()

        if (pincode.isNullOrEmpty()) {
            checkPermissionAndLoad()
        } else {
            AppPreferences.getExistingInstance()?.getPincodeRaw()?.let {
                requireContext().geocodePincode(
                    it,
                    success = { lat, lng ->
                        onLocationReceived(lat, lng)
                    },
                    failure = {
                        onLocationReceived(0.0, 0.0)
                    }
                )
            }
        }
    }

    /**
     * Asks Play services whether high-accuracy location is satisfied, with a 10 s interval and 5 s
     * fastest interval; setAlwaysShow(true) asks for the enable dialog to be shown. Satisfied
     * settings go to requestLocationUpdates, and a resolvable failure opens the system dialog. Any
     * other outcome sorts from (0.0, 0.0). The GoogleApiClient is connected for the check and
     * disconnected once it completes.
     */
    private fun checkLocationSettings()
    {
        val googleApiClient = context?.let {
            GoogleApiClient.Builder(it).addApi(LocationServices.API).build()
        }
        googleApiClient?.connect()
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(10000)
        locationRequest.setFastestInterval(5000)
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val client: Task<LocationSettingsResponse>? =
            activity?.let { LocationServices.getSettingsClient(it).checkLocationSettings(builder.build()) }
        client?.addOnCompleteListener { task ->
            googleApiClient?.disconnect()
            try {
                // getResult throws ApiException when the settings are not satisfied, so the next
                // line runs only when location is usable.
                task.getResult(ApiException::class.java)
                // GPS already ON
                requestLocationUpdates()
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            val resolvable = exception as ResolvableApiException
                            // The user's answer to the settings dialog comes back to this
                            // fragment's onActivityResult with request code 100.
                            startIntentSenderForResult(resolvable.resolution.intentSender, 100, null, 0, 0, 0, null)
                        } catch (e: Exception) {
                            onLocationReceived(0.0, 0.0)
                        }
                    }
                    else -> onLocationReceived(0.0, 0.0)
                }
            }
        }
    }

    /**
     * Either permission alone is enough to continue to loadLocation. With neither, both are
     * requested with code 11 and the enable-location dialog event is tracked, and the flow
     * continues in onRequestPermissionsResult.
     */
    fun checkPermissionAndLoad() {
        val fineLocationGranted = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } == PackageManager.PERMISSION_GRANTED

        val coarseLocationGranted = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } == PackageManager.PERMISSION_GRANTED

        if (!fineLocationGranted && !coarseLocationGranted) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                11
            )
            AnalyticsTracker.trackEventWithPrefix(
                context,
                TrackingEvent(AnalyticsEvent.SHOW_ENABLE_LOCATION_DIALOG, null),
                null
            )
        } else {
            loadLocation()
        }
    }
    /**
     * Receives the outcome of the settings dialog: enabled continues to requestLocationUpdates,
     * while refused sorts from (0.0, 0.0).
     */
    fun onLocationEnabledChanged(enabled: Boolean) {
        if (enabled) {
            requestLocationUpdates()
        } else {
            onLocationReceived(0.0, 0.0)
        }
    }

    /**
     * Observers are registered with the fragment itself as lifecycle owner, so they follow the
     * fragment's lifecycle rather than its view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setUseDataBinding(true)
        viewModel?.errorMessage?.observe(this) { string: String? ->
            showError(
                string.orEmpty()
            )
        }
        // Each store emission restarts the location flow, so a refetch re-sorts and rebuilds the
        // list.
        viewModel?.storesLive?.observe(this) { list ->
            viewModel?.stores = list
            loadStoresByPincode()
        }
        // Refreshes only the clicked row through the current adapter.
        viewModel?.favoriteClickLive?.observe(this) { wishlistClickPosition ->
            logDebug(
                "check",
                "wishlistClick==" + wishlistClickPosition
            )
            notifyItemChangedAt(
                wishlistClickPosition
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun getPageKey(): String? {
        return "StoreLocatorFragment"
    }

    // The store list hides while the map is shown in its place.
    fun setMainVisible(visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The fetch result arrives through the storesLive observer registered in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.fetchStores()
    }

    override fun onResume() {
        super.onResume()

        // Tell Activity to show FAB
        val activity = activity
        // Only a CLBaseToolbarActivity host is told to show the floating action button.
        if (activity is CLBaseToolbarActivity) {
            activity.updateFabVisibility(true)
        }
    }


    override fun onPause() {
        // Stop location updates when leaving the screen
        locationManager?.removeUpdates(locationListener)
        super.onPause()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 is the settings resolution started in checkLocationSettings, and RESULT_OK
        // counts as location enabled.
        if (requestCode == 100) onLocationEnabledChanged(resultCode == Activity.RESULT_OK)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // Only results whose request code equals the view model's zoomLevel are handled. Only the
        // first grant result is checked, which is fine location in the order
        // checkPermissionAndLoad requests them.
        if (requestCode == viewModel?.zoomLevel) {
            val hashMap = HashMap<String, String>()
            if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                progressDialog = AppUtils.showProgressDialog(
                    activity,
                    "Please Wait, Loading",
                    progressDialog
                )
                loadLocation()
                hashMap.put("LDP_LocationEnabled", "Yes")
                viewModel?.sendEvent(hashMap)
            } else {
                // A denial still ends with a sort from (0.0, 0.0), which dismisses the dialog; a
                // dialog is shown first only when a hidden one already exists.
                if (progressDialog != null && !progressDialog!!.isShowing) progressDialog =
                    AppUtils.showProgressDialog(activity, "Please Wait, Loading", progressDialog)
                hashMap.put("LDP_LocationEnabled", "No")
                viewModel?.sendEvent(hashMap)
                onLocationReceived(0.0, 0.0)
            }
        }
    }

    /**
     * Reports the page name, plus an entry with an empty value keyed by the
     * segment_sitewide_currency_string resource.
     */
    override fun getAnalyticsParams(): HashMap<String?, String?> {
        val properties = HashMap<String?, String?>()
        properties["CurrentPage"] = "StoreListPage"
        properties[nullToEmpty(
            activity?.resources?.getString(R.string.segment_sitewide_currency_string)
        )] = ""
        return properties
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getTitle(): String {
        return getString(R.string.visitOurStoreListTitle)
    }

    /**
     * Hides the search action of the shared R.menu.my menu on this page.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        if (searchItem != null) {
            searchItem.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    private fun notifyItemChangedAt(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    override fun hasHomeButton(): Boolean {
        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.StoreLocatorFragment

    override fun getLayoutId(): Int {
        return R.layout.store_list_layout
    }

    override fun isFilterPage(): Boolean {
        return false
    }


}
