/*
 * Backs a store-locator screen by holding the store list and turning taps and list positions into
 * LiveData events and display text. fetchStores loads the list on the IO dispatcher and sends
 * failures to StoreExceptionHandler. sortStoresByDistance then rewrites stores in distance order,
 * using the user's coordinates, and records how many leading entries lie within 50 km. The
 * favourite state of each store is kept as a "true"/"false" string under
 * "PreferredStoreListSelected" plus the store id in VisitOurStoreHelper. Every position-based
 * getter indexes into stores, so positions are only valid against the list as it stands after the
 * latest sort.
 */
package com.symelix.android.mvvm.visitourstorepage.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.StoreLocatorModel.StoreMapModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.util.CommonUtils
import com.symelix.android.mvvm.visitourstorepage.VisitOurStoreHelper
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin

class VisitOurStoreMainViewModel(application: Application) :
    BaseViewModel2(application) {

    val selectedIndexLive: MutableLiveData<Int> = MutableLiveData()
    /**
     * Count of leading entries in stores that are within the radius. It is set only by a sort that
     * has user coordinates, and it stays 0 until then.
     */
    private var nearbyStoreCount = 0
    var userLatLng : LatLng?  = null
    /**
     * Replaced with a new list by sortStoresByDistance. ArrayList.get throws on a position outside
     * 0 until size.
     */
    var stores: ArrayList<StoreMapModel>? = ArrayList()
    val wishlistIconLive = MutableLiveData<Drawable>()
    val zoomLevel = 11
    val storeClickLive: MutableLiveData<Int> = MutableLiveData()
    val favoriteClickLive: MutableLiveData<Int> = MutableLiveData()
    val inventoryClickLive: MutableLiveData<Int> = MutableLiveData()
    val storeLocationLive: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val latLngList = ArrayList<LatLng>()
    /**
     * Must be set to a valid index before getCityName, getStateName or getStoreTiming run, since
     * get(-1) throws.
     */
    var selectedPosition = -1
    var storeTitle : String?  = null
    val storeTimingLive: MutableLiveData<String> = MutableLiveData()
    /**
     * Registered under the CoroutineExceptionHandler key, so it handles uncaught failures in the
     * coroutine launched by fetchStores.
     */
    private val exceptionHandler7 =
        StoreExceptionHandler(
            CoroutineExceptionHandler,
            this
        )
    /**
     * A value of 0.0 in either coordinate makes sortStoresByDistance skip distance work.
     */
    var userLatitude = 0.0
    var userLongitude = 0.0
    var lastLatitude = 0.0
    var lastLongitude = 0.0
    var cameraLatitude = 0.0
    var cameraLongitude = 0.0
    val storesLive: MutableLiveData<ArrayList<StoreMapModel>> = MutableLiveData()


    /**
     * A null title is logged as the text "null". setValue requires the main thread.
     */
    fun onStoreClick(position: Int) {

        val paramsHashMap: HashMap<String, Any?> = HashMap()
        paramsHashMap["LDP_StoreName"] = stores?.get(position)?.title.toString()
        sendEventMap(paramsHashMap)
        storeClickLive.value = position
    }

    /**
     * The stored flag is saved before getWishlistDrawable and getPreferenceLabel run, because both
     * re-read it. A flag containing neither "true" nor "false" changes nothing. A null or
     * non-numeric id makes toInt throw.
     */
    fun onFavoriteClick(position: Int, clickedFromPageName: String) {

        val storeId :Int = stores?.get(position)?.id.toString().toInt()
        val storeListingPreferenceSelectedHashMap = VisitOurStoreHelper
            .getString("PreferredStoreListSelected$storeId", "false")!!
        if (storeListingPreferenceSelectedHashMap.contains("true")) {
            val paramsHashMap = HashMap<String, Any>()
            paramsHashMap["LDP_StoreName"] = stores?.get(position)?.title.toString()
            paramsHashMap["LDP_StoreUnFavClickDate"] = AppUtils.getTodayDate()
            sessionRepository.sendStoreUnFavClickEvent(paramsHashMap, clickedFromPageName)
            VisitOurStoreHelper
                .saveString("PreferredStoreListSelected$storeId", "false")
            // When unfavouriting, the icon is set before favoriteClickLive observers fire. When
            // favouriting, it is set after them.
            wishlistIconLive.value  = getWishlistDrawable(position)
            favoriteClickLive.value = position
            storeTimingLive.value = getPreferenceLabel(position)
            CommonUtils.ignoreTrackingEventAlt(
                "check",
                "true idPreferredStoreListSelected$storeId"
            )
        } else if (storeListingPreferenceSelectedHashMap.contains("false")) {
            val paramsHashMap = HashMap<String, Any>()
            paramsHashMap["LDP_StoreName"] =
                stores?.get(position)?.title.toString()
            paramsHashMap["LDP_StoreFavClickDate"] =
                AppUtils.getTodayDate()
            sessionRepository.sendStoreFavClickEvent(paramsHashMap, clickedFromPageName)
            VisitOurStoreHelper
                .saveString("PreferredStoreListSelected$storeId", "true")
            favoriteClickLive.value = position
            wishlistIconLive.value  = getWishlistDrawable(position)
            storeTimingLive.value = getPreferenceLabel(position)
            CommonUtils.ignoreTrackingEventAlt(
                "check",
                "false idPreferredStoreListSelected$storeId"
            )
        }
    }

    /**
     * Clears the previous inventory selection, then stores this store's inventory location id,
     * title and pincode. A missing store leaves an empty id list, and a null pincode is saved as
     * "null".
     */
    fun onInventoryClick(position: Int) {
        val spManager =
            VisitOurStoreHelper
        spManager.saveString("storeListingInventoryIds", "")
        spManager.saveString("storeListingInventoryName", "")
        val inventoryLocationsIds = ArrayList<Int>()
        val itemInventoryLocations = stores?.get(position)
        if (stores != null && itemInventoryLocations != null){
            inventoryLocationsIds.add(itemInventoryLocations.inventoryLocationIds)
        }
        spManager.saveIntList("storeListingInventoryIds", inventoryLocationsIds)
        spManager.saveString("storeListingInventoryName", getStoreTitle(position))
        spManager.saveString("pincode", stores?.get(position)?.pincode.toString())
        inventoryClickLive.value = position
    }

    /**
     * Uses the selected icon while the stored flag contains "true" and the plain icon otherwise.
     */
    private fun getWishlistDrawable(position: Int): Drawable? {
        val storeId :Int = stores?.get(position)?.id.toString().toInt()
        val getPreferenceStoreListSelected: String = VisitOurStoreHelper
            .getString("PreferredStoreListSelected$storeId", "false")!!
        return if (getPreferenceStoreListSelected.contains("true")) {
                ContextCompat.getDrawable(
                    getApplication<Application>(),
                    R.drawable.store_wishlist_selected
                )
        } else {
            ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.store_wishlist
            )
        }
    }

    /**
     * Offers the unselect label for a favourite store and the select label for any other.
     */
    private fun getPreferenceLabel(position: Int): String {
        val storeId :Int = stores?.get(position)?.id.toString().toInt()
        val getPreferenceStoreListSelected: String = VisitOurStoreHelper
            .getString("PreferredStoreListSelected$storeId", "false")!!
        return if (getPreferenceStoreListSelected.contains("true")) {
                getApplication<Application>().getString(R.string.unselectPreferenceStore)
        } else {
            getApplication<Application>().getString(R.string.selectPreferenceStore)

        }
    }

    /**
     * Nearby stores are placed first by the sort. For example, with 3 nearby stores, positions 0
     * to 2 are VISIBLE and 3 onward are GONE.
     */
    fun getMarkerVisibility(position: Int): Int {
        return if (position < nearbyStoreCount) View.VISIBLE else View.GONE
    }

    fun getStoreImage(position: Int): String? {
        return stores?.get(position)?.image
    }

    /**
     * A null pincode renders as " - null".
     */
    fun getStorePincodeText(position: Int): String {
        return " - ${stores?.get(position)?.pincode}"
    }

    fun getStoreTitle(position: Int): String {
        return stores?.get(position)?.title.toString()
    }

    fun getStoreCity(position: Int): String {
        return stores?.get(position)?.city.toString()
    }

    fun getStoreStreet(position:Int): String {
        return stores?.get(position)?.street.toString()
    }

    /**
     * For example, "0.45" becomes " (0.45 Km)". The text is empty until a sort has filled the
     * distance.
     */
    fun getDistanceText(position: Int): String {
        val distance = stores?.get(position)?.distanceFromLocation
        return if (distance != null) " ($distance Km)" else ""
    }
    fun getStoreCount() = stores?.size ?: 0


    fun onFavoriteToggle(position: Int) {
        onFavoriteClick(position, "Store Locator Page")
    }

    /**
     * Splits the title on "-" and drops trailing empty pieces. The first piece is returned
     * uppercased in the default locale, so "Delhi-Saket" gives "DELHI". The title is also cached
     * in storeTitle.
     */
    fun getCityName() : String {
        val title: String? = stores?.get(selectedPosition)?.title
        return if (AppUtils.isNotBlank(title)) {
            storeTitle = title.toString()
            val addressSplit = title?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

            if (addressSplit!!.size > 0) {
                addressSplit[0].uppercase(Locale.getDefault())
            } else ""
        } else ""
    }

    /**
     * Returns the second "-" piece uppercased with a trailing comma, so "Delhi-Saket" gives
     * "SAKET,". A title with one piece gives "".
     */
    fun getStateName() : String {
        val title: String? = stores?.get(selectedPosition)?.title
        return if (AppUtils.isNotBlank(title)) {
            storeTitle = title
            val addressSplit = title?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

            if (addressSplit != null && addressSplit.size > 1) {
                addressSplit[1].uppercase(Locale.getDefault()) + ","
            } else ""
        } else ""
    }

    fun getStoreTiming(): String {
        return if (AppUtils.isNotBlank(stores?.get(selectedPosition)?.store_timing)) {
            stores?.get(selectedPosition)?.store_timing.toString()
        } else ""
    }

    /**
     * Returns phones[index] for the store. The phones list must be non-null, because its size is
     * unwrapped with !!.
     */
    fun getStorePhone(index: Int, position: Int): String? {
        val i = index + 1
        return if (i < stores?.get(position)?.phones?.size!!) {
            stores?.get(position)?.phones?.get(index)
        } else stores?.get(position)?.phones?.get(index)
    }


    /**
     * Missing coordinates are posted as empty strings. postValue allows calls from any thread.
     */
    fun postStoreLocation(position: Int) {
        val latitude = stores?.get(position)?.lat
            .orEmpty()
        val longitude = stores?.get(position)?.lon
            .orEmpty()
        storeLocationLive.postValue(latitude to longitude)
    }





    /**
     * Returns false when the lookup fails. SettingNotFoundException is logged, and other
     * exceptions are dropped without logging.
     */
    fun isGpsEnabled(): Boolean {
        var isEnabled = false
        try {
            val locationManager = getApplication<Application>()
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Settings.SettingNotFoundException) {
            AppUtils.logException(e)
        } catch (e: Exception) {

        }
        return isEnabled
    }

    fun sendEvent(eventParams: HashMap<String, String>) {
        sessionRepository.sendEnableLocationEvent(eventParams)
    }

    fun sendEventMap(hashMap: HashMap<String, Any?>) {
        sessionRepository.sendStoreClickEvent(hashMap)
    }


    /**
     * Only storesLive receives the fetched list here, and stores is left unchanged. A failure
     * reaches exceptionHandler7, which posts an error message instead.
     */
    fun fetchStores() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler7) {
            storesLive.postValue(VisitOurStoreHelper.fetchStoreList())
        }
    }

    fun postSelectedIndex(selectedIndex: Int) {
        selectedIndexLive.value = selectedIndex
    }


    /**
     * Sets each store's distance from the user, splits the stores at 50 km, rebuilds stores and
     * then calls proceed synchronously in either case. Without user coordinates, stores and
     * nearbyStoreCount stay as they were.
     */
    fun sortStoresByDistance(proceed: () -> Unit) {

        val nearByStores = ArrayList<StoreMapModel>()
        val otherStores = ArrayList<StoreMapModel>()
        val allStores = ArrayList<String>()
        allStores.add("STORES NEAR YOU")
        allStores.add("OTHER STORES")

        val originLat = userLatitude
        val originLng = userLongitude
        if (originLat != 0.0 && originLng != 0.0) {
            stores?.forEach {

                val destinationLat = it.lat?.toDouble() ?: 28.5478600
                val destinationLng = it.lon?.toDouble() ?: 77.2376414
                val origin = Location("point A").apply { latitude = destinationLat; longitude = destinationLng }
                val destination = Location("point B").apply { latitude = originLat; longitude = originLng }
                // distanceTo returns metres and does not depend on the order of the two points.
                val distance = origin.distanceTo(destination)
                // Under 1 km the value keeps two decimals, so 450 m gives 0.45 and "0.45",
                // formatted in the default locale. From 1 km up, rounded metres are
                // integer-divided, so 2750.4 m gives 2750 and then 2, shown as "2".
                if (distance < 1000) {
                    val floatValue = distance / 1000
                    it.distanceFromLocationFloat = floatValue
                    it.distanceFromLocation = String.format("%.2f", floatValue)
                } else {
                    val roundedDistance = distance.roundToLong() / 1000
                    it.distanceFromLocationFloat = roundedDistance.toFloat()
                    it.distanceFromLocation = roundedDistance.toString()
                }
                // Uses a separate great-circle check, so the radius test need not agree exactly
                // with the displayed distance.
                if (isWithinRadius(destinationLat, destinationLng, originLat, originLng)) {
                    nearByStores.add(it)
                } else {
                    otherStores.add(it) }
            }
            // Each sortWith reorders the whole list, so the final order is by distance across all
            // stores. Nearby stores end up first when their distances are below those of the other
            // stores.
            stores = ArrayList()
            if (nearByStores.size > 0) {
                nearByStores.forEach {
                    stores?.add(it)
                    stores?.sortWith(NearestStoreComparator())
                }
            }
            if (otherStores.size > 0) {
                otherStores.forEach {
                    stores?.add(it)
                    stores?.sortWith(
                        NearestStoreComparator()
                    )
                }
            }
            // getMarkerVisibility relies on this count matching the leading nearby entries.
            nearbyStoreCount = nearByStores.size
        } else {
            stores?.let {
                otherStores.addAll(it)
            }
        }
        proceed()
    }

    // Great-circle distance between the two points in km, checked against a 50 km radius
    private fun isWithinRadius( originLat:Double,  originLng:Double,  destinationLat: Double,  destinationLng: Double): Boolean {
        val theta = originLng - destinationLng
        var dist =
            sin(
                AppUtils.degToRad(
                    originLat
                )
            ) * sin(AppUtils.degToRad(destinationLat)) + cos(AppUtils.degToRad(originLat)) * cos(AppUtils.degToRad(
                destinationLat
            )) * cos(
                AppUtils.degToRad(theta)
            )
        // acos gives the central angle in radians. A rounding result above 1 yields NaN, which
        // fails the < 50 test and puts the store among the others.
        dist = acos(dist)
        dist = AppUtils.radToDeg(dist)
        // Degrees are converted to statute miles, then to km. For example, 0.5 degrees gives
        // 34.545 miles, or about 55.6 km, which is outside the radius.
        dist = dist * 69.09
        dist = 1.609344 * dist
        return dist < 50.0
    }


    /**
     * Republishes the icon and label from the stored flag alone, so the screen reflects a save
     * made through onFavoriteClick or elsewhere.
     */
    fun refreshWishlistState(position: Int) {
        val storeId :Int = stores?.get(position)?.id.toString().toInt()
        val getPreferenceStoreListSelected: String = VisitOurStoreHelper
            .getString("PreferredStoreListSelected$storeId", "false")!!
        if (getPreferenceStoreListSelected.contains("true")) {
            wishlistIconLive.value = getWishlistDrawable(position)
            storeTimingLive.value = getPreferenceLabel(position)
        } else {
            wishlistIconLive.value = getWishlistDrawable(position)
            storeTimingLive.value = getPreferenceLabel(position)
        }
    }
}
