package com.symelix.android.installreferrer

import android.os.DeadObjectException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.mvvm.util.AppUtils
import java.net.URLDecoder

/**
 * Receives the Play install referrer setup result and copies non-blank utm values into
 * AppConstants. The connection is ended after every response code, except when a dead service
 * process leads to a new connection.
 */
class InstallReferrerListener(private val referrerClient: InstallReferrerClient) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Connection established.
                AppUtils.ignoreTrackingEventAlt("InstallReferrer", "Connected to the InstallReferrerService")
                try {
                    val response = referrerClient.installReferrer
                    val installReferrer = response.installReferrer
                    //checking whether the referrer carries a Google click id
                    val googleClickId = "gclid"
                    // Matches "gclid" anywhere in the raw string, so a value that merely contains
                    // it also counts.
                    val isValidReferrer = installReferrer.contains(googleClickId)

                    //parse string into map
                    val referrerMap = parseQuery(installReferrer)

                    // checking if Map is valid
                    if(referrerMap === null) return
                    // Logs every decoded pair, in the order they appear in the referrer.
                    for (e in referrerMap.entries){
                        AppUtils.ignoreTrackingEventAlt("InstallReferrer", "${e.key} -- ${e.value}")
                    }

                    // getting Map values
                    val utm_source = getUtmSource(referrerMap)
                    val utm_campaign = getUtmCampaign(referrerMap)
                    val utm_medium = getUtmMedium(referrerMap)
                    val utm_content = getUtmContent(referrerMap)

                    // Assigning values to static variable
                    if(CommonUtils.isNotBlank(utm_source))
                        AppConstants.directSource = utm_source
                    if(CommonUtils.isNotBlank(utm_campaign))
                        AppConstants.utmSource = utm_campaign
                    if(CommonUtils.isNotBlank(utm_medium))
                        AppConstants.utmMedium = utm_medium
                    if(CommonUtils.isNotBlank(utm_content))
                        AppConstants.utmCampaign = utm_content
                    AppUtils.ignoreTrackingEventAlt("InstallReferrer", "$utm_source $utm_campaign $utm_medium $utm_content")

                } catch (e: DeadObjectException) {
                    // The service process died during the call, so a new connection is started
                    // with this same listener.
                    AppUtils.ignoreTrackingEventAlt("InstallReferrer", "DeadObjectException occurred. Restarting the connection.")
                    referrerClient.startConnection(this) // Restart the connection
                    return
                } catch (e: Exception) {
                    CommonUtils.logException(e)
                }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                // Connection could not be established.
                AppUtils.ignoreTrackingEventAlt("InstallReferrer", "Feature not supported in the current PlayStore Version")
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                // Connection could not be established.
                AppUtils.ignoreTrackingEventAlt("InstallReferrer", "Service Unavailable")
            }
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                AppUtils.ignoreTrackingEventAlt("InstallReferrer", "Developer error")
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                AppUtils.ignoreTrackingEventAlt("InstallReferrer", "Service Disconnected")
            }
        }
        referrerClient.endConnection()
    }

    /**
     * Each disconnect starts a new connection with this listener, with no retry limit, so
     * setup-finished runs again on success.
     */
    override fun onInstallReferrerServiceDisconnected() {
        // Attempt to reconnect.
        referrerClient.startConnection(this)
    }

    /**
     * Parses the given query and returns a hash of key-values representing the referrer string...
     * returns an empty hash if the query is not valid.
     * @param referrer
     * @return HashMap
     */
    private fun parseQuery(referrer: String?): HashMap<String, String>? {
        // Keeps insertion order. A repeated key keeps its last value.
        val params = LinkedHashMap<String, String>()
        try {
            val values = referrer?.split("&".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            values?.forEach {
                val index = it.indexOf("=")
                // index > 0 skips pairs with no '=' or an empty key. "k=" keeps an empty value.
                // For example, "utm_source=google&x&=y" yields only utm_source -> google.
                if (index > 0 && it.length > index) {
                    // Keys and values are percent-decoded, and '+' becomes a space:
                    // "utm_campaign=summer%20sale" gives "summer sale".
                    val key = URLDecoder.decode(it.substring(0, index), "UTF-8")
                    params[key] = URLDecoder.decode(it.substring(index + 1), "UTF-8")
                }
            }
        } catch (e: Exception) {
            // A malformed escape makes URLDecoder throw. Pairs decoded before it remain in the
            // map.
            CommonUtils.logException(e)
        }
        // Never null. A null referrer or an early failure gives an empty map.
        return params
    }

    /**
     * Returns the utm_campaign value of referrer.
     * @param referrerMap HashMap
     * @return String
     */
    private fun getUtmCampaign(referrerMap: HashMap<String, String>?): String? {
        // Null when the key is absent or the map is null.
        return if (referrerMap?.containsKey("utm_campaign") == true) {
            referrerMap["utm_campaign"]
        } else {
            null
        }
    }

    /**
     * Returns the utm_content value
     * @param referrerMap HashMap
     * @return String
     */
    private fun getUtmContent(referrerMap: HashMap<String, String>?): String? {
        return if (referrerMap?.containsKey("utm_content") == true) {
            referrerMap["utm_content"]
        } else {
            null
        }
    }

    /**
     * Returns the utm_medium value
     * @param referrerMap HashMap
     * @return String
     */
    private fun getUtmMedium(referrerMap: HashMap<String, String>?): String? {
        return if (referrerMap?.containsKey("utm_medium") == true) {
            referrerMap["utm_medium"]
        } else {
            null
        }
    }

    /**
     * Returns the utm_source value of referrer.
     * @param referrerMap HashMap
     * @return String
     */
    private fun getUtmSource(referrerMap: HashMap<String, String>?): String? {
        return if (referrerMap?.containsKey("utm_source") == true) {
            referrerMap["utm_source"]
        } else {
            null
        }
    }
}
