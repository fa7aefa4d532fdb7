/*
 * Provides top-level Kotlin functions and extensions that mostly forward to other functions of
 * this package, filling defaults so callers can leave arguments out. Several toast helpers return
 * without showing anything when the context is null. showMessageToastWithDefaults and
 * showMessageDialogWithDefaults can also post a delayed cancel or dismiss on the main looper. The
 * listing helpers all end in openListingFragment, and any argument they leave out is not passed to
 * it.
 */
package com.symelix.android.mvvm.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.symelix.android.R
import com.symelix.android.mvvm.util.helpers.AppPreferences
import okhttp3.ResponseBody

// Toasts, dialogs, navigation and small checks as their callers name them, with their optional
// arguments given as defaults.

fun ignoreTrackingEvent(tag: String?, message: Any?) { Log.d(tag, message.toString()) }

fun ignoreTrackingEventAlt(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }

fun printLog(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }

fun logDebug(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }

fun String?.notBlank() = isNotBlank(this)

fun String?.isNotBlank() = isNotBlank(this)

fun String?.isNotNullOrEmpty() = !this.isNullOrEmpty()

fun String?.isValidString() = AppUtils.isValidString(this)

/** A dial code with its leading "+", e.g. "91" -> "+91". */
fun String.formatIsdCode() = if (startsWith("+")) this else "+$this"

fun convertDpToPx(context: Context?, dp: Float) = dpToPx(context, dp)

fun getApiErrorMessage(context: Context, responseBody: ResponseBody?) = getErrorMessage(context, responseBody)

/** The stored flag that the listing and home pages read ("showNewListing"); null without preferences. */
fun getCachedBooleanFlag(): Boolean? = AppPreferences.getExistingInstance()?.getBooleanByKey("showNewListing")

/** Puts the value into the LiveData as text, a list one item a line. */
fun MutableLiveData<String>.stringfy(value: Any?) {
    // A null value gives an empty string, never null, so observers see "". A list such as [a, b]
    // becomes "a\nb" rather than its toString "[a, b]", because Iterable is checked before else.
    this.value = when (value) {
        null -> ""
        is Iterable<*> -> value.joinToString("\n")
        else -> value.toString()
    }
}

fun Context.showShortToastWithDefaults(message: String, duration: Int = Toast.LENGTH_SHORT) = showShortToast(message, duration)

fun showToastMessage(context: Context?, message: String?, duration: Int = Toast.LENGTH_SHORT) {
    // Shows nothing for a null context, or for a message that is null, empty or only whitespace.
    if (context != null && !message.isNullOrBlank()) Toast.makeText(context, message, duration).show()
}

fun showMessage(fragment: Fragment, message: String?) {
    // isAdded keeps a detached fragment from being asked for its context. This toast is always
    // long.
    if (fragment.isAdded && !message.isNullOrBlank()) Toast.makeText(fragment.context, message, Toast.LENGTH_LONG).show()
}

/** The message as a custom toast; red when isRed. */
fun showToast(message: Any?, context: Context?, duration: Int = Toast.LENGTH_SHORT, isRed: Boolean = false) {
    // Any non-null message, not only text, goes to showCustomToast.
    if (context != null && message != null) message.showCustomToast(context, duration, isRed)
}

/** The receiver as a toast: the custom layout when isCustom, a plain one otherwise; nothing unless showMessage. */
fun Any.showToast(context: Context?, isCustom: Boolean = false, showMessage: Boolean = true) {
    // showMessage false shows nothing.
    if (context == null || !showMessage) return
    // The plain path shows toString() and so also skips blank text; the custom path passes the
    // receiver itself.
    if (isCustom) showCustomToast(context) else showToastMessage(context, toString())
}

fun showCustomToastWithDefaults(message: Any?, activity: Context?, duration: Int = Toast.LENGTH_SHORT, isRed: Boolean = false) =
    showToast(message, activity, duration, isRed)

fun Any.showCustomToastWithDefaults(context: Context?, showLongToast: Boolean = false, showCustomToast: Boolean = false, isError: Boolean = false) {
    if (context == null) return
    // showLongToast picks LENGTH_LONG over LENGTH_SHORT, and isError is passed as the red flag.
    showCustomToast(context, if (showLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, isError)
}

fun Any.showErrorToastWithDefaults(context: Context?) {
    if (context != null) showErrorToast(context)
}

/**
 * The receiver as the message toast: red for an error (isError, or isSuccess false), at the top
 * when showAtTop, otherwise offset from the bottom. autoRemoved cancels it after duration ms.
 */
fun Any.showMessageToastWithDefaults(
    context: Context?, preceedingIcon: Int = 0, isError: Boolean = false, isAnimated: Boolean = false,
    animationRepeatCount: Int = 0, duration: Int = 0, showAtTop: Boolean = false, xOffset: Int = 0,
    yOffset: Int = 40, isSuccess: Boolean = true, autoRemoved: Boolean = false, isCustomToast: Boolean = false
) {
    // Either flag makes the toast red, so isSuccess false with isError false is still red.
    val red = isError || !isSuccess
    // The custom path ignores position, icon, offsets and autoRemoved, and returns at once.
    if (isCustomToast) {
        if (context != null) showCustomToast(context, Toast.LENGTH_SHORT, red)
        return
    }
    // Only the top toast is kept for cancelling. showIcon is true when an icon id is given or
    // isAnimated is set.
    val toast = if (showAtTop) createMessageToast(context, Toast.LENGTH_SHORT, red, showIcon = preceedingIcon != 0 || isAnimated)
    else {
        // The bottom toast is shown at once and not kept, so autoRemoved does not reach it.
        showMessageToast(context, Toast.LENGTH_SHORT, red, xOffset = xOffset, yOffset = yOffset)
        null
    }
    // The delay is at least 1500 ms: the default duration of 0 gives 1500, and 3000 gives 3000.
    if (autoRemoved && toast != null) Handler(Looper.getMainLooper()).postDelayed({ toast.cancel() }, duration.toLong().coerceAtLeast(1500L))
}

fun Any.createMessageToastWithDefaults(context: Context?, duration: Int = 0, isRed: Boolean? = false, title: String? = this.toString()) =
    createMessageToast(context, duration, isRed, title)

/**
 * The receiver as a dialog title over the description, with an OK button when showOkButton or
 * showOneButton; autoRemoved closes it after three seconds.
 */
fun Any.showMessageDialogWithDefaults(
    context: Context?, description: String? = null, autoRemoved: Boolean = false, cancelable: Boolean = true,
    showOneButton: Boolean = false, showOkButton: Boolean = false, scrollable: Boolean = false
) {
    if (context == null) return
    // The receiver's toString becomes the title, so any object can serve as the title.
    val builder = AlertDialog.Builder(context).setTitle(toString()).setCancelable(cancelable)
    if (!description.isNullOrBlank()) builder.setMessage(description)
    // The OK button only dismisses the dialog.
    if (showOkButton || showOneButton) builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
    val dialog = builder.show()
    // The isShowing check skips a dialog the user has already closed during the three seconds.
    if (autoRemoved) Handler(Looper.getMainLooper()).postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 3000L)
}

/**
 * Adds the fragment into R.id.container. By default the transaction goes on the back stack with no
 * tag.
 */
fun FragmentActivity.addFragmentWithDefaults(fragment: Fragment, addToBackStack: Boolean = true, tag: String? = null) =
    addFragment(R.id.container, fragment, supportFragmentManager, tag, addToBackStack)

fun FragmentActivity.addFragmentWithDefaults(block: Fragment, addToBackStack: Boolean) =
    addFragment(R.id.container, block, supportFragmentManager, null, addToBackStack)

fun Context.openWhatsApp(number: String, message: String) {
    // Uri.encode escapes the message, so spaces and "&" in it cannot break the query string.
    val uri = Uri.parse("https://api.whatsapp.com/send?phone=${number.removeLeadingPlus()}&text=${Uri.encode(message)}")
    // NEW_TASK lets a Context that is not an Activity, such as the application, start the
    // activity.
    startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun openListing(fragmentManager: FragmentManager, frameId: Int, screenTitle: String?, params: HashMap<String, Any>?, filterKey: ArrayList<Int>?) =
    openListingFragment(fragmentManager, frameId, screenTitle, params ?: hashMapOf(), filterKey)

fun openStoreListingFragment(
    fragmentManager: FragmentManager, frameId: Int, screenTitle: String?, filters: HashMap<String, Any>?,
    bundleFilters: ArrayList<Int>?, searchResult: String, topBarData: String, inventoryLocationId: ArrayList<Int>?,
    isFromDeepLinking: Boolean
) = openListingFragment(fragmentManager, frameId, screenTitle, filters, bundleFilters, searchResult, topBarData, inventoryLocationId, isFromDeepLinking)

/**
 * Passes no inventory location ids and no deep-link flag to openListingFragment.
 */
fun FragmentManager.navigateToProductListing(
    frameId: Int, screenTitle: String?, filters: HashMap<String, Any>?, bundleFilters: ArrayList<Int>?,
    searchResult: String, topBarData: String
) = openListingFragment(this, frameId, screenTitle, filters, bundleFilters, searchResult, topBarData)

/**
 * Passes the inventory location ids but no deep-link flag.
 */
fun FragmentManager.addStoreDetailsFragment(
    frameId: Int, screenTitle: String?, filters: HashMap<String, Any>?, bundleFilters: ArrayList<Int>?,
    searchResult: String, topBarData: String, inventoryLocationId: ArrayList<Int>?
) = openListingFragment(this, frameId, screenTitle, filters, bundleFilters, searchResult, topBarData, inventoryLocationId)
