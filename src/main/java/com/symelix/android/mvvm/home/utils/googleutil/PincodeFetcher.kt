/*
 * Resolves a latitude/longitude pair to a postal code with the platform Geocoder and hands a valid
 * one to three consumers: the LiveData returned by init, a saved preference and the callback. init
 * must run before fetchPincode, since it creates the LiveData and supplies the Application the
 * Geocoder is built from; without it the geocoder stays null and fetchPincode only logs. Failures
 * inside fetchPincode are logged and swallowed, so callers learn of a result only through the
 * LiveData or the callback.
 */
package com.symelix.android.mvvm.home.utils.googleutil

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.mvvm.util.AppUtils
import java.io.IOException
import java.util.Locale

class PincodeFetcher {
    private var pincode: String ?= null
    private var listener: PincodeCallback?=null
    private var liveData: MutableLiveData<String> ?= null
    private var context : Context?= null
    private var application : Application ?= null


    interface PincodeCallback{
        fun onPincodeReceived(pincode: String?)

    }
    companion object{
        const val maxSize = 8
    }
    fun init(listener: PincodeCallback, application: Application):MutableLiveData<String>{
          liveData = MutableLiveData()
            this.listener = listener
            this.application = application
        return liveData!!
    }

    fun fetchPincode(lat: Double, lon: Double){
        try{
            // An empty stored value marks this as a first lookup ("Pincode Submit"); any earlier
            // saved code marks it as an update.
            val usefulModel = CommonUtils.prefs.getString("pincode", "")
            if(usefulModel==""){
                AppUtils.storeSelectedValue("Pincode Submit")
            }else{
                AppUtils.storeSelectedValue("Pincode Updated")
            }
            AppUtils.ignoreTrackingEventAlt("check", "fetchpincode  lat lon ===" + lat + " " + lon)
            val application = application
            val geocoder: Geocoder? = application?.let {
                Geocoder(it, Locale.getDefault())
            }

            if (geocoder != null) {
                // Asks for at most one address; the call blocks on the geocoding service and
                // reports network failures as IOException.
                val addresses: List<Address> = geocoder.getFromLocation(lat, lon, 1) as List<Address>
                AppUtils.ignoreTrackingEventAlt("check", "fetchpincode addresses ===" + addresses)
                if (addresses.isNotEmpty() && CommonUtils.isValidPincode(addresses.get(0).postalCode)) {
                    pincode = addresses.get(0).postalCode
                    AppUtils.ignoreTrackingEventAlt("check", "fetchpincode pincode ===" + pincode)
                    // postValue can be called from any thread and delivers the value on the main
                    // thread.
                    liveData?.postValue(pincode)
                    AppUtils.ignoreTrackingEventAlt("check", "fetchpincode outside if ===" + addresses)

                    CommonUtils.savePincode(context, addresses.get(0).postalCode)
                    listener!!.onPincodeReceived(addresses.get(0).postalCode)
                }
            }
        } catch (e: IOException) {
            AppUtils.ignoreTrackingEventAlt("check", "catch IO" + e)
            CommonUtils.logException(e)
        } catch (e: Exception) {
            CommonUtils.logException(e)
            AppUtils.ignoreTrackingEventAlt("check", "catch exe" + e)
        }
    }
}
