/*
 * Gathers static helpers for Java and Kotlin callers: log wrappers that turn a null message into
 * an empty string, text and URL checks, and pass-throughs to AppUtils and to top-level functions
 * of this package. Only updatePincode has steps of its own. It saves a non-blank pincode to
 * preferences and then sets it as a user property.
 */
package com.symelix.android.mvvm.util

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.symelix.android.activity.MainActivity
import com.symelix.android.mvvm.util.helpers.AppPreferences
import okhttp3.ResponseBody

/**
 * The shared helpers under the name some screens use: logging, text checks, the pincode and a few
 * of AppUtils' own.
 */
object CommonUtils {

    /**
     * orEmpty turns a null message into an empty string before it reaches Log, as in every log
     * wrapper here.
     */
    @JvmStatic fun log(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }

    @JvmStatic fun logDebug(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }

    /**
     * Logs the same way as log, but at info level.
     */
    @JvmStatic fun logMessage(tag: String?, message: String?) { Log.i(tag, message.orEmpty()) }

    @JvmStatic fun printLog(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }

    /**
     * Logs at error level.
     */
    @JvmStatic fun logError(tag: String?, message: String?) { Log.e(tag, message.orEmpty()) }

    @JvmStatic fun ignoreTrackingEventAlt(tag: String?, message: String?) = AppUtils.ignoreTrackingEventAlt(tag, message)

    @JvmStatic fun isNotBlank(value: String?) = AppUtils.isNotBlank(value)

    /**
     * isNotEmpty counts whitespace as content, so " " gives true, while hasValue below gives false
     * for it.
     */
    @JvmStatic fun isNotEmpty(value: String?) = !value.isNullOrEmpty()

    @JvmStatic fun hasValue(value: CharSequence?) = !value.isNullOrBlank()

    @JvmStatic fun isValidString(value: String?) = AppUtils.isValidString(value)

    @JvmStatic fun isValidUrl(url: String?) = isNotBlank(url) && URLUtil.isValidUrl(url)

    @JvmStatic fun loadImage(iv: ImageView?, url: String?, loadGradient: Boolean) = AppUtils.loadImage(iv, url, loadGradient)

    @JvmStatic fun getStoredCountryCode() = AppUtils.getStoredCountryCode()

    @JvmStatic fun getErrorMessage(context: Context, responseBody: ResponseBody?) = AppUtils.getErrorMessage(context, responseBody)

    /**
     * The call names the package-level hideKeyboard in full. An unqualified call inside this
     * object would resolve to this method and call itself.
     */
    @JvmStatic fun hideKeyboard(activity: Activity?) = com.symelix.android.mvvm.util.hideKeyboard(activity)

    @JvmStatic fun replaceFragment(frameId: Int, fragment: Fragment, fragmentManager: FragmentManager, tag: String?, addToBackStack: Boolean) =
        com.symelix.android.mvvm.util.replaceFragment(frameId, fragment, fragmentManager, tag, addToBackStack)

    @JvmStatic fun showAppSettingsDialog(activity: MainActivity?, packageName: String, message: String?) = AppUtils.showAppSettingsDialog(activity, packageName, message)

    @JvmStatic fun setPincodeAsUserProp(context: Context?, pincode: String?) = AppUtils.setPincodeAsUserProp(context, pincode)

    /** Stores the pincode and hands it to analytics as the user's. */
    @JvmStatic fun updatePincode(context: Context?, pincode: String?) {
        // A null or blank pincode returns before anything is stored, leaving the saved value and
        // the user property as they were.
        if (!isNotBlank(pincode)) return
        // getExistingInstance may give null; then nothing is saved, but the user property is still
        // set on the next line.
        AppPreferences.getExistingInstance()?.savePincode(pincode)
        setPincodeAsUserProp(context, pincode)
    }

    /** Occasions are offered in India only. */
    @JvmStatic fun shouldHideOccasions() = AppUtils.isNonIndianLocale()
}
