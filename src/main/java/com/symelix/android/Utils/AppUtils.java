/*
 * Static helpers used across the app: reading and writing one private SharedPreferences file,
 * committing fragment transactions and starting activities, showing toasts and dialogs, validating
 * input, turning error bodies into messages, and sending analytics events. The preference
 * accessors go through sp, which refreshes the static prefs field whenever it is given a context.
 * The helpers that take no context, such as isLoggedIn or getStoredCountryCode, read that cached
 * field and return their defaults until an earlier call has set it. Every activity-level fragment
 * helper ends in one private transaction method, which drops the commit once state is saved. Error
 * helpers read a response body, pull a message out of its JSON, store it in static fields, and
 * then toast it or track it; the analytics helpers merge property maps and hand them to
 * AnalyticsTracker.
 */
package com.symelix.android.Utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.symelix.android.Fragments.EmptyCartFragment;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.models.CLTraits;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.models.cartModel.RewardInfoModel;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * Shared helpers of the app: preferences, fragment navigation, dialogs and toasts, typefaces,
 * validation, error bodies and analytics. Settings live in the "SymelixPrefs" preferences.
 */
public class AppUtils {

    /**
     * Changing this name points every preference helper at a new, empty file, so saved tokens,
     * locale and country would read as their defaults.
     */
    private static final String PREFS_NAME = "SymelixPrefs";
    /**
     * Runnables posted here run on the UI thread, whichever thread posts them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The app's preferences, set on the first call that is given a context. */
    public static SharedPreferences prefs;
    /** Last status code and message that an API response reported. */
    public static int lastCodeOk;
    /**
     * getErrorMessage(Context, ResponseBody) overwrites it on each call with the extracted or
     * fallback message; no method here sets it to null.
     */
    public static String lastMessage = "";
    public static int errorCode;
    public static String errorMessage = "";
    /** Body of the last failed response, for repositories that report it. */
    public static String responseBody = "";
    /**
     * Elapsed-realtime stamp of the last isDoubleClick call. It is shared by every caller, so a
     * tap on one button within a second of a tap on another also counts as a double click.
     */
    private static long lastClickTime;
    /**
     * Built lazily by getOkHttpClient and reused afterwards, so its callers share one connection
     * pool.
     */
    private static OkHttpClient okHttpClient;

    // ---------------------------------------------------------------- preferences

    private static SharedPreferences sp(Context context) {
        // Each call with a context replaces the cached prefs with the application context's file,
        // so the cache never holds an activity. With a null context the last cached value is
        // returned, and that may itself be null.
        if (context != null) prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs;
    }

    private static String str(String key, String def) {
        // Reads only the cached field. Until some helper that takes a context has run, every
        // context-free getter returns its default; for example, isLoginStatusZero then sees "0".
        return prefs == null ? def : prefs.getString(key, def);
    }

    /**
     * A null default passes straight through, so callers such as hasPendingCart can tell a missing
     * key from an empty one.
     */
    public static @androidx.annotation.Nullable String getStoredPref(Context context, String key, String defValue) {
        SharedPreferences p = sp(context);
        return p == null ? defValue : p.getString(key, defValue);
    }

    /**
     * Another name for getStoredPref, with the same handling of a null context and a null default.
     */
    public static String getPreference(Context context, String key, String defValue) {
        return getStoredPref(context, key, defValue);
    }

    public static void saveStringPref(Context context, String key, String value) {
        SharedPreferences p = sp(context);
        // With no context and nothing cached, the write is dropped without an error. apply writes
        // to disk in the background, but a later read through any helper here already sees the
        // value, because it comes from the same in-memory preferences.
        if (p != null) p.edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key) {
        SharedPreferences p = sp(context);
        // A missing key and missing preferences both read as false. Flags are therefore phrased so
        // that false is the usual behaviour, as isPincodeCheckEnabled shows.
        return p != null && p.getBoolean(key, false);
    }

    public static boolean getBooleanPref(Context context, String key) {
        return getPrefBoolean(context, key);
    }

    public static void saveBooleanPref(Context context, String key, boolean value) {
        SharedPreferences p = sp(context);
        if (p != null) p.edit().putBoolean(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        SharedPreferences p = sp(context);
        // The default is returned both for a missing key and when no preferences can be reached.
        return p == null ? defValue : p.getInt(key, defValue);
    }

    public static int getIntPref(Context context, String key, int defValue) {
        return getPrefInt(context, key, defValue);
    }

    public static void saveIntPref(Context context, String key, int value) {
        SharedPreferences p = sp(context);
        if (p != null) p.edit().putInt(key, value).apply();
    }

    public static String getPincode(Context context) {
        // The empty default makes hasPincode false until a code is saved.
        return getStoredPref(context, "pincode", "");
    }

    public static boolean hasPincode(Context context) {
        // Checks the shape of the stored value, not only its presence: a saved "012345" or "12345"
        // still counts as no pincode.
        return isValidPincode(getPincode(context));
    }

    public static String getStoredCountryCode() {
        // Context-free, so it returns "" until the preference cache has been set by another call.
        return str("countryCode", "");
    }

    public static void setCountryCode(Context context, String value) {
        saveStringPref(context, "countryCode", value);
    }

    public static String getCountryIsoCode(Context context) {
        // Defaults to "IN"; getCurrency below defaults to "INR" in the same way.
        return getStoredPref(context, "countryIsoCode", "IN");
    }

    public static void setCountryIsoCode(Context context, String value) {
        saveStringPref(context, "countryIsoCode", value);
    }

    public static String getCurrency(Context context) {
        return getStoredPref(context, "currency", "INR");
    }

    public static void saveCurrency(Context context, String value) {
        saveStringPref(context, "currency", value);
    }

    public static void setCurrencyCode(Context context, String value) {
        saveStringPref(context, "currencyCode", value);
    }

    public static String getLocale(Context context) {
        // With no saved locale the default from AppConstants is returned, which is what
        // isEnglishLocale compares against.
        return getStoredPref(context, "locale", AppConstants.defaultLocale);
    }

    public static String getSelectedLocaleCode(Context context) {
        return getLocale(context);
    }

    public static void saveLocale(Context context, String value) {
        saveStringPref(context, "locale", value);
    }

    /** Locale of the saved address book; it follows the selected locale until an address sets it. */
    public static String getAddressLocale(Context context) {
        return getStoredPref(context, "addressLocale", getLocale(context));
    }

    public static String getCountryId(Context context) {
        return getStoredPref(context, "countryId", "IN");
    }

    public static void saveCountryId(Context context, String value) {
        saveStringPref(context, "countryId", value);
    }

    public static String getBillingCountryId(Context context) {
        // Falls back to the current countryId, which itself falls back to "IN". With neither key
        // saved the result is therefore "IN".
        return getStoredPref(context, "billingCountryId", getCountryId(context));
    }

    public static String getSelectedCountryName(Context context) {
        return getStoredPref(context, "selectedCountryName", "India");
    }

    public static void saveSelectedCountryName(Context context, String value) {
        saveStringPref(context, "selectedCountryName", value);
    }

    public static void setCountryName(Context context, String value) {
        // Writes the same selectedCountryName key as saveSelectedCountryName.
        saveSelectedCountryName(context, value);
    }

    public static void setStockLocation(Context context, String value) {
        saveStringPref(context, "stockLocation", value);
    }

    public static void setStoreCode(Context context, String value) {
        saveStringPref(context, "storeCode", value);
    }

    public static String getTahSubcity(Context context) {
        return getStoredPref(context, "tahSubcity", "");
    }

    public static void saveCity(Context context, String city) {
        // Writes under "tahSubcity", the key that getTahSubcity reads back.
        saveStringPref(context, "tahSubcity", city);
    }

    public static String getCachedLocation(Context context) {
        return getStoredPref(context, "cachedLocation", "");
    }

    public static String getUserToken(Context context) {
        return getStoredPref(context, "userToken", "");
    }

    public static void saveUserToken(Context context, String token) {
        saveStringPref(context, "userToken", token);
    }

    public static void setAuthState(Context context, String authToken) {
        // The token is saved first and then loginStatus is derived from it. A null or blank token
        // stores "0", so isLoggedIn turns false; any non-blank token stores "1".
        saveUserToken(context, authToken);
        saveStringPref(context, "loginStatus", isNotBlank(authToken) ? "1" : "0");
    }

    public static void saveEmail(Context context, String email) {
        saveStringPref(context, "email", email);
    }

    public static void saveUserEmail(Context context, String email) {
        saveEmail(context, email);
    }

    public static void saveMobileNumber(Context context, String mobile) {
        saveStringPref(context, "mobileNum", mobile);
    }

    public static void saveAppRatingMobile(Context context, String mobile) {
        saveStringPref(context, "appRatingMobile", mobile);
    }

    public static void saveLoggedInMode(Context context, String mode) {
        saveStringPref(context, "loginMode", mode);
    }

    public static void saveLastOrderId(Context context, String orderId) {
        saveStringPref(context, "lastOrderId", orderId);
        // Keeps the in-memory traits in step with the stored id. When no traits object exists yet,
        // none is created.
        if (AppConstants.traitsModel != null) AppConstants.traitsModel.setLastOrderId(orderId);
    }

    /** The older product page's removal succeeded (ProductDetailFragment.fetchTahData): the design leaves the wishlist. */
    public static void storeSku(Context context, String sku) {
        removeFromWishlist(context, sku);
    }

    public static void saveStoreInventoryIds(List<?> ids) {
        // Stored as a Gson JSON array under the key that openStoreListing also writes, so
        // whichever of the two runs last wins. With no cached preferences the ids are dropped.
        if (prefs != null) prefs.edit().putString("storeListingInventoryIds", new com.google.gson.Gson().toJson(ids)).apply();
    }

    public static String getStringResource(Context context, int resId) {
        return context.getString(resId);
    }

    /** Install date and first visit are written once; later calls keep the first value. */
    public static void saveInstallDate(Context context) {
        SharedPreferences p = sp(context);
        if (p != null && !p.contains("installDate")) p.edit().putString("installDate", getTodayDate()).apply();
    }

    public static void updateLastVisitDate(Context context) {
        // Today's date goes both into preferences and, when the traits object already exists, into
        // it as well.
        saveStringPref(context, "lastVisitDate", getTodayDate());
        if (AppConstants.traitsModel != null) AppConstants.traitsModel.setLastVisitDate(getTodayDate());
    }

    /** Clears the payment in progress so a new launch starts without a pending reorder. */
    public static void resetPaymentPrefs(Context context) {
        SharedPreferences p = sp(context);
        if (p == null) return;
        // All four reorder keys are set to AppConstants.zeroValue rather than removed. reorderCart
        // treats that value like a missing id.
        p.edit().putString(AppConstants.reorderOrderId, AppConstants.zeroValue)
                .putString(AppConstants.reorderPaymentMethod, AppConstants.zeroValue)
                .putString(AppConstants.reorderPaymentType, AppConstants.zeroValue)
                .putString(AppConstants.reorderCartId, AppConstants.zeroValue).apply();
    }

    /** Drops cached app data (menu, locale list) so that the next launch fetches it again. */
    public static void refreshAppData(Context context) {
        SharedPreferences p = sp(context);
        // Only these two keys are removed; the token, locale, country and cart ids stay.
        if (p != null) p.edit().remove("menuModel").remove("localeList").apply();
    }

    public static boolean isLoginStatusZero() {
        // A missing key and a missing cache both count as "0". A fresh install, or any call before
        // prefs is cached, therefore reads as a guest.
        return "0".equals(str("loginStatus", "0"));
    }

    public static boolean isLoggedIn() {
        // Any stored value other than "0" counts as logged in, not only "1".
        return !isLoginStatusZero();
    }

    public static boolean isGuestUser() {
        return isLoginStatusZero();
    }

    public static boolean isGuestMode() {
        return isLoginStatusZero();
    }

    public static boolean hasPendingCart(Context context) {
        String cartId = getStoredPref(context, "tahCartId", null);
        // Null, blank and the literal "0" all mean no cart; any other id, such as "123", means one
        // is pending.
        return isNotBlank(cartId) && !"0".equals(cartId);
    }

    public static boolean isIntroEnabled(Context context) {
        // False while the key is absent, so the intro stays off until the flag is saved as true.
        return getPrefBoolean(context, "flag_app_launch_intro");
    }

    public static boolean isNotifyMeHidden(Context context) {
        return getPrefBoolean(context, "hideNotifyMe");
    }

    public static boolean isPincodeCheckEnabled(Context context) {
        // Inverted flag: the check stays on unless disablePincodeCheck is saved as true.
        return !getPrefBoolean(context, "disablePincodeCheck");
    }

    public static boolean isNewNavigationEnabled() {
        // Reads the cache directly, so it returns false until some earlier call has set prefs.
        return prefs != null && prefs.getBoolean("newNavigation", false);
    }

    public static boolean isZeroConfigValue() {
        // True both when default_pin is "0" and when the key is absent or prefs is not yet cached.
        return "0".equals(str("default_pin", "0"));
    }

    public static MenuModel getMenuModel(Context context) {
        // Casts the application context to MainApplication, so the context must be non-null and
        // belong to this app. The menu may be null, and getCustomerCarePhone and getLocaleManager
        // check for that.
        return ((com.symelix.android.activity.MainApplication) context.getApplicationContext()).getMenuModel();
    }

    // ---------------------------------------------------------------- wishlist
    // The first commit's list: AppPreferences "wishlistSkuList", through mvvm.util.AppUtils.

    public static void addToWishlist(Context context, String sku) {
        // Called only to refresh the preference cache; the SKU itself goes through the overload
        // that takes no context.
        sp(context);
        addToWishlist(sku);
    }

    /** A SKU, or the login's comma-joined SKUs. */
    public static void addToWishlist(String sku) {
        // For example, "A1,B2" splits into "A1" and "B2", and each is added through
        // saveWishListIds. The pieces are not trimmed here, so "A1, B2" passes " B2".
        if (isNotBlank(sku)) saveWishListIds(null, Arrays.asList(sku.split(",")));
    }

    public static void addToWishlist(Context context, Collection<String> skus) {
        sp(context);
        // Adds each SKU of the collection in turn; see saveWishListIds.
        saveWishListIds(context, skus);
    }

    public static void removeFromWishlist(Context context, String sku) {
        sp(context);
        removeFromWishlist(sku);
    }

    public static void removeFromWishlist(String sku) {
        // The list is kept by the mvvm helper, not in this class's preference keys.
        com.symelix.android.mvvm.util.AppUtils.removeFromWishlist(sku);
    }

    public static boolean isInWishlist(Context context, String sku) {
        sp(context);
        return isInWishlist(sku);
    }

    public static boolean isInWishlist(String sku) {
        // Membership is answered by the mvvm helper's list, the same one that add and remove use.
        return com.symelix.android.mvvm.util.AppUtils.isInWishlist(sku);
    }

    public static void saveWishListIds(Context context, Collection<String> skus) {
        sp(context);
        // Adds one SKU at a time and never removes any, so the call merges into the existing list
        // rather than replacing it. A null collection does nothing.
        if (skus != null) for (String sku : skus) com.symelix.android.mvvm.util.AppUtils.addToWishlist(sku);
    }

    public static void resetWishListIds(Context context) {
        // Same effect as clearWishlist.
        clearWishlist(context);
    }

    /** Empties the list and its count, so the badge shows none. */
    public static void clearWishlist(Context context) {
        sp(context);
        // Removes "wishlistSkuList" and sets "wishlistCount" to 0 in one edit. If sp could not
        // cache any preferences, nothing is cleared.
        if (prefs != null) prefs.edit().remove("wishlistSkuList").putInt("wishlistCount", 0).apply();
    }

    // ---------------------------------------------------------------- activities and fragments

    public static boolean isActivityAlive(Activity activity) {
        // Both checks are needed: isFinishing turns true once finish is called, and isDestroyed
        // only after onDestroy. The dialog, navigation and link helpers here return early when
        // this is false.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityActive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isFragmentUnavailable(Activity activity, Fragment fragment) {
        // True as soon as any link in the chain is gone: no live activity, no fragment, a fragment
        // not added, or a detached one. Callers skip UI work on true.
        return !isActivityAlive(activity) || fragment == null || !fragment.isAdded() || fragment.isDetached();
    }

    public static boolean isFragmentDetached(Activity activity, Fragment fragment) {
        return isFragmentUnavailable(activity, fragment);
    }

    private static void transaction(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                    int popEnter, int popExit, String tag, boolean replace, boolean addToBackStack) {
        // Does nothing, and reports no error, for a non-FragmentActivity, a finishing activity or
        // a null fragment, so a dropped navigation is silent.
        if (!(activity instanceof FragmentActivity) || !isActivityAlive(activity) || fragment == null) return;
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // Committing after onSaveInstanceState would throw IllegalStateException. The transaction
        // is skipped instead, so navigation started from a late callback simply does not happen.
        if (fm.isStateSaved()) return;
        // Animation resources of 0 mean no animation; replaceFragmentNoAnim and the boolean
        // addFragment pass zeros this way.
        FragmentTransaction ft = fm.beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit);
        if (replace) ft.replace(containerId, fragment, tag);
        else ft.add(containerId, fragment, tag);
        // The tag also becomes the back-stack entry's name, so the entry can later be popped by
        // that name.
        if (addToBackStack) ft.addToBackStack(tag);
        // commit is asynchronous: the fragment appears in the container only when the main thread
        // runs the transaction. popLeavesPage, by contrast, pops immediately.
        ft.commit();
    }

    public static void replaceFragmentWithTransition(Activity activity, int containerId, Fragment fragment, int enter,
                                                     int exit, int popEnter, int popExit, String tag) {
        // Replaces the container's content and always records a back-stack entry, so back restores
        // the previous page.
        transaction(activity, containerId, fragment, enter, exit, popEnter, popExit, tag, true, true);
    }

    public static void replaceFragment(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                       int popEnter, int popExit, String tag) {
        // Same behaviour as replaceFragmentWithTransition.
        replaceFragmentWithTransition(activity, containerId, fragment, enter, exit, popEnter, popExit, tag);
    }

    /** The container's first page gets no back-stack entry: back there takes the host's own way out, not an empty container. */
    public static void loadFragment(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                    int popEnter, int popExit, String tag) {
        // On an empty container findFragmentById returns null, so first is true and no entry is
        // added. For a non-FragmentActivity first is false, but transaction then does nothing
        // anyway.
        boolean first = activity instanceof FragmentActivity && ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(containerId) == null;
        transaction(activity, containerId, fragment, enter, exit, popEnter, popExit, tag, true, !first);
    }

    public static void loadFragmentWithName(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                            int popEnter, int popExit, String tag) {
        // Same as replaceFragmentWithTransition: replace, plus a back-stack entry named by tag.
        replaceFragmentWithTransition(activity, containerId, fragment, enter, exit, popEnter, popExit, tag);
    }

    /** The page takes the shown page's place, its back-stack entry too: back leaves it for the page under the one it replaced, or the host's own way out. */
    public static void replaceFragmentNoBack(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                             int popEnter, int popExit, String tag) {
        FragmentManager fm = activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
        boolean entry = fm != null && !fm.isStateSaved() && popLeavesPage(fm, containerId);
        // Worked case: with stack [A, B] and B shown, B's entry is popped at once and A is back in
        // the container. entry is then true, and C replaces A with its own entry, giving [A, C].
        // With only a first page and no entries, nothing is popped and C replaces it without an
        // entry.
        transaction(activity, containerId, fragment, enter, exit, popEnter, popExit, tag, true, entry);
    }

    /** Pops the top back-stack entry, if any; whether a page is then left in the container. */
    public static boolean popLeavesPage(FragmentManager fm, int containerId) {
        // The checks short-circuit: with no entries nothing is popped and false is returned.
        // popBackStackImmediate runs the pop synchronously, so findFragmentById already sees the
        // page underneath.
        return fm.getBackStackEntryCount() > 0 && fm.popBackStackImmediate() && fm.findFragmentById(containerId) != null;
    }

    public static void replaceFragmentNoAnim(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                             int popEnter, int popExit, String tag) {
        // The animation arguments are ignored and zeros are passed. No back-stack entry is added,
        // so this page gets no back step of its own.
        transaction(activity, containerId, fragment, 0, 0, 0, 0, tag, true, false);
    }

    public static void addFragmentWithName(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                           int popEnter, int popExit, String tag, boolean addToBackStack) {
        // Adds on top of whatever the container holds, so the earlier fragment stays underneath
        // and keeps its views.
        transaction(activity, containerId, fragment, enter, exit, popEnter, popExit, tag, false, addToBackStack);
    }

    public static void addFragmentTransaction(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                              int popEnter, int popExit, String tag) {
        // Adds on top with a back-stack entry, so back removes the added fragment and reveals the
        // one beneath.
        transaction(activity, containerId, fragment, enter, exit, popEnter, popExit, tag, false, true);
    }

    public static void showFragment(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                    int popEnter, int popExit, String tag) {
        // Same as addFragmentTransaction.
        addFragmentTransaction(activity, containerId, fragment, enter, exit, popEnter, popExit, tag);
    }

    /** Always with its back-stack entry: the one caller passing false, the gift finder's results, pops its own entry on back and on its arrow (GiftListingFragment). */
    public static void addFragment(Activity activity, int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        transaction(activity, containerId, fragment, 0, 0, 0, 0, tag, false, true);
    }

    public static void addFragment(Activity activity, int containerId, Fragment fragment, int enter, int exit,
                                   int popEnter, int popExit, String tag) {
        // Same as addFragmentTransaction, with the given animations.
        addFragmentTransaction(activity, containerId, fragment, enter, exit, popEnter, popExit, tag);
    }

    public static void replaceFragmentManager(FragmentManager fm, int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        // Has the same state-saved guard as transaction, but no animations and no activity check,
        // for a manager the caller already holds.
        if (fm == null || fragment == null || fm.isStateSaved()) return;
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.commit();
    }

    public static void replaceChildFragment(int containerId, Fragment fragment, Fragment parent, String tag, boolean addToBackStack) {
        // The fragment must be added, because getChildFragmentManager throws IllegalStateException
        // on a fragment that is not attached to a host.
        if (parent != null && parent.isAdded()) replaceFragmentManager(parent.getChildFragmentManager(), containerId, fragment, tag, addToBackStack);
    }

    public static void replaceChildFragmentNoBack(int containerId, Fragment fragment, Fragment parent, String tag) {
        // A child replacement that adds no back-stack entry.
        replaceChildFragment(containerId, fragment, parent, tag, false);
    }

    /** Opens the home screen in a fresh MainActivity task. */
    public static void openHomePage(Activity activity) {
        if (!isActivityAlive(activity)) return;
        // Uses the same "landingPageType" extra key that navigateByType sets.
        Intent intent = new Intent(activity, MainActivity.class).putExtra("landingPageType", "HomePageFragment");
        // NEW_TASK together with CLEAR_TASK clears the whole task before MainActivity starts, so
        // back from home leaves the app instead of returning to an earlier screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openHomeScreen(Activity activity) {
        openHomePage(activity);
    }

    public static void navigateToHome(Activity activity) {
        openHomePage(activity);
    }

    public static void goToHome(Activity activity) {
        openHomePage(activity);
    }

    public static void exitDeeplink(Activity activity) {
        // Leaving a deep link restarts at home, exactly like the other aliases of openHomePage.
        openHomePage(activity);
    }

    public static void logout(Activity activity) {
        SharedPreferences p = sp(activity);
        // Removes the token, email and mobile number and writes loginStatus "0" in one edit, so
        // isLoggedIn turns false at once. Locale, country and cart ids are kept.
        if (p != null) p.edit().remove("userToken").putString("loginStatus", "0").remove("email").remove("mobileNum").apply();
        clearWishlist(activity);
        // Home opens in a cleared task, so no screen that showed account data stays on the back
        // stack.
        openHomePage(activity);
    }

    /** Opens MainActivity on the landing page of the given type, as notification and menu links do. */
    public static void navigateByType(Activity activity, String landingPageType, String screenTitle, String eventName) {
        // A blank landing type starts nothing. The title and event name may be null and are then
        // passed as null extras.
        if (!isActivityAlive(activity) || !isNotBlank(landingPageType)) return;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("landingPageType", landingPageType);
        intent.putExtra("screen_title", screenTitle);
        intent.putExtra("eventName", eventName);
        // Started without flags, so MainActivity opens on top of the current task and back returns
        // here.
        activity.startActivity(intent);
    }

    /** Keeps the store's category ids for the store listing that opens next. */
    public static void openStoreListing(ArrayList<Integer> categoryIds) {
        // Writes the same key as saveStoreInventoryIds and needs prefs to be cached. Nothing is
        // started here; only the ids are stored.
        if (prefs != null) prefs.edit().putString("storeListingInventoryIds", new com.google.gson.Gson().toJson(categoryIds)).apply();
    }

    public static void closeScreen(Activity activity) {
        if (!(activity instanceof FragmentActivity) || !isActivityAlive(activity)) return;
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // Pops the top entry, which happens asynchronously, when one exists; only with an empty
        // stack is the activity finished. With one added page that page is popped; with none, the
        // screen closes.
        if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
        else activity.finish();
    }

    public static void openShoppingCart(Activity activity, int cartCount) {
        if (!isActivityAlive(activity)) return;
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        // The count travels as the "cartItemCount" int extra.
        intent.putExtra("cartItemCount", cartCount);
        activity.startActivity(intent);
    }

    /** Sends the saved try-at-home cart to checkout: the cart screen opens with that cart id. */
    public static void checkoutCart(Activity activity, SharedPreferences preferences, Object eventBus) {
        if (!isActivityAlive(activity)) return;
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        // Preferences passed in by the caller are read directly; otherwise the app file is read
        // through getStoredPref. A missing tahCartId puts a null "cartId" extra.
        intent.putExtra("cartId", preferences != null ? preferences.getString("tahCartId", null) : getStoredPref(activity, "tahCartId", null));
        activity.startActivity(intent);
    }

    /** A saved reorder cart is opened in the cart screen; without one, the cart screen shows its empty page. */
    public static void reorderCart(Activity activity, String source) {
        String cartId = getStoredPref(activity, AppConstants.reorderCartId, AppConstants.zeroValue);
        if (!isActivityAlive(activity)) return;
        // Blank and zeroValue both mean there is no reorder cart; zeroValue is what
        // resetPaymentPrefs writes.
        if (!isNotBlank(cartId) || AppConstants.zeroValue.equals(cartId)) {
            // The container is swapped to the empty page only when the current screen is already
            // the cart screen. From any other screen nothing happens.
            if (activity instanceof ShoppingCartActivity) replaceFragmentNoAnim(activity, R.id.container, new EmptyCartFragment(), 0, 0, 0, 0, "EmptyCartPage");
            return;
        }
        // Starts a new cart screen on top, even from inside ShoppingCartActivity, carrying the
        // cart id and the source.
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        intent.putExtra("cartId", cartId);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    public static void reorderCartWithArg(String source, Activity activity) {
        // Same as reorderCart, with the arguments in the other order.
        reorderCart(activity, source);
    }

    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Returns true when this call comes less than 1000 ms after the previous one, and always
        // records the new time. Taps at 0, 600 and 1700 ms give false, true, false: the rejected
        // second tap still moves the window.
        boolean doubleClick = now - lastClickTime < 1000;
        lastClickTime = now;
        return doubleClick;
    }

    public static int getBundleInt(Bundle args, String key, int defValue) {
        // A null bundle and a missing key both give the default.
        return args == null ? defValue : args.getInt(key, defValue);
    }

    public static int getIntArg(Bundle args, String key) {
        return getBundleInt(args, key, 0);
    }

    public static Parcelable getParcelableArg(Bundle args, String key) {
        // Untyped lookup: callers cast the result, and a null bundle gives null.
        return args == null ? null : args.getParcelable(key);
    }

    // ---------------------------------------------------------------- links and intents

    private static void startView(Activity activity, Uri uri) {
        if (!isActivityAlive(activity) || uri == null) return;
        try {
            // When no installed app can view the URI, ActivityNotFoundException is thrown. It is
            // caught and logged below, so the tap does nothing instead of crashing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            logException(e);
        }
    }

    public static boolean isValidUrl(String url) {
        // The platform pattern also accepts a host with no scheme, so true does not mean the
        // string parses into an http URI.
        return isNotBlank(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static void openUrl(Activity activity, String url) {
        // Parses the string without validating it; a failed launch ends in startView's logged
        // exception.
        if (isNotBlank(url)) startView(activity, Uri.parse(url));
    }

    public static void openUrlInBrowser(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void openInChrome(Activity activity, String url) {
        openUrl(activity, url);
    }

    /** The help (WhatsApp), support and terms addresses come from the app configuration saved in preferences. */
    public static void openHelpLink(Activity activity) {
        // A missing key gives null, and openUrl skips null, so the tap does nothing until the
        // configuration has saved a link.
        openUrl(activity, getStoredPref(activity, "whatsappLink", null));
    }

    public static void openSupportLink(Activity activity) {
        openUrl(activity, getStoredPref(activity, "supportUrl", null));
    }

    public static void openTermsLink(Activity activity) {
        openUrl(activity, getStoredPref(activity, "termsUrl", null));
    }

    public static void openWhatsappChat(Activity activity) {
        String number = getStoredPref(activity, "whatsappNumber", null);
        // Every non-digit is stripped before the number is appended, so "+12 345-678" becomes
        // "12345678".
        if (isNotBlank(number)) openUrl(activity, "https://wa.me/" + number.replaceAll("[^0-9]", ""));
    }

    public static void openMaps(Activity activity, String address) {
        if (!isNotBlank(address)) return;
        // A value starting with "http" is opened as a link. Anything else becomes a geo query with
        // the address encoded, so "Main Road 5" gives geo:0,0?q=Main%20Road%205.
        startView(activity, address.startsWith("http") ? Uri.parse(address) : Uri.parse("geo:0,0?q=" + Uri.encode(address)));
    }

    public static void openShareLink(Activity activity, String link) {
        if (!isActivityAlive(activity) || !isNotBlank(link)) return;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        // The intent is wrapped in a chooser, so the user picks the target app each time rather
        // than using a saved default.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void sendEmail(Activity activity, String email) {
        // The address is trimmed before it goes into the mailto URI.
        if (isNotBlank(email)) startView(activity, Uri.parse("mailto:" + email.trim()));
    }

    public static void dialNumber(Activity activity, String number) {
        if (!isActivityAlive(activity) || !isNotBlank(number)) return;
        try {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed, and the user
            // still has to press call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim())));
        } catch (ActivityNotFoundException e) {
            logException(e);
        }
    }

    /** The customer care number is the selected country's contact in the menu's locale list (none before the menu loads). */
    public static String getCustomerCarePhone(Activity activity) {
        MenuModel menu = getMenuModel(activity);
        // The lookup key is the selected locale code. With no menu loaded the result is "".
        return menu == null ? "" : menu.getLocalisedValue(getSelectedLocaleCode(activity));
    }

    public static void callCustomerCare(Activity activity) {
        // An empty number from getCustomerCarePhone is dropped by dialNumber's blank check, so
        // nothing opens.
        dialNumber(activity, getCustomerCarePhone(activity));
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null || text == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        // The confirming toast repeats the copied text, for example "ABC copied".
        Toast.makeText(context, text + " copied", Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------- dialogs and toasts

    public static void showShortToast(String message, Context context) {
        // Uses the application context, so the toast does not depend on the calling activity
        // staying alive. Null and blank messages are skipped.
        if (context != null && isNotBlank(message)) Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message, Context context) {
        // Same checks as showShortToast, but with the long duration.
        if (context != null && isNotBlank(message)) Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        showToast(message, context);
    }

    public static void showTopToast(Context context, String message, int gravity) {
        if (context == null || !isNotBlank(message)) return;
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        // The gravity is OR-ed with CENTER_HORIZONTAL, so passing Gravity.TOP shows the toast
        // centred at the top.
        toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public static void showMessage(Context context, String message) {
        showToast(message, context);
    }

    public static void showMessage(String message, Context context) {
        showToast(message, context);
    }

    /** Returns the dialog given when it is already showing, else a new progress dialog that is shown. */
    public static Dialog showProgressDialog(Activity activity, String message, Dialog dialog) {
        if (dialog != null && dialog.isShowing()) return dialog;
        Dialog progress = createProgressDialog(activity, message);
        // The returned dialog should be passed back in on the next call, so that only one stays on
        // screen. A dead activity makes the result null.
        if (progress != null) progress.show();
        return progress;
    }

    public static Dialog showPlainProgressDialog(Activity activity, String message, Dialog dialog) {
        return showProgressDialog(activity, message, dialog);
    }

    public static Dialog createProgressDialog(Activity activity, String message) {
        if (!isActivityAlive(activity)) return null;
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(message);
        // Not cancelable, so the back key and outside taps cannot close it; only dismissDialog
        // does.
        progress.setCancelable(false);
        return progress;
    }

    public static Dialog createLoadingDialog(Activity activity, String message) {
        return createProgressDialog(activity, message);
    }

    public static Dialog getDialogWithMsg(Activity activity, String message) {
        return createProgressDialog(activity, message);
    }

    public static void dismissDialog(Dialog dialog) {
        try {
            // dismiss throws IllegalArgumentException when the window is no longer attached, for
            // example after the activity was destroyed. The exception is logged and swallowed.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (IllegalArgumentException e) {
            logException(e);
        }
    }

    public static void hideLoading(Dialog dialog) {
        dismissDialog(dialog);
    }

    /** Dismisses the progress dialog that a DialogFragment of the activity holds, if any. */
    public static void dismissProgressDialog(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return;
        // Walks only the activity's top-level fragments and dismisses the dialog of every
        // DialogFragment among them; nested child managers are not searched. The fragments
        // themselves stay added.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) dismissDialog(((androidx.fragment.app.DialogFragment) f).getDialog());
        }
    }

    /** Offline prompt: its Retry button calls the listener once the network is back, else prompts again. */
    public static void showNetworkPrompt(Activity activity, RefreshListener listener) {
        if (!isActivityAlive(activity)) return;
        // Not cancelable and offering a single button, so the prompt stays until Retry is tapped.
        new AlertDialog.Builder(activity).setTitle(R.string.check_network).setCancelable(false)
                .setPositiveButton("Retry", (d, w) -> {
                    d.dismiss();
                    // Connectivity is checked only at the moment of the tap. Each failed retry
                    // shows a fresh dialog, one recursion per tap.
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        if (listener != null) listener.onRefresh();
                    } else {
                        showNetworkPrompt(activity, listener);
                    }
                }).show();
    }

    public static void showNoInternetDialog(Activity activity, RefreshListener listener) {
        // Same prompt as showNetworkPrompt.
        showNetworkPrompt(activity, listener);
    }

    // ---------------------------------------------------------------- keyboard, views, screen

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, which still hides a
        // keyboard shown for this window.
        if (view == null) view = activity.getWindow().getDecorView();
        hideKeyboardFromView(view, activity);
    }

    public static void closeKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void closeSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideKeyboardFromView(View view, Context context) {
        if (view == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void expandView(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void collapseView(View view) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        if (view != null) view.setVisibility(View.GONE);
    }

    public static int dpToPx(Context context, float dp) {
        // Without a context the dp value is returned as pixels unchanged. With one, 10 dp at
        // density 2.75 gives 27.5, which rounds to 28 px.
        if (context == null) return (int) dp;
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context == null ? AppConstants.scrollPosition : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? AppConstants.tabPosition : context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the activity's visible window frame, without the status and navigation bars. */
    public static int getVisibleHeight(Activity activity) {
        if (activity == null) return 0;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame also shrinks while the soft keyboard covers the window, so the result
        // drops by the keyboard's height. A null activity gives 0.
        return rect.height();
    }

    public static boolean isTablet(Context context) {
        // The LARGE and XLARGE size buckets count as tablets. A null context counts as a phone.
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreen(Context context) {
        return isTablet(context);
    }

    public static String getDeviceType(Context context) {
        // The label also ends getClientInfo's string.
        return isTablet(context) ? "Tablet" : "Mobile";
    }

    public static boolean isAndroidPlatform(Context context) {
        return !isTablet(context);
    }

    @SuppressWarnings("HardwareIds")
    public static String getDeviceId(Context context) {
        // Returns Settings.Secure.ANDROID_ID, which from Android 8 differs per signing key and
        // user, and which changes on factory reset.
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // ---------------------------------------------------------------- typefaces and text styles

    private static Typeface font(Context context, int fontRes, String family, int style) {
        try {
            // getFont throws Resources.NotFoundException for an unknown id, including the 0 that
            // setLightTypeface passes; any such runtime error falls through to the system family.
            Typeface typeface = ResourcesCompat.getFont(context, fontRes);
            // NORMAL keeps the loaded face as it is. Other styles derive a variant, which
            // Typeface.create synthesises when the font has no real bold or italic.
            if (typeface != null) return style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
        } catch (RuntimeException e) {
            // A missing font resource falls back to the system family below.
        }
        // Also reached when getFont returns null instead of throwing.
        return Typeface.create(family, style);
    }

    private static void applyTypeface(TextView view, int fontRes, String family, int style) {
        // The view's own context resolves the font, so no context parameter is needed; null views
        // are ignored.
        if (view != null) view.setTypeface(font(view.getContext(), fontRes, family, style));
    }

    /** App text styles: regular, medium (semibold) and bold Inter; light, thin and condensed system families. */
    public static void setDefaultTypeface(TextView view) {
        applyTypeface(view, R.font.inter_regular, "sans-serif", Typeface.NORMAL);
    }

    public static void setMediumTypeface(TextView view) {
        applyTypeface(view, R.font.inter_semibold, "sans-serif-medium", Typeface.NORMAL);
    }

    public static void setBoldFont(TextView view) {
        // Bold applies Typeface.BOLD on top of inter_bold, or on sans-serif when that resource
        // cannot be loaded.
        applyTypeface(view, R.font.inter_bold, "sans-serif", Typeface.BOLD);
    }

    public static void setLightTypeface(TextView view) {
        // Passes resource 0, so the lookup always fails and the light system family is used.
        applyTypeface(view, 0, "sans-serif-light", Typeface.NORMAL);
    }

    public static void setRobotoLightTypeface(TextView view) {
        // Skips the resource lookup that setLightTypeface attempts; the face is the same.
        if (view != null) view.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public static void setItalicTypeface(TextView view) {
        // The italic variant is derived from inter_regular.
        applyTypeface(view, R.font.inter_regular, "sans-serif", Typeface.ITALIC);
    }

    public static void setLightItalicTypeface(TextView view) {
        if (view != null) view.setTypeface(Typeface.create("sans-serif-light", Typeface.ITALIC));
    }

    public static void setThinTypeface(Context context, TextView view) {
        if (view != null) view.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
    }

    public static void setCondensedTypeface(Context context, TextView view) {
        if (view != null) view.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
    }

    public static void setRegularTypeface(Context context, TextView view) {
        setDefaultTypeface(view);
    }

    public static void setRegularFont(TextView view) {
        setDefaultTypeface(view);
    }

    public static void setEditTextTypeface(TextView view) {
        setDefaultTypeface(view);
    }

    public static void setButtonTypeface(Context context, TextView view) {
        setMediumTypeface(view);
    }

    public static void setButtonTextTypeface(TextView view) {
        setMediumTypeface(view);
    }

    public static void setRadioTypeface(Context context, CompoundButton view) {
        setDefaultTypeface(view);
    }

    public static void setTextInputLayoutTypeface(Context context, TextInputLayout layout) {
        // On a TextInputLayout this sets the typeface of the floating hint and label views; the
        // font is resolved from the layout's context.
        if (layout != null) layout.setTypeface(font(layout.getContext(), R.font.inter_regular, "sans-serif", Typeface.NORMAL));
    }

    /**
     * The one-line apply and style helpers from here on each map to one of four faces: regular for
     * body text, light for labels and unselected items, medium for titles, prices, values and
     * primary buttons, and bold.
     */
    public static void applyFont(TextView view) { setDefaultTypeface(view); }

    public static void applyRegularFont(TextView view) { setDefaultTypeface(view); }

    public static void applyTextFont(TextView view) { setDefaultTypeface(view); }

    public static void applyBodyFont(TextView view) { setDefaultTypeface(view); }

    public static void applyBodyStyle(TextView view) { setDefaultTypeface(view); }

    public static void applyTextStyle(TextView view) { setDefaultTypeface(view); }

    public static void applyDetailFont(Context context, TextView view) { setLightTypeface(view); }

    public static void applyLabelFont(TextView view) { setLightTypeface(view); }

    public static void applyUnselectedTextStyle(TextView view) { setLightTypeface(view); }

    public static void applyUnselectedRadioStyle(Context context, CompoundButton view) { setLightTypeface(view); }

    public static void applyTitleFont(TextView view) { setMediumTypeface(view); }

    public static void applyTitleStyle(TextView view) { setMediumTypeface(view); }

    public static void applyHeadingFont(TextView view) { setMediumTypeface(view); }

    public static void applyButtonStyle(TextView view) { setMediumTypeface(view); }

    public static void applyBoldFont(TextView view) { setBoldFont(view); }

    public static void styleHeading(TextView view) { setMediumTypeface(view); }

    public static void styleTitleText(TextView view) { setMediumTypeface(view); }

    public static void stylePriceText(TextView view) { setMediumTypeface(view); }

    public static void styleValue(TextView view) { setMediumTypeface(view); }

    public static void stylePrimaryButton(Context context, TextView view) { setMediumTypeface(view); }

    /**
     * Regular weight, unlike stylePrimaryButton, which uses medium.
     */
    public static void styleSecondaryButton(TextView view) { setDefaultTypeface(view); }

    public static void styleLabel(TextView view) { setLightTypeface(view); }

    public static void styleTextView(TextView view) { setDefaultTypeface(view); }

    public static void styleLinkText(TextView view) {
        if (view == null) return;
        setMediumTypeface(view);
        // OR-ing the flag keeps existing paint flags such as anti-aliasing. The underline stays on
        // the view even when its text changes later.
        view.setPaintFlags(view.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void setHtmlText(TextView view, String html) {
        // A null string clears the view. Legacy mode separates block elements with blank lines.
        if (view != null) view.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public static SpannableStringBuilder buildSpannedText(Context context, String html) {
        // The copy is mutable, so callers can add spans to it.
        return new SpannableStringBuilder(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public static String stripHtml(String html) {
        // Tags go and entities are decoded, so "<b>Hi</b>&amp;" becomes "Hi&". trim drops the
        // trailing newlines that legacy mode adds after paragraphs.
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    // ---------------------------------------------------------------- validation

    public static boolean isNotBlank(CharSequence value) {
        // Whitespace-only text is blank, so "  " gives false. String.trim removes only characters
        // up to U+0020, so a no-break space counts as text.
        return value != null && value.toString().trim().length() > 0;
    }

    public static boolean isNotBlank(Collection<?> list) {
        // The collection overload checks only null and size; a list holding nulls is not blank.
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence value) {
        // Not trimmed, and only the exact lowercase "null" is rejected: " " and "NULL" pass,
        // unlike with isValidString.
        return value != null && value.length() > 0 && !"null".contentEquals(value);
    }

    public static boolean isValidString(CharSequence value) {
        // Trims, then compares ignoring case, so " Null " and "   " both give false.
        return isNotBlank(value) && !"null".equalsIgnoreCase(value.toString().trim());
    }

    public static boolean isNotNullOrEmpty(CharSequence value) {
        return isNotEmpty(value);
    }

    public static boolean hasValue(CharSequence value) {
        return isValidString(value);
    }

    public static boolean hasText(TextView view) {
        // A null view counts as having no text.
        return view != null && isNotBlank(view.getText());
    }

    public static boolean hasText(CharSequence value) {
        return isNotBlank(value);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isValidEmail(CharSequence email) {
        return isNotBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    /** A ten-digit Indian mobile number starting with 6 to 9. */
    public static boolean isPhoneNumber(CharSequence phone) {
        // Trimmed, but otherwise exact: "+919876543210" and "98765 43210" fail; only the bare ten
        // digits pass.
        return phone != null && phone.toString().trim().matches("[6-9][0-9]{9}");
    }

    public static boolean isValidPhoneNumber(CharSequence phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidPhone(CharSequence phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidPincode(CharSequence pincode) {
        // Not trimmed: six digits with a non-zero first digit, so "123456" passes while "023456"
        // and " 123456" fail.
        return pincode != null && pincode.toString().matches("[1-9][0-9]{5}");
    }

    public static boolean isValidName(CharSequence name) {
        // Letters from any script, plus space, dot, apostrophe and hyphen, so a hyphenated name
        // with an apostrophe passes but anything containing a digit fails.
        return isNotBlank(name) && name.toString().trim().matches("[\\p{L} .'-]+");
    }

    public static boolean isAlphabetic(CharSequence value) {
        // All whitespace is removed first, so "ab cd" passes. Only ASCII letters count, so
        // accented letters fail, and an all-space string fails because one letter is required.
        return value != null && value.toString().replaceAll("\\s+", "").matches("[a-zA-Z]+");
    }

    public static boolean isValidPan(CharSequence pan) {
        // Upper-cased after trimming, so five letters, four digits and a letter pass in any case,
        // for example "abcde1234f".
        return pan != null && pan.toString().trim().toUpperCase(Locale.ROOT).matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    public static boolean isNumeric(CharSequence value) {
        // ASCII digits only, with no sign or decimal point; an empty string fails.
        return value != null && value.toString().matches("[0-9]+");
    }

    public static boolean isDouble(CharSequence value) {
        if (value == null) return false;
        try {
            // parseDouble also accepts surrounding whitespace, exponents such as "1e3", "NaN" and
            // "Infinity", so true means parseable, not plain decimal.
            Double.parseDouble(value.toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean matchesRegex(CharSequence value, String regex) {
        // String.matches must match the whole string. A malformed pattern throws
        // PatternSyntaxException.
        return value != null && regex != null && value.toString().matches(regex);
    }

    public static boolean matchesRegexTrimmed(CharSequence value, String regex) {
        // Trims the value before the whole-string match.
        return value != null && matchesRegex(value.toString().trim(), regex);
    }

    public static boolean isEnglishLocale(Context context) {
        String locale = getLocale(context);
        // A missing locale already falls back to defaultLocale in getLocale, so a fresh install
        // returns true. The comparison ignores case.
        return locale == null || locale.equalsIgnoreCase(AppConstants.defaultLocale);
    }

    public static boolean isNonEnglishLocale(Context context) {
        return !isEnglishLocale(context);
    }

    public static boolean isNotEnglishLocale(String locale) {
        // Null and empty give false, so they are treated like the default locale.
        return locale != null && !locale.isEmpty() && !locale.equalsIgnoreCase(AppConstants.defaultLocale);
    }

    /** Countries the app ships to: India or the country of the selected locale. */
    public static boolean isSupportedCountry(String country) {
        if (country == null) return false;
        // The third test reads the cached countryId, falling back to "IN", so before a country is
        // saved only India passes. All comparisons ignore case, so "in" passes.
        return country.equalsIgnoreCase("IN") || country.equalsIgnoreCase("India")
                || country.equalsIgnoreCase(str("countryId", "IN"));
    }

    public static boolean hasJsonBoolean(String json, String key) {
        try {
            // A missing key, a non-boolean value or invalid JSON all give false. optBoolean also
            // accepts the strings "true" and "false".
            return json != null && new JSONObject(json).optBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- numbers and dates

    public static double degToRad(double deg) {
        // 180 degrees gives π.
        return deg * Math.PI / 180.0;
    }

    public static double radToDeg(double rad) {
        return rad * 180.0 / Math.PI;
    }

    public static float roundFloat(float value, int places) {
        // Goes through Float.toString, so the shown decimal is rounded rather than the binary
        // value. 2.675f reads as "2.675" and becomes 2.68 at two places, where rounding the
        // float's exact value would give 2.67.
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).floatValue();
    }

    public static String formatCurrency(String amount) {
        try {
            // Indian grouping with no decimal places, so "1500.7" becomes "₹1,501". A null or
            // non-numeric amount throws inside the try and is returned as given.
            NumberFormat format = NumberFormat.getNumberInstance(new Locale("en", "IN"));
            format.setMaximumFractionDigits(0);
            return "\u20B9" + format.format(Double.parseDouble(amount));
        } catch (Exception e) {
            return amount;
        }
    }

    public static String getTodayDate() {
        // Uses the device's default time zone. Locale.ENGLISH keeps ASCII digits whatever the
        // device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    private static String reformat(String date, String[] inputs, String output) {
        if (!isNotBlank(date)) return "";
        // Tries the patterns in order and returns the first one that parses. parse ignores text
        // after a match and is lenient, so a month of 13 rolls into the next year instead of
        // failing. Blank input gives "", and input no pattern parses comes back unchanged.
        for (String in : inputs) {
            try {
                // Fresh SimpleDateFormat instances are created on each try because the class is
                // not thread-safe; this lets any thread call these helpers.
                return new SimpleDateFormat(output, Locale.ENGLISH).format(new SimpleDateFormat(in, Locale.ENGLISH).parse(date));
            } catch (Exception ignored) {
                // try the next input pattern
            }
        }
        return date;
    }

    /** "2024-03-05 10:20:30" becomes "05 Mar 2024"; a date in another form is returned as given. */
    public static String formatDateForDisplay(String date) {
        return reformat(date, new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}, "dd MMM yyyy");
    }

    public static String formatIsoDate(String date) {
        // X accepts the "Z" designator. The result is shown in the device's time zone, so a UTC
        // timestamp near midnight can display the neighbouring day.
        return reformat(date, new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd"}, "dd MMM yyyy");
    }

    public static String md5(String value) {
        if (value == null) return "";
        try {
            StringBuilder hex = new StringBuilder();
            // Each byte is printed as two lowercase hex digits, negatives as their low byte, so
            // the result is always 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            logException(e);
            return "";
        }
    }

    /** Base64 SHA-256 of the app's signing certificate, as SMS retriever hashes are built from. */
    public static String getSigningHash(Context context) {
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return "";
            // Only the first certificate is hashed. An app with none, or any failed lookup,
            // returns "".
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            // NO_WRAP keeps the result on one line: 44 characters for the 32-byte digest.
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            logException(e);
            return "";
        }
    }

    public static String getClientInfo(Context context) {
        // Pipe-joined: the platform, Build.VERSION.RELEASE, and Tablet or Mobile.
        return "android|" + Build.VERSION.RELEASE + "|" + getDeviceType(context);
    }

    public static OkHttpClient getOkHttpClient() {
        // Uses the builder's defaults, with no interceptors or custom timeouts.
        if (okHttpClient == null) okHttpClient = new OkHttpClient.Builder().build();
        return okHttpClient;
    }

    // ---------------------------------------------------------------- error bodies

    public static String readResponseBody(ResponseBody body) {
        if (body == null) return "";
        try {
            // string() reads the whole body and closes it, so a body can be read only once. A
            // second read throws and gives "" here.
            return body.string();
        } catch (Exception e) {
            logException(e);
            return "";
        }
    }

    /** Reads "status.message", then "message", then "error" from a JSON error body; null when none is there. */
    public static String extractStatusMessage(String json) {
        if (!isNotBlank(json)) return null;
        try {
            JSONObject object = new JSONObject(json);
            JSONObject status = object.optJSONObject("status");
            // Each level is skipped when blank. For a status object with an empty message and a
            // top-level "Out of stock" message, the result is "Out of stock". Plain-text bodies
            // fail to parse, are logged and give null.
            if (status != null && isNotBlank(status.optString("message"))) return status.optString("message");
            if (isNotBlank(object.optString("message"))) return object.optString("message");
            if (isNotBlank(object.optString("error"))) return object.optString("error");
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }

    public static String extractErrorMessageJson(String json) {
        return extractStatusMessage(json);
    }

    public static String getErrorMessage(String json) {
        String message = extractStatusMessage(json);
        // For non-null input this never returns null: text with no message, or text that is not
        // JSON, comes back whole.
        return message != null ? message : json;
    }

    public static String getApiErrorMessage(String json) {
        // May return null, unlike getErrorMessage(String).
        return extractStatusMessage(json);
    }

    public static String getErrorMessage(Context context, ResponseBody body) {
        String message = extractStatusMessage(readResponseBody(body));
        // A null body reads as "" and so takes the fallback. The fallback is the
        // something_went_wrong string, or "" without a context, and lastMessage is overwritten on
        // every call.
        lastMessage = message != null ? message : context == null ? "" : context.getString(R.string.something_went_wrong);
        return lastMessage;
    }

    public static String getErrorMessage(Context context, ResponseBody body, int code) {
        // The code is stored before the message is read, so both static fields describe the same
        // response afterwards.
        lastCodeOk = code;
        return getErrorMessage(context, body);
    }

    public static String getErrorMessageFromResponse(Context context, ResponseBody body) {
        return getErrorMessage(context, body);
    }

    public static String extractErrorMessage(Context context, ResponseBody body) {
        return getErrorMessage(context, body);
    }

    public static String parseResponseMessage(Context context, ResponseBody body, int code) {
        return getErrorMessage(context, body, code);
    }

    public static String getApiErrorMessage(Context context, ResponseBody body, int code) {
        return getErrorMessage(context, body, code);
    }

    public static void showResponseError(Context context, ResponseBody body) {
        // Reads, and therefore consumes, the body; an already-read body yields the generic
        // message.
        showShortToast(getErrorMessage(context, body), context);
    }

    public static void showResponseError(Context context, String message) {
        showShortToast(message, context);
    }

    public static void showErrorBody(Context context, ResponseBody body) {
        showResponseError(context, body);
    }

    /** Shows the body's message and reports it as a negative toast of the page. */
    public static void handleApiError(Context context, ResponseBody body, String page, int code) {
        String message = getErrorMessage(context, body, code);
        showShortToast(message, context);
        // The body has been consumed by this point. The event carries an empty source and URL, the
        // code, the page, isApiError false and toast shown true.
        trackNegativeToast("", code, context, message, page, "", false, true);
    }

    public static void handleCartErrorResponse(Context context, ResponseBody body, String page, int code) {
        handleApiError(context, body, page, code);
    }

    public static void handleCartDeleteResponse(Context context, ResponseBody body, String page, int code) {
        handleApiError(context, body, page, code);
    }

    public static void handleError(String source, int code, Context context, String message, String page,
                                   Object errorType, Boolean showToast, Boolean track) {
        // Null Boolean flags count as false. A non-null errorType is put in the event's URL field,
        // and Toast Shown mirrors showToast.
        if (Boolean.TRUE.equals(showToast)) showShortToast(message, context);
        if (Boolean.TRUE.equals(track)) trackNegativeToast(source, code, context, message, page, errorType == null ? "" : String.valueOf(errorType), false, Boolean.TRUE.equals(showToast));
    }

    public static void handleApiError(String source, int code, Context context, String message, String page,
                                      Object errorType, boolean showToast, boolean track) {
        // Same as handleError, with primitive flags.
        handleError(source, code, context, message, page, errorType, showToast, track);
    }

    // ---------------------------------------------------------------- images

    private static boolean canLoad(ImageView view) {
        if (view == null) return false;
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        // The loop unwraps ContextWrappers, such as a theme wrapper, down to the activity.
        // Glide.with throws IllegalArgumentException for a destroyed activity, so such loads are
        // skipped; a context that leads to no activity, such as the application, is allowed.
        return !(context instanceof Activity) || isActivityAlive((Activity) context);
    }

    /** Loads a remote image; with placeholder set the view keeps a grey background until it arrives. */
    public static void loadImage(ImageView view, String url, boolean placeholder) {
        if (!canLoad(view)) return;
        // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(view).load(url);
        if (placeholder) request = request.placeholder(android.R.color.darker_gray);
        request.into(view);
    }

    public static void loadImageCached(ImageView view, String url, Context context) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk.
        if (canLoad(view)) Glide.with(view).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    public static void loadImageWithCrop(ImageView view, String url, int width, int height, int x, int y) {
        // override decodes at exactly width by height pixels, and centerCrop fills that box by
        // cutting the longer side.
        if (canLoad(view)) Glide.with(view).load(url).override(width, height).centerCrop().into(view);
    }

    /** A failed load hides the view. */
    public static void loadImageWithListener(ImageView view, String url) {
        if (!canLoad(view)) return;
        Glide.with(view).load(url).listener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                        com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                view.setVisibility(View.GONE);
                // Returning false lets Glide still run its own error handling after the view is
                // hidden.
                return false;
            }

            @Override
            public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model,
                                           com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target,
                                           com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                // A later success shows the view again, so a recycled view hidden by an earlier
                // failure reappears.
                view.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(view);
    }

    public static void loadRoundedImage(ImageView view, String url, int radius) {
        // RoundedCorners requires a positive radius, so 0 or a negative value is raised to 1
        // pixel.
        if (canLoad(view)) Glide.with(view).load(url).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(Math.max(1, radius))).into(view);
    }

    public static void loadImageAsBitmap(ImageView view, String url) {
        // Forces a static bitmap, so an animated GIF shows only its first frame.
        if (canLoad(view)) Glide.with(view).asBitmap().load(url).into(view);
    }

    // ---------------------------------------------------------------- logging

    public static void logException(Throwable e) {
        if (e == null) return;
        // Written to Logcat under the tag "AppUtils", with the stack trace.
        Log.e("AppUtils", e.toString(), e);
        try {
            // Recorded as a non-fatal report. getInstance throws IllegalStateException, a
            // RuntimeException, when no FirebaseApp has been initialised.
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (RuntimeException notInitialised) {
            // Crashlytics is not set up in this process.
        }
    }

    public static void ignoreTrackingEventAlt(String tag, String message) {
        // String.valueOf turns a null message into "null", because Log.d throws on a null message.
        Log.d(tag, String.valueOf(message));
    }

    // ---------------------------------------------------------------- analytics

    private static HashMap<String, Object> merge(Map<String, ?>... maps) {
        HashMap<String, Object> all = new HashMap<>();
        // Later maps win on duplicate keys: with strings {"Qty":"2"} and ints {"Qty":3}, the
        // result holds 3. Null maps are skipped.
        for (Map<String, ?> map : maps) if (map != null) all.putAll(map);
        return all;
    }

    /** Sends a named event with its string, number and list properties and the page it came from. */
    public static void trackEvent(Context context, String eventName, HashMap<String, String> strings,
                                  HashMap<String, Integer> ints, HashMap<String, ArrayList<String>> stringLists,
                                  HashMap<String, ArrayList<Integer>> intLists, String pageName) {
        if (context == null || !isNotBlank(eventName)) return;
        HashMap<String, Object> properties = merge(strings, ints, stringLists, intLists);
        // Page Name is put after merging, so it overrides a same-named entry from any map. A null
        // context or blank event name sends nothing.
        if (isNotBlank(pageName)) properties.put("Page Name", pageName);
        AnalyticsTracker.trackCustomEvent(context, eventName, properties, null);
    }

    public static void trackEventNoExtras(Context context, String eventName, HashMap<String, String> strings,
                                          HashMap<String, Integer> ints, HashMap<String, ArrayList<String>> stringLists,
                                          HashMap<String, ArrayList<Integer>> intLists) {
        // Sends with no Page Name.
        trackEvent(context, eventName, strings, ints, stringLists, intLists, null);
    }

    public static void trackEvent(Context context, String eventName, HashMap<String, String> strings,
                                  HashMap<String, Integer> ints, HashMap<String, ArrayList<String>> stringLists,
                                  HashMap<String, ArrayList<Integer>> intLists) {
        trackEvent(context, eventName, strings, ints, stringLists, intLists, null);
    }

    public static void trackAnalyticsEvent(Context context, String eventName, HashMap<String, String> strings,
                                           HashMap<String, Integer> ints, HashMap<String, ArrayList<String>> stringLists,
                                           HashMap<String, ArrayList<Integer>> intLists) {
        trackEvent(context, eventName, strings, ints, stringLists, intLists, null);
    }

    public static void trackEventWithMaps(Context context, String eventName, HashMap<String, String> strings,
                                          HashMap<String, Integer> ints, HashMap<String, ArrayList<String>> stringLists,
                                          HashMap<String, ArrayList<Integer>> intLists, String pageName) {
        trackEvent(context, eventName, strings, ints, stringLists, intLists, pageName);
    }

    public static void trackPageEvent(Context context, String eventName, HashMap<String, String> strings,
                                      HashMap<String, Integer> ints, HashMap<String, ArrayList<String>> stringLists,
                                      HashMap<String, ArrayList<Integer>> intLists, String pageName) {
        trackEvent(context, eventName, strings, ints, stringLists, intLists, pageName);
    }

    public static void trackEventWithFlags(Context context, String eventName, HashMap<String, String> strings,
                                           HashMap<String, Integer> ints, HashMap<String, ArrayList<String>> stringLists,
                                           HashMap<String, ArrayList<Integer>> intLists, HashMap<String, Boolean> flags) {
        if (context == null || !isNotBlank(eventName)) return;
        // The flags merge last, so they override same-named entries; no page name is added.
        AnalyticsTracker.trackCustomEvent(context, eventName, merge(strings, ints, stringLists, intLists, flags), null);
    }

    /** Category, action and label events go to Google Analytics. */
    public static void trackEvent(Context context, String category, String action, String label) {
        // The three-String overload lands here, not in the map-based trackEvent. The empty final
        // argument is passed as the prefix.
        if (context != null) AnalyticsTracker.sendGaEventWithPrefix(context, category, action, label, "");
    }

    public static void trackGaEvent(Context context, String category, String action, String label) {
        trackEvent(context, category, action, label);
    }

    public static void trackCategoryEvent(Context context, String category, String action, String label) {
        trackEvent(context, category, action, label);
    }

    public static void trackEventLabel(Context context, String category, String action, String label) {
        trackEvent(context, category, action, label);
    }

    public static void trackScreen(Context context, String screenName, String action, String label) {
        trackEvent(context, screenName, action, label);
    }

    public static void trackScreenOnly(Context context, String screenName) {
        // A screen view becomes an event with the screen name as category, "Page View" as action
        // and an empty label.
        trackEvent(context, screenName, "Page View", "");
    }

    public static void sendPlayStoreScreenView(Context context, String screenName) {
        trackScreenOnly(context, screenName);
    }

    public static void trackAppUpdateClick(Context context, String updateType) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Update Type", updateType);
        // Carries one property, "Update Type"; a null context sends nothing.
        if (context != null) AnalyticsTracker.trackCustomEvent(context, "App_UpdateClick", properties, null);
    }

    private static void trackProduct(Context context, String eventName, String list, String sku, String name,
                                     String category, int position, String action) {
        if (context == null) return;
        // All six properties are put even when null. Position is boxed as an Integer, so it
        // arrives as a number.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("List", list);
        properties.put("sku", sku);
        properties.put("Product Name", name);
        properties.put("Category", category);
        properties.put("Position", position);
        properties.put("Action", action);
        AnalyticsTracker.trackCustomEvent(context, eventName, properties, null);
    }

    public static void trackProductAction(Context context, String list, String sku, String name, String category,
                                          int position, String action) {
        trackProduct(context, "Product Action", list, sku, name, category, position, action);
    }

    public static void trackProductClick(Context context, String list, String sku, String name, String category,
                                         int position, String action) {
        trackProduct(context, "Product Click", list, sku, name, category, position, action);
    }

    public static void trackProductEvent(Context context, String list, String sku, String name, String category,
                                         int position, String action) {
        // Same event name, "Product Action", as trackProductAction.
        trackProduct(context, "Product Action", list, sku, name, category, position, action);
    }

    public static void trackProductEvent(Context context, String eventName, String sku, Object price) {
        // The price goes into the Action property as text, so 499 becomes "499" and null becomes
        // "". List, name and category are empty and Position is 0.
        trackProduct(context, eventName, "", sku, "", "", 0, price == null ? "" : String.valueOf(price));
    }

    public static void trackPurchase(Context context, String list, String sku, String name, String category,
                                     String variant, int position) {
        // list serves as both the event name and the List property, and variant fills Action.
        trackProduct(context, list, list, sku, name, category, position, variant);
    }

    public static void trackMixpanelEvent(Context context, String eventName, String sku, int position) {
        // Only the sku and position are filled; the other text fields are empty strings.
        trackProduct(context, eventName, "", sku, "", "", position, "");
    }

    public static void trackFirebaseEvent(Context context, String eventName, String sku, Integer price) {
        // Goes through trackProductEvent, so the price lands in Action.
        trackProductEvent(context, eventName, sku, price);
    }

    public static void trackAppsFlyerEvent(Context context, String eventName, Object value) {
        // The value lands in Action, with an empty sku.
        trackProductEvent(context, eventName, "", value);
    }

    public static void trackConversion(Context context, com.symelix.android.analytics.ConversionEvent event, Object value) {
        // The event's key is the event name; a null event sends nothing.
        if (event != null) trackProductEvent(context, event.getKey(), "", value);
    }

    public static void trackPurchaseActivity(Context context, String screenName,
                                             com.symelix.android.models.paymentModel.PaymentDetailModel payment) {
        // Category is the screen name, action "Purchase" and label the payment's hash id; a null
        // payment sends nothing.
        if (payment != null) trackEvent(context, screenName, "Purchase", payment.getHashId());
    }

    public static void trackPaymentOption(Context context, String option,
                                          com.symelix.android.models.paymentModel.PaymentDetailModel payment) {
        // Category "Payment Option", with the option as action and the hash id as label.
        if (payment != null) trackEvent(context, "Payment Option", option, payment.getHashId());
    }

    /** A failed call shown to the user as a toast: its page, code, message and request are reported. */
    public static void trackNegativeToast(String source, int code, Context context, String message, String page,
                                          String url, boolean isApiError, boolean isToastShown) {
        // Passes a null sku, so no "sku" property is added.
        trackNegativeToastWithSku(source, code, context, message, page, url, isApiError, isToastShown, null);
    }

    public static void trackNegativeToastWithSku(String source, int code, Context context, String message, String page,
                                                 String url, boolean isApiError, boolean isToastShown, String sku) {
        if (context == null) return;
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Source", source);
        properties.put("Code", code);
        // isNotEmpty turns an empty message, or exactly "null", into "Empty API msg", while a
        // blank "  " is kept as it is.
        properties.put("Message", isNotEmpty(message) ? message : "Empty API msg");
        properties.put("Page", page);
        properties.put("URL", url);
        properties.put("API Error", isApiError);
        properties.put("Toast Shown", isToastShown);
        if (sku != null) properties.put("sku", sku);
        AnalyticsTracker.trackCustomEvent(context, "Negative_Toast", properties, null);
    }

    public static void logApiError(String source, int code, Context context, String message, String page,
                                   Object url, Boolean isApiError, Boolean isToastShown) {
        // A null url becomes "", and null Boolean flags become false.
        trackNegativeToast(source, code, context, message, page, url == null ? "" : String.valueOf(url),
                Boolean.TRUE.equals(isApiError), Boolean.TRUE.equals(isToastShown));
    }

    public static void logApiError(String source, int code, Context context, String message, String page,
                                   String url, Boolean isApiError, Boolean isToastShown, String sku) {
        // The url is passed through as given, and the sku is added when it is non-null.
        trackNegativeToastWithSku(source, code, context, message, page, url,
                Boolean.TRUE.equals(isApiError), Boolean.TRUE.equals(isToastShown), sku);
    }

    public static void trackApiFailure(String source, int code, Context context, String message, String page,
                                       String url, boolean isApiError, boolean isToastShown) {
        // Same as trackNegativeToast.
        trackNegativeToast(source, code, context, message, page, url, isApiError, isToastShown);
    }

    /** Reward fields of an order for the analytics map, with the reward's label and expiry date. */
    public static void putRewardParams(HashMap<String, Object> params, RewardInfoModel reward, String label, String expiry) {
        if (params == null || reward == null) return;
        // When the map or reward is null nothing is put, so the label and expiry are dropped as
        // well.
        params.put("CHK_RewardTitle", reward.getTitle());
        params.put("CHK_RewardSubTitle", reward.getSubTitle());
        params.put("CHK_RewardEarned", reward.getRewardAmountEarned());
        params.put("CHK_RewardUsed", reward.getRewardAmountUsed());
        params.put("CHK_RewardLabel", label);
        params.put("CHK_RewardExpiry", expiry);
    }

    public static void putRewardInfo(HashMap<String, Object> params, RewardInfoModel reward, String label, String expiry) {
        putRewardParams(params, reward, label, expiry);
    }

    /** Puts the payment method under CHK_PaymentMethod, with "cod" reported as Postpaid and the rest Prepaid. */
    public static void mapPaymentMethod(String method, HashMap<String, Object> params) {
        if (params == null || method == null) return;
        params.put("CHK_PaymentMethod", method);
        // A case-insensitive substring test: "COD" and "cod_upi" are Postpaid, and "upi" is
        // Prepaid.
        params.put("CHK_PaymentType", method.toLowerCase(Locale.ROOT).contains("cod") ? "Postpaid" : "Prepaid");
    }

    public static void identifyUser(Context context, String email) {
        // An invalid email changes nothing. A valid one is saved, and put under "Email" when the
        // cached map exists, exactly as given without trimming.
        if (!isValidEmail(email)) return;
        saveEmail(context, email);
        if (AppConstants.cachedValues != null) AppConstants.cachedValues.put("Email", email);
    }

    public static void identifyAnalyticsUser(Context context, CLTraits traits) {
        // Null keeps the current traits object.
        if (traits != null) AppConstants.traitsModel = traits;
    }

    public static void identifyAnalyticsUser(Context context, String phone) {
        // Traits are created on demand, so the phone is kept even before any traits were set. A
        // later identifyAnalyticsUser with traits replaces the object and its phone.
        if (AppConstants.traitsModel == null) AppConstants.traitsModel = new CLTraits();
        AppConstants.traitsModel.setMobile(phone);
    }

    public static void setUserTraits(Context context, CLTraits traits) {
        identifyAnalyticsUser(context, traits);
    }

    public static void setApiTraits(Context context, ApiTraits traits) {
        // Held in AppConstants.apiTraits, apart from the analyticsHelper that updateUserProfile
        // fills.
        if (traits != null) AppConstants.apiTraits = traits;
    }

    /** Keeps the profile traits and copies them into the shared property map that events carry. */
    public static void updateUserProfile(Context context, ApiTraits traits) {
        if (traits == null) return;
        AppConstants.analyticsHelper = traits;
        if (AppConstants.cachedValues == null) AppConstants.cachedValues = new HashMap<>();
        // Values are stringified. Null values are skipped, so an older cached value for that key
        // stays; keys are only ever added or overwritten.
        for (Map.Entry<String, Object> entry : traits.entrySet()) {
            if (entry.getValue() != null) AppConstants.cachedValues.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public static void updateUserEmail(Context context, String email) {
        saveEmail(context, email);
        if (AppConstants.analyticsHelper == null) AppConstants.analyticsHelper = new ApiTraits();
        AppConstants.analyticsHelper.putEmail(email);
        // The whole traits map is copied again, not only the new email.
        updateUserProfile(context, AppConstants.analyticsHelper);
    }

    public static void updateUserPhone(Context context, String phone) {
        saveMobileNumber(context, phone);
        if (AppConstants.analyticsHelper == null) AppConstants.analyticsHelper = new ApiTraits();
        AppConstants.analyticsHelper.putPhone(phone);
        // As with the email, every trait is copied again after the phone is added.
        updateUserProfile(context, AppConstants.analyticsHelper);
    }

    /** Counts the visit in the user's traits. */
    public static void updateUserTraits(Context context) {
        if (AppConstants.traitsModel == null) AppConstants.traitsModel = new CLTraits();
        // On the first call the traits object is created, and the count starts from that new
        // object.
        AppConstants.traitsModel.incrementVisitsCount();
        AppConstants.traitsModel.setLastVisitDate(getTodayDate());
    }

    // ---------------------------------------------------------------- locales and navigation by type

    /** Finds locales of the menu that the application holds. */
    public static class LocaleManager {
        /**
         * Non-null whenever getLocaleManager builds the wrapper.
         */
        private final MenuModel menu;

        /**
         * Package-private, so outside this package only getLocaleManager creates one, and it
         * passes a non-null menu.
         */
        LocaleManager(MenuModel menu) {
            this.menu = menu;
        }

        public com.symelix.android.mvvm.sidemenu.model.LocaleItemModel getLocaleByCode(String code) {
            // Delegates to the menu; what an unknown code returns is up to MenuModel.
            return menu.getLocaleItem(code);
        }
    }

    public static LocaleManager getLocaleManager(Context context) {
        MenuModel menu = getMenuModel(context);
        // Null until the application holds a menu, so callers must check before calling
        // getLocaleByCode. Each call makes a new wrapper holding the menu of that moment.
        return menu == null ? null : new LocaleManager(menu);
    }
}
