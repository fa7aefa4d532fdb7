/*
 * Top-level helpers for validation, navigation, dialogs, analytics identity, wishlist storage,
 * screen scaling and error parsing, plus an `AppUtils` object that re-exposes them as static
 * methods for Java callers. Most state comes from the shared `AppPreferences` instance, which
 * every helper fetches again through `getExistingInstance()` and treats as optional, so a missing
 * instance usually turns the call into a no-op or a default. Analytics helpers read and write
 * shared `AppConstants` objects, so `setPincodeAsUserProp` must update those objects before
 * `syncAnalyticsUser` sends them to Segment and RudderStack. Error helpers first read a response
 * body into a string and then look for a message in the JSON.
 */
package com.symelix.android.mvvm.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.symelix.android.R
import com.symelix.android.Utils.ApiTraits
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils as LegacyAppUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.MainApplication
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.models.CLTraits
import com.symelix.android.mvvm.listing.view.ListingFragment
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderTraits
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * `hasEmulatorFiles` probes these lists as one group. The first list holds absolute paths. The
 * other lists hold bare file names, which `File` resolves against the process working directory.
 */
private val QEMU_PATHS = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")
private val X86_FILES = arrayOf("ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc")
private val ANDY_FILES = arrayOf("fstab.andy", "ueventd.andy.rc")
private val NOX_FILES = arrayOf("fstab.nox", "init.nox.rc", "ueventd.nox.rc")

/**
 * The regex comes from preferences each time. When `passwordRegex` is unset it becomes an empty
 * pattern, which cannot fully match a non-blank value, so the result is false. A blank value never
 * reaches the matcher.
 */
fun matchesConfiguredPattern(value: String?): Boolean = isNotBlank(value) && Pattern.compile(nullToEmpty(AppPreferences.getExistingInstance()?.passwordRegex)).matcher(value).matches()

// Blank means null or only characters up to and including ' '.
fun isNotBlank(value: String?): Boolean = value != null && value.trim { it <= ' ' }.isNotEmpty()

/**
 * Whitespace is stripped first, so "Ravi Kumar" is checked as "RaviKumar" and passes. "R2" fails,
 * and a value that is empty after stripping, such as "   ", fails because of the `it != ""` guard.
 */
fun String.isAlphabetic() = Pattern.compile("^[a-zA-Z]*$").matcher(this.replace("\\s+".toRegex(), "")).run { this@isAlphabetic.replace("\\s+".toRegex(), "").let { it != "" && find() && group() == it } }

/**
 * The regex requires six digits with a non-zero first digit, so "560001" passes while "060001" and
 * "56001" fail. The length check only repeats what the regex already enforces.
 */
fun isValidPincode(value: CharSequence?) = value != null && value != "" && value.matches(Regex("^[1-9][0-9]{5}$")) && value.length == 6

/**
 * A null pattern becomes an empty regex, which can't fully match a non-empty receiver, so the call
 * returns false. A null `minLength` means no length limit.
 */
fun String.matchesPatternAndMinLength(pattern: String?, minLength: Int?): Boolean = this != "" && this.matches(Regex(pattern.orEmpty())) && this.length >= (minLength ?: 0)

/**
 * A null activity does nothing. Otherwise the current activity is finished after MainActivity
 * starts with the home landing-page extra.
 */
fun goToHome(activity: Activity?) {
    if (activity == null) return
    val mainIntent = Intent(activity, MainActivity::class.java)
    mainIntent.putExtra("landingPageType", "HomePageFragment")
    // CLEAR_TASK together with NEW_TASK empties the whole task, so Back from home cannot return to
    // any earlier screen.
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity.startActivity(mainIntent)
    activity.finish()
}

// A build property has to look like an emulator and an emulator file has to be present.
fun isEmulator() = (Build.MANUFACTURER.contains("Genymotion") ||
        Build.MODEL.contains("google_sdk") ||
        Build.MODEL.startsWith("sdk") ||
        Build.MODEL.contains("sdk_gphone_x86") ||
        Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x") ||
        Build.MODEL.contains("Emulator") ||
        Build.MODEL.contains("Android SDK built for x86") ||
        Build.HARDWARE == "goldfish" ||
        Build.HARDWARE == "vbox86" ||
        Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox") ||
        Build.FINGERPRINT.startsWith("generic") ||
        Build.PRODUCT == "sdk" ||
        Build.PRODUCT == "google_sdk" ||
        Build.PRODUCT == "sdk_x86" ||
        Build.PRODUCT == "vbox86p" ||
        Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox") ||
        Build.BOARD.lowercase(Locale.getDefault()).contains("nox") ||
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        ) && hasEmulatorFiles()

/**
 * Returns true only when the profile user id equals "0", ignoring case. A missing preferences
 * instance, a null id or a thrown exception all give false.
 */
fun isZeroConfigValue(): Boolean {
    val userId = try {
        AppPreferences.getExistingInstance()?.getUserIdFromProfile()
    } catch (e: Exception) {
        // The exception is printed and swallowed so that callers such as `identifyRudderUser` and
        // `isGuestUser` always get a boolean.
        e.printStackTrace()
        null
    }
    return "0".equals(userId, true)
}

fun hasValidSession(): Boolean {
    val appPreferences = AppPreferences.getExistingInstance()
    // Gives false when no preferences instance exists.
    return appPreferences != null && !appPreferences.equals("0")
}

/**
 * `isEmulator` is evaluated once and used to skip the test-keys and `/system/xbin/su` checks on
 * emulators. A Superuser.apk counts as rooted even on an emulator.
 */
fun isRooted(): Boolean {
    val emulator = isEmulator()
    val buildTags = Build.TAGS
    return (!emulator && buildTags != null && buildTags.contains("test-keys")) ||
            File("/system/app/Superuser.apk").exists() ||
            (!emulator && File("/system/xbin/su").exists())
}

/**
 * Reads the stored `whatsappLink` and opens it with an ACTION_VIEW intent. A null or empty link
 * returns early, and a null activity starts nothing.
 */
fun openConfiguredUrl(activity: Activity?) {
    (AppPreferences.getExistingInstance()?.whatsappLink).also {
        if (it == null || it.isEmpty()) {
            return
        }
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(it)
        activity?.startActivity(i)
    }
}

/**
 * The cart opens only when the stored item count is above zero. A zero count, or no preferences
 * instance, shows the `cart_empty` toast instead.
 */
fun openCart(activity: Activity?) {
    val cartCount = AppPreferences.getExistingInstance()?.cartItemCount
    val cartIntent = Intent(activity, ShoppingCartActivity::class.java)
    if (cartCount != null && cartCount > 0) {
        activity?.startActivity(cartIntent)
        // This must run right after `startActivity` so the custom enter and exit animations apply
        // to that transition.
        activity?.overridePendingTransition(R.anim.open_cart, R.anim.close_main)
    } else if (activity != null) {
        activity.showShortToastWithDefaults(activity.getString(R.string.cart_empty))
    }
}

/**
 * Hiding needs the window token of the focused view, so the call returns when the activity is
 * finishing or nothing has focus.
 */
fun hideKeyboard(activity: Activity?) {
    if (activity?.isFinishing == true) return
    val view = activity?.currentFocus
    if ( view == null || activity == null) return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * `activity` may be any Context, and null returns early. The layout must contain
 * `tvNeutralButton`, `tvTitle` and `tvMessage`, or the `!!` accesses below throw. The close icon
 * is optional.
 */
fun showCustomAlert(activity: Context?, titleText: String, content: String?, okText: String?, onClickListener: View.OnClickListener) {
    val dialog = if (activity != null) Dialog(activity) else null
    if (dialog == null || dialog.isShowing) return
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.custom_alert_dialog)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val okButton = dialog.findViewById<TextView>(R.id.tvNeutralButton)
    val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
    val dialogContent = dialog.findViewById<TextView>(R.id.tvTitle)
    val headingText = dialog.findViewById<TextView>(R.id.tvMessage)
    // `titleText` goes into `tvTitle` and `content` into `tvMessage`, whatever the local variable
    // names suggest.
    dialogContent!!.text = titleText
    headingText!!.text = content
    okButton!!.text = okText
    // The dialog is dismissed before the caller's listener runs, so the listener sees it already
    // closed.
    okButton.setOnClickListener { view: View? ->
        dialog.dismiss()
        onClickListener.onClick(view)
    }
    // Closing through the icon only dismisses, and the caller's listener is not called.
    ivClose?.setOnClickListener { view: View? -> dialog.dismiss() }
    dialog.show()
}

/**
 * The dialog can't be cancelled, so the OK button is the only way out, and it always leads to the
 * system app-details screen.
 */
fun showAppSettingsDialog(activity: MainActivity?, packageName: String, message: String?) {
    val dialog = if (activity != null) Dialog(activity) else null
    if (dialog == null || dialog.isShowing) return
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.alert_dialog)
    val dialogContent = dialog.findViewById<TextView>(R.id.dialog_content)
    // The heading view is hidden, so only `message` shows.
    dialog.findViewById<TextView>(R.id.heading_tv)?.visibility = View.GONE
    dialogContent?.text = message
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val okButton = dialog.findViewById<TextView>(R.id.ok_button)
    val headingText = dialog.findViewById<TextView>(R.id.heading_tv)
    LegacyAppUtils.setDefaultTypeface(okButton)
    LegacyAppUtils.setDefaultTypeface(headingText)
    LegacyAppUtils.setLightTypeface(dialogContent)
    okButton?.setOnClickListener { view: View? ->
        dialog.dismiss()
        // Builds a `package:<packageName>` URI, the form ACTION_APPLICATION_DETAILS_SETTINGS
        // expects to pick which app's settings to show.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        activity?.startActivity(intent)
    }
    dialog.show()
}

/**
 * Back or an outside tap can close this dialog without calling `dismiss`. Only the OK button runs
 * the callback, and it does so after dismissing.
 */
fun showAlertDialog(activity: Activity, title: String?, msg: String, dismiss: () -> Unit) {
    val dlgBuilder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
    dlgBuilder.setMessage(msg)
    // A null or empty title leaves the dialog without a title row.
    if (title != null && title.isNotEmpty())
        dlgBuilder.setTitle(title)
    dlgBuilder.setCancelable(true)
    dlgBuilder.setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
        dialog.dismiss()
        dismiss()
    }
    dlgBuilder.create().show()
}


/**
 * A null activity returns early. The layout must provide `tv_title` and `tv_description`, while
 * the two buttons are optional.
 */
fun showDeleteBankDialog(activity: Activity?, title: String, description: String?, deleteClick: () -> Unit) {
    val dialog = if (activity != null) Dialog(activity) else null
    if (dialog == null || dialog.isShowing) return
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.alert_dialog_delete_bank)
    // The layout is set after `setContentView` so the dialog spans the full screen width.
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val deleteButton = dialog.findViewById<TextView>(R.id.btn_delete)
    val cancelButton = dialog.findViewById<TextView>(R.id.btn_cancel)
    val tvTitle  = dialog.findViewById<TextView>(R.id.tv_title)
    val tvDescription  = dialog.findViewById<TextView>(R.id.tv_description)
    tvTitle!!.text = title
    tvDescription!!.text = description
    // `deleteClick` runs before the dismiss. Cancel only closes the dialog.
    deleteButton?.setOnClickListener { deleteClick.invoke(); dialog.dismiss() }
    cancelButton?.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * The value is stored as the locale, which `getUserLocale` later returns.
 */
fun saveSelectedCountry(countryCode: String?) {
    AppPreferences.getExistingInstance()?.locale = countryCode
}

/**
 * Unlike most helpers here, this one skips `AppPreferences` and opens the SharedPreferences file
 * by name.
 */
fun getSelectedCountryName(context: Context?) : String? {
    // This reads "SymelixPrefs" directly and defaults to "India" when unset. A null context
    // yields null.
    val sharedPref = context?.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE)
    return sharedPref?.getString("selectedCountryName", "India")
}

/**
 * Returns the value that `storeSessionValue` writes to `pincode`, or null without a preferences
 * instance.
 */
fun getStoredCountryCode(): String? = AppPreferences.getExistingInstance()?.pincode

/**
 * Reads the same "SymelixPrefs" file as `getSelectedCountryName`. The default is "INR", and a null
 * context gives null.
 */
fun getCurrency(context: Context?): String? {
    val sharedPref = context?.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE)
    return sharedPref?.getString("currency", "INR")
}
/**
 * The locale string written by `saveSelectedCountry`, or "en_IN" when it is unset or no
 * preferences instance exists.
 */
fun getUserLocale(): String {
    val sharedPref = AppPreferences.getExistingInstance()
    return sharedPref?.locale ?: "en_IN"
}

/**
 * The comparison ignores case, so "EN_in" still counts as Indian.
 */
fun isNonIndianLocale(): Boolean {
    return !getUserLocale().equals("en_IN", true)
}
/**
 * Looks up the localised value for the current locale on the application's menu model. The
 * hard-coded number is returned when the activity fails `isActivityValid`, the model is null, or
 * the lookup gives null. The cast assumes the application class is MainApplication.
 */
fun getSupportPhoneNumber(activity: Activity?) : String {
    if (isActivityValid(activity)) {
        val application = (activity?.applicationContext as MainApplication)
        return application.menuModel?.getLocalisedValue(getUserLocale()) ?: "+91 5550100100"
    }
    return "+91 5550100100"
}

fun getDeviceType(context: Context?): String = if (isTablet(context)) "Tablet" else "Mobile"

/**
 * Null when no preferences instance exists.
 */
fun isPreferenceFlagSet(): Boolean? = AppPreferences.getExistingInstance()?.isFlagSet()

/**
 * The value is true only when the stored boolean is true. With no preferences instance the
 * comparison gives false, never null.
 */
fun isNewListingEnabled(): Boolean? = AppPreferences.getExistingInstance()?.getBooleanByKey("showNewListing") == true

// No-op.
fun logDebugMessage(tag: String?, message: String?) {}

// No-op.
fun logErrorMessage(tag: String?, message: String?) {}

/**
 * Returns without loading when the URL is blank or not valid per URLUtil, or when the view is
 * null.
 */
fun loadImage(iv: ImageView?, url: String?, loadGradient: Boolean) {
    if (!isNotBlank(url) || !URLUtil.isValidUrl(url)|| iv == null) return
    // The gradient branch hands Glide the application context, so the request follows the
    // application lifecycle rather than the view's activity. It also shows a loading placeholder.
    if (loadGradient) {
        Glide.with(iv.context.applicationContext).load(url).placeholder(R.drawable.ic_gradient_loading).into(iv)
    } else {
        Glide.with(iv.context).load(url).into(iv)
    }
}

/**
 * Both branches build a ListingFragment and replace it into `frameId` with back-stack entry true.
 * They differ in the arguments they pass.
 */
fun openListingFragment(
    fragmentManager: FragmentManager,
    frameId: Int,
    screenTitle: String?,
    appliedFiltersMap: HashMap<String, Any>? = hashMapOf(),
    listingBundleFilters: ArrayList<Int>? = arrayListOf(),
    search_result: String = "",
    topBarData: String = "all",
    inventoryLocationId: ArrayList<Int>? = arrayListOf(),
    isFromDeepLinking: Boolean = false
) {
    // The old listing is chosen only when the flag is stored as exactly false. A flag never
    // stored, or a missing preferences instance, yields null, which routes to the new listing.
    val showNewListing = AppPreferences.getExistingInstance()?.takeIf { it.has("showNewListing") }?.getBooleanByKey("showNewListing") == false
    // The old-listing bundle carries a copy of all filters as the serializable "options" map. It
    // does not carry `topBarData` or `inventoryLocationId`.
    if (showNewListing) { // Old Listing
        val callListingPage = ListingFragment()
        val args = Bundle()
        val options = hashMapOf<String, Any>()
        // The filters are copied into a fresh HashMap, so the fragment's arguments don't share the
        // caller's map.
        if (appliedFiltersMap != null) {
            options.putAll(appliedFiltersMap)
        }
        args.putSerializable("options", options)
        args.putString("screen_title", screenTitle)
        if (listingBundleFilters != null && listingBundleFilters.isNotEmpty()) {
            args.putIntegerArrayList("listingBundleFilters", listingBundleFilters)
        }
        args.putBoolean("isFromDeepLink", isFromDeepLinking)
        if (search_result != "") args.putString("searchResult", search_result)
        callListingPage.arguments = args
        LegacyAppUtils.replaceFragmentManager(
            fragmentManager,
            frameId,
            callListingPage,
            ListingFragment::class.java.simpleName, true
        )
    } else { // New Listing
        // The new-listing bundle doesn't carry the full filter map. Only its "sort" entry moves
        // into `sortData`.
        val listingFragment = ListingFragment()
        val args = Bundle()
        if (listingBundleFilters != null && listingBundleFilters.isNotEmpty()) {
            args.putIntegerArrayList("listingBundleFilters", listingBundleFilters)
        }
        args.putBoolean("isFromDeepLink", isFromDeepLinking)
        args.putString("topBarData", topBarData)
        // The "sort" value must be a String, or the cast throws. For example,
        // `{"sort":"price_asc"}` gives "price_asc", and a map without "sort" gives "".
        val sortData = if (appliedFiltersMap != null && appliedFiltersMap.isNotEmpty() && appliedFiltersMap.containsKey("sort")) {
            appliedFiltersMap.getValue("sort") as String
        } else {
            ""
        }
        args.putString("screen_title", screenTitle)
        args.putString("sortData", sortData)
        args.putString("topBarData", topBarData)
        // Unlike the bundle filters, an empty but non-null list is still put into the arguments.
        if (inventoryLocationId != null) {
            args.putIntegerArrayList("inventoryLocationId", inventoryLocationId)
        }
        if (search_result != "") {
            args.putString("searchResult", search_result)
        }
        listingFragment.arguments = args
        LegacyAppUtils.replaceFragmentManager(
            fragmentManager,
            frameId,
            listingFragment,
            ListingFragment::class.java.simpleName, true
        )
    }
}

/**
 * The back-stack entry is named after the fragment's class, not after `tag`. The tag only
 * identifies the fragment for lookups.
 */
fun replaceFragment(frameId: Int, childFrag: Fragment, childFragmentManager: FragmentManager, tag: String?, addToBackStack: Boolean) {
    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.replace(frameId, childFrag, tag)
    if (addToBackStack) {
        fragmentTransaction.addToBackStack(childFrag.javaClass.simpleName)
    }
    // `commitAllowingStateLoss` lets this run after the host saved its state, at the cost of
    // losing the transaction if that state is later restored.
    fragmentTransaction.commitAllowingStateLoss()
}

/**
 * `add` keeps the existing fragments in the container and stacks this one above them. The rest
 * matches `replaceFragment`.
 */
@SuppressLint("SuspiciousIndentation")
fun addFragment(frameId: Int, childFrag: Fragment, childFragmentManager: FragmentManager, tag: String?, addToBackStack: Boolean) {
    val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(frameId, childFrag, tag)
    if (addToBackStack) {
        fragmentTransaction.addToBackStack(childFrag.javaClass.simpleName)
    }
    fragmentTransaction.commitAllowingStateLoss()
}

/**
 * Does the same as `addFragment`.
 */
@SuppressLint("SuspiciousIndentation")
fun addFragmentTransaction(frameId: Int, childFrag: Fragment, childFragmentManager: FragmentManager, tag: String?, addToBackStack: Boolean) {
    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.add(frameId, childFrag, tag)
    if (addToBackStack) {
        fragmentTransaction.addToBackStack(childFrag.javaClass.simpleName)
    }
    fragmentTransaction.commitAllowingStateLoss()
}

/**
 * The order is Segment identify with the shared traits model, then pushing the cached properties
 * to the target client, then the RudderStack identify. A null context does nothing.
 */
fun syncAnalyticsUser(context: Context?) {
    if (context == null) return
    // Passes `AppConstants.traitsModel` as it is, so any earlier changes to that object, such as
    // the pincode from `setPincodeAsUserProp`, go along.
    Analytics.with(context).identify(AppConstants.traitsModel)
    syncUserProperties()
    identifyRudderUser(context)
}

/**
 * Writes the `pincode` preference, which `getStoredCountryCode` returns.
 */
fun storeSessionValue(value: String?) {
    AppPreferences.getExistingInstance()?.pincode = value
}

fun storeSelectedValue(value: String?) {
    AppPreferences.getExistingInstance()?.pincodeStatus = value
}

/**
 * An empty or null pincode returns before any analytics work.
 */
fun setPincodeAsUserProp(context: Context?, pincode: String?) {
    Log.d("PVN","=================> setPincodeAsUserProp $pincode")
    if (pincode == null || pincode.isEmpty()) return

    // The three getters return the shared AppConstants objects. Any of them that is null is
    // replaced by a fresh object that is not stored back, so the pincode written to it does not
    // reach `syncAnalyticsUser`.
    val apiTraits = getTraits()
    val apiCltraits = getApiTraits()
    val propertiesMap = getPropertiesMap()
    apiTraits.setPincode(pincode)
    apiCltraits.pincode = pincode
    propertiesMap["pincode"] = pincode
    syncAnalyticsUser(context)
}

/**
 * The `!!` holds because `isNotBlank` has already ruled out null.
 */
fun addToWishlist(sku: String?) {
    if (isNotBlank(sku)) {
        AppPreferences.getExistingInstance()?.addWishlistSku(sku!!)
    }
}

fun removeFromWishlist(sku: String?) {
    if (!isNotBlank(sku)) return
    AppPreferences.getExistingInstance()?.apply {
        val wishlist = getPrefStringValue("wishlistSkuList", "")
        // The check is a substring test on the stored comma-separated text. The removal itself is
        // done by `removeWishlistSku`.
        if (wishlist != null && wishlist.contains(sku!!)) removeWishlistSku(sku)
    }
}

/**
 * Segment always gets the traits. RudderStack gets them only when it is enabled in preferences. It
 * then uses the profile email as user id when tracking is enabled and the email isn't blank, and
 * makes an anonymous identify otherwise.
 */
fun identifySegmentTraits(context: Context, traits: Traits) {
    Analytics.with(context).identify(traits)
    AppPreferences.getExistingInstance()?.let {
        if (it.isRudderStackEnabled) {
            val rudderEmail = it.profileEmail
            // Traits are turned into RudderTraits by a Gson round trip, so only fields with
            // matching JSON names carry over.
            if (it.isTrackingEnabled && !rudderEmail.isNullOrBlank()) {
                RudderClient.with(context).identify(
                    rudderEmail, Gson().fromJson(
                        Gson().toJson(traits), RudderTraits::class.java
                    ), null
                )
            } else {
                RudderClient.with(context).identify(
                    Gson().fromJson(
                        Gson().toJson(traits), RudderTraits::class.java
                    )
                )
            }
        }
    }
}

/**
 * The mask drops the alpha byte, and `%06x` pads with zeros and writes lowercase hex. For example,
 * resolved colour 0xFF0A66C2 becomes "#0a66c2".
 */
fun colorToHex(context: Context, color: Int) : String {
    return String.format("#%06x", (ContextCompat.getColor(context, color) and 0xffffff));
}


/**
 * A null context gives 0.
 */
fun dpToPx(context: Context?, dp: Float): Int {
    if(context != null) {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Scales by horizontal dots per inch over DENSITY_DEFAULT (160). For example, xdpi 320
        // gives a factor of 2, so 8 dp becomes 16 px.
        return (dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }
    return 0
}

/**
 * Runs an animation on the main looper that slides the list forward, then back to the start. The
 * default `selScrollMax` is read from `AppConstants.scrollPosition` at call time.
 */
fun autoScrollRecyclerView(recyclerView : RecyclerView, scrollForth : Int = 9, scrollBack : Int = 9, selScrollDelay : Long = 0L, selScrollMax: Int = AppConstants.scrollPosition / 5, startDelay : Long = 10L) {
    val handler = Handler(Looper.getMainLooper())
    var selScrollPaused = false
    var selScrollOffset = 0
    // The closure variables `selScrollPaused` and `selScrollOffset` keep state between runs of
    // this Runnable, and each run reposts itself until the list is back at offset 0.
    handler.postDelayed(object : Runnable {
        override fun run() {
            // Forward phase: each tick moves `scrollForth` px until the counted offset reaches
            // `selScrollMax`. For example, with 9 px steps and a maximum of 72, it makes eight
            // ticks ending at 72.
            if(!selScrollPaused && selScrollOffset < selScrollMax) {
                recyclerView.scrollBy(scrollForth, 0)
                selScrollOffset += scrollForth
                handler.postDelayed(this, selScrollDelay)
            }else {
                selScrollPaused = true
                // When the real offset reaches 0, the pause is cleared and nothing is reposted, so
                // the animation ends.
                if(recyclerView.computeHorizontalScrollOffset() > 0) {
                    recyclerView.scrollBy(-scrollBack, 0)
                    selScrollOffset -= scrollBack
                    handler.postDelayed(this, selScrollDelay)
                }else {
                    selScrollPaused = false
                }
            }
        }
    }, startDelay)
}

/**
 * Needs a non-null context, or the `!!` throws.
 */
fun isTablet(context: Context?): Boolean {
    val xlarge =
        context?.getResources()?.getConfiguration()?.screenLayout?.and(android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)!!
    // Screen-size classes LARGE and XLARGE both count as tablet, since XLARGE has the higher
    // constant.
    return xlarge >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
}

/**
 * Splits the stored comma-separated SKUs and needs an exact element match, so "AB1" is not found
 * in "AB12,CD3".
 */
fun isInWishlist(sku: String?): Boolean
{
    if (!isNotBlank(sku)) return false
    val wishlist = AppPreferences.getExistingInstance()?.getPrefStringValue("wishlistSkuList", "")
    return wishlist != null && wishlist.split(",").contains(sku)
}

/**
 * Crashlytics `log` adds the text to the log attached to the next crash report; it doesn't record
 * a non-fatal exception.
 */
fun logError(exception: Exception) {
    Log.d("Success", "----> $exception")
    FirebaseCrashlytics.getInstance().log(exception.toString())
}

fun roundToDecimals(value: Double, decimalPlaces: Int): Double {
    val decimalFormatString = StringBuilder("#.")
    // With `decimalPlaces` 0 the range is empty and the pattern stays "#.", giving whole numbers.
    for (i in 1..decimalPlaces) {
        decimalFormatString.append("#")
    }
    val decimalFormat = DecimalFormat(decimalFormatString.toString(), DecimalFormatSymbols(Locale.US))
    // FLOOR rounds toward negative infinity. For example, 3.14159 at 2 places gives 3.14, and
    // -1.231 gives -1.24.
    decimalFormat.roundingMode = RoundingMode.FLOOR
    return decimalFormat.format(value).toDouble()
}

/**
 * Scales a design dimension by `AppConstants.scrollPosition`, truncating. For example, dimen 16
 * with a design width of 320 and scrollPosition 1080 gives 54.
 */
fun scaleDimension(dimen: Int, designWidth: Int): Int {
    val returnSize =
        ((dimen.toFloat() / designWidth.toFloat()) * AppConstants.scrollPosition).toInt()
    return returnSize
}
fun scaleDimensionAlt(dimen: Int, designHeight: Int): Int {
    val returnSize =
        ((dimen.toFloat() / designHeight.toFloat()) * AppConstants.scrollPosition).toInt()
    return returnSize
}

/**
 * A fixed 320-unit design width. A null input gives null.
 */
fun scaleToScreenWidthFloat(dimen: Float?): Float? {
    return dimen?.let { (dimen / 320) * AppConstants.scrollPosition }
}

/**
 * Truncates after scaling. For example, 100 with scrollPosition 1080 gives 337.5, which becomes
 * 337.
 */
fun scaleToScreenWidth(forWidth: Int): Int {
    return ((forWidth / 320.0f) * AppConstants.scrollPosition).toInt()
}

/**
 * Gives the same result as `scaleToScreenWidth`.
 */
fun scaleToScreenSize(forWidth: Int): Int {
    return ((forWidth / 320.0f) * AppConstants.scrollPosition).toInt()
}

/**
 * Only replaces the dialog's show listener. The listener acts only when the dialog is a
 * BottomSheetDialog with a `design_bottom_sheet` view.
 */
fun setDialogShowListener(dlg: Dialog?){
    dlg?.setOnShowListener { d ->
        val bottomSheet = (d as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            // After the state change, the sheet's grandparent is asked to lay out again.
            bottomSheet.parent.parent.requestLayout()
        }
    }
}

/**
 * True as soon as any listed file exists.
 */
private fun anyFileExists(files: Array<String>) = files.any { File(it).exists() }

private fun hasEmulatorFiles() = anyFileExists(ANDY_FILES) || anyFileExists(NOX_FILES) || anyFileExists(X86_FILES) || anyFileExists(QEMU_PATHS)

/**
 * The next three helpers return the shared AppConstants object, or a new empty one when it is
 * null. The new one isn't stored, so writes to it are lost.
 */
private fun getPropertiesMap(): HashMap<String, String> = AppConstants.cachedValues ?: hashMapOf()

private fun getApiTraits(): ApiTraits = AppConstants.apiTraits ?: ApiTraits()

private fun getTraits(): CLTraits = AppConstants.traitsModel ?: CLTraits()

/**
 * Does nothing when either the cached values or the target client is missing. Otherwise every
 * cached entry is pushed one by one.
 */
internal fun syncUserProperties() {
    val propertiesMap = AppConstants.cachedValues ?: return
    val targetAct = AppConstants.targetActClient ?: return
    propertiesMap.forEach { (key, value) ->
        targetAct.pushProperty(key, value)
    }
}

/**
 * RudderStack is skipped entirely unless it is enabled. Guest users (user id "0") and users
 * without a contact email are identified anonymously with the shared traits.
 */
private fun identifyRudderUser(context: Context?) {
    if (context == null) return
    AppPreferences.getExistingInstance()?.let { appPrefs ->
        if (appPrefs.isRudderStackEnabled) {
            val rudderEmail = appPrefs.contactEmail
            // This uses `contactEmail` and the zero-id check, whereas `identifySegmentTraits` uses
            // `profileEmail` and the tracking flag.
            if (isZeroConfigValue() || rudderEmail.isNullOrEmpty()) {
                RudderClient.with(context).identify(
                    Gson().fromJson(
                        Gson().toJson(AppConstants.traitsModel),
                        RudderTraits::class.java
                    )
                )
            } else {
                RudderClient.with(context).identify(
                    rudderEmail, Gson().fromJson(
                        Gson().toJson(AppConstants.traitsModel),
                        RudderTraits::class.java
                    ), null
                )
            }
        }
    }
}

// Reads "status.message", then "message", then "error".
private fun parseErrorMessage(responseBody: String): String? {
    // Three lookups run in turn, each logged through `logError` when it fails. If the body isn't
    // JSON at all, `jsonObject` stays empty, both fallbacks fail, and the result is null after
    // three logs.
    var jsonObject = JSONObject()
    return try {
        jsonObject = JSONObject(responseBody)
        // `status` is turned into a string and parsed again, so it works whether it holds a nested
        // object or a JSON string. For example, `{"status":{"message":"Bad"}}` gives "Bad", and
        // `{"message":"x"}` falls through to "x".
        JSONObject(jsonObject.get("status").toString()).getString("message")
    } catch (e: Exception) {
        // The first fallback is reached for any failure above, including a missing `status` or a
        // `status` without `message`.
        logError(e)
        try {
            jsonObject.getString("message")
        } catch (e1: Exception) {
            logError(e1)
            try {
                jsonObject.getString("error")
            } catch (e2: Exception) {
                logError(e2)
                null
            }
        }
    }
}

/**
 * Falls back to the `something_went_wrong` string when the body is null, reading throws, or no
 * message is found.
 */
fun getErrorMessage(context: Context, responseBody: ResponseBody?): String {
    // The body's stream can be read only once, so this must be the only place that consumes it.
    if (responseBody == null) return context.getString(R.string.something_went_wrong)
    val errorMessage = try {
        val errorResponse = readResponseBody(responseBody)
        parseErrorMessage(errorResponse)
    } catch (e: Exception) {
        logError(e)
        null
    }
    return errorMessage ?: context.getString(R.string.something_went_wrong)
}

/**
 * Lines are joined without separators, which is enough for JSON parsing.
 */
private fun readResponseBody(responseBody: ResponseBody): String {
    val reader = BufferedReader(InputStreamReader(responseBody.byteStream()))
    val response = StringBuilder()
    var line: String?
    while (reader.readLine().also { line = it } != null) {
        // `line` is non-null here because the loop condition has just checked it.
        response.append(line)
    }
    reader.close()
    return response.toString()
}

/**
 * The helpers above under the name most callers use (`AppUtils.x`), plus a few of their own.
 */
object AppUtils {

    /**
     * Each member calls the top-level function by its full name. An unqualified call would resolve
     * to this object's own member of the same name and recurse.
     */
    @JvmStatic fun isNotBlank(value: String?) = com.symelix.android.mvvm.util.isNotBlank(value)

    /**
     * Unlike `isNotBlank`, whitespace counts as text here, so "  " returns true.
     */
    @JvmStatic fun hasText(value: String?) = !value.isNullOrEmpty()

    /** Not blank and not the text "null" that some responses carry. */
    @JvmStatic fun isValidString(value: String?) = isNotBlank(value) && !"null".equals(value?.trim(), true)

    /** Letters, with spaces, dots, apostrophes and hyphens between them. */
    @JvmStatic fun isValidName(name: String?) = name != null && name.trim().matches(Regex("^[A-Za-z][A-Za-z .'-]*$"))

    @JvmStatic fun isValidPincode(value: CharSequence?) = com.symelix.android.mvvm.util.isValidPincode(value)

    @JvmStatic fun matchesPatternAndMinLength(value: String, pattern: String?, minLength: Int?) = value.matchesPatternAndMinLength(pattern, minLength)

    @JvmStatic fun matchesConfiguredPattern(value: String?) = com.symelix.android.mvvm.util.matchesConfiguredPattern(value)

    /** Debug log of an event that is not sent to analytics. */
    @JvmStatic fun ignoreTrackingEvent(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }

    @JvmStatic fun ignoreTrackingEventAlt(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }

    @JvmStatic fun firebaseTEST(tag: String?, message: String?) { Log.d(tag, message.orEmpty()) }

    /**
     * Consumes the response body stream, as the top-level version does.
     */
    @JvmStatic fun getErrorMessage(context: Context, responseBody: ResponseBody?) = com.symelix.android.mvvm.util.getErrorMessage(context, responseBody)

    @JvmStatic fun getStoredCountryCode() = com.symelix.android.mvvm.util.getStoredCountryCode()

    @JvmStatic fun getCurrency(context: Context?) = com.symelix.android.mvvm.util.getCurrency(context)

    @JvmStatic fun getSelectedCountryName(context: Context?) = com.symelix.android.mvvm.util.getSelectedCountryName(context)

    @JvmStatic fun getDeviceType(context: Context?) = com.symelix.android.mvvm.util.getDeviceType(context)

    @JvmStatic fun isNonIndianLocale() = com.symelix.android.mvvm.util.isNonIndianLocale()

    @JvmStatic fun isZeroConfigValue() = com.symelix.android.mvvm.util.isZeroConfigValue()

    @JvmStatic fun hasValidSession() = com.symelix.android.mvvm.util.hasValidSession()

    /** A guest has no user id, or the id "0". */
    @JvmStatic fun isGuestUser() = isZeroConfigValue() || AppPreferences.getExistingInstance()?.isUserIdMissing() != false

    /**
     * Returns null when no preferences instance exists.
     */
    @JvmStatic fun isFlagEnabled() = isPreferenceFlagSet()

    /** Whether the SKU is in the stored wishlist (the tile's wishlist toggle then removes it). */
    @JvmStatic fun containsValue(value: String?) = isInWishlist(value)

    /**
     * Can disagree with `openListingFragment`, which uses the new listing when the flag was never
     * stored, while this returns true only for a stored true.
     */
    @JvmStatic fun isNewListingEnabled() = com.symelix.android.mvvm.util.isNewListingEnabled()

    @JvmStatic fun isRooted() = com.symelix.android.mvvm.util.isRooted()

    @JvmStatic fun isEmulator() = com.symelix.android.mvvm.util.isEmulator()

    @JvmStatic fun loadImage(iv: ImageView?, url: String?, loadGradient: Boolean) = com.symelix.android.mvvm.util.loadImage(iv, url, loadGradient)

    @JvmStatic fun dpToPx(context: Context?, dp: Float) = com.symelix.android.mvvm.util.dpToPx(context, dp)

    @JvmStatic fun scaleToScreenSize(forWidth: Int) = com.symelix.android.mvvm.util.scaleToScreenSize(forWidth)

    @JvmStatic fun scaleToScreenWidth(forWidth: Int) = com.symelix.android.mvvm.util.scaleToScreenWidth(forWidth)

    @JvmStatic fun scaleToScreenWidthFloat(dimen: Float?) = com.symelix.android.mvvm.util.scaleToScreenWidthFloat(dimen)

    @JvmStatic fun scaleDimension(dimen: Int, designWidth: Int) = com.symelix.android.mvvm.util.scaleDimension(dimen, designWidth)

    @JvmStatic fun scaleDimensionAlt(dimen: Int, designHeight: Int) = com.symelix.android.mvvm.util.scaleDimensionAlt(dimen, designHeight)

    @JvmStatic fun colorToHex(context: Context, color: Int) = com.symelix.android.mvvm.util.colorToHex(context, color)

    @JvmStatic fun isInWishlist(sku: String?) = com.symelix.android.mvvm.util.isInWishlist(sku)

    @JvmStatic fun addToWishlist(sku: String?) = com.symelix.android.mvvm.util.addToWishlist(sku)

    @JvmStatic fun removeFromWishlist(sku: String?) = com.symelix.android.mvvm.util.removeFromWishlist(sku)

    @JvmStatic fun storeSessionValue(value: String?) = com.symelix.android.mvvm.util.storeSessionValue(value)

    @JvmStatic fun storeSelectedValue(value: String?) = com.symelix.android.mvvm.util.storeSelectedValue(value)

    @JvmStatic fun setPincodeAsUserProp(context: Context?, pincode: String?) = com.symelix.android.mvvm.util.setPincodeAsUserProp(context, pincode)

    @JvmStatic fun goToHome(activity: Activity?) = com.symelix.android.mvvm.util.goToHome(activity)

    @JvmStatic fun openConfiguredUrl(activity: Activity?) = com.symelix.android.mvvm.util.openConfiguredUrl(activity)

    @JvmStatic fun setDialogShowListener(dlg: Dialog?) = com.symelix.android.mvvm.util.setDialogShowListener(dlg)

    @JvmStatic fun showAlertDialog(activity: Activity, title: String?, msg: String, dismiss: () -> Unit) = com.symelix.android.mvvm.util.showAlertDialog(activity, title, msg, dismiss)

    @JvmStatic fun showDeleteBankDialog(activity: Activity?, title: String, description: String?, deleteClick: () -> Unit) = com.symelix.android.mvvm.util.showDeleteBankDialog(activity, title, description, deleteClick)

    @JvmStatic fun showCustomAlert(activity: Context?, titleText: String, content: String?, okText: String?, onClickListener: View.OnClickListener) = com.symelix.android.mvvm.util.showCustomAlert(activity, titleText, content, okText, onClickListener)

    @JvmStatic fun showAppSettingsDialog(activity: MainActivity?, packageName: String, message: String?) = com.symelix.android.mvvm.util.showAppSettingsDialog(activity, packageName, message)

    @JvmStatic @JvmOverloads
    fun openListingFragment(
        fragmentManager: FragmentManager,
        frameId: Int,
        screenTitle: String?,
        appliedFiltersMap: HashMap<String, Any>? = hashMapOf(),
        listingBundleFilters: ArrayList<Int>? = arrayListOf(),
        search_result: String = "",
        topBarData: String = "all",
        inventoryLocationId: ArrayList<Int>? = arrayListOf(),
        isFromDeepLinking: Boolean = false
    ) = com.symelix.android.mvvm.util.openListingFragment(fragmentManager, frameId, screenTitle, appliedFiltersMap, listingBundleFilters, search_result, topBarData, inventoryLocationId, isFromDeepLinking)

    /** The listing for a home widget: its title, filters and bundle filters, into the main container. */
    @JvmStatic fun openListingPage(fragmentManager: FragmentManager, position: Int, pageName: String?, filters: HashMap<String, Any>?, bundleFilters: ArrayList<Int>?) {
        // The position is used only in this debug log.
        Log.d("Listing", "open listing from widget $position")
        // Always targets `R.id.container` and keeps the remaining defaults: no search text,
        // topBarData "all", an empty inventory list and no deep link.
        openListingFragment(fragmentManager, R.id.container, pageName, filters, bundleFilters)
    }

    /** Back to the first item, without animation. */
    @JvmStatic fun resetRecyclerView(recyclerView: RecyclerView?) { recyclerView?.scrollToPosition(0) }
}
