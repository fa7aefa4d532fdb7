package com.symelix.android.mvvm.util.helpers

import android.content.Context
import android.content.SharedPreferences
import com.symelix.android.models.NewHomePageModel.CommonConfigInfo

/**
 * Keeps user profile, contact, cart and tracking values in the private preferences file
 * "SymelixUserPrefs", exposed as string properties whose getters read straight from that file. The
 * setters share one Editor and apply each change right away: in-memory values update at once, and
 * the disk write happens in the background. The session token lives in the app's preferences file
 * instead. Login state, cart count and user id are derived from AppPreferences and from email.
 * Instances come only from the companion's getInstance(context).
 */
class UserPreferences private constructor(context: Context) {

    private val prefs = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    /**
     * This single editor is reused by every setter, by saveRudderStackConfig and by reset.
     */
    private val editor: SharedPreferences.Editor

    init {
        editor = prefs.edit()
    }

    /**
     * Writes all four values in a single apply.
     */
    fun saveRudderStackConfig(rudderStackInfo: CommonConfigInfo) {
        editor.putString("rudderstackProdToken", rudderStackInfo.prodToken)
        editor.putString("rudderstackProdUrl", rudderStackInfo.prodUrl)
        editor.putString("rudderstackStageToken", rudderStackInfo.stageToken)
        editor.putString("rudderstackStageUrl", rudderStackInfo.stageUrl)
        editor.apply()
    }

    /**
     * An absent key reads as the default given in its getter. The default is "0" for most keys, ""
     * for email, names, profileCompletionBirthday and profileImage, and null for popHash, popPhone
     * and the RudderStack values.
     */
    var birthDay: String?
        get() = prefs.getString("birthDay", "0")
        set(birthDay) = editor.putString("birthDay", birthDay).apply()

    var bdayDate: String?
        get() = prefs.getString("bdayDate", "0")
        set(bdayDate) = editor.putString("bdayDate", bdayDate).apply()

    var birthMonth: String?
        get() = prefs.getString("birthMonth", "0")
        set(birthMonth) = editor.putString("birthMonth", birthMonth).apply()

    var birthYear: String?
        get() = prefs.getString("birthYear", "0")
        set(birthYear) = editor.putString("birthYear", birthYear).apply()

    /**
     * Stored under the lowercase key "cartid".
     */
    var cartId: String?
        get() = prefs.getString("cartid", "0")
        set(cartId) = editor.putString("cartid", cartId).apply()

    var email: String?
        get() = prefs.getString("email", "")
        set(email) = editor.putString("email", email).apply()

    var firstName: String?
        get() = prefs.getString("firstName", "")
        set(firstName) = editor.putString("firstName", firstName).apply()

    var lastName: String?
        get() = prefs.getString("lastName", "")
        set(lastName) = editor.putString("lastName", lastName).apply()

    var mixPanelDistinctId: String?
        get() = prefs.getString("MixPanelDistinctID", "0")
        set(MixPanelDistinctID) = editor.putString("MixPanelDistinctID", MixPanelDistinctID).apply()

    var phone: String?
        get() = prefs.getString("phone", "0")
        set(phone) = editor.putString("phone", phone).apply()

    val rudderstackProdToken: String?
        get() = prefs.getString("rudderstackProdToken", null)

    val rudderstackProdUrl: String?
        get() = prefs.getString("rudderstackProdUrl", null)

    var popEmail: String?
        get() = prefs.getString("popEmail", "0")
        set(pop_email) = editor.putString("popEmail", pop_email).apply()


    var popHash: String?
        get() = prefs.getString("popHash", null)
        set(popHash) = editor.putString("popHash", popHash).apply()

    var popName: String?
        get() = prefs.getString("popName", "0")
        set(pop_name) = editor.putString("popName", pop_name).apply()


    var popPhone: String?
        get() = prefs.getString("popPhone", null)
        set(pop_phone) = editor.putString("popPhone", pop_phone).apply()


    var profileCompletionBirthday: String?
        get() = prefs.getString("profileCompletionBirthday", "")
        set(profileCompletionBirthday) = editor.putString(
            "profileCompletionBirthday", profileCompletionBirthday).apply()

    var profileCompletionPincode: String?
        get() = prefs.getString("profileCompletionPincode", "0")
        set(profileCompletionBirthday) = editor.putString(
            "profileCompletionPincode", profileCompletionBirthday).apply()

    var profileImage: String?
        get() = prefs.getString("profileImage", "")
        set(profileImage) = editor.putString("profileImage", profileImage).apply()

    // The session token, where the login keeps it: "userToken" in the app's preferences (AppUtils.setAuthState).
    private val appPrefs = context.getSharedPreferences(AppPreferences.PREFERENCE_NAME, Context.MODE_PRIVATE)
    var authToken: String?
        get() = appPrefs.getString("userToken", "0")
        set(authToken) = appPrefs.edit().putString("userToken", authToken).apply()

    var customerId: String?
        get() = prefs.getString("customerId", "0")
        set(customerId) = editor.putString("customerId", customerId).apply()

    var selectedValue: String?
        get() = prefs.getString("selectedValue", "0")
        set(selectedValue) = editor.putString("selectedValue", selectedValue).apply()

    /** The cart's item count as text, "0" when empty or unknown. */
    val cartCount: String
        get() = (AppPreferences.getExistingInstance()?.cartItemCount ?: 0).toString()

    /** "0" for a guest, "1" for a logged-in user. */
    val loginStatus: String
        get() = if (AppPreferences.getExistingInstance()?.isUserIdMissing() != false) "0" else "1"

    /**
     * Returns the same value as loginStatus.
     */
    val loginState: String
        get() = loginStatus

    /** The user's id as its callers read it: "0" for a guest, else the e-mail (CriteoTracker sends it as one, the gift card claim form fills it in). */
    val userId: String
        get() = if (loginStatus == "0") "0" else email ?: ""

    /** Who a customization request is from: the user's e-mail. */
    val identifier: String?
        get() = email

    /** The key of the app preference that holds the user's token (AppUtils.saveUserToken), which the offers page sends as its auth header. */
    val prefKey: String
        get() = "userToken"

    /** Forgets every value kept here, as on logout. */
    fun reset() = editor.clear().apply()

    companion object {
        private var instance: UserPreferences? = null
        private const val PREFERENCE_NAME = "SymelixUserPrefs"

        // Only the first call's context is used; later calls return the existing instance and
        // ignore their argument. The unlocked check skips synchronization once the instance
        // exists. The re-check inside the lock stops two racing first calls from each building an
        // instance. The context isn't kept; it only opens the two preference files.
        fun getInstance(context: Context): UserPreferences? =
            peekInstance() ?: synchronized(this) {
                if (peekInstance() == null) {
                    instance = UserPreferences(context)
                }
                peekInstance()
            }

        // Returns null until getInstance(context) has run.
        fun peekInstance() = instance

        // The instance made by getInstance(context), or null before that.
        @JvmStatic
        fun getInstance(): UserPreferences? = instance
    }
}
